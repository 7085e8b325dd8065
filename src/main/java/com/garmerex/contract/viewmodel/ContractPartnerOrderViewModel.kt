/*
 * Loads partner orders into one LiveData, either from the partner list endpoint or, when a
 * contract number is given, from the partner search endpoint. status gets SUCCESS, FAIL or ERROR,
 * and no loading indicator is shown.
 */
package com.garmerex.contract.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.garmerex.contract.api.ContractService
import com.garmerex.contract.bean.ContractPartnerOrder
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

class ContractPartnerOrderViewModel : BaseViewModel() {

    val contractOrderListLiveData: MutableLiveData<ArrayList<ContractPartnerOrder>> = MutableLiveData()

    /**
     * 获取合同合作人订单列表
     */
    fun getContractOrderList(currentPage: Int? = null, pageSize: Int? = null, contractNum: String? = null) {
        // TextUtils.isEmpty is true for both null and empty, so either case lists all partner
        // orders. Any other value searches by that number.
        val flowable = if (TextUtils.isEmpty(contractNum)) {
            // 合作人订单列表
            ContractService.apiB.listPartnerContract(currentPage, pageSize, contractNum)
        } else {
            // 搜索查看订单
            ContractService.apiB.contractGetPartnerOrder(currentPage, pageSize, contractNum)
        }

        disposables.add(rx(flowable, object : Pipeline<BaseBean<ArrayList<ContractPartnerOrder>>>() {

            override fun onSuccess(t: BaseBean<ArrayList<ContractPartnerOrder>>) {
                status.postValue(Status.SUCCESS)
                // A null result leaves the list LiveData unchanged, even though SUCCESS was
                // already posted.
                t.result?.let { contractOrderListLiveData.postValue(it) }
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
}
