/*
 * Loads pages of seller orders from OrderService.apiC.listSellerOrder and chooses the query
 * arguments from the requested OrderType. Each non-null page is posted to orderPageLiveData, and
 * the outcome goes to status.
 */
package com.garmerex.order.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garmerex.commom.bean.Order
import com.garmerex.order.api.OrderService
import com.garmerex.order.util.OrderType
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

class RetailOrderListViewModel : BaseViewModel() {
    val orderPageLiveData = MutableLiveData<Page<Order>>()

    fun getOrderList(
        orderType: OrderType,
        keyword: String?,
        currentPage: Int,
        pageSize: Int,
    ) {
        // Each list type fixes the third and fourth arguments. Search uses 0, WaitPay 1,
        // WaitDeliver 2, Delivered 4, Received 8 and Closed -1, all with 1 as the fourth. Share
        // passes null with 2. Any other OrderType leaves flowable null.
        val flowable = when (orderType) {
            OrderType.OrderListTypeSearch -> OrderService.apiC.listSellerOrder(
                currentPage,
                pageSize,
                0,
                1,
                keyword
            )
            OrderType.OrderListTypeWaitPay -> OrderService.apiC.listSellerOrder(
                currentPage,
                pageSize,
                1,
                1,
                keyword
            )
            OrderType.OrderListTypeWaitDeliver ->
                OrderService.apiC.listSellerOrder(currentPage, pageSize, 2, 1, keyword)
            OrderType.OrderListTypeDelivered ->
                OrderService.apiC.listSellerOrder(currentPage, pageSize, 4, 1, keyword)
            OrderType.OrderListTypeReceived ->
                OrderService.apiC.listSellerOrder(currentPage, pageSize, 8, 1, keyword)
            OrderType.OrderListTypeClosed ->
                OrderService.apiC.listSellerOrder(currentPage, pageSize, -1, 1, keyword)

            OrderType.OrderListTypeShare ->
                OrderService.apiC.listSellerOrder(currentPage, pageSize, null, 2, keyword)
            else -> null
        }

        // The !! requires orderType to be one of the seven mapped types, since only they produce a
        // request to subscribe.
        disposables.add(flowable!!.rx(object : Pipeline<BaseBean<Page<Order>>>() {
            // No loading indicator is shown for list pages.
            override fun onStart() {

            }

            override fun onSuccess(t: BaseBean<Page<Order>>) {
                status.postValue(Status.SUCCESS)
                // A response without a page sets SUCCESS but posts nothing, so observers keep the
                // previous page.
                t.result?.let {
                    orderPageLiveData.postValue(it)
                }
            }

            override fun onFail(t: BaseBean<Page<Order>>) {
                status.postValue(Status.FAIL)

            }

            override fun onError(t: Throwable) {
                status.postValue(Status.ERROR)
                ToastUtil.showNewWorkError()
            }

        }))
    }


}
