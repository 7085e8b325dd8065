/*
 * Declares the HTTP endpoints the mine module calls, as relative paths that Retrofit resolves
 * against the base URL; the two paths that start with a slash, order detail and whole-order
 * refund, resolve from the host root instead and drop any base path. Requests use four encodings:
 * a converted object via @Body, form bodies via @FormUrlEncoded with @Field, uploads via
 * @Multipart with a MultipartBody.Part, and @Query or @QueryMap, which put values in the URL even
 * on POST. Retrofit leaves out any @Field or @Query whose argument is null, so nullable parameters
 * act as optional. Paged lists take currentPage and pageSize and return Page<T> or TradePage<T>.
 */
package com.garmerex.mine.api

import com.garmerex.commom.bean.Address
import com.garmerex.commom.bean.Coupon
import com.garmerex.commom.bean.MyComment
import com.garmerex.commom.bean.Order
import com.garmerex.mine.bean.AddressData
import com.garmerex.mine.bean.BankAccount
import com.garmerex.mine.bean.BillResult
import com.garmerex.mine.bean.CommissionAmount
import com.garmerex.mine.bean.ComplainProduct
import com.garmerex.mine.bean.ComplainProductCategory
import com.garmerex.mine.bean.Credit
import com.garmerex.mine.bean.Feedback
import com.garmerex.mine.bean.FlowSn
import com.garmerex.mine.bean.IDCard
import com.garmerex.mine.bean.Login
import com.garmerex.mine.bean.MemberContractSign
import com.garmerex.mine.bean.MemberRealInfo
import com.garmerex.mine.bean.NoticeSetting
import com.garmerex.mine.bean.OcrInfo
import com.garmerex.mine.bean.OrderCount
import com.garmerex.mine.bean.ParserAddress
import com.garmerex.mine.bean.PrivacyDetail
import com.garmerex.mine.bean.Rebate
import com.garmerex.mine.bean.RefundReason
import com.garmerex.mine.bean.SuggestionKeyword
import com.garmerex.mine.bean.TradePage
import com.garmerex.mine.bean.Wallet
import com.garmerex.mine.bean.WalletCountInfo
import com.garmerex.mine.bean.WalletDetail
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page
import com.lorvinix.library.bean.User
import io.reactivex.rxjava3.core.Flowable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.ArrayList

/**
 * Retrofit service for the mine module. Every call returns Flowable<BaseBean<T>>, so the Retrofit
 * instance needs an RxJava3 call adapter and a converter that can build BaseBean. No request is
 * sent until the Flowable is subscribed, and each new subscription sends a new request.
 * Map parameters keep their declared value type (Retrofit refuses wildcards).
 */
@JvmSuppressWildcards
interface MineApi {
    /**
     * Sends the Login object as the whole request body, encoded by the converter registered on the
     * Retrofit instance, unlike the other sign-in calls here, which send form fields. Its result
     * is typed Any, so callers get whatever object the converter builds for that slot and must
     * check or convert it themselves before reading from it.
     */
    @POST("identity/appWechatOauthBack")
    fun fetchWxLoginInfo(@Body body: Login): Flowable<BaseBean<Any>>
    @FormUrlEncoded
    @POST("wxmini/aliyunPhoneLogin")
    fun aliyunPhoneLogin(
        @Field("accessToken") accessToken: String,
        @Field("macAddress") macAddress: String
    ): Flowable<BaseBean<Any>>
    //获取token
    @GET("user/getToken/{phone}")
    fun getToken(@Path("phone") phone: String): Flowable<BaseBean<String>>
    //注册接口--获取验证码
    @GET("user/registerSms")
    fun registerSms(
        @Query("phone") phone: String,
        @Query("token") token: String
    ): Flowable<BaseBean<Any>>

    //验证短信验证码
    @GET("user/loginSmsWithToken")
    fun loginSmsWithToken(@Query("phone") phone: String, @Query("token") token: String): Flowable<BaseBean<Any>>

