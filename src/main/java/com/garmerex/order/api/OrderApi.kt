/*
 * Declares the Retrofit endpoints for order work on the B base URL: freight calculation, paged
 * buyer and seller order lists, order statistics, detail and progress lookups, and state changes
 * such as cancel, receive, deliver and pay. It also covers address edits, cloud-warehouse delivery
 * and warehouse refunds. OrderService.apiB builds the implementation, so each relative path
 * resolves against that base URL. Every method returns a Flowable of BaseBean wrapping the
 * payload. The annotations decide how arguments travel: @Query into the URL, @Path into a path
 * segment, @Field as form fields and @Body as a serialized request object.
 */
package com.garmerex.order.api

import com.garmerex.commom.bean.CloudWarehouseDeliverCheck
import com.garmerex.order.bean.BuyerOrderStatistics
import com.garmerex.order.bean.CurrentCityActivity
import com.garmerex.order.bean.ExpressMsg
import com.garmerex.order.bean.Freight
import com.garmerex.order.bean.FreightUpdate
import com.garmerex.order.bean.Logistics
import com.garmerex.order.bean.MultiOrderUpload
import com.garmerex.order.bean.OrderDeliver
import com.garmerex.order.bean.OrderPage
import com.garmerex.order.bean.RefundOrder
import com.garmerex.order.bean.ReqConfirmMoney
import com.garmerex.order.bean.SellerMergeOrder
import com.garmerex.order.bean.SellerOrderStatistics
import com.garmerex.order.bean.UpdateFreight
import com.garmerex.order.bean.XwsOrder
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page

import io.reactivex.rxjava3.core.Flowable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Nothing in this code implements the interface directly; Retrofit creates the implementation at
 * runtime through OrderService.apiB.
 */
interface OrderApi {
    /**
     * The Freight object is serialized as the request body, and the computed freight comes back as
     * a String inside BaseBean rather than as a number.
     */
    @POST("orderDeliver/calcFreight")
    fun calcFreight(@Body freight: Freight): Flowable<BaseBean<String>>

    /**
     * Takes no arguments, so the request URL is fixed and only the reply varies.
     */
    @GET("city-activity-rank/getCurrent")
    fun getCurrentCityActivity(): Flowable<BaseBean<CurrentCityActivity>>

