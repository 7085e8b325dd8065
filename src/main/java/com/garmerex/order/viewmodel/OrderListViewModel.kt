/*
 * Fetches paged order lists for buyer and seller views and runs two seller actions: merging orders
 * and confirming payment. getOrderList turns the tab (orderType), the sub-filter (orderTypeSub),
 * the role and the phone filter into one of the apiB list calls. It then posts the page to
 * orderPageLiveData and the outcome to status. mergeOrder and confirmMoney show a loading
 * indicator and post SUCCESS to refreshOrderStatus so the list can reload. They also broadcast an
 * OrderOperateEvent on LiveEventBus, keyed by that class's simple name. All subscriptions go into
 * the inherited disposables.
 */
package com.garmerex.order.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garmerex.commom.bean.Buyer
import com.garmerex.commom.viewmodel.BuyerListViewModel
import com.garmerex.order.api.OrderService.apiB
import com.garmerex.order.bean.OrderPage
import com.garmerex.order.bean.ReqConfirmMoney
import com.garmerex.order.bean.SearchOrderKeyword
import com.garmerex.order.bean.SellerMergeOrder
import com.garmerex.order.bean.XwsOrder
import com.garmerex.order.event.OrderOperateEvent
import com.garmerex.order.util.OrderType
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.rx
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.ToastUtil
import io.reactivex.rxjava3.core.Flowable
import java.util.ArrayList

class OrderListViewModel : BuyerListViewModel() {
    /**
     * Receives only non-null pages from getOrderList; failures change status instead.
     */
    val orderPageLiveData = MutableLiveData<OrderPage<XwsOrder>>()

    /**
     * Set only by mergeOrder and confirmMoney after a successful operation, kept apart from the
     * list-loading status.
     */
    val refreshOrderStatus = MutableLiveData<Status>()

