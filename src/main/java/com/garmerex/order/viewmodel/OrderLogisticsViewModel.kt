/*
 * Loads an order's logistics record and a carrier's tracking messages from OrderService.apiB, and
 * hands them to observers through two LiveData fields. Each public method subscribes a request
 * with rx and passes a Pipeline whose onStart, onSuccess, onFail and onError callbacks drive the
 * loading indicator, the shared status LiveData and a result field. The returned disposable is
 * added to disposables. The two requests are independent and may be issued in any order.
 */
package com.garmerex.order.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garmerex.order.api.OrderService
import com.garmerex.order.bean.ExpressMsg
import com.garmerex.order.bean.Logistics
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.viewmodel.BaseViewModel

import java.util.ArrayList

class OrderLogisticsViewModel : BaseViewModel() {
    /**
     * Set only from orderInternalProgress, with the response's result posted as is.
     */
    val logisticsLiveData = MutableLiveData<Logistics>()
    /**
     * Holds the messages of all returned ExpressMsg entries merged into one list, and is set only
     * by getExpressMsg.
     */
    val expressMsgLiveData = MutableLiveData<ArrayList<ExpressMsg.MsgBean>>()

    /**
     *根据订单Id获取订单Logistics信息
     */
    fun orderInternalProgress(orderId: String, orderType: Int) {
        disposables.add(
            OrderService.apiB.orderInternalProgress(orderId, orderType)
                .rx(object : Pipeline<BaseBean<Logistics>>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: BaseBean<Logistics>) {
                        status.postValue(Status.SUCCESS)
                        hideLoading()
                        logisticsLiveData.postValue(t.result)
                    }

                    override fun onFail(t: BaseBean<Logistics>) {
                        status.postValue(Status.FAIL)
                        hideLoading()
                        // A server-side failure shows its errorMsg. A transport error in onError
                        // only sets status to ERROR and shows nothing.
                        showFail(t.errorMsg)
                    }

                    override fun onError(t: Throwable) {
                        hideLoading()
                        status.postValue(Status.ERROR)
                    }
                })
        )
    }

    fun getExpressMsg(expressName: String, expressCode: String) {
        disposables.add(
            OrderService.apiB.getExpressMsg(expressName, expressCode)
                .rx(object : Pipeline<BaseBean<ArrayList<ExpressMsg>>>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: BaseBean<ArrayList<ExpressMsg>>) {
                        hideLoading()
                        status.postValue(Status.SUCCESS)
                        val result = t.result
                        // A null or empty result posts nothing, so observers keep whatever list
                        // they last received.
                        if (result.isNullOrEmpty()) return
                        val list = arrayListOf<ExpressMsg.MsgBean>()
                        // Flattens each entry's msg list in order: entries with 3 and 2 messages
                        // give a list of 5. An entry whose msg is null is skipped rather than
                        // failing.
                        for (bean in result) {
                            val messages = bean.msg ?: continue
                            list.addAll(messages)
                        }
                        expressMsgLiveData.postValue(list)
                    }

                    override fun onFail(t: BaseBean<ArrayList<ExpressMsg>>) {
                        status.postValue(Status.FAIL)
                        hideLoading()
                        showFail(t.errorMsg)
                    }

                    override fun onError(t: Throwable) {
                        hideLoading()
                        status.postValue(Status.ERROR)
                    }

                })
        )
    }


}
