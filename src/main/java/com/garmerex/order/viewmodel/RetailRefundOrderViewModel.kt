/*
 * Loads pages of retail refund orders from OrderService.apiC.listRefundOrder and posts each
 * non-null page to orderPageLiveData. SUCCESS, FAIL or ERROR is posted to status.
 */
package com.garmerex.order.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garmerex.order.api.OrderService
import com.garmerex.order.bean.RetailRefundOrder
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

class RetailRefundOrderViewModel : BaseViewModel() {
    val orderPageLiveData = MutableLiveData<Page<RetailRefundOrder>>()

    /**
     * No loading indicator is shown. currentPage and pageSize go to the request unchanged.
     */
    fun getOrderList(currentPage: Int, pageSize: Int) {
        disposables.add(
            OrderService.apiC.listRefundOrder(currentPage, pageSize)
                .rx(object : Pipeline<BaseBean<Page<RetailRefundOrder>>>() {
                    override fun onStart() {

                    }

                    override fun onSuccess(t: BaseBean<Page<RetailRefundOrder>>) {
                        status.postValue(Status.SUCCESS)
                        // A missing page still counts as SUCCESS and leaves orderPageLiveData at
                        // its last value.
                        t.result?.let {
                            orderPageLiveData.postValue(it)
                        }
                    }

                    override fun onFail(t: BaseBean<Page<RetailRefundOrder>>) {
                        // Server failures are reported only through status, while transport errors
                        // also show a network toast.
                        status.postValue(Status.FAIL)

                    }

                    override fun onError(t: Throwable) {
                        status.postValue(Status.ERROR)
                        ToastUtil.showNewWorkError()
                    }

                })
        )


    }


}