    fun getOrderList(
        isSeller: Boolean,
        is2C: Boolean,
        orderType: OrderType,
        searchOrderKeyword: SearchOrderKeyword?,
        buyer: Buyer,
        orderTypeSub: OrderType?,
        currentPage: Int,
        pageSize: Int
    ) {

        // Assigned in the when below by role. Seller branches pass the phone filter and numeric
        // sub-type codes. Buyer branches pass 2 when is2C is true, otherwise null.
        var flowable: Flowable<BaseBean<OrderPage<XwsOrder>>>? = null
        when (orderType) {
            OrderType.OrderListTypeWaitPay -> {
                flowable = if (isSeller) {
                    // The third argument is 1 only for the HasPayImages sub-filter, and 0 for any
                    // other value or null.
                    apiB.listSellerWaitingPay(
                        currentPage,
                        //手机号搜索不参与分页
                        if (!TextUtils.isEmpty(buyer.phone)) 1000 else pageSize,
                        if (orderTypeSub == OrderType.OrderListTypeHasPayImages) 1 else 0,
                        buyer.phone
                    )
                } else {
                    if (is2C) {
                        apiB.listBuyerWaitingPay(currentPage, pageSize, 2)
                    } else {
                        apiB.listBuyerWaitingPay(currentPage, pageSize, null)
                    }
                }
            }
            OrderType.OrderListTypeWaitDeliver -> {
                flowable = if (isSeller) {
                    // Both type arguments come from getQueryWaitDeliveryType, with a null
                    // sub-filter treated as NoMerge, while the last argument matches on
                    // orderTypeSub directly. For example, null gives 0, 0, 0; NoMerge gives 0, 0,
                    // 1; Cloud gives 2, 2, 1; and 2C gives 3, 3, 2.
                    apiB.listSellerWaitingDeliver(
                        currentPage,
                        //手机号搜索不参与分页
                        if (!TextUtils.isEmpty(buyer.phone)) 1000 else pageSize,
                        getQueryWaitDeliveryType(orderTypeSub ?: OrderType.OrderListTypeNoMerge),
                        getQueryWaitDeliveryType(orderTypeSub ?: OrderType.OrderListTypeNoMerge),
                        buyer.phone,
                        when (orderTypeSub) {
                            OrderType.OrderListTypeNoMerge,
                            OrderType.OrderListTypeHasMerged,
                            OrderType.OrderListTypeCloud -> 1
                            OrderType.OrderListType2C -> 2
                            else -> 0
                        }
                    )
                } else {
                    if (is2C) {
                        apiB.listBuyerWaitingDeliver(currentPage, pageSize, 2)
                    } else {
                        apiB.listBuyerWaitingDeliver(currentPage, pageSize, null)
                    }
                }
            }
            OrderType.OrderListTypeDelivered -> {
                flowable = if (isSeller) {
                    // Two codes are derived from orderTypeSub. The first maps Cloud to 2, 2C to 3,
                    // DeliveredNormal to 1 and anything else to 0. The second maps Cloud, All and
                    // DeliveredNormal to 1, 2C to 2 and anything else to 0. So All gives 0 then 1,
                    // and null gives 0 and 0.
                    apiB.listSellerDelivered(
                        currentPage,
                        //手机号搜索不参与分页
                        if (!TextUtils.isEmpty(buyer.phone)) 1000 else pageSize,
                        when (orderTypeSub) {
                            OrderType.OrderListTypeCloud -> 2
                            OrderType.OrderListType2C -> 3
                            OrderType.OrderListTypeDeliveredNormal -> 1
                            else -> 0
                        },
                        buyer.phone,
                        when (orderTypeSub) {
                            OrderType.OrderListTypeCloud,
                            OrderType.OrderListTypeAll,
                            OrderType.OrderListTypeDeliveredNormal -> 1
                            OrderType.OrderListType2C -> 2
                            else -> 0
                        }
                    )
                } else {
                    if (is2C) {
                        apiB.listBuyerDelivered(currentPage, pageSize, 2)
                    } else {
                        apiB.listBuyerDelivered(currentPage, pageSize, null)
                    }
                }
            }
            OrderType.OrderListTypeReceived -> {
                flowable = if (isSeller) {
                    // Uses the same two sub-type mappings as the delivered list.
                    apiB.listSellerReceived(
                        currentPage,
                        //手机号搜索不参与分页
                        if (!TextUtils.isEmpty(buyer.phone)) 1000 else pageSize,
                        when (orderTypeSub) {
                            OrderType.OrderListTypeCloud -> 2
                            OrderType.OrderListType2C -> 3
                            OrderType.OrderListTypeDeliveredNormal -> 1
                            else -> 0
                        },
                        buyer.phone,
                        when (orderTypeSub) {
                            OrderType.OrderListTypeCloud,
                            OrderType.OrderListTypeAll,
                            OrderType.OrderListTypeDeliveredNormal -> 1
                            OrderType.OrderListType2C -> 2
                            else -> 0
                        }
                    )
                } else {
                    if (is2C) {
                        apiB.listBuyerReceived(currentPage, pageSize, 2)
                    } else {
                        apiB.listBuyerReceived(currentPage, pageSize, null)
                    }
                }
            }
            // The seller error and closed lists take no phone filter or sub-type; the error list
            // also ignores is2C for buyers.
            OrderType.OrderListTypeError -> {
                flowable = if (isSeller) {
                    apiB.listSellerErrorOrders(currentPage, pageSize)
                } else {
                    apiB.listBuyerErrorOrders(currentPage, pageSize)
                }
            }
            OrderType.OrderListTypeClosed -> {
                flowable = if (isSeller) {
                    apiB.listSellerClosedOrders(currentPage, pageSize)
                } else {
                    if (is2C) {
                        apiB.listBuyerClosedOrders(currentPage, pageSize, 2)
                    } else {
                        apiB.listBuyerClosedOrders(currentPage, pageSize, null)
                    }
                }
            }
            OrderType.OrderListTypeSearch -> {
                // A search without keyword data posts FAIL and returns without a request, leaving
                // orderPageLiveData unchanged.
                if (searchOrderKeyword == null) {
                    status.postValue(Status.FAIL)
                    return
                }
                // The role flag is 1 for seller and 0 for buyer; the final argument is always 1
                // here.
                flowable = apiB.searchOrder(
                    currentPage,
                    pageSize,
                    if (isSeller) 1 else 0,
                    searchOrderKeyword.keyword,
                    searchOrderKeyword.startDt,
                    searchOrderKeyword.endDt,
                    1
                )
            }
            else -> {
            }
        }



        disposables.add(flowable!!.rx(object : Pipeline<BaseBean<OrderPage<XwsOrder>>>() {
            override fun onSuccess(t: BaseBean<OrderPage<XwsOrder>>) {
                status.postValue(Status.SUCCESS)
                // A success with a null result still posts SUCCESS but leaves the previous page in
                // orderPageLiveData.
                t.result?.let {
                    orderPageLiveData.postValue(it)
                }
            }

            override fun onFail(t: BaseBean<OrderPage<XwsOrder>>) {
                status.postValue(Status.FAIL)
            }

            // Errors show a toast in addition to the ERROR status; failures post only FAIL.
            override fun onError(t: Throwable) {
                status.postValue(Status.ERROR)
                ToastUtil.showNewWorkError()
            }

            // Left empty, unlike the merge and confirm calls, which show loading here.
            override fun onStart() {
            }
        }))
    }

