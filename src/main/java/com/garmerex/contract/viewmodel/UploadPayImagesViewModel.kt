/*
 * Fetches the list of payment methods and submits payment-proof images for a contract, building on
 * UploadViewModel. Both calls go through rx with a Pipeline and are kept in disposables.
 * contractPayMethod publishes the server list to payMethodLiveData. updatePay sends the contract
 * number, three image URLs and optional payee details, wraps the request in a loading indicator,
 * and reports success through updatePayImagesStatus.
 */
package com.garmerex.contract.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.commom.viewmodel.UploadViewModel
import com.garmerex.contract.api.ContractService
import com.garmerex.contract.bean.ContractPayMethod
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil

/**
 * Describe：上传支付凭证viewmodel
 */
 open class UploadPayImagesViewModel: UploadViewModel() {

    /**
     * 上传支付凭证状态,区别开上传图片的状态值
     */
    val updatePayImagesStatus = MutableLiveData<Status>()

    /**
     * 付款方式
     */
    val payMethodLiveData= MutableLiveData<ArrayList<ContractPayMethod>>()

    /**
     * 付款方式list
     */
    fun contractPayMethod() {
        disposables.add(rx(
                ContractService.apiB.contractPayMethod(),
                object : Pipeline<BaseBean<ArrayList<ContractPayMethod>>>() {
                    override fun onSuccess(t: BaseBean<ArrayList<ContractPayMethod>>) {
                        // Only success is handled here, and the result is posted as is, so
                        // observers may receive null.
                        payMethodLiveData.postValue(t.result)
                    }
                }
        ))
    }

    /**
     * 上传支付凭证
     */
    open fun updatePay(
        contractNum: String,
        payImgUrl: String,
        payImgUrl1: String,
        payImgUrl2: String,
        payMethod: String?,
        payeeName: String?,
        payeeAccount: String?
    ) {
        disposables.add(
            rx(
                ContractService.apiB.updatePay(
                    contractNum,
                    payImgUrl,
                    payImgUrl1,
                    payImgUrl2,
                    payMethod,
                    payeeName,
                    payeeAccount
                ),
                object : Pipeline<BaseBean<Any>>() {
                    // Loading is shown when the request starts and hidden in every terminal
                    // callback below, so any new exit path needs its own hideLoading call.
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: BaseBean<Any>) {
                        hideLoading()
                        // The server's errorMsg field is used as the text of the success message.
                        showSuccess(t.errorMsg)
                        // Only SUCCESS is ever posted to this field; failure and network error end
                        // with a message alone.
                        updatePayImagesStatus.postValue(Status.SUCCESS)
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
            )
        )
    }
}