    //直客邀请接口
    @FormUrlEncoded
    @POST("user/shareRegisterMini")
    fun shareRegisterMini(
        @Field("nickName") nickName: String,
        @Field("phone") phone: String,
        @Field("smsVerify") smsVerify: String,
        @Field("needSmsVerify") needSmsVerify: Int,
        @Field("timestamp") timestamp: Long,
        @Field("nonceStr") nonceStr: String,
        @Field("signature") signature: String,
        @Field("registerType") registerType: Int,
        @Field("registerOrigin") registerOrigin: Int,
        @Field("macAddress") macAddress:String
    ): Flowable<BaseBean<Any>>

    //判断是老带新还是直客邀请
    @GET("user/isOldMember")
    fun isOldMember(@Query("phone") phone: String, @Query("registerOrigin") registerOrigin: Int): Flowable<BaseBean<Boolean>>
    //重置密码验证
    @GET("user/resetPasswordSms")
    fun resetPasswordSms(
        @Query("phone") phone: String,
        @Query("token") token: String
    ): Flowable<BaseBean<Any>>
    //重置密码验证
    @POST("user/checkResetPasswordSms")
    @FormUrlEncoded
    fun checkResetPasswordSms(@Field("phone") phone: String, @Field("smsVerify") smsVerify: String): Flowable<BaseBean<Any>>
    //重置密码
    @POST("user/resetPassword")
    @FormUrlEncoded
    fun resetPassword(@Field("phone") phone: String, @Field("smsVerify") smsVerify: String, @Field("password") password: String): Flowable<BaseBean<Any>>
    //获取分享用户信息
    @GET("member/getShareMember")
    fun getShareMember(@Query("shareMemberId") shareMemberId: String, @Query("token") token: String): Flowable<BaseBean<Any>>
    //确认分享用户信息
    @POST("member/confirmShareMember")
    fun confirmShareMember(@QueryMap params: Map<String,Any>): Flowable<BaseBean<Any>>

    //查询地址列表
    @GET("address/list")
    fun getAddressList(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("addressCategory") addressCategory: Int,
        @Query("keyword") keyword:String
    ): Flowable<BaseBean<Page<Address>>>
    //新增默认地址
    @POST("address/setCustAddress/{addressId}")
    fun setCustAddress(@Path("addressId") addressId: String): Flowable<BaseBean<Any>>
    /**
     * 设置默认地址
     */
    @FormUrlEncoded
    @POST("address/setdefault")
    fun setDefaultAddress(
        @Field("addressType") addressType: Int,
        @Field("id") id: String?,
        @Field("cloudWarehouseId") cloudWarehouseId: String?
    ): Flowable<BaseBean<Any>>
    //删除地址
    @POST("address/delete/{addressId}")
    fun deleteAddress(@Path("addressId") addressId: String): Flowable<BaseBean<Any>>

    /**
     * 新增地址
     */
    @FormUrlEncoded
    @POST("address/add")
    fun addressAdd(
        @Field("addressCategory") addressCategory: Int,
        @Field("isDefault") isDefault: Int,
        @Field("contact") contact: String?,
        @Field("phone") phone: String?,
        @Field("province") province: String?,
        @Field("city") city: String?,
        @Field("area") area: String?,
        @Field("town") town: String?,
        @Field("detail") detail: String?,
        @Field("zipCode") zipCode: String?
    ): Flowable<BaseBean<Any>>

    /**
     * 编辑地址
     */
    @FormUrlEncoded
    @POST("address/update/{addressId}")
    fun addressUpdate(
        @Path("addressId") addressId:String?,
        @Field("addressType") addressType: Int,
        @Field("memberId") memberId: String?,
        @Field("addressCategory") addressCategory: Int,
        @Field("isDefault") isDefault: Int,
        @Field("contact") contact: String?,
        @Field("phone") phone: String?,
        @Field("province") province: String?,
        @Field("city") city: String?,
        @Field("area") area: String?,
        @Field("town") town: String?,
        @Field("detail") detail: String?,
        @Field("zipCode") zipCode: String?
    ): Flowable<BaseBean<Any>>

