/*
 * Declares the Retrofit endpoints shared across the app, with paths relative to the base URL of
 * the client that builds this interface. Every method returns a Flowable of BaseBean wrapping its
 * payload, and the request is made when the Flowable is subscribed.
 */
package com.garmerex.commom.api

import com.garmerex.commom.bean.AddressDefault
import com.garmerex.commom.bean.BuyerList
import com.garmerex.commom.bean.CloudWarehouseAddress
import com.garmerex.commom.bean.LevelInfo
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.User
import io.reactivex.rxjava3.core.Flowable
import java.util.ArrayList
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface CommonApi {
    /**
     * Fetches a fresh User, for example to update the stored profile.
     */
    @GET("member/refresh")
    fun refresh(): Flowable<BaseBean<User>>

    //上传图片文件
    @Multipart
    @POST("fileHander/upload")
    fun uploadImageFile(@Part file:MultipartBody.Part): Flowable<BaseBean<String>>

    //获取用户地址簿默认地址
    @GET("address/getDefaultAddress")
    fun getDefaultAddress(): Flowable<BaseBean<AddressDefault>>

    //商品浏览事件统计
    @FormUrlEncoded
    @POST("statistics/goodsViewEvent")
    fun goodsViewEvent(
        @Field("goodsId") goodsId:String?,
        @Field("userId") userId:String?,
        @Field("openId") openId:String?,
        @Field("shareId") shareId:String?
    ): Flowable<BaseBean<User>>

    //获取邀请等级列表
    @GET("credit/listInviteLevel")
    fun listInviteLevel(): Flowable<BaseBean<ArrayList<LevelInfo>>>

    //获取是否有新消息
    @GET("notice/getNewlyNoticeFlag")
    fun getNewlyNoticeFlag(): Flowable<BaseBean<Boolean>>

    //查询买家会员列表
    @GET("member/listBuyerMembers?")
    fun listBuyerMembers(@Query("version") version:Long?): Flowable<BaseBean<BuyerList>>

    /**
     * Fetches the default cloud warehouse address.
     */
    @GET("cloudWarehouse/getDefault")
    fun cloudWarehouseGetDefault(): Flowable<BaseBean<CloudWarehouseAddress>>

    /**
     * Returns a Boolean result for the cloud warehouse authentication check.
     */
    @GET("cloudWarehouse/cloudWarehouseAuthentication")
    fun cloudWarehouseAuthentication(): Flowable<BaseBean<Boolean>>

}
