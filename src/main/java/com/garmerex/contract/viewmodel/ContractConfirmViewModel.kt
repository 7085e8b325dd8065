/*
 * Loads one contract by its number, the customer service info and a generated PDF. It also sends
 * the buyer confirm, seller confirm and seller revoke actions to ContractService.apiB. Each
 * request is wrapped by rx with a Pipeline, and its subscription is added to disposables. Results
 * reach the screen through the three LiveData fields. The three actions share the pipeline field,
 * which shows the server message and posts Status.SUCCESS. The contract, PDF and action requests
 * show a loading indicator on start and hide it on success, failure and error.
 */
package com.garmerex.contract.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garmerex.contract.bean.Contract
import com.garmerex.contract.bean.ContractPdf
import com.garmerex.contract.bean.ContractService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

class ContractConfirmViewModel : BaseViewModel() {

    val contractLiveData: MutableLiveData<Contract> = MutableLiveData()
    val contractServiceLiveData: MutableLiveData<ContractService> = MutableLiveData()
    val pdfLiveData: MutableLiveData<ContractPdf> = MutableLiveData()

    /**
     * 合同查看
     */
    fun contractGet(showMsg: Boolean, contractNum: String) {
        // showMsg is passed on to the API call. A success with a null result leaves
        // contractLiveData untouched, so observers keep the previous contract.
        disposables.add(rx(com.garmerex.contract.api.ContractService.apiB.contractGet(showMsg, contractNum), object : Pipeline<BaseBean<Contract>>() {

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: BaseBean<Contract>) {
                hideLoading()
                t.result?.let { contractLiveData.postValue(it) }
            }

            override fun onFail(t: BaseBean<Contract>) {
                hideLoading()
                showFail(t.errorMsg)
            }

            override fun onError(t: Throwable) {
                hideLoading()
                ToastUtil.showNewWorkError()
            }
        }))
    }

    /**
     * 客服电话查看
     */
    fun contractService() {
        // Only success is handled here, and no loading indicator is shown for this request.
        disposables.add(rx(com.garmerex.contract.api.ContractService.apiB.contractService(), object : Pipeline<BaseBean<ContractService>>() {

            override fun onSuccess(t: BaseBean<ContractService>) {
                // Posts the result even when it is null, so observers of contractServiceLiveData
                // must accept null.
                contractServiceLiveData.postValue(t.result)
            }
        }))
    }

    /**
     * 买家确认合同
     */
    fun buyerConfirm(contractNum: String) {
        // The confirm and revoke calls share the pipeline field, so success looks the same for all
        // three: a message toast and Status.SUCCESS on status. The screen can tell them apart only
        // by which call it made.
        disposables.add(rx(com.garmerex.contract.api.ContractService.apiB.buyerConfirm(contractNum), pipeline))
    }

    /**
     * 卖家确认合同
     */
    fun sellerConfirm(contractNum: String) {
        disposables.add(rx(com.garmerex.contract.api.ContractService.apiB.sellerConfirm(contractNum), pipeline))
    }

    /**
     * 卖家撤回报价
     */
    fun sellerRevoke(contractNum: String) {
        disposables.add(rx(com.garmerex.contract.api.ContractService.apiB.sellerRevoke(contractNum), pipeline))
    }

    /**
     * 生成合同PDF文档
     */
    fun createPdf(contractNum: String) {
        disposables.add(
            rx(
                com.garmerex.contract.api.ContractService.apiB.createPdf(contractNum),
                object : Pipeline<BaseBean<ContractPdf>>() {

                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: BaseBean<ContractPdf>) {
                        hideLoading()
                        // Posts a null result too, unlike contractGet, so PDF observers must
                        // handle null.
                        pdfLiveData.postValue(t.result)
                    }

                    override fun onFail(t: BaseBean<ContractPdf>) {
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

    /**
     * 统一处理请求结果
     */
    val pipeline: Pipeline<BaseBean<Any>> = object : Pipeline<BaseBean<Any>>() {

        override fun onStart() {
            showLoading()
        }

        override fun onSuccess(t: BaseBean<Any>) {
            hideLoading()
            // On success the text from the server's errorMsg field is shown as the success
            // message.
            showSuccess(t.errorMsg)
            // The actions post no result data, so this status value is the only signal observers
            // get that an action succeeded.
            status.postValue(Status.SUCCESS)
        }

        override fun onFail(t: BaseBean<Any>) {
            hideLoading()
            showFail(t.errorMsg)
        }

        override fun onError(t: Throwable) {
            hideLoading()
            ToastUtil.showNewWorkError()
        }
    }
}
