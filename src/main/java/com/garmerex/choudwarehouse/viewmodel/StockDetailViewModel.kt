/*
 * Backs a stock detail screen with three independent requests: a paged stock detail query, a
 * lookup of the default cloud warehouse address, and cancellation of an exchange order. Each
 * request wraps a service call with rx and a Pipeline object, adds the subscription to the
 * inherited disposables, and publishes through its own LiveData. refreshListStatus is shared: the
 * stock detail query posts all three outcomes to it, while the address lookup posts only FAIL and
 * ERROR there. As a result, an observer cannot tell which of the two requests failed. The cancel
 * request does not touch refreshListStatus and uses the inherited loading and message helpers
 * instead.
 */
package com.garmerex.choudwarehouse.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.choudwarehouse.bean.StockDetail
import com.garmerex.commom.api.CommonService
import com.garmerex.commom.bean.CloudWarehouseAddress
import com.garmerex.commom.viewmodel.BuyerListViewModel
import com.garmerex.product.api.CloudWarehouseService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page
import com.lorvinix.library.net.rx
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.ToastUtil

class StockDetailViewModel : BuyerListViewModel() {

    val cloudWarehouseAddressLiveData = MutableLiveData<CloudWarehouseAddress>()
    val stockDetailListLiveData = MutableLiveData<ArrayList<StockDetail>>()
    val exchangegoodsCancelLiveData = MutableLiveData<Any>()
    val refreshListStatus = MutableLiveData<Status>()

    /**
     * All filter strings are sent as given, and only startDt and endDt can be null.
     */
    fun listMemberStockDetail(
        currentPage: Int,
        pageSize: Int,
        productId: String,
        cloudWarehouseId: String,
        opType: String,
        remark: String,
        buyerPhone: String,
        startDt: String?,
        endDt: String?
    ) {
        disposables.add(
            rx(
                CloudWarehouseService.apiB.
                listMemberStockDetail(
                    currentPage,
                    pageSize,
                    productId,
                    cloudWarehouseId,
                    opType,
                    remark,
                    buyerPhone,
                    startDt,
                    endDt
                ),object : Pipeline<BaseBean<Page<StockDetail>>>(){

                    override fun onFail(t: BaseBean<Page<StockDetail>>) {
                        refreshListStatus.postValue(Status.FAIL)
                    }

                    override fun onError(t: Throwable) {
                        refreshListStatus.postValue(Status.ERROR)
                    }

                    override fun onSuccess(t: BaseBean<Page<StockDetail>>) {
                        refreshListStatus.postValue(Status.SUCCESS)
                        // Replaces the list with this page's data, or with null when the response
                        // has no result.
                        stockDetailListLiveData.postValue(t.result?.data)
                    }
                })
        )
    }

    /**
     * On success this posts the address, which may be null, and posts no status.
     */
    fun cloudWarehouseGetDefault(){
        disposables.add(
            rx(CommonService.apiB.cloudWarehouseGetDefault(),
                object : Pipeline<BaseBean<CloudWarehouseAddress>>(){
                    override fun onSuccess(t: BaseBean<CloudWarehouseAddress>) {
                        cloudWarehouseAddressLiveData.postValue(t.result)
                    }

                    override fun onFail(t: BaseBean<CloudWarehouseAddress>) {
                        refreshListStatus.postValue(Status.FAIL)
                    }

                    override fun onError(t: Throwable) {
                        refreshListStatus.postValue(Status.ERROR)
                    }
                })
        )
    }

    /**
     * Same flow as the exchange cancel above: loading is shown in onStart and hidden in every
     * outcome. On success, an empty-string emission serves as the completion signal.
     */
    fun exchangegoodsCancel(orderCode: String){
        disposables.add(
            rx(
                CloudWarehouseService.apiB.exchangegoodsCancel(
                    orderCode),
                object : Pipeline<BaseBean<Any>>(){
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: BaseBean<Any>) {
                        hideLoading()
                        showSuccess(t.errorMsg)
                        exchangegoodsCancelLiveData.postValue("")
                    }

                    override fun onFail(t: BaseBean<Any>) {
                        hideLoading()
                        showFail(t.errorMsg)
                    }

                    override fun onError(t: Throwable) {
                        hideLoading()
                        ToastUtil.showNewWorkError()
                    }
                })
        )
    }

}
