package com.garmerex.mine.viewmodel

import com.garmerex.mine.api.MineService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

/**
 * Sends a new nickname and reports progress through both the loading state and status.
 */
class EditNickNameViewModel : BaseViewModel() {
    fun updateNickName(nickName: String) {
        disposables.add(rx(
            MineService.apiB.updateNickName(nickName),
            object : Pipeline<BaseBean<Any>>() {
                override fun onStart() {
                    showLoading()
                    status.postValue(Status.START)
                }

                override fun onSuccess(t: BaseBean<Any>) {
                    hideLoading()
                    status.postValue(Status.SUCCESS)
                    showSuccess(t.errorMsg)
                }

                override fun onFail(t: BaseBean<Any>) {
                    hideLoading()
                    status.postValue(Status.FAIL)
                    showFail(t.errorMsg)
                }

                override fun onError(t: Throwable) {
                    hideLoading()
                    status.postValue(Status.ERROR)
                    ToastUtil.showNewWorkError()
                }
            }
        ))
    }
}
