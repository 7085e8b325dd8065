/*
 * Runs the order screen's network actions and exposes their results to the page as LiveData. Each
 * method sends a request through rx with a Pipeline callback and adds the subscription to
 * disposables. The callback shows and hides loading, shows a toast, and posts data or a Status.
 * Most actions that change an order also post an OrderOperateEvent on LiveEventBus. Many of those
 * events take the order id and code from orderLiveData, so orderDetail must have delivered an
 * order before those actions. Cloud-warehouse shipping is a chain:
 * submitCloudWarehouseDeliverStockEnough, then submitCloudWarehouseDeliverCheck, then either a
 * confirm dialog leading to submitCloudWarehouseDeliverDirectSubmit or a post to
 * deliverCheckDataLiveData.
 */
package com.garmerex.order.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garmerex.commom.api.CommonService
import com.garmerex.commom.bean.Address
import com.garmerex.commom.bean.AddressDefault
import com.garmerex.commom.bean.CloudWarehouseAddress
import com.garmerex.commom.bean.CloudWarehouseDeliverCheck
import com.garmerex.order.api.OrderService
import com.garmerex.order.bean.Freight
import com.garmerex.order.bean.FreightUpdate
import com.garmerex.order.bean.ReqConfirmMoney
import com.garmerex.order.bean.UpdateFreight
import com.garmerex.order.bean.XwsOrder
import com.garmerex.order.event.OrderOperateEvent
import com.garmerex.order.util.OrderType
import com.garmerex.order.util.OrderUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.AppManager
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.view.ConfirmDialog
import java.util.ArrayList

/**
 * disposables, status, showLoading, hideLoading, showSuccess and showFail are used here but not
 * declared in this class; they are reached through UploadPayImagesViewModel.
 */
class OrderViewModel : UploadPayImagesViewModel() {

    /**
     * Only orderDetail posts here, with SUCCESS, FAIL or ERROR. This keeps the detail-load outcome
     * apart from the inherited status, which the action methods set to SUCCESS.
     */
    val statusNet = MutableLiveData<Status>()
    /**
     * Only orderDetail sets this. The event id and code in buyerCancelOrder, orderReceive2,
     * confirmDeliverNotCheckQrCode, submitCloudWarehouseDeliverDirectSubmit,
     * warehouseDeliverCancel and miniProgramOrderRefundMoney are read from its current value.
     */
    val orderLiveData = MutableLiveData<XwsOrder>()

    /**
     * Receives only non-empty String results from orderDetailShowERP.
     */
    val showERPLiveData = MutableLiveData<String>()

