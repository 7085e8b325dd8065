/*
 * Backs the warehouse refund screens with two calls through OrderService.apiB: a paged keyword
 * search of refund orders, and a lookup of one refund order by its refund code. Results go to
 * orderPageLiveData and refundOrderLiveData respectively. Only the search also reports its outcome
 * through status.
 */
package com.garmerex.order.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garmerex.order.api.OrderService
import com.garmerex.order.bean.RefundOrder
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

class RefundOrderViewModel : BaseViewModel() {
    val orderPageLiveData = MutableLiveData<Page<RefundOrder>>()
    val refundOrderLiveData = MutableLiveData<RefundOrder>()
    /**
     * Runs without a loading indicator. currentPage and pageSize select the page, and
     * queryBuyerRefund and keyword are passed to the search unchanged.
     */
    fun getOrderList(currentPage: Int, pageSize: Int, queryBuyerRefund: Boolean, keyword: String) {
        disposables.add(
            OrderService.apiB.searchWarehouseRefundOrder(currentPage, pageSize, queryBuyerRefund, keyword)
                .rx(object : Pipeline<BaseBean<Page<RefundOrder>>>() {
                    override fun onStart() {

                    }

                    override fun onSuccess(t: BaseBean<Page<RefundOrder>>) {
                        status.postValue(Status.SUCCESS)
                        // A response without a page still sets SUCCESS but leaves
                        // orderPageLiveData unchanged.
                        t.result?.let {
                            orderPageLiveData.postValue(it)
                        }
                    }

                    override fun onFail(t: BaseBean<Page<RefundOrder>>) {
                        // A server-side failure shows no message here; only a transport error
                        // shows a toast.
                        status.postValue(Status.FAIL)

                    }

                    override fun onError(t: Throwable) {
                        status.postValue(Status.ERROR)
                        ToastUtil.showNewWorkError()
                    }

                })
        )


    }

    /**
     * Shows the loading indicator and posts the found order, but never touches status. Callers
     * therefore observe refundOrderLiveData and the failure messages instead.
     */
    fun getWarehouseRefundOrder(refundCode: String, queryBuyerRefund: Boolean) {
        disposables.add(
            OrderService.apiB.getWarehouseRefundOrder(refundCode, queryBuyerRefund)
                .rx(object : Pipeline<BaseBean<RefundOrder>>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: BaseBean<RefundOrder>) {
                        hideLoading()
                        refundOrderLiveData.postValue(t.result)
                    }

                    override fun onFail(t: BaseBean<RefundOrder>) {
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
