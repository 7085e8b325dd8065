/*
 * Refreshes the current user from the server, posting the returned User to user and SUCCESS, ERROR
 * or FAIL to status; unlike the other view models here it shows no loading indicator and posts no
 * START.
 */
package com.garmerex.commom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.commom.api.CommonService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.User
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.viewmodel.BaseViewModel

open class MineViewModel : BaseViewModel() {

    val user: MutableLiveData<User> = MutableLiveData<User>()

    fun refresh() {
        disposables.add(
            CommonService.apiB.refresh().rx(object : Pipeline<BaseBean<User>>() {
                override fun onSuccess(t: BaseBean<User>) {
                    status.postValue(Status.SUCCESS)
                        // The result is posted even when null, replacing any earlier user value.
                        user.postValue(t.result)
                }

                override fun onError(t: Throwable) {
                    status.postValue(Status.ERROR)

                }

                override fun onFail(t: BaseBean<User>) {
                    status.postValue(Status.FAIL)

                }
            })
        )
    }

}