    fun orderDetail(isSeller: Int, id: String) {
        // The service takes id first and isSeller second, the reverse of this method's parameter
        // order.
        disposables.add(rx(OrderService.apiB.orderDetail(id, isSeller), object :
            Pipeline<BaseBean<XwsOrder>>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: BaseBean<XwsOrder>) {
                hideLoading()
                statusNet.postValue(Status.SUCCESS)
                // t.result is posted as is, so observers may receive null when the body has no
                // result.
                orderLiveData.postValue(t.result)
            }

            override fun onFail(t: BaseBean<XwsOrder>) {
                hideLoading()
                statusNet.postValue(Status.FAIL)
            }

            override fun onError(t: Throwable) {
                hideLoading()
                statusNet.postValue(Status.ERROR)
            }
        }))
    }

    fun orderDetailShowERP(isSeller: Int, id: String) {
        // Only onSuccess is overridden: there is no loading indicator, and failures are left to
        // Pipeline's default handling.
        disposables.add(rx(OrderService.apiB.orderDetailShowERP(id, isSeller), object :
            Pipeline<BaseBean<Any>>() {
            override fun onSuccess(t: BaseBean<Any>) {
                val result = t.result
                // result is typed Any, so the type check decides. For example, "" or a number
                // posts nothing, and "ABC" is posted.
                if (result != null && result is String && !TextUtils.isEmpty(result)) {
                    showERPLiveData.postValue(result)
                }
            }
        }))
    }

    val cloudWarehouseAddressLiveData = MutableLiveData<CloudWarehouseAddress>()
    /**
     * Fetches the default cloud-warehouse address with no loading indicator and no failure
     * handling of its own.
     */
    fun cloudWarehouseGetDefault() {
        disposables.add(rx(CommonService.apiB.cloudWarehouseGetDefault(), object :
            Pipeline<BaseBean<CloudWarehouseAddress>>() {
            override fun onSuccess(t: BaseBean<CloudWarehouseAddress>) {
                cloudWarehouseAddressLiveData.postValue(t.result)
            }
        }))
    }

    val updateAddressLiveData = MutableLiveData<AddressDefault>()
    /**
     * Builds the four request arguments from whichever parts of addressDefault are present. For
     * example, with cloud address type 2 and id "c1" but no address, it sends (orderId, 2, null,
     * "c1"). With address type 1 and id "a1" but no cloud address, it sends (orderId, 1, "a1",
     * null).
     */
    fun updateAddress(orderId: String, addressDefault: AddressDefault) {
        val addressType: Int
        val addressId: String?
        val cloudWarehouseAddress = addressDefault.cloudWarehouseAddress
        if (cloudWarehouseAddress == null) {
            addressType = 0
            addressId = null
        } else {
            addressType = cloudWarehouseAddress.addressType
            addressId = cloudWarehouseAddress.id
        }
        // Starts from the cloud type so the cloud type is kept when there is no plain address. If
        // a plain address exists, its type replaces the cloud type, while the cloud id is still
        // sent as the last argument.
        var addressType1: Int = addressType
        var addressId1: String? = null
        val address: Address? = addressDefault.address
        if (address != null) {
            addressType1 = address.addressType
            addressId1 = address.addressId
        }
        disposables.add(rx(OrderService.apiB.updateAddress(orderId, addressType1, addressId1, addressId), object :
            Pipeline<BaseBean<Any>>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: BaseBean<Any>) {
                hideLoading()
                showSuccess("修改成功")
                // Posts the caller's addressDefault rather than anything from the response, so the
                // page shows exactly what it submitted.
                updateAddressLiveData.postValue(addressDefault)
            }

            override fun onFail(t: BaseBean<Any>) {
                hideLoading()
                showFail(t.errorMsg)
            }

            override fun onError(t: Throwable) {
                hideLoading()
                ToastUtil.showNewWorkError()
            }
        }))
    }

    /**
     * 买家取消订单
     */
    fun buyerCancelOrder(id: String, isSeller: Int) {
        // The event is marked as a buyer action (false) and targets the waiting-for-payment list.
        disposables.add(rx(OrderService.apiB.orderCancel(id, isSeller), object : Pipeline<BaseBean<Any>>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: BaseBean<Any>) {
                hideLoading()
                // The server's message text is shown as the success toast, here and in the other
                // actions.
                showSuccess(t.errorMsg)
                status.postValue(Status.SUCCESS)
                // id and code come from orderLiveData, not from the id parameter. If no order has
                // been loaded, the nullable toString yields the text "null".
                val event = OrderOperateEvent(
                    false, OrderType.OrderListTypeWaitPay,
                    orderLiveData.value?.id.toString(), orderLiveData.value?.code.toString(), "买家取消订单"
                )
                // Events are keyed by the class's simple name, so subscribers must listen on the
                // same key to receive them.
                LiveEventBus.get<OrderOperateEvent>(OrderOperateEvent::class.java.simpleName).post(event)
            }

            override fun onFail(t: BaseBean<Any>) {
                hideLoading()
                showFail(t.errorMsg)
            }

            override fun onError(t: Throwable) {
                hideLoading()
                ToastUtil.showNewWorkError()
            }
        }))
    }

    /**
     * 买家确认收货
     */
    fun orderReceive2(id: String) {
        // Reports a buyer action on the delivered list. The event's id and code come from
        // orderLiveData, not from the id argument.
        disposables.add(rx(OrderService.apiB.orderReceive2(id), object : Pipeline<BaseBean<Any>>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: BaseBean<Any>) {
                hideLoading()
                showSuccess(t.errorMsg)
                status.postValue(Status.SUCCESS)
                val event = OrderOperateEvent(
                    false, OrderType.OrderListTypeDelivered,
                    orderLiveData.value?.id.toString(), orderLiveData.value?.code.toString(), "买家确认收货"
                )
                LiveEventBus.get<OrderOperateEvent>(OrderOperateEvent::class.java.simpleName).post(event)
            }

            override fun onFail(t: BaseBean<Any>) {
                hideLoading()
                showFail(t.errorMsg)
            }

            override fun onError(t: Throwable) {
                hideLoading()
                ToastUtil.showNewWorkError()
            }
        }))
    }

    /**
     * 卖家点击 无效订单  和 转为无效订单
     */
    fun makeToErrorOrder(order: XwsOrder) {
        disposables.add(
            rx(OrderService.apiB.makeToErrorOrder(order.id), object : Pipeline<BaseBean<Any>>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: BaseBean<Any>) {
                    hideLoading()
                    showSuccess(t.errorMsg)
                    status.postValue(Status.SUCCESS)
                    val event = OrderOperateEvent(
                        true, OrderType.OrderListTypeWaitDeliver,
                        order.id, order.code, "卖家设为无效订单"
                    )
                    LiveEventBus.get<OrderOperateEvent>(OrderOperateEvent::class.java.simpleName).post(event)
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

    /**
     * 无效订单  取消无效订单=>个人直接取消
     */
    fun cancelErrorOrder(order: XwsOrder, isSeller: Boolean) {
        disposables.add(
            rx(
                if (isSeller) OrderService.apiB.makeToWaitShip(order.id) else OrderService.apiB.cancelErrorOrder(order.id),
                object : Pipeline<BaseBean<Any>>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: BaseBean<Any>) {
                        hideLoading()
                        showSuccess(t.errorMsg)
                        status.postValue(Status.SUCCESS)
                        val event = OrderOperateEvent(
                            isSeller, OrderType.OrderListTypeError,
                            order.id, order.code, if (isSeller) "卖家将订单恢复为待发货订单" else "买家取消该订单"
                        )
                        LiveEventBus.get<OrderOperateEvent>(OrderOperateEvent::class.java.simpleName).post(event)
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

    /**
     * Posted only by updateFreight, and only when notifySuccess is true.
     */
    val freightUpdateLiveData = MutableLiveData<FreightUpdate>()

    /**
     * 修改物流信息
     */
    fun updateFreight(body: UpdateFreight, notifySuccess: Boolean) {
        disposables.add(
            rx(OrderService.apiB.updateFreight(body), object : Pipeline<BaseBean<FreightUpdate>>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: BaseBean<FreightUpdate>) {
                    hideLoading()
                    // With notifySuccess false, success is silent and freightUpdateLiveData is not
                    // updated. Failures are shown either way.
                    if (notifySuccess) {
                        showSuccess(t.errorMsg)
                        freightUpdateLiveData.postValue(t.result)
                    }
                }

                override fun onFail(t: BaseBean<FreightUpdate>) {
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

    /**
     * 确认收款
     */
    fun confirmMoney(listChecked: ArrayList<XwsOrder>) {

        // Only the ids of the checked orders are sent. An empty list still sends a request with an
        // empty id list.
        val confirmMoney = ReqConfirmMoney()
        val orderIds = arrayListOf<String>()
        for (orderDetail in listChecked) {
            orderIds.add(orderDetail.id)
        }
        confirmMoney.orderIds = orderIds

        disposables.add(
            rx(OrderService.apiB.confirmMoney(confirmMoney), object : Pipeline<BaseBean<Any>>() {

                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: BaseBean<Any>) {
                    hideLoading()
                    showSuccess(t.errorMsg)
                    // Each id and code is followed by " ;". For orders A and B this gives "A ;B
                    // ;", which becomes the event's id and code strings.
                    val ids = StringBuffer()
                    val code = StringBuffer()
                    for (orderDetail in listChecked) {
                        ids.append(orderDetail.id + " ;")
                        code.append(orderDetail.code + " ;")
                    }
                    status.postValue(Status.SUCCESS)
                    val event = OrderOperateEvent(
                        true, OrderType.OrderListTypeWaitPay,
                        ids.toString(), code.toString(), "卖家确认收款"
                    )
                    LiveEventBus.get<OrderOperateEvent>(OrderOperateEvent::class.java.simpleName).post(event)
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

    /**
     * 确认发货不用扫描二维码
     */
    fun confirmDeliverNotCheckQrCode(order: XwsOrder) {
        // The request body is built from the passed order, but the success event reads id and code
        // from orderLiveData.
        val body = OrderUtil.getOrderDeliver(order)
        disposables.add(rx(OrderService.apiB.confirmDeliverNotCheckQrCode(body), object : Pipeline<BaseBean<Any>>() {

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: BaseBean<Any>) {
                hideLoading()
                showSuccess(t.errorMsg)
                status.postValue(Status.SUCCESS)
                val event = OrderOperateEvent(
                    true, OrderType.OrderListTypeWaitDeliver,
                    orderLiveData.value?.id.toString(), orderLiveData.value?.code.toString(), "卖家确认发货不用扫码"
                )
                LiveEventBus.get<OrderOperateEvent>(OrderOperateEvent::class.java.simpleName).post(event)
            }

            override fun onFail(t: BaseBean<Any>) {
                hideLoading()
                showFail(t.errorMsg)
            }

            override fun onError(t: Throwable) {
                hideLoading()
                ToastUtil.showNewWorkError()
            }
        }))
    }

    /**
     * 校验库存是否足够
     */
    fun submitCloudWarehouseDeliverStockEnough(orderId: String, deliveryCloudWarehouseId: String) {
        // This is the first step of the cloud-warehouse chain. Loading starts here and, on
        // success, stays visible until submitCloudWarehouseDeliverCheck finishes.
        disposables.add(rx(OrderService.apiB.submitCloudWarehouseDeliverStockEnough(orderId), object :
            Pipeline<BaseBean<Int>>() {

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: BaseBean<Int>) {
                // Loading is not hidden here, because the next request continues under the same
                // indicator. A null result is passed on as 0.
                submitCloudWarehouseDeliverCheck(orderId, deliveryCloudWarehouseId, t.result ?: 0)
            }

            override fun onFail(t: BaseBean<Int>) {
                hideLoading()
                showFail(t.errorMsg)
            }

            override fun onError(t: Throwable) {
                hideLoading()
                ToastUtil.showNewWorkError()
            }
        }))
    }

    /**
     * Posted only when the check returns a non-zero freight or gift value, for the page to handle.
     */
    val deliverCheckDataLiveData = MutableLiveData<CloudWarehouseDeliverCheck>()
    private fun submitCloudWarehouseDeliverCheck(
        orderId: String,
        deliveryCloudWarehouseId: String,
        giftDeductCloudStock: Int
    ) {
        // There is no onStart, so this request relies on the loading indicator left on by the
        // stock check. Every outcome hides it.
        disposables.add(rx(
            OrderService.apiB.submitCloudWarehouseDeliverCheck(
                orderId,
                deliveryCloudWarehouseId,
                giftDeductCloudStock
            ), object :
                Pipeline<BaseBean<CloudWarehouseDeliverCheck>>() {

                override fun onSuccess(t: BaseBean<CloudWarehouseDeliverCheck>) {
                    hideLoading()
                    val result = t.result
                    // A null result only hides loading: no dialog, toast or LiveData post follows.
                    if (result != null) {
                        //无运费且无赠品价值时, 确认后直接提交云仓发货
                        if (result.freight == 0.0 && result.giftMoney == 0.0) {
                            // A current activity is required here, because !! throws if AppManager
                            // returns null.
                            val confirmDialog = ConfirmDialog(AppManager.currentActivity()!!)
                            // The submit happens only when the user presses sure, reusing the same
                            // three arguments. Dismissing the dialog sends nothing.
                            confirmDialog.setSure {
                                submitCloudWarehouseDeliverDirectSubmit(
                                    orderId,
                                    deliveryCloudWarehouseId,
                                    giftDeductCloudStock
                                )
                            }
                            confirmDialog.setTitle("云仓发货确认")
                            confirmDialog.setTip("订单中商品将从您的云仓库存中减扣，确认提交云仓发货？")
                            confirmDialog.show()
                        } else {
                            //否则把校验结果交给页面处理
                            deliverCheckDataLiveData.postValue(result)
                        }
                    }
                }

                override fun onFail(t: BaseBean<CloudWarehouseDeliverCheck>) {
                    hideLoading()
                    showFail(t.errorMsg)
                }

                override fun onError(t: Throwable) {
                    hideLoading()
                    ToastUtil.showNewWorkError()
                }
            }))
    }

    /**
     * 直接提交云仓发货
     */
    internal fun submitCloudWarehouseDeliverDirectSubmit(
        orderId: String,
        deliveryCloudWarehouseId: String,
        giftDeductCloudStock: Int
    ) {
        // This is internal, so code elsewhere in the module can call it besides the dialog above.
        // On success it posts a seller event on the waiting-to-ship list, using orderLiveData for
        // the id and code.
        disposables.add(rx(
            OrderService.apiB.submitCloudWarehouseDeliverDirectSubmit(
                orderId,
                deliveryCloudWarehouseId,
                giftDeductCloudStock
            ), object :
                Pipeline<BaseBean<Any>>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: BaseBean<Any>) {
                    hideLoading()
                    showSuccess(t.errorMsg)
                    status.postValue(Status.SUCCESS)
                    val event = OrderOperateEvent(
                        true, OrderType.OrderListTypeWaitDeliver,
                        orderLiveData.value?.id.toString(), orderLiveData.value?.code.toString(), "卖家云仓发货"
                    )
                    LiveEventBus.get<OrderOperateEvent>(OrderOperateEvent::class.java.simpleName).post(event)
                }

                override fun onFail(t: BaseBean<Any>) {
                    hideLoading()
                    showFail(t.errorMsg)
                }

                override fun onError(t: Throwable) {
                    hideLoading()
                    ToastUtil.showNewWorkError()
                }
            }))
    }

    /**
     * 计算快递运费
     */
    val calcFreightLiveData = MutableLiveData<String>()

    fun calcFreight(freight: Freight) {
        // The computed freight arrives as a String and is posted unchanged, including null.
        disposables.add(rx(OrderService.apiB.calcFreight(freight), object : Pipeline<BaseBean<String>>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: BaseBean<String>) {
                hideLoading()
                calcFreightLiveData.postValue(t.result)
            }

            override fun onFail(t: BaseBean<String>) {
                hideLoading()
                showFail(t.errorMsg)
            }

            override fun onError(t: Throwable) {
                hideLoading()
                ToastUtil.showNewWorkError()
            }
        }))
    }

    /**
     * Posted only from warehouseDeliverCancelStatus's onSuccess.
     */
    val warehouseDeliverCancelStatusLiveData = MutableLiveData<Any>()

    fun warehouseDeliverCancelStatus(orderId: String) {
        disposables.add(
            rx(OrderService.apiB.warehouseDeliverCancelStatus(orderId, false), object : Pipeline<BaseBean<Any>>() {
                override fun onSuccess(t: BaseBean<Any>) {
                    val result = t.result
                    if (result != null && t.result is String && TextUtils.isEmpty(t.result as String)) {
                        warehouseDeliverCancelStatusLiveData.postValue(t.result)
                    }
                }
            })
        )
    }

    /**
     * 取消订单
     */
    fun warehouseDeliverCancel(orderId: String) {
        // Reports a seller cloud-warehouse cancel on the waiting-to-ship list, using orderLiveData
        // for the event's id and code.
        disposables.add(rx(OrderService.apiB.warehouseDeliverCancel(orderId), object : Pipeline<BaseBean<Any>>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: BaseBean<Any>) {
                hideLoading()
                showSuccess(t.errorMsg)
                status.postValue(Status.SUCCESS)
                val event = OrderOperateEvent(
                    true, OrderType.OrderListTypeWaitDeliver,
                    orderLiveData.value?.id.toString(), orderLiveData.value?.code.toString(), "卖家云仓取消订单"
                )
                LiveEventBus.get<OrderOperateEvent>(OrderOperateEvent::class.java.simpleName).post(event)
            }

            override fun onFail(t: BaseBean<Any>) {
                hideLoading()
                showFail(t.errorMsg)
            }

            override fun onError(t: Throwable) {
                hideLoading()
                ToastUtil.showNewWorkError()
            }
        }))
    }

    fun miniProgramOrderRefundMoney(id: String) {
        // Reports a buyer refund (false) on the waiting-to-ship list. The event's id and code come
        // from orderLiveData, not from the id argument.
        disposables.add(rx(OrderService.apiB.miniProgramOrderRefundMoney(id), object : Pipeline<BaseBean<Any>>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: BaseBean<Any>) {
                hideLoading()
                showSuccess(t.errorMsg)
                status.postValue(Status.SUCCESS)
                val event = OrderOperateEvent(
                    false, OrderType.OrderListTypeWaitDeliver,
                    orderLiveData.value?.id.toString(), orderLiveData.value?.code.toString(), "买家立即退款订单"
                )
                LiveEventBus.get<OrderOperateEvent>(OrderOperateEvent::class.java.simpleName).post(event)
            }

            override fun onFail(t: BaseBean<Any>) {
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
