/*
 * Declares the Retrofit endpoints for contracts, each returning an RxJava Flowable of BaseBean
 * around the payload. Reads use GET with query parameters, and paged lists take currentPage and
 * pageSize. Payment upload, confirmation and revocation post form-encoded fields, while order
 * calculation and submission send a map as the request body. Retrofit leaves out query and form
 * parameters whose value is null, so callers pass null to skip a filter or field.
 */
package com.garmerex.contract.api

import com.garmerex.contract.bean.CalcOrder
import com.garmerex.contract.bean.Contract
import com.garmerex.contract.bean.ContractOrder
import com.garmerex.contract.bean.ContractPartnerOrder
import com.garmerex.contract.bean.ContractPayMethod
import com.garmerex.contract.bean.ContractPdf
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

interface ContractApi {
    @FormUrlEncoded
    @POST("contract/updatePay")
    fun updatePay(
        @Field("contractNum") contractNum: String?, //合同号
        @Field("payImgUrl") payImgUrl: String?,
        @Field("payImgUrl1") payImgUrl1: String?,
        @Field("payImgUrl2") payImgUrl2: String?,
        @Field("payMethod") payMethod: String?, //支付方式
        @Field("payeeName") payeeName: String?, //收款人名称
        @Field("payeeAccount") payeeAccount: String? //收款账号
    ): Flowable<BaseBean<Any>>

    /**
     * Short overload of contract/page that filters only by contract type and status.
     */
    @GET("contract/page")
    fun getContractList(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("contractType") contractType: Int?,
        @Query("contractStatus") contractStatus: Int?,
    ): Flowable<BaseBean<Page<Contract>>>

    /**
     * Full search on contract/page; passing null for contractNum, buyerName, buyerPhone, startDt
     * and endDt sends the same request as the short overload.
     */
    @GET("contract/page")
    fun getContractList(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("contractType") contractType: Int?,
        @Query("contractStatus") contractStatus: Int?,
        @Query("contractNum") contractNum: String?,
        @Query("buyerName") buyerName: String?,
        @Query("buyerPhone") buyerPhone: String?,
        @Query("startDt") startDt: String?,
        @Query("endDt") endDt: String?,
    ): Flowable<BaseBean<Page<Contract>>>


    @GET("contract/getIdentity")
    fun getIdentity(@Query("showMsg") showMsg: Boolean): Flowable<BaseBean<Contract>>


    @GET("contract/getBuyerOrder")
    fun contractGetBuyerOrder(
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("contractNum") contractNum: String?
    ): Flowable<BaseBean<Page<ContractOrder>>>

    @GET("contract/getSellerOrder")
    fun contractGetSellerOrder(
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("contractNum") contractNum: String?
    ): Flowable<BaseBean<Page<ContractOrder>>>

    /**
     * Unlike the buyer and seller order queries, this one and listPartnerContract return a plain
     * ArrayList rather than a Page, although they still send paging parameters.
     */
    @GET("contract/getPartnerOrder")
    fun contractGetPartnerOrder(
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("contractNum") contractNum: String?
    ): Flowable<BaseBean<ArrayList<ContractPartnerOrder>>>

    @GET("contract/listPartnerContract")
    fun listPartnerContract(
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("contractNum") contractNum: String?
    ): Flowable<BaseBean<ArrayList<ContractPartnerOrder>>>

    /**
     * contractNum is non-null here, so the query always carries it, unlike the nullable filters
     * elsewhere.
     */
    @GET("contract/get")
    fun contractGet(
        @Query("showMsg") showMsg: Boolean,
        @Query("contractNum") contractNum: String
    ): Flowable<BaseBean<Contract>>

    @FormUrlEncoded
    @POST("contract/buyerConfirm")
    fun buyerConfirm(
        @Field("contractNum") contractNum: String
    ): Flowable<BaseBean<Any>>

    @FormUrlEncoded
    @POST("contract/sellerRevoke")
    fun sellerRevoke(
        @Field("contractNum") contractNum: String, //合同号
    ): Flowable<BaseBean<Any>>

    @FormUrlEncoded
    @POST("contract/sellerConfirm")
    fun sellerConfirm(
        @Field("contractNum") contractNum: String, //合同号
    ): Flowable<BaseBean<Any>>

    @GET("contract/createPdf")
    fun createPdf(
        @Query("contractNum") contractNum: String?,
    ): Flowable<BaseBean<ContractPdf>>

    @GET("contract/pageBuyerDoingOrder")
    fun pageBuyerDoingOrder(
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("contractNum") contractNum: String?
    ): Flowable<BaseBean<Page<ContractOrder>>>

    @GET("contract/pageSellerDoingOrder")
    fun pageSellerDoingOrder(
        @Query("currentPage") currentPage: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("contractNum") contractNum: String?
    ): Flowable<BaseBean<Page<ContractOrder>>>

    /**
     * The bean type is written fully qualified because the simple name ContractService resolves to
     * the object in this package.
     */
    @GET("contract/contractService")
    fun contractService(): Flowable<BaseBean<com.garmerex.contract.bean.ContractService>>


    @GET("contract/payMethod")
    fun contractPayMethod(): Flowable<BaseBean<ArrayList<ContractPayMethod>>>

    @POST("contract/calcOrder")
    fun calcOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): Flowable<BaseBean<CalcOrder>>

    @POST("contract/submit")
    fun submit(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<BaseBean<String>>
}
