/*
 * Keeps a shopping cart screen's data in LiveData: it reads the cart from DataHelper, asks
 * ProductService.apiB for gift status, gift lists, gift rules and current prices, and posts the
 * results for observers. giftFlag() starts the gift path, and only a server result of 2 sets the
 * giftFlag field and then calls shoppingCartGiftList() and getGivenType(); both return at once
 * while that field is false. refreshShoppingCart() writes server prices into the stored product
 * list, saves it and posts it, and clearProductList() empties storage and posts an empty list.
 * Every request is added to disposables.
 */
package com.garmerex.product.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.commom.bean.Product
import com.garmerex.commom.util.DataHelper
import com.garmerex.product.api.ProductService
import com.garmerex.product.bean.RefreshShoppingCartGift
import com.garmerex.product.bean.RefreshShoppingCartProduct
import com.garmerex.product.bean.ShopCartGift
import com.garmerex.product.bean.ShopCartProductNewPrice
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.viewmodel.BaseViewModel

class ShopCartViewModel : BaseViewModel() {
    /**
     * Gates both gift requests and is set only in giftFlag() from the server result, so it stays
     * false until that call succeeds with 0 or 2.
     */
    var giftFlag = false
    val productListLiveData = MutableLiveData<ArrayList<Product>>()
    val shopCartGiftLiveData = MutableLiveData<ShopCartGift>()
    val giftRuleLiveData = MutableLiveData<String>()

    fun giftFlag() {
        val nativeProductList = DataHelper.getNativeProductList()
        // With an empty cart no request is sent and giftFlag keeps its previous value; a null
        // result or any value other than 0 and 2 also leaves it unchanged.
        if (nativeProductList.isEmpty()) {
            return
        }
        disposables.add(
            rx(
                ProductService.apiB.giftFlag(),
                object : Pipeline<BaseBean<Int>>() {
                    override fun onSuccess(t: BaseBean<Int>) {
                        t.result?.let {
                            when (it) {
                                0 -> {
                                    giftFlag = false
                                }
                                2 -> {
                                    giftFlag = true
                                    // The flag is set to true before these two calls because each
                                    // checks it first and would otherwise return without sending a
                                    // request.
                                    shoppingCartGiftList()
                                    getGivenType()
                                }
                            }
                        }
                    }
                })
        )
    }

    fun getGivenType() {
        if (!giftFlag) return
        disposables.add(
            rx(
                ProductService.apiB.getGivenType(),
                object : Pipeline<BaseBean<Int>>() {
                    override fun onSuccess(t: BaseBean<Int>) {
                        t.result?.let {
                            // A result of 1 or 2 posts one of two fixed rule texts; any other
                            // value or a null result posts nothing, so observers keep whatever
                            // rule they last received.
                            when (it) {
                                1 -> {
                                    giftRuleLiveData.postValue("每购买2件商品可选1件赠品")
                                }
                                2 -> {
                                    giftRuleLiveData.postValue("每购买2元商品可选1件赠品")
                                }
                                else -> {

                                }
                            }
                        }
                    }
                })
        )
    }

    fun shoppingCartGiftList() {
        if (!giftFlag) {
            return
        }
        // Only checked cart items count toward gifts, and each is sent as its product id with its
        // amount as the purchase quantity.
        val nativeProductListChecked = DataHelper.getNativeProductListChecked()
        val giftRequestParam = RefreshShoppingCartGift()
        nativeProductListChecked.forEach {
            val item = RefreshShoppingCartProduct.Item()
            item.productId = it.id
            item.purchaseQuantity = it.amount
            giftRequestParam.purchaseProductList.add(item)
        }
        // When nothing is checked, an empty ShopCartGift is posted instead of calling the server,
        // so observers can reset the gift display.
        if (giftRequestParam.purchaseProductList.size == 0) {
            shopCartGiftLiveData.postValue(ShopCartGift())
            return
        }
        disposables.add(
            rx(
                ProductService.apiB.shoppingCartGiftList(giftRequestParam),
                object : Pipeline<BaseBean<ShopCartGift>>() {
                    override fun onSuccess(t: BaseBean<ShopCartGift>) {
                        // t.result is posted without a null check, so observers may receive null.
                        shopCartGiftLiveData.postValue(t.result)
                    }
                })
        )
    }

    /**
     * 刷新购物车
     */
    fun refreshShoppingCart() {
        status.postValue(Status.SUCCESS)
        val nativeProductList = DataHelper.getNativeProductList()
        // With an empty cart the empty list is posted straight away and no request is sent.
        if (nativeProductList.isEmpty()) {
            status.postValue(Status.SUCCESS)
            productListLiveData.postValue(nativeProductList as ArrayList<Product>)
            return
        }

        val request = RefreshShoppingCartProduct()
        nativeProductList.forEach {
            // Only products with an amount above zero go into the request; the rest stay in the
            // local list and are still saved and posted, but keep their old price.
            if (it.amount > 0) {
                val item = RefreshShoppingCartProduct.Item()
                item.productId = it.id
                item.purchaseQuantity = it.amount
                request.products.add(item)
            }
        }

        disposables.add(
            rx(
                ProductService.apiB.refreshShoppingCart(request),
                object : Pipeline<BaseBean<ShopCartProductNewPrice>>() {
                    override fun onSuccess(t: BaseBean<ShopCartProductNewPrice>) {
                        status.postValue(Status.SUCCESS)
                        // Prices change only for ids present in productPriceMap: with cart ids 5
                        // and 7 and a map holding only 5, only product 5 gets a new price. If the
                        // result or the map is null, nothing is saved or posted.
                        t.result?.productPriceMap?.let {
                            nativeProductList.forEach { product: Product ->
                                if (it.containsKey(product.id)) {
                                    product.price = it.get(product.id)!!
                                }
                            }
                            DataHelper.saveNativeProductList(nativeProductList)
                            productListLiveData.postValue(nativeProductList as ArrayList<Product>)
                        }
                    }

                    // Failure and error only change status, so the stored list and
                    // productListLiveData keep their previous contents.
                    override fun onFail(t: BaseBean<ShopCartProductNewPrice>) {
                        status.postValue(Status.FAIL)
                    }

                    override fun onError(t: Throwable) {
                        status.postValue(Status.ERROR)
                    }
                })
        )
    }

    /**
     * 清空购物车
     */
    fun clearProductList() {
        // Storage is cleared before the empty list is posted, so observers never see items that
        // are no longer stored.
        DataHelper.clearNativeProductList()
        status.postValue(Status.SUCCESS)
        productListLiveData.postValue(arrayListOf())
    }

}
