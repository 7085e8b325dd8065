/*
 * Declares the retail order endpoints reached through OrderService.apiC: a paged seller order
 * list, a paged refund list, one order's detail and seller counts. Each reply is wrapped in
 * BaseBean inside a Flowable.
 */
package com.garmerex.order.api

import com.garmerex.commom.bean.Order
import com.garmerex.order.bean.RetailRefundOrder
import com.garmerex.order.bean.SellerStatistics
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page

import io.reactivex.rxjava3.core.Flowable

import retrofit2.http.GET
import retrofit2.http.Query

interface RetailOrderApi {
    /**
     * The paging keys are sent literally as page.currentPage and page.pageSize. A null status or
     * orderCode is left off the query, while orderType is always sent.
     */
    @GET("seller/orderPage")
    fun listSellerOrder(
        @Query("page.currentPage") currentPage: Int,
        @Query("page.pageSize") pageSize: Int,
        @Query("status") status: Int?,
        @Query("orderType") orderType: Int,
        @Query("orderCode") orderCode: String?,
    ): Flowable<BaseBean<Page<Order>>>

    @GET("refund/sellerList")
    fun listRefundOrder(
        @Query("page.currentPage") currentPage: Int,
        @Query("page.pageSize") pageSize: Int
    ): Flowable<BaseBean<Page<RetailRefundOrder>>>

    //零售订单 订单详情
    @GET("seller/orderDetail")
    fun getOrderDetail(
        @Query("orderId") orderId: String,
        @Query("buyerId") buyerId: String
    ): Flowable<BaseBean<Order>>

    //零售订单 订单、退货、售后数量统计
    @GET("seller/statistics")
    fun sellerStatistics(): Flowable<BaseBean<SellerStatistics>>
}
