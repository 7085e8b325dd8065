/*
 * Submits payment for several orders at once through OrderService.apiB.payMultiOrder. On success
 * it reports the result both through updatePayImagesStatus and as an OrderOperateEvent on
 * LiveEventBus. The class and its method are open, so subclasses may replace the submit step.
 */
package com.garmerex.order.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garmerex.commom.viewmodel.UploadViewModel
import com.garmerex.order.api.OrderService
import com.garmerex.order.bean.MultiOrderUpload
import com.garmerex.order.event.OrderOperateEvent
import com.garmerex.order.util.OrderType
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil

open class UploadPayImagesViewModel : UploadViewModel() {
    /**
     * Receives only SUCCESS. Failures are shown as messages or a network toast without posting
     * here.
     */
    val updatePayImagesStatus = MutableLiveData<Status>()

    /**
     * 合并支付
     */
    open fun updateMultiOrderPayImages(multiOrderUpload: MultiOrderUpload.OrderPaySubmit) {
        disposables.add(
            OrderService.apiB.payMultiOrder(multiOrderUpload)
                .rx(object : Pipeline<BaseBean<Any>>() {

                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: BaseBean<Any>) {
                        hideLoading()
                        showSuccess(t.errorMsg)
                        updatePayImagesStatus.postValue(Status.SUCCESS)
                        // Joins the order ids with a separator after each one: ids A and B give "A
                        // ;B ;". That same string fills both id fields of the event.
                        val buffer = StringBuffer()
                        multiOrderUpload.orderIds.forEach {
                            buffer.append("$it ;")
                        }
                        // The false flag and the wait-pay list type set this event apart from the
                        // one OrderSellerDeliverViewModel posts under the same key.
                        LiveEventBus.get<OrderOperateEvent>(OrderOperateEvent::class.java.simpleName)
                            .post(
                                OrderOperateEvent(
                                    false,
                                    OrderType.OrderListTypeWaitPay,
                                    buffer.toString(),
                                    buffer.toString(),
                                    "上传付款凭证"
                                )
                            )
                    }

                    override fun onFail(t: BaseBean<Any>) {
                        hideLoading()
                        showFail(t.errorMsg)
                    }

                    override fun onError(t: Throwable) {
                        hideLoading()
                        ToastUtil.showNewWorkError()
                    }
                })
        )
    }
}
