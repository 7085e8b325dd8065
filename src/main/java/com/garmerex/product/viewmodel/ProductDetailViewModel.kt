/*
 * Loads one product by id and exposes it through productLiveData. The request outcome is mirrored
 * in the inherited status field: SUCCESS with the product, FAIL when Pipeline reports onFail, and
 * ERROR when it throws. The subscription is kept in disposables.
 */
package com.garmerex.product.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.commom.bean.Product
import com.garmerex.commom.viewmodel.InviteViewModel
import com.garmerex.product.api.ProductService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx

class ProductDetailViewModel : InviteViewModel() {

    val productLiveData = MutableLiveData<Product>()

    fun getGoods(id: String) {
        disposables.add(
            ProductService.apiB.getProduct(id).rx(
            object : Pipeline<BaseBean<Product>>() {
                override fun onFail(t: BaseBean<Product>) {
                    status.postValue(Status.FAIL)
                }

                override fun onError(t: Throwable) {
                    status.postValue(Status.ERROR)
                }

                override fun onSuccess(t: BaseBean<Product>) {
                    // Status is posted before the product. On failure only status changes, so
                    // productLiveData keeps any earlier product.
                    status.postValue(Status.SUCCESS)
                    productLiveData.postValue(t.result)
                }
            }))
    }
}
