/*
 * Submits a quote or a purchase as a parameter map and publishes the contract number string the
 * server returns. A loading indicator is shown while the request runs.
 */
package com.garmerex.contract.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garmerex.contract.api.ContractService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

class ContractProduceViewModel : BaseViewModel() {

    val contractNumLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * 提交报价|采购
     */
    fun submit(params: Map<String, Any>) {

        disposables.add(rx(ContractService.apiB.submit(params), object : Pipeline<BaseBean<String>>() {

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: BaseBean<String>) {
                hideLoading()
                // The server's errorMsg text is what appears as the success message.
                showSuccess(t.errorMsg)
                // The returned string is posted only when it is non-null, so a null success shows
                // the message but posts no number.
                t.result?.let { contractNumLiveData.postValue(it) }
            }

            override fun onFail(t: BaseBean<String>) {
                hideLoading()
                showFail(t.errorMsg)
            }

            override fun onError(t: Throwable) {
                hideLoading()
                ToastUtil.showNewWorkError()
            }
        }))
    }
}
