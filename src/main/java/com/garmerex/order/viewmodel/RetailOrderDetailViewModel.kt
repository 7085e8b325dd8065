/*
 * Fetches one order's detail from OrderService.apiC by order id and buyer id and publishes it in
 * orderLiveData. It reports the outcome through its own statusNet field rather than status.
 */
package com.garmerex.order.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garmerex.commom.bean.Order
import com.garmerex.commom.viewmodel.UploadViewModel
import com.garmerex.order.api.OrderService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx

class RetailOrderDetailViewModel : UploadViewModel() {
    /**
     * Receives SUCCESS, FAIL or ERROR once per getOrderDetail call, each posted after the loading
     * indicator is hidden.
     */
    val statusNet = MutableLiveData<Status>()
    val orderLiveData = MutableLiveData<Order>()
    fun getOrderDetail(orderId: String, buyerId: String) {
        disposables.add(
            OrderService.apiC.getOrderDetail(orderId, buyerId)
                .rx(object : Pipeline<BaseBean<Order>>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: BaseBean<Order>) {
                        hideLoading()
                        statusNet.postValue(Status.SUCCESS)
                        orderLiveData.postValue(t.result)
                    }

                    override fun onFail(t: BaseBean<Order>) {
                        hideLoading()
                        // Failures show no message, so the view can only tell FAIL from ERROR
                        // through statusNet.
                        statusNet.postValue(Status.FAIL)
                    }

                    override fun onError(t: Throwable) {
                        hideLoading()
                        statusNet.postValue(Status.ERROR)
                    }
                })
        )
    }
}
