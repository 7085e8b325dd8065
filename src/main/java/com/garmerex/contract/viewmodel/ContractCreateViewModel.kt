/*
 * Fetches order lists for building a contract and asks the server to price the chosen orders.
 * Buyer and seller lists come from different paged endpoints and go to separate LiveData fields.
 * Partner orders come back as a plain list. Each list call posts SUCCESS, FAIL or ERROR on status.
 * calcOrder posts only to calcOrderLiveData and leaves status alone.
 */
package com.garmerex.contract.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garmerex.contract.api.ContractService
import com.garmerex.contract.bean.CalcOrder
import com.garmerex.contract.bean.ContractOrder
import com.garmerex.contract.bean.ContractPartnerOrder
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

class ContractCreateViewModel : BaseViewModel() {

    val buyerContractOrderLiveData: MutableLiveData<Page<ContractOrder>> = MutableLiveData()
    val sellerContractOrderLiveData: MutableLiveData<Page<ContractOrder>> = MutableLiveData()
    val partnerContractOrderLiveData: MutableLiveData<ArrayList<ContractPartnerOrder>> = MutableLiveData()
    val calcOrderLiveData: MutableLiveData<CalcOrder> = MutableLiveData()

    /**
     * 【卖家、买家】获取正在进行的订单列表
     */
    fun getContractOrderList(isSeller: Boolean, currentPage: Int? = null, pageSize: Int? = null, contractNum: String? = null) {

        // isSeller picks both the endpoint here and the LiveData in onSuccess, so the two branches
        // must stay in step. Null paging arguments and a null contractNum are passed on as they
        // are.
        val flowable = if (isSeller) {
            // 卖家获取报价中的订单
            ContractService.apiB.pageSellerDoingOrder(currentPage, pageSize, contractNum)
        } else {
            // 买家获取采购中的订单
            ContractService.apiB.pageBuyerDoingOrder(currentPage, pageSize, contractNum)
        }

        disposables.add(rx(flowable, object : Pipeline<BaseBean<Page<ContractOrder>>>() {

            override fun onSuccess(t: BaseBean<Page<ContractOrder>>) {

                // status is posted before the page data for every successful call.
                status.postValue(Status.SUCCESS)

                if (isSeller) {
                    // A null result is posted too, so observers of either page LiveData must
                    // handle null.
                    sellerContractOrderLiveData.postValue(t.result)
                } else {
                    buyerContractOrderLiveData.postValue(t.result)
                }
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

    /**
     * 根据合同合作人查询合同订单分页信息
     */
    fun getContractPartnerOrderList(currentPage: Int? = null, pageSize: Int? = null, contractNum: String? = null) {

        // Status handling is the same as in getContractOrderList, but this endpoint returns an
        // unpaged ArrayList that is posted as is, even when it is null.
        disposables.add(rx(ContractService.apiB.listPartnerContract(currentPage, pageSize, contractNum), object : Pipeline<BaseBean<ArrayList<ContractPartnerOrder>>>() {

            override fun onSuccess(t: BaseBean<ArrayList<ContractPartnerOrder>>) {
                status.postValue(Status.SUCCESS)
                partnerContractOrderLiveData.postValue(t.result)
            }

            override fun onFail(t: BaseBean<ArrayList<ContractPartnerOrder>>) {
                status.postValue(Status.FAIL)
                showFail(t.errorMsg)
            }

            override fun onError(t: Throwable) {
                status.postValue(Status.ERROR)
                ToastUtil.showNewWorkError()
            }

        }))
    }

    /**
     * 计算合同订单
     */
    fun calcOrder(params: Map<String, Any> ) {
        disposables.add(rx(ContractService.apiB.calcOrder(params), object : Pipeline<BaseBean<CalcOrder>>() {

            // The empty onStart means pricing runs with no loading indicator.
            override fun onStart() {
            }

            override fun onSuccess(t: BaseBean<CalcOrder>) {
                // A null result is dropped, so calcOrderLiveData keeps the last successful
                // calculation.
                t.result?.let { calcOrderLiveData.postValue(it) }
            }

            override fun onFail(t: BaseBean<CalcOrder>) {
                // Failure and error only show messages; pricing never changes status.
                showFail(t.errorMsg)
            }

            override fun onError(t: Throwable) {
                ToastUtil.showNewWorkError()
            }
        }))
    }
}