    //待发货列表按子类型筛选时的查询参数
    fun getQueryWaitDeliveryType(orderTypeSub: OrderType): Int {
        // Maps HasMerged to 1, Cloud to 2, 2C to 3, and every other sub-type, including NoMerge,
        // to 0.
        return when (orderTypeSub) {
            OrderType.OrderListTypeHasMerged -> 1
            OrderType.OrderListTypeCloud -> 2
            OrderType.OrderListType2C -> 3
            else -> 0
        }
    }


    /***
     * 卖家合单
     */
    fun mergeOrder(body: SellerMergeOrder) {

        // The loading shown in onStart is hidden on each outcome branch.
        disposables.add(apiB.mergeOrder(body).rx(object : Pipeline<BaseBean<Any>>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: BaseBean<Any>) {
                hideLoading()
                showSuccess(t.errorMsg)
                // Signals the screen to reload its list. The event below carries body.ids in both
                // the id and the code slots and is tagged with the wait-deliver tab.
                refreshOrderStatus.postValue(Status.SUCCESS)

                LiveEventBus.get<OrderOperateEvent>(OrderOperateEvent::class.java.simpleName)
                    .post(
                        OrderOperateEvent(
                            true,
                            OrderType.OrderListTypeWaitDeliver,
                            body.ids,
                            body.ids,
                            "卖家转采购"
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

        }))
    }

    /**
     * Sends the ids of all checked orders in one ReqConfirmMoney request. An empty list yields an
     * empty orderIds, since 0..-1 runs no iterations.
     */
    fun confirmMoney(listChecked: ArrayList<XwsOrder>) {
        val money = ReqConfirmMoney()
        val orderIds: ArrayList<String> = arrayListOf()
        for(it in 0..listChecked.size-1){
            orderIds.add(listChecked.get(it).id)
        }
        money.orderIds = orderIds

        disposables.add(apiB.confirmMoney(money).rx(object : Pipeline<BaseBean<Any>>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: BaseBean<Any>) {
                hideLoading()
                showSuccess(t.errorMsg)
                refreshOrderStatus.postValue(Status.SUCCESS)

                // Builds id and code strings for the event, each entry followed by " ;". For
                // example, ids a and b give "a ;b ;".
                val sb  = StringBuffer()
                val sbCodes = StringBuffer()
                for(it in listChecked){
                    sb.append(it.id +" ;")
                    sbCodes.append(it.code +" ;")
                }
                LiveEventBus.get<OrderOperateEvent>(OrderOperateEvent::class.java.simpleName).post(
                    OrderOperateEvent(true,OrderType.OrderListTypeWaitPay,
                        sb.toString(),sbCodes.toString(),
                        "卖家确认收款")
                )
            }

            // A failure shows the server's errorMsg and leaves refreshOrderStatus unchanged, so
            // the list is not reloaded.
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
