/*
 * Feeds the warehouse summary screen with a monthly stock summary and the default consignee
 * address, each published through its own LiveData. The summary request shows a loading indicator
 * while it runs; the address request shows none. The two methods share no state, so they can be
 * called in any order.
 */
package com.garmerex.choudwarehouse.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garmerex.choudwarehouse.bean.CloudWarehouseStockSummary
import com.garmerex.commom.api.CommonService
import com.garmerex.commom.bean.CloudWarehouseAddress
import com.garmerex.product.api.CloudWarehouseService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.rx
import com.lorvinix.library.viewmodel.BaseViewModel

class CloudWarehouseViewModel : BaseViewModel() {
    val cloudWarehouseAddressLiveData = MutableLiveData<CloudWarehouseAddress>()
    val cloudWarehouseStockSummaryLiveData = MutableLiveData<CloudWarehouseStockSummary>()

    /**
     * 获取月度汇总
     */
    fun monthMemberStockSummary(
        cloudWarehouseId: String,  //仓库ID
        yearMonth: String,  //年月
        opType: String,  //操作类型
        orderFrom: String,  //订单类型
        productId: String,  //商品ＩＤ
        buyerPhone: String  //购买者手机号码
    ) {
        // All six filters are passed to the service as given; nothing is checked or defaulted
        // here.
        disposables.add(
            rx(
                CloudWarehouseService.apiB.monthMemberStockSummary(
                    cloudWarehouseId,
                    yearMonth,
                    opType,
                    orderFrom,
                    productId,
                    buyerPhone
                ),
                object : Pipeline<BaseBean<CloudWarehouseStockSummary>>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: BaseBean<CloudWarehouseStockSummary>) {
                        hideLoading()
                        // May post null when the reply has no result, so observers of the summary
                        // should allow for it.
                        cloudWarehouseStockSummaryLiveData.postValue(t.result)
                    }

                    // Fail and error only hide the loading indicator. No message is shown, and the
                    // previous summary stays in the LiveData.
                    override fun onFail(t: BaseBean<CloudWarehouseStockSummary>) {
                        hideLoading()
                    }

                    override fun onError(t: Throwable) {
                        hideLoading()
                    }
                })
        )
    }

    /**
     * 获取默认收货人信息
     */
    fun cloudWarehouseGetDefault() {
        disposables.add(
            rx(
                CommonService.apiB.cloudWarehouseGetDefault(),
                object : Pipeline<BaseBean<CloudWarehouseAddress>>() {
                    override fun onSuccess(t: BaseBean<CloudWarehouseAddress>) {
                        cloudWarehouseAddressLiveData.postValue(t.result)
                    }

                    // These empty overrides keep address failures silent:
                    // cloudWarehouseAddressLiveData is simply not updated and the user sees
                    // nothing.
                    override fun onFail(t: BaseBean<CloudWarehouseAddress>) {
                    }

                    override fun onError(t: Throwable) {
                    }
                })
        )
    }
}
