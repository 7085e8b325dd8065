/*
 * Backs the goods-exchange screen: one request loads the products a chosen item can be swapped for
 * and publishes them, and another submits the swap and publishes the server reply. Each request
 * goes through rx with a Pipeline whose callbacks report back, and the returned subscription is
 * added to disposables from BaseViewModel. The submit call needs a CloudWarehouseExchangeProduct,
 * such as one picked from the published list, together with the held product and both amounts.
 */
package com.garmerex.choudwarehouse.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garmerex.choudwarehouse.bean.CloudWarehouseExchangeProduct
import com.garmerex.commom.bean.CloudWarehouseProduct
import com.garmerex.product.api.CloudWarehouseService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

import java.util.ArrayList

class CloudWarehouseExchangeViewModel : BaseViewModel() {
    /**
     * Receives t.result as it arrives, so observers can get null when a successful reply carries
     * no list.
     */
    val exchangeProductListLiveData = MutableLiveData<ArrayList<CloudWarehouseExchangeProduct>>()
    val resultLiveData = MutableLiveData<BaseBean<Any>>()

    /**
     * 可兑换的商品列表
     * @param id 当前选中的商品id
     */
    fun listExchangeGoods(id: String) {
        disposables.add(
            rx(
                CloudWarehouseService.apiB.listExchangeGoods(id),
                object : Pipeline<BaseBean<ArrayList<CloudWarehouseExchangeProduct>>>() {
                    override fun onSuccess(t: BaseBean<ArrayList<CloudWarehouseExchangeProduct>>) {
                        exchangeProductListLiveData.postValue(t.result)
                    }
                })
        )
    }

    /**
     * 换货提交
     */
    fun exchangegoodsSubmit(
        product: CloudWarehouseProduct,
        exchangeProduct: CloudWarehouseExchangeProduct,
        productAmount: Int, exchangeProductAmount: Int
    ) {
        // Sends the held product's id and name plus the target product's ids, ERP codes, name and
        // exchange proportion, along with both amounts. None of these values are checked here
        // before sending.
        disposables.add(
            rx(
                CloudWarehouseService.apiB.exchangegoodsSubmit(
                    product.productId,
                    exchangeProduct.productErpCode,
                    product.productName,
                    exchangeProduct.exchangeProductId,
                    exchangeProduct.exchangeProductErpCode,
                    exchangeProduct.exchangeProductName,
                    exchangeProduct.proportion, productAmount, exchangeProductAmount
                ),
                object : Pipeline<BaseBean<Any>>() {
                    override fun onStart() {
                        showLoading()
                    }

                    // Only this path posts to resultLiveData, so observers hear about successful
                    // submits only; failures surface solely as messages.
                    override fun onSuccess(t: BaseBean<Any>) {
                        hideLoading()
                        resultLiveData.postValue(t)
                        // The reply's errorMsg is shown as the success message, so the text the
                        // user sees comes from the server even on success.
                        showSuccess(t.errorMsg)
                    }

                    override fun onFail(t: BaseBean<Any>) {
                        hideLoading()
                        showFail(t.errorMsg)
                    }

                    // Transport errors have no BaseBean to read, so the generic network-error
                    // toast is shown instead of a server message.
                    override fun onError(t: Throwable) {
                        hideLoading()
                        ToastUtil.showNewWorkError()
                    }
                })
        )
    }
}
