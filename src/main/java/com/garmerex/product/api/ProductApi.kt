/*
 * Declares the Retrofit endpoints for categories, product details and search, coupons, order
 * placement, and shopping-cart price, freight and gift refreshes. Each method returns a Flowable
 * of BaseBean, so a request is made only when the Flowable is subscribed, and the payload arrives
 * inside the BaseBean wrapper. Callers obtain an implementation through ProductService.apiB.
 */
package com.garmerex.product.api

import com.garmerex.commom.bean.AbleCoupon
import com.garmerex.commom.bean.Category
import com.garmerex.commom.bean.Coupon
import com.garmerex.commom.bean.Product
import com.garmerex.product.bean.OrderPrice
import com.garmerex.product.bean.PayInfo
import com.garmerex.product.bean.PlaceOrder
import com.garmerex.product.bean.PlaceOrder2
import com.garmerex.product.bean.RefreshShoppingCartFreight
import com.garmerex.product.bean.RefreshShoppingCartGift
import com.garmerex.product.bean.RefreshShoppingCartProduct
import com.garmerex.product.bean.SearchMatchProduct
import com.garmerex.product.bean.ShopCartGift
import com.garmerex.product.bean.ShopCartProductNewPrice
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page

import io.reactivex.rxjava3.core.Flowable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

//api接口
interface ProductApi {

    @GET("category/listProductCategories")
    fun getCategories(): Flowable<BaseBean<ArrayList<Category>>>

    @GET("app/getHotWordList")
    fun getHotWordList(): Flowable<BaseBean<ArrayList<String>>>


    @GET("product/get/{id}")
    fun getProduct(@Path("id") id: String?): Flowable<BaseBean<Product>>

    @GET("product/getByLevel")
    fun getProductByLevel(): Flowable<BaseBean<Product>>


    @GET("shoppingCartGift/getGivenType")
    fun getGivenType(): Flowable<BaseBean<Int>>

    /**
     * platform is a non-null Int and is always sent, while a null id is omitted from the query.
     */
    @GET("yxMini/listCouponByProductId")
    fun listCouponByProductId(@Query("id") id: String?, @Query("platform") platform: Int): Flowable<BaseBean<ArrayList<Coupon>>>


    /**
     * Posts the order as the body and returns a String payload, whereas orderAdd returns an
     * untyped one.
     */
    @POST("miniProgramOrder/add")
    fun miniProgramOrderAdd(@Body order: PlaceOrder2?): Flowable<BaseBean<String>>


    @GET("coupon/receiveCoupon")
    fun receiveCoupon(@Query("couponId") couponId: Int, @Query("platform") platform: Int): Flowable<BaseBean<Any>>


    @POST("order/add")
    fun orderAdd(@Body productParams: PlaceOrder?): Flowable<BaseBean<Any>>

    @GET("product/list")
    fun getCategoryProducts(@Query("categoryId") categoryId: String): Flowable<BaseBean<Page<Product>>>

    @GET("product/giftFlag")
    fun giftFlag(): Flowable<BaseBean<Int>>

    @POST("product/refreshShoppingCart")
    fun refreshShoppingCart(@Body params: RefreshShoppingCartProduct): Flowable<BaseBean<ShopCartProductNewPrice>>

    /**
     * The freight comes back as a bare Double inside BaseBean.
     */
    @POST("shoppingCartFreight")
    fun refreshShoppingCartFreight(@Body params: RefreshShoppingCartFreight): Flowable<BaseBean<Double>>

    @GET("product/productNameList?")
    fun getProductNameList(@Query("version") version: String): Flowable<BaseBean<SearchMatchProduct>>


    @POST("productPremium/payInfo")
    fun payInfo(@Body payInfo: PayInfo): Flowable<BaseBean<OrderPrice>>

    /**
     * All three query values are non-null and always sent, and results are paged as Page<Product>.
     */
    @GET("product/search")
    fun searchProduct(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("keyword") keyword: String
    ): Flowable<BaseBean<Page<Product>>>

    @POST("shoppingCartGift/list")
    fun shoppingCartGiftList(@Body params: RefreshShoppingCartGift): Flowable<BaseBean<ShopCartGift>>


    @POST("coupon/ableCouponList")
    fun ableCouponList(@Body params: AbleCoupon): Flowable<BaseBean<ArrayList<Coupon>>>


}