    /***
     * 样品箱地址
     */
    @FormUrlEncoded
    @POST("sampleGoodsAddress/add")
    fun sampleGoodsAddressAdd(
        @Field("isDefault") isDefault: Int,
        @Field("contact") contact: String?,
        @Field("phone") phone: String?,
        @Field("province") province: String?,
        @Field("city") city: String?,
        @Field("area") area: String?,
        @Field("town") town: String?,
        @Field("detail") detail: String?,
        @Field("zipCode") zipCode: String?
    ): Flowable<BaseBean<Any>>

    /***
     * 样品箱地址
     */
    @GET("sampleGoodsAddress/get?")
    fun sampleGoodsAddressGet(
        @Query("showMsg") showMsg: Boolean
    ): Flowable<BaseBean<Address>>


    /*密码登录*/
    @FormUrlEncoded
    @POST("login/weixinBindLogin")
    fun passwordLogin(@Field("phone") phone: String, @Field("password") password: String ,@Field("registerOrigin") registerOrigin:Int,@Field("veryToken") veryToken:Int,@Field("accToken") accToken:String,@Field("macAddress") macAddress:String): Flowable<BaseBean<Any>>
    /*验证码登录*/
    @FormUrlEncoded
    @POST("login/smsLogin")
    fun smsLogin(@Field("phone") phone: String, @Field("smsVerify") smsVerify: String,@Field("registerOrigin") registerOrigin:Int,@Field("veryToken") veryToken:Int,@Field("accToken") accToken:String,@Field("macAddress") macAddress:String): Flowable<BaseBean<Any>>
    /*刷新用户信息*/
    @GET("member/refresh")
    fun refresh():Flowable<BaseBean<User>>
    /*修改头像*/
    @Multipart
    @POST("member/updateHead")
    fun updateHead(@Part file: MultipartBody.Part):Flowable<BaseBean<String>>
    //更新昵称
    @FormUrlEncoded
    @POST("member/updateNickName")
    fun updateNickName(@Field("nickName") nickName :String):Flowable<BaseBean<Any>>
    //更新性别
    @POST("member/updateGender")
    fun updateGender(@QueryMap params: Map<String,Any>): Flowable<BaseBean<Any>>

    //更新昵称
    @POST("member/updateNickName")
    fun updateNickName(@QueryMap params: Map<String,Any>):Flowable<BaseBean<Any>>
    //更新左邻右舍
    @FormUrlEncoded
    @POST("member/updateAdvertisingDesc")
    fun updateAdvertisingDesc(@Field("advertisingDesc") advertisingDesc :String):Flowable<BaseBean<Any>>
    //更新自我简介
    @FormUrlEncoded
    @POST("member/updatePositionDesc")
    fun updatePositionDesc(@Field("positionDesc") positionDesc :String):Flowable<BaseBean<Any>>
    //更新微信号
    @FormUrlEncoded
    @POST("member/updateWechat")
    fun updateWechat(@Field("wechat") wechat :String):Flowable<BaseBean<Any>>
    //直属下级
    @GET("member/listChildUsers")
    fun listChildUsers(@Query("currentPage") currentPage:Int,@Query("pageSize") pageSize:Int,@Query("hasFirstOrder") hasFirstOrder:Int,@Query("cpsType") cpsType:Int?,@Query("keyword") keyword:String):Flowable<BaseBean<Page<User>>>
    //直属下级报表数据
    @GET("member/getChildUserReport")
    fun getChildUserReport(@Query("currentPage") currentPage:Int,@Query("pageSize") pageSize: Int,@Query("startDt") startDt:String?,@Query("endDt") endDt:String?,@Query("memberId") userid: String?):Flowable<BaseBean<BillResult>>
    //邀请人下级
    @GET("member/listReferrerChildUsers")
    fun listReferrerChildUsers(@Query("currentPage") currentPage:Int,@Query("pageSize") pageSize:Int,@Query("hasFirstOrder") hasFirstOrder:Int,@Query("cpsType") cpsType:Int?,@Query("keyword") keyword:String):Flowable<BaseBean<Page<User>>>
    //上级
    @GET("member/getParentUser")
    fun getParentUser():Flowable<BaseBean<User>>
    //上级报表数据
    @GET("member/getParentUserReport")
    fun getParentUserReport(@Query("currentPage") currentPage:Int,@Query("pageSize") pageSize:Int,@Query("startDt") startDt:String?,@Query("endDt") endDt:String?):Flowable<BaseBean<BillResult>>
    //邀请人
    @GET("member/getMyReferrerUser")
    fun getMyReferrerUser():Flowable<BaseBean<User>>
    //客服反馈
    @FormUrlEncoded
    @POST("feedBack/add")
    fun feedbackAdd(@Field("score") score:Int,@Field("type") type:String,@Field("content") content:String?,@Field("image") image:String?):Flowable<BaseBean<Any>>

