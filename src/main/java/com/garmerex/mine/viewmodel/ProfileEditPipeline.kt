package com.garmerex.mine.viewmodel

import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

/**
 * The pipeline of a one-field profile edit, as EditAdvertisingViewModel runs it: the loading state
 * and status around the request, and the server's message as a toast.
 */
internal fun BaseViewModel.profileEditPipeline() = object : Pipeline<BaseBean<Any>>() {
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
