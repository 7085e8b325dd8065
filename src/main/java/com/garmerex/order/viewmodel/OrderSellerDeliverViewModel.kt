/*
 * Confirms a seller's delivery through OrderService.apiB.confirmDeliver2. On success it broadcasts
 * an OrderOperateEvent on LiveEventBus, so subscribers to that event key learn that the order has
 * been handled from the wait-deliver list.
 */
package com.garmerex.order.viewmodel

import com.garmerex.order.api.OrderService
import com.garmerex.order.bean.OrderDeliver
import com.garmerex.order.event.OrderOperateEvent
import com.garmerex.order.util.OrderType
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

open class OrderSellerDeliverViewModel : BaseViewModel() {
    /**
     * code is not sent with the request. It is only copied into the success event, together with
     * body.id.
     */
    fun confirmDeliver2(code: String, body: OrderDeliver) {
        disposables.add(
            OrderService.apiB.confirmDeliver2(body)
                .rx(object : Pipeline<BaseBean<Any>>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: BaseBean<Any>) {
                        hideLoading()
                        showSuccess(t.errorMsg)
                        status.postValue(Status.SUCCESS)
                        // The event is keyed by the class's simple name, so only observers
                        // registered under that same key receive it. It carries true, the
                        // wait-deliver list type, the order id, the code and a fixed label.
                        LiveEventBus.get<OrderOperateEvent>(OrderOperateEvent::class.java.simpleName)
                            .post(
                                OrderOperateEvent(
                                    true,
                                    OrderType.OrderListTypeWaitDeliver,
                                    body.id,
                                    code,
                                    "卖家扫码发货"
                                )
                            )
                    }

                    // Neither failure path posts to status, so observers of status see only
                    // SUCCESS from this call.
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
