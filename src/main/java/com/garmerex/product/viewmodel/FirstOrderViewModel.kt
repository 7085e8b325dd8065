/*
 * Loads data for a first-order screen: the default cloud warehouse address and the first-order
 * product, each published through its own LiveData. Each method makes a single request whose
 * subscription is kept in disposables. Failures and errors are ignored, so observers receive
 * nothing when a request does not succeed.
 */
package com.garmerex.product.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.commom.api.CommonService
import com.garmerex.commom.bean.CloudWarehouseAddress
import com.garmerex.commom.bean.Product
import com.garmerex.commom.viewmodel.MineViewModel
import com.garmerex.product.api.ProductService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.rx

class FirstOrderViewModel : MineViewModel() {

    /**
     * Filled by getProductByLevel and cloudWarehouseGetDefault respectively; the two methods are
     * independent and can be called in any order.
     */
    val productLiveData: MutableLiveData<Product> = MutableLiveData()
    val cloudWarehouseAddressLiveData: MutableLiveData<CloudWarehouseAddress> = MutableLiveData()

    /**
     * 获取默认仓库
     */
    fun cloudWarehouseGetDefault() {
        disposables.add(CommonService.apiB.cloudWarehouseGetDefault()
            .rx(object : Pipeline<BaseBean<CloudWarehouseAddress>>() {
                override fun onSuccess(t: BaseBean<CloudWarehouseAddress>) {
                    // postValue works from any thread, so this line does not depend on which
                    // thread the callback runs on.
                    cloudWarehouseAddressLiveData.postValue(t.result)
                }

                override fun onError(t: Throwable) {
                }

                override fun onFail(t: BaseBean<CloudWarehouseAddress>) {
                }
            }))
    }

    /**
     * 首单商品
     */
    fun getProductByLevel() {
        disposables.add(ProductService.apiB.getProductByLevel()
            .rx(object : Pipeline<BaseBean<Product>>() {
                override fun onSuccess(t: BaseBean<Product>) {
                    // The result is posted as received; a failed or errored request leaves the
                    // previous value in place.
                    productLiveData.postValue(t.result)
                }

                override fun onError(t: Throwable) {
                }

                override fun onFail(t: BaseBean<Product>) {
                }
            }))
    }
}
