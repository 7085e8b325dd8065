/*
 * Declares the Retrofit endpoints for cloud-warehouse stock, stock summaries, exchange orders,
 * pick-up orders and cloud-warehouse delivery, resolved against the base URL that
 * CloudWarehouseService supplies. Each method only describes a request, and nothing is sent until
 * the returned Flowable is subscribed. Every response is wrapped in BaseBean, with list endpoints
 * returning either an ArrayList or a Page. Nullable query and form parameters are left out of the
 * request when null, while non-null ones such as page numbers are always sent.
 */
package com.garmerex.product.api

import com.garmerex.choudwarehouse.bean.CloudWarehouseExchangeProduct
import com.garmerex.choudwarehouse.bean.CloudWarehouseGiftFlag
import com.garmerex.choudwarehouse.bean.CloudWarehousePickUp
import com.garmerex.choudwarehouse.bean.CloudWarehouseStockSummary
import com.garmerex.choudwarehouse.bean.ExchangeRecord
import com.garmerex.choudwarehouse.bean.GiftPickUp
import com.garmerex.choudwarehouse.bean.PickUpRecord
import com.garmerex.choudwarehouse.bean.StockDetail
import com.garmerex.commom.bean.Category
import com.garmerex.commom.bean.CloudWarehouseDeliverCheck
import com.garmerex.commom.bean.CloudWarehouseProduct
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page

import io.reactivex.rxjava3.core.Flowable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CloudWarehouseApi {
    @GET("category/listProductCategoriesWithCover")
    fun getCloudWarehouseCategories(): Flowable<BaseBean<ArrayList<Category>>>

    /**
     * Sends only categoryId and returns a Page, unlike listCloudWarehouseProducts, which returns a
     * plain list.
     */
    @GET("cloudWarehouse/listMemberStock")
    fun getCloudWarehouseCategoryProducts(@Query("categoryId") categoryId: String): Flowable<BaseBean<Page<CloudWarehouseProduct>>>


    /**
     * A POST with no body parameter: cloudWarehouseId travels in the URL query.
     */
    @POST("cloudWarehouse/listCloudWarehouseProducts")
    fun listCloudWarehouseProducts(@Query("cloudWarehouseId") cloudWarehouseId: String): Flowable<BaseBean<ArrayList<CloudWarehouseProduct>>>

    /**
     * currentPage and pageSize are non-null Ints and are always sent. Every other filter is
     * optional, so passing null for opType and remark drops those two keys and sends only the
     * rest.
     */
    @GET("cloudWarehouse/listMemberStockDetail")
    fun listMemberStockDetail(@Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int,
                              @Query("productId") productId: String?, @Query("cloudWarehouseId") cloudWarehouseId: String?,
                              @Query("opType") opType: String?, @Query("remark") remark: String?, @Query("buyerPhone") buyerPhone: String?,
                              @Query("startDt") startDt: String?, @Query("endDt") endDt: String?): Flowable<BaseBean<Page<StockDetail>>>


    /**
     * All inputs go in the URL query and are nullable, so a call with only cloudWarehouseId and
     * yearMonth set sends just those two keys. The result is one summary object, not a list.
     */
    @POST("cloudWarehouse/monthMemberStockSummary")
    //cloudWarehouseId 云仓Id
    //yearMonth 要查询的年月
    //opType 操作类型
    //orderFrom 订单类型
    //productId 商品ID
    //buyerPhone 购货人手机号码
    fun monthMemberStockSummary(@Query("cloudWarehouseId") cloudWarehouseId: String?, @Query("yearMonth") yearMonth: String?,
                                @Query("opType") opType: String?, @Query("orderFrom") orderFrom: String?,
                                @Query("productId") productId: String?, @Query("buyerPhone") buyerPhone: String?): Flowable<BaseBean<CloudWarehouseStockSummary>>


    @GET("exchangegoods/listExchangeGoodsConfig")
    fun listExchangeGoods(@Query("id") id: String): Flowable<BaseBean<ArrayList<CloudWarehouseExchangeProduct>>>


    /**
     * The Kotlin parameter names differ from the keys sent: orderFrom is sent as status and
     * productId as orderCode. Only startDt and endDt may be null and omitted.
     */
    @GET("exchangegoods/exchangeOrderForPage")
    fun exchangeOrderForPage(@Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int,
                             @Query("status") orderFrom: String, @Query("orderCode") productId: String,
                             @Query("startDt") startDt: String?, @Query("endDt") endDt: String?): Flowable<BaseBean<Page<ExchangeRecord>>>

    @FormUrlEncoded
    @POST("exchangegoods/cancel")
    fun exchangegoodsCancel(@Field("orderCode") orderCode: String): Flowable<BaseBean<Any>>

    /**
     * All nine values go into one form body, and none is nullable, so every field is always
     * present. proportion is passed as text, and the two amounts are Ints.
     */
    @FormUrlEncoded
    @POST("exchangegoods/submit")
    fun exchangegoodsSubmit(@Field("productId") productId: String, @Field("productErpCode") productErpCode: String,
                            @Field("productName") productName: String, @Field("exchangeProductId") exchangeProductId: String,
                            @Field("exchangeProductErpCode") exchangeProductErpCode: String,
                            @Field("exchangeProductName") exchangeProductName: String,
                            @Field("proportion") proportion: String, @Field("productAmount") productAmount: Int,
                            @Field("exchangeProductAmount") exchangeProductAmount: Int): Flowable<BaseBean<Any>>

    /**
     * orderId and deliveryCloudWarehouseId are dropped from the form when null.
     * giftDeductCloudStock is a non-null Int and is always sent.
     */
    @FormUrlEncoded
    @POST("submitCloudWarehouseDeliver/directSubmit")
    fun submitCloudWarehouseDeliverDirectSubmit(@Field("orderId") orderId: String?,
                                                @Field("deliveryCloudWarehouseId") deliveryCloudWarehouseId: String?,
                                                @Field("giftDeductCloudStock") giftDeductCloudStock: Int): Flowable<BaseBean<Any>>


    /**
     * Same parameters and key mapping as exchangeOrderForPage, with orderFrom sent as status and
     * productId as orderCode, but under the pick-up path and returning PickUpRecord pages.
     */
    @GET("exchangegoods/pickUpOrderForPage")
    fun pickUpOrderForPage(@Query("currentPage") currentPage: Int, @Query("pageSize") pageSize: Int, @Query("status") orderFrom: String,
                           @Query("orderCode") productId: String, @Query("startDt") startDt: String?,
                           @Query("endDt") endDt: String?): Flowable<BaseBean<Page<PickUpRecord>>>

    /**
     * The whole CloudWarehouseGiftFlag object is sent as the request body, and the reply payload
     * is a single String.
     */
    @POST("cloudWarehousePickUpProduct/giftFlag")
    fun getGiftFlag(@Body body: CloudWarehouseGiftFlag): Flowable<BaseBean<String>>


    @POST("cloudWarehousePickUpProduct/getPickUpGiftList")
    fun getPickUpGiftList(@Body body: CloudWarehousePickUp): Flowable<BaseBean<ArrayList<GiftPickUp>>>

    /**
     * Takes the same CloudWarehousePickUp body type as getPickUpGiftList, but returns a
     * CloudWarehouseDeliverCheck instead of a gift list.
     */
    @POST("cloudWarehousePickUpProduct/submitWithGift")
    fun cloudWarehousePickUpProduct(@Body body: CloudWarehousePickUp): Flowable<BaseBean<CloudWarehouseDeliverCheck>>
}
