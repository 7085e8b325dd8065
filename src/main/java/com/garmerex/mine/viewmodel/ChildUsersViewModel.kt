/*
 * Fetches one page of child users for a list screen, either the user's own or the referrer's,
 * depending on a type flag. The paging and filter arguments pass unchanged to whichever endpoint
 * is chosen, and the outcome arrives through status and childUsersLiveData.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.mine.api.MineService
import com.garmerex.mine.util.Constants
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page
import com.lorvinix.library.bean.User
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel
import io.reactivex.rxjava3.core.Flowable
import java.util.ArrayList

class ChildUsersViewModel : BaseViewModel() {
    val childUsersLiveData: MutableLiveData<ArrayList<User>> by lazy { MutableLiveData() }

    /**
     * 0 lists the own child users, any other type the referrer's child users
     */
    fun getChildUsers(childUserType: Int,
                      currentPage: Int,
                      pageSize: Int,
                      hasFirstOrder: Int,
                      cpsType: Int,
                      keyword: String) {
        // Both endpoints take the same five arguments in the same order; any type other than
        // Constants.CHILD_USERS_MY selects the referrer list.
        val flowable: Flowable<BaseBean<Page<User>>> =
            if (childUserType == Constants.CHILD_USERS_MY) {
                MineService.apiB.listChildUsers(currentPage, pageSize, hasFirstOrder, cpsType, keyword)
            } else {
                MineService.apiB.listReferrerChildUsers(currentPage, pageSize, hasFirstOrder, cpsType, keyword)
            }
        disposables.add(
            rx(flowable, object : Pipeline<BaseBean<Page<User>>>() {
                override fun onSuccess(t: BaseBean<Page<User>>) {
                    status.postValue(Status.SUCCESS)
                    // Only the page's data list is posted, and it replaces the previous value.
                    // Combining pages, for example page 2 after page 1, is left to the observer. A
                    // null result posts SUCCESS without new data.
                    t.result?.let { childUsersLiveData.postValue(it.data) }
                }

                override fun onFail(t: BaseBean<Page<User>>) {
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
