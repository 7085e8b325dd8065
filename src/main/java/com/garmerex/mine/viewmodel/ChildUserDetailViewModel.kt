/*
 * Loads one related user for a detail screen, choosing between the parent-user and referrer-user
 * endpoints, and reports the outcome through status and userLiveData.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.mine.api.MineService
import com.garmerex.mine.util.Constants
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.User
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel
import io.reactivex.rxjava3.core.Flowable

class ChildUserDetailViewModel : BaseViewModel() {
    val userLiveData: MutableLiveData<User> by lazy { MutableLiveData() }

    /**
     * 0 loads the parent user, any other type the referrer user
     */
    fun getUser(childUserType: Int) {
        // Only an exact match with Constants.CHILD_USERS_MY selects getParentUser; every other
        // value, including unexpected ones, falls through to getMyReferrerUser.
        val flowable: Flowable<BaseBean<User>> =
            if (childUserType == Constants.CHILD_USERS_MY) MineService.apiB.getParentUser()
            else MineService.apiB.getMyReferrerUser()
        disposables.add(
            rx(flowable, object : Pipeline<BaseBean<User>>() {
                override fun onSuccess(t: BaseBean<User>) {
                    // SUCCESS is posted even when result is null, in which case userLiveData keeps
                    // its previous value.
                    status.postValue(Status.SUCCESS)
                    t.result?.let { userLiveData.postValue(it) }
                }

                // Failure and error each post their own status, so observers can tell a server
                // rejection from a network problem.
                override fun onFail(t: BaseBean<User>) {
                    status.postValue(Status.FAIL)
                    showFail(t.errorMsg)
                }

                override fun onError(t: Throwable) {
                    status.postValue(Status.ERROR)
                    ToastUtil.showNewWorkError()
                }
            })
        )
    }
}