    //客服反馈
    @GET("feedBack/list?")
    fun feedBackList(@Query("currentPage") currentPage:Int,@Query("pageSize") pageSize:Int):Flowable<BaseBean<Page<Feedback>>>
    //客服支持类型
    @GET("feedBack/supportTypes")
    fun feedBackSupportTypes():Flowable<BaseBean<ArrayList<String>>>
    //积分列表
    @GET("credit/list")
    fun myCredits(@Query("currentPage") currentPage:Int,@Query("pageSize") pageSize:Int):Flowable<BaseBean<Page<Credit>>>
    //地址解析
    @GET("addressparse/parser")
    fun parserAddress(@Query("address") address:String):Flowable<BaseBean<ParserAddress>>
    //获取地址数据
    @GET("address/getAddressData")
    fun getAddressData(@Query("version") version:String):Flowable<BaseBean<AddressData>>
    //身份证修改
    @Multipart
    @POST("member/uploadIdCard")
    fun uploadIdCard(@Part file: MultipartBody.Part):Flowable<BaseBean<Any>>
    //parseIdCardImgInfo
    @FormUrlEncoded
    @POST("member-account/parseIdCardImgInfo")
    fun parseIdCardImgInfo(
        @Field("faceImgUrl") faceImgUrl: String,
        @Field("backImgUrl") backImgUrl: String
    ):Flowable<BaseBean<OcrInfo>>
//    memberWallet/createAddMoneyFlow
    @FormUrlEncoded
    @POST("memberWallet/createAddMoneyFlow")
    fun createAddMoneyFlow(@Field("money") money: Int):Flowable<BaseBean<String>>
//    WXPay/addMoneyForApp
    @GET("WXPay/addMoneyForApp")
    fun addMoneyForApp(@Query("flowSn") flowSn: String, @Query("memberId") memberId: String):Flowable<BaseBean<FlowSn>>
//    memberWallet/queryByMemberId
    @GET("memberWallet/queryByMemberId")
    fun memberWallet():Flowable<BaseBean<Wallet>>
//    memberWallet/listWalletDetails
    @GET("memberWallet/listWalletDetails")
    fun listWalletDetails(
        @Query("createDt") createDt: String?,
        @Query("type") type: String
    ):Flowable<BaseBean<ArrayList<WalletDetail>>>
//    memberWallet/walletCountInfo
    @GET("memberWallet/walletCountInfo?")
    fun walletCountInfo(
        @Query("createDt") createDt: String?
    ):Flowable<BaseBean<WalletCountInfo>>
//    member-account/idCardInfo
    @GET("member-account/idCardInfo")
    fun idCardInfo():Flowable<BaseBean<IDCard>>
//    autoSign
    @FormUrlEncoded
    @POST("contract/autoSign")
    fun autoSign(
        @Field("signCode") signCode: String
    ):Flowable<BaseBean<Any>>
//    getMemberRealInfo
    @GET("contract/getMemberRealInfo")
    fun getMemberRealInfo():Flowable<BaseBean<MemberRealInfo>>
//  getMemberContractStatus
    @GET("contract/getMemberContractStatus")
    fun getMemberContractStatus():Flowable<BaseBean<Boolean>>
//  sendSignVCode
    @GET("contract/sendSignVCode")
    fun sendSignVCode():Flowable<BaseBean<Any>>
//  senderIdentityVCode
    @FormUrlEncoded
    @POST("contract/senderIdentityVCode")
    fun senderIdentityVCode(
        @Field("acountClass") acountClass: String,
        @Field("acountNumber") acountNumber: String,
        @Field("detail") detail: String,
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("province") province: String,
        @Field("city") city: String,
        @Field("area") area: String
    ):Flowable<BaseBean<String>>
//    member/accountInfo
    @GET("member/accountInfo")
    fun bankInfo():Flowable<BaseBean<BankAccount>>
//  saveAccount
    @FormUrlEncoded
    @POST("member/saveAccount")
    fun saveAccount(
        @Field("acountClass") acountClass: String,
        @Field("acountNumber") acountNumber: String,
        @Field("detail") detail: String,
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("province") province: String,
        @Field("city") city: String,
        @Field("area") area: String,
        @Field("code") code: String,
        @Field("personalIdentity4Key") personalIdentity4Key:String
    ):Flowable<BaseBean<BankAccount>>
//  beforeOfSign
    @GET("contract/beforeOfSign")
    fun beforeOfSign():Flowable<BaseBean<MemberContractSign>>
//  getOrderDetail
    @GET("/order/detail")
    fun getOrderDetail(@Query("orderId") orderId:String):Flowable<BaseBean<Order>>
//  getSuggestionKeyword
    @GET("address/suggestionKeyword")
    fun getSuggestionKeyword(@Query("region") region:String,@Query("keyword") keyword:String):Flowable<BaseBean<ArrayList<SuggestionKeyword>>>
//  listMeToOther
    @GET("trade/listMeToOther")
    fun listMeToOther(@Query("currentPage") currentPage:Int,@Query("pageSize") pageSize:Int,@Query("month") month:String?):Flowable<BaseBean<TradePage<Rebate>>>
//  listOtherToMe
    @GET("trade/listOtherToMe")
    fun listOtherToMe(@Query("currentPage") currentPage:Int,@Query("pageSize") pageSize:Int,@Query("month") month:String?):Flowable<BaseBean<TradePage<Rebate>>>
//  getCommissionAmount
    @GET("commission/countAmount")
    fun getCommissionAmount():Flowable<BaseBean<CommissionAmount>>
//  listMeToOtherMoney
    @GET("trade/listMeToOtherMoney")
    fun listMeToOtherMoney(@Query("currentPage") currentPage:Int,@Query("pageSize") pageSize:Int,@Query("month") month:String,@Query("toMemberId") toMemberId:String,@Query("type") type:Int):Flowable<BaseBean<TradePage<Rebate>>>
//  listOtherToMeMoney
    @GET("trade/listOtherToMeMoney")
    fun listOtherToMeMoney(@Query("currentPage") currentPage:Int,@Query("pageSize") pageSize:Int,@Query("month") month:String,@Query("fromMemberId") fromMemberId:String,@Query("type") type:Int):Flowable<BaseBean<TradePage<Rebate>>>
//  myComments
    @GET("comment/myComments")
    fun myComments(@Query("currentPage") currentPage:Int,@Query("pageSize") pageSize:Int):Flowable<BaseBean<Page<MyComment>>>
//  order statistics
    @GET("order/statistics")
    fun getOrderCount():Flowable<BaseBean<OrderCount>>
//  notificationSetting
    @GET("notice/notificationSetting")
    fun noticeSetting():Flowable<BaseBean<NoticeSetting>>
//  saveNotificationSetting
    @FormUrlEncoded
    @POST("notice/saveNotificationSetting")
    fun saveNoticeSetting(@Field("code") code:Int,@Field("status") status:Int):Flowable<BaseBean<Boolean>>
//  getLicense
    @GET("member/licence?showMsg=false")
    fun getLicense():Flowable<BaseBean<String>>
//  userCouponList
    @GET("coupon/userCouponList")
    fun userCouponList(@Query("currentPage") currentPage:Int,@Query("pageSize") pageSize:Int,@Query("status") status:Int):Flowable<BaseBean<Page<Coupon>>>
//  getArticleDetail
    @GET("cms/articleDetail")
    fun getArticleDetail(@Query("id") id:String):Flowable<BaseBean<PrivacyDetail>>
//  validateShareMember
    @GET("member/validateShareMember")
    fun validateShareMember(@Query("shareMemberId") shareMemberId: String):Flowable<BaseBean<Any>>
//  feedBack supportComplainTypes
    @GET("feedBack/supportComplainTypes")
    fun supportComplainTypes():Flowable<BaseBean<ArrayList<ComplainProductCategory>>>
//  feedback listComplains
    @GET("feedBack/listComplains")
    fun listComplains(@Query("currentPage") currentPage:Int,@Query("pageSize") pageSize:Int):Flowable<BaseBean<Page<ComplainProduct>>>
//  addComplain
    @POST("feedBack/addComplain")
    fun addComplain(
        @Query("productCategory") productCategory:String?,
        @Query("productName") productName: String?,
        @Query("productQuestion") productQuestion:String?,
        @Query("content") content:String?,
        @Query("image") image:String?,
        @Query("image2") image2:String?,
        @Query("image3") image3:String?,
        @Query("image4") image4:String?,
        @Query("image5") image5:String?,
        @Query("image6") image6:String?
    ):Flowable<BaseBean<Any>>
//  getComplain/3
    @GET("feedback/getComplain/{id}")
    fun getComplain(@Path("id") id:String):Flowable<BaseBean<ComplainProduct>>
//  supportBankList
    @GET("member/supportBanks")
    fun supportBankList():Flowable<BaseBean<ArrayList<String>>>
//  saveBankAccount
    @FormUrlEncoded
    @POST("member-account/saveBankAccount")
    fun saveBankAccount(
        @Field("verifyCode") verifyCode: String,
        @Field("accountPhone") accountPhone: String,
        @Field("accountNum") accountNum: String
    ):Flowable<BaseBean<Any>>
//  sendBankVerifyCode
    @POST("member-account/sendBankVerifyCode")
    fun sendBankVerifyCode(@QueryMap params: Map<String,Any>):Flowable<BaseBean<Any>>
//  bindIdCard
    @POST("member-account/bindIdCard")
    fun bindIdCard(@QueryMap params: Map<String,Any>):Flowable<BaseBean<Any>>
//  unBindBankAccount
    @POST("member-account/unBindBankAccount")
    fun unBindBankAccount(@QueryMap params: Map<String,Any>):Flowable<BaseBean<Any>>
//    /refund/refundWholeOrder
    @FormUrlEncoded
    @POST("/refund/refundWholeOrder")
    fun refundWholeOrder(@Field("orderId") orderId:String, @Field("refundType") refundType:Int, @Field("refundReason") refundReason:String,
                         @Field("refundRemark") refundRemark:String,@Field("refundImgUrl") refundImgUrl:String):Flowable<BaseBean<Any>>
    //    refundApply
    @FormUrlEncoded
    @POST("refund/apply")
    fun refundApply(@Field("orderId") orderId:String,@Field("orderGoodsId") orderGoodsId:String,@Field("goodsNum") goodsNum:Int,@Field("refundType") refundType:Int,
                         @Field("refundReason") refundReason:String,@Field("refundRemark") refundRemark:String,@Field("refundImgUrl") refundImgUrl:String):Flowable<BaseBean<Any>>

    //  getRefundReason
    @GET("refund/reason")
    fun getRefundReason():Flowable<BaseBean<RefundReason>>
    //  getRefundCalculate
    @GET("refund/calculate")
    fun getRefundCalculate(@Query("orderId") orderId: String,@Query("orderGoodsId") token:String,@Query("applyNum") applyNum:Int):Flowable<BaseBean<String>>
}