    /**
     * Unlike most buyer lists, this one has no selectSource filter, so only the page position and
     * page size are sent.
     */
    @GET("order/listBuyerWaitingHandle")
    fun listBuyerWaitingHandle(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseBean<OrderPage<XwsOrder>>>

    /**
     * selectSource is nullable, and Retrofit leaves a null query value out of the URL instead of
     * sending it empty; for example, (1, 20, null) sends only currentPage=1&pageSize=20.
     */
    @GET("order/listBuyerWaitingPay?")
    fun listBuyerWaitingPay(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        //4-微小店  6-微小店秒约
        @Query("selectSource") selectSource: Int?,
    ): Flowable<BaseBean<OrderPage<XwsOrder>>>

    /**
     * Same parameters and null handling as listBuyerWaitingPay; only the path differs.
     */
    @GET("order/listBuyerWaitingDeliver")
    fun listBuyerWaitingDeliver(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        //4-微小店  6-微小店秒约
        @Query("selectSource") selectSource: Int?,
    ): Flowable<BaseBean<OrderPage<XwsOrder>>>

    /**
     * A null selectSource is dropped from the query here as well, while both paging values are
     * always sent.
     */
    @GET("order/listBuyerDelivered")
    fun listBuyerDelivered(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        //4-微小店  6-微小店秒约
        @Query("selectSource") selectSource: Int?,
    ): Flowable<BaseBean<OrderPage<XwsOrder>>>

    @GET("order/listBuyerReceived")
    fun listBuyerReceived(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        //4-微小店  6-微小店秒约
        @Query("selectSource") selectSource: Int?,
    ): Flowable<BaseBean<OrderPage<XwsOrder>>>

    @GET("order/listBuyerClosedOrders")
    fun listBuyerClosedOrders(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        //4-微小店  6-微小店秒约
        @Query("selectSource") selectSource: Int?,
    ): Flowable<BaseBean<OrderPage<XwsOrder>>>

    /**
     * Error orders take no selectSource, which matches listBuyerWaitingHandle rather than the
     * filtered buyer lists.
     */
    @GET("order/listBuyerErrorOrders")
    fun listBuyerErrorOrders(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
    ): Flowable<BaseBean<OrderPage<XwsOrder>>>

    /**
     * When orderType is null the key is omitted, so the query carries no order type at all.
     */
    @GET("member/buyerOrderStatics")
    fun buyerOrderStatistics(
        @Query("orderType") orderType: Int?,
    ): Flowable<BaseBean<BuyerOrderStatistics>>

    /**
     * Seller counterpart of listBuyerWaitingHandle, with the same two paging parameters.
     */
    @GET("order/listSellerWaitingHandle")
    fun listSellerWaitingHandle(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int
    ): Flowable<BaseBean<OrderPage<XwsOrder>>>

    /**
     * A null buyerPhone leaves the key out, as with the nullable filters on the buyer lists.
     */
    @GET("order/listSellerWaitingPay")
    fun listSellerWaitingPay(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("pay") pay: Int,
        @Query("buyerPhone") buyerPhone: String?,
    ): Flowable<BaseBean<OrderPage<XwsOrder>>>

    /**
     * Every filter but buyerPhone is non-nullable; a null buyerPhone is left off the query.
     */
    @GET("order/listSellerWaitingDeliver")
    fun listSellerWaitingDeliver(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("isMerge") isMerge: Int,
        @Query("queryWaitDeliveryType") queryWaitDeliveryType: Int,
        @Query("buyerPhone") buyerPhone: String?,
        @Query("memberOrderType") memberOrderType: Int,
    ): Flowable<BaseBean<OrderPage<XwsOrder>>>

    /**
     * queryDeliveryType and memberOrderType are non-nullable and always sent; only buyerPhone is
     * dropped when null.
     */
    @GET("order/listSellerDelivered")
    fun listSellerDelivered(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("queryDeliveryType") queryDeliveryType: Int,
        @Query("buyerPhone") buyerPhone: String?,
        @Query("memberOrderType") memberOrderType: Int
    ): Flowable<BaseBean<OrderPage<XwsOrder>>>

    /**
     * Same query shape as listSellerDelivered, sent to the received-orders path.
     */
    @GET("order/listSellerReceived")
    fun listSellerReceived(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("queryDeliveryType") queryDeliveryType: Int,
        @Query("buyerPhone") buyerPhone: String?,
        @Query("memberOrderType") memberOrderType: Int
    ): Flowable<BaseBean<OrderPage<XwsOrder>>>

    /**
     * Only the paging parameters are sent; there are no phone or type filters.
     */
    @GET("order/listSellerClosedOrders")
    fun listSellerClosedOrders(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
    ): Flowable<BaseBean<OrderPage<XwsOrder>>>

    @GET("order/listSellerErrorOrders")
    fun listSellerErrorOrders(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
    ): Flowable<BaseBean<OrderPage<XwsOrder>>>

    /**
     * All seven parameters are non-nullable, so each is always sent. startDt and endDt go out as
     * the given strings, so their format must match what the server parses.
     */
    @GET("order/searchByDateRange")
    fun searchOrder(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("isSeller") isSeller: Int,
        @Query("keyword") keyword: String,
        @Query("startDt") startDt: String,
        @Query("endDt") endDt: String,
        @Query("selectSource") selectSource: Int,
    ): Flowable<BaseBean<OrderPage<XwsOrder>>>

    /**
     * The request has no query or body; the reply is parsed as SellerOrderStatistics.
     */
    @GET("member/sellerOrderStatics")
    fun sellerOrderStatistic(): Flowable<BaseBean<SellerOrderStatistics>>

    /**
     * Unlike calcFreight, this call returns a structured FreightUpdate rather than a String.
     */
    @POST("order/updateFreight")
    fun updateFreight(@Body body: UpdateFreight): Flowable<BaseBean<FreightUpdate>>

    /**
     * The id fills the {id} path segment and is URL-encoded, while isSeller travels as a query
     * parameter; for example, id "A1" with isSeller 1 gives order/get/A1?isSeller=1.
     */
    @GET("order/get/{id}")
    fun orderDetail(
        @Path("id") id: String, @Query("isSeller") isSeller: Int,
    ): Flowable<BaseBean<XwsOrder>>

    /**
     * Both parameters are non-nullable, so each is always sent, and the reply is parsed as
     * Logistics.
     */
    @GET("orderInternalProgress/getDatail")
    fun orderInternalProgress(
        @Query("orderId") orderId: String,//订单号
        @Query("orderType") orderType: Int,//订单是否为微信小店 微信小店传入1；
    ): Flowable<BaseBean<Logistics>>

    /**
     * The isSeller argument is sent under the key orderType. The payload type is Any, so callers
     * receive it without a typed model.
     */
    @GET("orderInternalProgress/getNewest")
    fun orderDetailShowERP(
        @Query("orderId") orderId: String,//订单号
        @Query("orderType") isSeller: Int,//订单是否为微信小店 微信小店传入1；
    ): Flowable<BaseBean<Any>>

    /**
     * The whole merge request is one serialized SellerMergeOrder body; the reply models only the
     * BaseBean wrapper.
     */
    @POST("order/mergeOrder")
    fun mergeOrder(
        @Body mergeOrder: SellerMergeOrder,
    ): Flowable<BaseBean<Any>>

    @FormUrlEncoded
    @POST("order/cancel")
    fun orderCancel(
        @Field("orderId") orderId: String, @Field("isSeller") isSeller: Int,
    ): Flowable<BaseBean<Any>>

    /**
     * ReqConfirmMoney is serialized as the JSON body, and the reply payload is untyped.
     */
    @POST("order/confirmMoney")
    fun confirmMoney(@Body body: ReqConfirmMoney): Flowable<BaseBean<Any>>

    /**
     * The order id goes only in the path, and the POST has no body.
     */
    @POST("order/confirmReceived2/{id}")
    fun orderReceive2(@Path("id") id: String): Flowable<BaseBean<Any>>

    /**
     * ERP发货
     */
    @POST("order/confirmDeliver2")
    fun confirmDeliver2(@Body o: OrderDeliver): Flowable<BaseBean<Any>>

    /**
     * Takes the same OrderDeliver body as confirmDeliver2 but posts to a separate path, so the
     * caller picks the behaviour by choosing the method.
     */
    @POST("order/confirmDeliverNotCheckQrCode")
    fun confirmDeliverNotCheckQrCode(@Body o: OrderDeliver): Flowable<BaseBean<Any>>

    /**
     * 支持多订单支付
     */
    @POST("order/payOrder")
    fun payMultiOrder(@Body o: MultiOrderUpload.OrderPaySubmit): Flowable<BaseBean<Any>>

    /**
     * This POST puts the id in the path, sends no body and gets an untyped reply, the same shape
     * as makeToWaitShip and cancelErrorOrder.
     */
    @POST("order/makeToErrorOrder/{id}")
    fun makeToErrorOrder(@Path("id") id: String): Flowable<BaseBean<Any>>

    @POST("order/makeToWaitShip/{id}")
    fun makeToWaitShip(@Path("id") id: String): Flowable<BaseBean<Any>>

    /**
     * 取消 异常订单
     */
    @POST("order/cancelErrorOrder/{id}")
    fun cancelErrorOrder(@Path("id") id: String): Flowable<BaseBean<Any>>

    /**
     * 修改订单收货地址
     */
    @FormUrlEncoded
    @POST("buyerOrder/updateAddress")
    fun updateAddress(
        @Field("orderId") orderId: String,
        @Field("addressType") addressType: Int?,
        @Field("addressId") addressId: String?,
        @Field("receiveCloudWarehouseId") receiveCloudWarehouseId: String?
    ): Flowable<BaseBean<Any>>

    /**
     * 查询赠品仓库中的库存是否足够发货
     */
    @GET("submitCloudWarehouseDeliver/giftWarehouseStockEnough")
    fun submitCloudWarehouseDeliverStockEnough(
        @Query("orderId") orderId: String
    ): Flowable<BaseBean<Int>>

    /**
     * 检查云仓是否存在
     */
    @FormUrlEncoded
    @POST("submitCloudWarehouseDeliver/check")
    fun submitCloudWarehouseDeliverCheck(
        @Field("orderId") orderId: String,
        @Field("deliveryCloudWarehouseId") deliveryCloudWarehouseId: String,
        @Field("giftDeductCloudStock") giftDeductCloudStock: Int,
    ): Flowable<BaseBean<CloudWarehouseDeliverCheck>>

    /**
     * 直接提交云仓发货
     */
    @FormUrlEncoded
    @POST("submitCloudWarehouseDeliver/directSubmit")
    fun submitCloudWarehouseDeliverDirectSubmit(
        @Field("orderId") orderId: String,
        @Field("deliveryCloudWarehouseId") deliveryCloudWarehouseId: String,
        @Field("giftDeductCloudStock") giftDeductCloudStock: Int
    ): Flowable<BaseBean<Any>>


    /**
     * Only the order id is sent, as a form field, and the reply payload is untyped.
     */
    @FormUrlEncoded
    @POST("miniProgramOrder/refundMoney")
    fun miniProgramOrderRefundMoney(@Field("orderId") orderId: String): Flowable<BaseBean<Any>>

    /**
     * 查询ERP自定义物流
     */
    @FormUrlEncoded
    @POST("express/getExpressMsg")
    fun getExpressMsg(
        @Field("expressName") expressName: String,
        @Field("expressCode") expressCode: String,
    ): Flowable<BaseBean<ArrayList<ExpressMsg>>>

    /**
     * Form-posts only orderId; compare warehouseDeliverCancelStatus, which also sends showMsg.
     */
    @FormUrlEncoded
    @POST("warehouseDeliver/cancel")
    fun warehouseDeliverCancel(@Field("orderId") orderId: String): Flowable<BaseBean<Any>>

    /**
     * Retrofit writes showMsg into the form body as the text true or false.
     */
    @FormUrlEncoded
    @POST("warehouseDeliver/cancelStatus")
    fun warehouseDeliverCancelStatus(
        @Field("orderId") orderId: String,
        @Field("showMsg") showMsg: Boolean,//是否展示异常信息
    ): Flowable<BaseBean<Any>>

    /**
     * 查询仓库单据
     */
    @GET("warehouseRefund/get?")
    fun getWarehouseRefundOrder(
        @Query("refundCode") refundCode: String,
        @Query("queryBuyerRefund") queryBuyerRefund: Boolean,
    ): Flowable<BaseBean<RefundOrder>>

    /**
     * The Kotlin parameter keyword is sent under the key keyWord, and the result uses the library
     * Page type rather than OrderPage.
     */
    @GET("warehouseRefund/search?")
    fun searchWarehouseRefundOrder(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("queryBuyerRefund") queryBuyerRefund: Boolean,
        @Query("keyWord") keyword: String,
    ): Flowable<BaseBean<Page<RefundOrder>>>
}
