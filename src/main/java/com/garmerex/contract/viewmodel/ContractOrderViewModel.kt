/*
 * Loads one page of in-progress orders for a seller or a buyer into a single LiveData. When a
 * contract number is given, it switches to a search endpoint instead. The Page wrapper is
 * unwrapped, so observers get only its data list. status gets SUCCESS, FAIL or ERROR for each
 * outcome.
 */
package com.garmerex.contract.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.garmerex.contract.api.ContractService
import com.garmerex.contract.bean.ContractOrder
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

class ContractOrderViewModel : BaseViewModel() {

    val contractOrderListLiveData: MutableLiveData<ArrayList<ContractOrder>> = MutableLiveData()

    /**
     * 【卖家、买家】获取正在进行的订单列表
     */
    fun getContractOrderList(isSeller: Boolean, currentPage: Int? = null, pageSize: Int? = null, contractNum: String? = null) {

        // Four endpoints are possible: the role picks seller or buyer, and an empty or null
        // contractNum picks the in-progress list, otherwise a search by that number. For example,
        // a buyer with a null contractNum gets pageBuyerDoingOrder, and a buyer with a number gets
        // contractGetBuyerOrder.
        val flowable = if (isSeller) {
            // 卖家获取报价中的订单
            if (TextUtils.isEmpty(contractNum)) {
                // 报价中的订单
                ContractService.apiB.pageSellerDoingOrder(currentPage, pageSize, contractNum)
            } else {
                // 搜索查看订单
                ContractService.apiB.contractGetSellerOrder(currentPage, pageSize, contractNum)
            }
        } else {
            // 买家获取采购中的订单
            if (TextUtils.isEmpty(contractNum)) {
                // 采购中的订单
                ContractService.apiB.pageBuyerDoingOrder(currentPage, pageSize, contractNum)
            } else {
                // 搜索查看订单
                ContractService.apiB.contractGetBuyerOrder(currentPage, pageSize, contractNum)
            }
        }

        disposables.add(rx(flowable, object : Pipeline<BaseBean<Page<ContractOrder>>>() {

            override fun onSuccess(t: BaseBean<Page<ContractOrder>>) {
                status.postValue(Status.SUCCESS)
                // Only the page's data list is posted, so the other Page fields never reach
                // observers. A null result posts nothing even though status is SUCCESS.
                t.result?.let { contractOrderListLiveData.postValue(it.data) }
            }

            override fun onFail(t: BaseBean<Page<ContractOrder>>) {
                status.postValue(Status.FAIL)
                showFail(t.errorMsg)
            }

            override fun onError(t: Throwable) {
                status.postValue(Status.ERROR)
                ToastUtil.showNewWorkError()
            }
        }))
    }
}
