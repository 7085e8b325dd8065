/*
 * Fetches pages of exchange records and cancels exchange orders, publishing the results through
 * LiveData for a screen to observe. Each request wraps a service call with rx and a Pipeline
 * callback object, and adds its subscription to the inherited disposables. The page query reports
 * its outcome on refreshListStatus and, on success, passes the page's data to recordLiveData. The
 * cancel call uses the inherited loading and message helpers instead, and signals completion
 * through exchangegoodsCancelLiveData.
 */
package com.garmerex.choudwarehouse.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.choudwarehouse.bean.ExchangeRecord
import com.garmerex.commom.viewmodel.BuyerListViewModel
import com.garmerex.product.api.CloudWarehouseService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page
import com.lorvinix.library.net.rx
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.ToastUtil

class ExchangeRecordViewModel : BuyerListViewModel() {

    val recordLiveData = MutableLiveData<ArrayList<ExchangeRecord>>()
    val refreshListStatus = MutableLiveData<Status>()
    val exchangegoodsCancelLiveData = MutableLiveData<Any>()

    /**
     * The paging and filter arguments go to the service unchanged, and startDt and endDt can be
     * null.
     */
    fun exchangeOrderForPage(currentPage: Int,
                             pageSize: Int,
                             orderFrom: String,
                             productId: String,
                             startDt: String?,
                             endDt: String?){
        disposables.add(
            rx(
            CloudWarehouseService.apiB.exchangeOrderForPage(
                currentPage,
                pageSize,
                orderFrom,
                productId,
                startDt,
                endDt
            ),object : Pipeline<BaseBean<Page<ExchangeRecord>>>(){
                override fun onSuccess(t: BaseBean<Page<ExchangeRecord>>) {
                    // SUCCESS is posted even when result is null, and in that case recordLiveData
                    // receives null.
                    refreshListStatus.postValue(Status.SUCCESS)
                    recordLiveData.postValue(t.result?.data)
                }

                override fun onFail(t: BaseBean<Page<ExchangeRecord>>) {
                    refreshListStatus.postValue(Status.FAIL)
                }

                override fun onError(t: Throwable) {
                    refreshListStatus.postValue(Status.ERROR)
                }
            })
        )
    }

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
                        // The server's errorMsg field is shown as the success text.
                        showSuccess(t.errorMsg)
                        // The empty string is only a signal, so observers should react to the
                        // emission, not to its value.
                        exchangegoodsCancelLiveData.postValue("")
                    }

                    override fun onFail(t: BaseBean<Any>) {
                        hideLoading()
                        showFail(t.errorMsg)
                    }

                    // On a transport error, no server message is available, so a generic network
                    // toast is shown.
                    override fun onError(t: Throwable) {
                        hideLoading()
                        ToastUtil.showNewWorkError()
                    }
                })
                )
    }
}
