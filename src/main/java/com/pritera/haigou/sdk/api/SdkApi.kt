/*
 * Declares the Retrofit endpoints of the payment flow: listing the pay methods for a paySource,
 * asking three server paths for WeChat pay data for an orderId, and fetching one order's detail.
 * Each call returns an RxJava Flowable of a BaseBean wrapper. The three pay calls are form-encoded
 * POSTs that send orderId and paySource as fields.
 */
package com.pritera.haigou.sdk.api

import com.garmerex.commom.bean.Order
import com.lorvinix.library.bean.BaseBean
import com.pritera.haigou.sdk.bean.PayMethod
import com.pritera.haigou.sdk.bean.WxPayInfo

import io.reactivex.rxjava3.core.Flowable

import java.util.ArrayList

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SdkApi {

    // 查询支付方式
    @GET("wxminiPay/listPayment")
    fun payMethod(@Query("paySource") paySource: Int): Flowable<BaseBean<ArrayList<PayMethod>>>

    // 唤起微信支付
    @POST("wxminiPay/unifiedorder")
    @FormUrlEncoded
    fun getWxPayInfo3(@Field("orderId") orderId: String,
                     @Field("paySource") paySource: Int): Flowable<BaseBean<WxPayInfo>>

    // 唤起微信支付 /wxminiPay/unifiedCloudGoods
    @POST("wxminiPay/unifiedCloudGoods")
    @FormUrlEncoded
    fun getWxPayInfo2(@Field("orderId") orderId: String,
                     @Field("paySource") paySource: Int): Flowable<BaseBean<WxPayInfo>>

    // 唤起微信支付
    @POST("wxminiPay/unifiedWalletEtc")
    @FormUrlEncoded
    fun getWxPayInfo(@Field("orderId") orderId: String,
                     @Field("paySource") paySource: Int): Flowable<BaseBean<WxPayInfo>>

    /**
     * Unlike the pay calls, the order id goes as a URL query parameter here.
     */
    @GET("order/detail")
    fun getOrderDetail(@Query("orderId") orderId: String): Flowable<BaseBean<Order>>

}
