/*
 * Fetches the invite levels and publishes them through inviteListLiveData, showing a loading
 * indicator for the duration. It posts START to status, then SUCCESS, FAIL or ERROR. The
 * subscription is added to disposables, so it is tied to the view model's lifetime.
 */
package com.garmerex.commom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.commom.api.CommonService
import com.garmerex.commom.bean.LevelInfo
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.viewmodel.BaseViewModel

open class InviteViewModel : BaseViewModel() {

    val inviteListLiveData = MutableLiveData<ArrayList<LevelInfo>>()

    fun listInviteLevel() {
        disposables.add(
            CommonService.apiB.listInviteLevel().rx(object : Pipeline<BaseBean<ArrayList<LevelInfo>>>() {
                override fun onStart() {
                    showLoading()
                    status.postValue(Status.START)
                }

                override fun onSuccess(t: BaseBean<ArrayList<LevelInfo>>) {
                    hideLoading()
                    status.postValue(Status.SUCCESS)
                    // Posts result as returned, which may be null; on FAIL or ERROR the list is
                    // left unchanged and only status reports the outcome.
                    inviteListLiveData.postValue(t.result)
                }

                override fun onFail(t: BaseBean<ArrayList<LevelInfo>>) {
                    hideLoading()
                    status.postValue(Status.FAIL)
                }

                override fun onError(t: Throwable) {
                    hideLoading()
                    status.postValue(Status.ERROR)
                }
            })
        )
    }
}
