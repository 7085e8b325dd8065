/*
 * Fetches one order's details by id through SdkService.apiC and publishes them to orderLiveData
 * for observers. getOrderDetail shows loading when the request starts and hides it on every
 * outcome. A failure response shows its errorMsg, and a thrown error shows a network toast.
 */
package com.pritera.haigou.sdk.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.commom.bean.Order
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel
import com.pritera.haigou.sdk.api.SdkService

class PayResultViewModel : BaseViewModel() {

    val orderLiveData = MutableLiveData<Order>()

    fun getOrderDetail(orderId: String) {
        disposables.add(rx(SdkService.apiC.getOrderDetail(orderId), object : Pipeline<BaseBean<Order>>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: BaseBean<Order>) {
                hideLoading()
                // A successful response with a null result posts nothing, so observers keep
                // whatever order they last received.
                t.result?.apply {
                    orderLiveData.postValue(this)
                }
            }

            override fun onFail(t: BaseBean<Order>) {
                hideLoading()
                showFail(t.errorMsg)
            }

            override fun onError(t: Throwable) {
                hideLoading()
                ToastUtil.showNewWorkError()
            }
        }))
    }
}
