/*
 * Drives the order-confirmation screen: each public method sends one request through
 * ProductService or CommonService, adds its subscription to disposables, and reports the answer by
 * posting to one LiveData field the screen observes. Pipeline routes each answer to onSuccess or
 * onFail, which both receive the response bean, or to onError with a Throwable. The price lookup
 * and both order submissions pair showLoading with hideLoading in every end callback. Freight and
 * coupon failures still post a fallback value (0.0, an empty list), so observers get an update. No
 * method reads state written by another, so the calls can run in any order.
 */
package com.garmerex.product.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.commom.api.CommonService
import com.garmerex.commom.bean.AbleCoupon
import com.garmerex.commom.bean.AddressDefault
import com.garmerex.commom.bean.Coupon
import com.garmerex.commom.bean.Product
import com.garmerex.product.api.ProductService
import com.garmerex.product.bean.OrderPrice
import com.garmerex.product.bean.PayInfo
import com.garmerex.product.bean.PlaceOrder
import com.garmerex.product.bean.PlaceOrder2
import com.garmerex.product.bean.RefreshShoppingCartFreight
import com.garmerex.product.bean.RefreshShoppingCartProduct
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

class PlaceOrderViewModel : BaseViewModel() {
    val addressDefaultLiveData = MutableLiveData<AddressDefault>()
    val couponListLiveData = MutableLiveData<ArrayList<Coupon>>()
    val freightLiveData = MutableLiveData<Double>()
    val orderPriceLiveData = MutableLiveData<OrderPrice>()

    /**
     * Only refreshShoppingCartFreight posts here, and only on onFail, together with its 0.0
     * freight fallback.
     */
    var failStringLiveData = MutableLiveData<String>()

    /**
     * Receives the whole response bean from placeOrder(PlaceOrder), not just its result, so the
     * observer can read the bean's other fields.
     */
    val resultLiveData = MutableLiveData<BaseBean<Any>>()

    /**
     * Receives only the String result of placeOrder(PlaceOrder2).
     */
    val resultNeedPayLiveData = MutableLiveData<String>()

    //查询最后价格
    fun getOrderPrice(payInfo: PayInfo){
        // The OrderPrice result is posted as returned. On onFail the screen gets only showFail,
        // and orderPriceLiveData keeps its previous value.
        disposables.add(ProductService.apiB.payInfo(payInfo).rx(object : Pipeline<BaseBean<OrderPrice>>(){
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: BaseBean<OrderPrice>) {
                hideLoading()
                orderPriceLiveData.postValue(t.result)
            }

            override fun onFail(t: BaseBean<OrderPrice>){
                hideLoading()
                showFail(t.errorMsg)
            }

            override fun onError(t: Throwable) {
                hideLoading()
                ToastUtil.showNewWorkError()
            }
        }))
    }

    fun refreshShoppingCartFreight(list: List<Product>, addressType: Int, provinceName: String){
        // Status is set to SUCCESS before the request. This method never posts to status again, so
        // its failure paths leave it at SUCCESS.
        status.postValue(Status.SUCCESS)
        val freight = RefreshShoppingCartFreight()
        freight.addressType = addressType
        // Each product becomes one Item with its id and amount as purchase quantity. An empty list
        // sends an empty products collection.
        list.forEach {
            val item = RefreshShoppingCartProduct.Item()
            item.productId = it.id
            item.purchaseQuantity = it.amount
            freight.products.add(item)
        }
        freight.provinceName = provinceName
        disposables.add(ProductService.apiB.refreshShoppingCartFreight(freight).rx(object : Pipeline<BaseBean<Double>>(){
            override fun onSuccess(t: BaseBean<Double>) {
                freightLiveData.postValue(t.result)
            }

            override fun onFail(t: BaseBean<Double>) {
                showFail(t.errorMsg)
                // On a server failure, freight falls back to 0.0 and the message also goes to
                // failStringLiveData. onError posts nothing, so freight keeps its last value.
                freightLiveData.postValue(0.0)
                failStringLiveData.postValue(t.errorMsg)
            }

            override fun onError(t: Throwable) {
                ToastUtil.showNewWorkError()
            }
        }))
    }

    fun getDefaultAddress(){
        // Only onSuccess is overridden here, so this method posts nothing when the request fails.
        disposables.add(CommonService.apiB.getDefaultAddress().rx(object : Pipeline<BaseBean<AddressDefault>>(){
            override fun onSuccess(t: BaseBean<AddressDefault>) {
                addressDefaultLiveData.postValue(t.result)
            }
        }))
    }

    fun ableCouponList(ableCoupon: AbleCoupon){
        disposables.add(ProductService.apiB.ableCouponList(ableCoupon).rx(object : Pipeline<BaseBean<ArrayList<Coupon>>>(){
            // onStart is overridden empty, so the coupon lookup shows no loading state.
            override fun onStart() {
            }

            override fun onSuccess(t: BaseBean<ArrayList<Coupon>>) {
                couponListLiveData.postValue(t.result)
            }

            override fun onFail(t: BaseBean<ArrayList<Coupon>>) {
                showFail(t.errorMsg)
                // An empty list is posted on failure, so the coupon list is cleared and does not
                // keep entries from an earlier call.
                couponListLiveData.postValue(arrayListOf())
            }

            override fun onError(t: Throwable) {
                ToastUtil.showNewWorkError()
            }
        }))
    }

    /**
     * This overload is chosen when the body is a PlaceOrder. It calls orderAdd and posts the full
     * bean to resultLiveData.
     */
    fun placeOrder(body: PlaceOrder){
        disposables.add(ProductService.apiB.orderAdd(body).rx(object : Pipeline<BaseBean<Any>>(){
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: BaseBean<Any>) {
                hideLoading()
                resultLiveData.postValue(t)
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
     * This overload is chosen when the body is a PlaceOrder2. It calls miniProgramOrderAdd and
     * posts only the String result to resultNeedPayLiveData.
     */
    fun placeOrder(body: PlaceOrder2){
        disposables.add(ProductService.apiB.miniProgramOrderAdd(body).rx(object : Pipeline<BaseBean<String>>(){
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: BaseBean<String>) {
                hideLoading()
                resultNeedPayLiveData.postValue(t.result)
            }

            override fun onFail(t: BaseBean<String>) {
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
