/*
 * Handles a contract signing flow in two calls. beforeOfSign fetches the MemberContractSign data
 * into signLiveData, and autoSign submits a sign code and reports completion only through the
 * inherited status. Each call shows loading on start and hides it in every outcome, so the
 * indicator is cleared on success, server failure and thrown error alike.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garmerex.mine.api.MineService
import com.garmerex.mine.bean.MemberContractSign
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

class AccountSignViewModel: BaseViewModel() {
    val signLiveData = MutableLiveData<MemberContractSign>()

    fun beforeOfSign() {
        disposables.add(
            rx(MineService.apiB.beforeOfSign(), object : Pipeline<BaseBean<MemberContractSign>>() {

            override fun onStart() {
                this@AccountSignViewModel.showLoading()
            }

            override fun onSuccess(t: BaseBean<MemberContractSign>) {
                this@AccountSignViewModel.hideLoading()
                // The result is posted as it is, so observers can receive null when the response
                // has no body. Status is not changed on success here.
                signLiveData.postValue(t.result)
            }

            override fun onFail(t: BaseBean<MemberContractSign>) {
                this@AccountSignViewModel.hideLoading()
                this@AccountSignViewModel.showFail(t.errorMsg)
            }

            // Unlike autoSign, a thrown error here sets status to ERROR and shows no toast.
            override fun onError(t: Throwable) {
                this@AccountSignViewModel.hideLoading()
                status.postValue(Status.ERROR)
            }
        }
        ))
    }

    fun autoSign(signCode: String) {
        disposables.add(
            rx(MineService.apiB.autoSign(signCode), object : Pipeline<BaseBean<Any>>() {

                override fun onStart() {
                    this@AccountSignViewModel.showLoading()
                }

                override fun onSuccess(t: BaseBean<Any>) {
                    this@AccountSignViewModel.hideLoading()
                    // Success is signalled only through status; the response body is ignored.
                    status.postValue(Status.SUCCESS)
                }

                override fun onFail(t: BaseBean<Any>) {
                    this@AccountSignViewModel.hideLoading()
                    this@AccountSignViewModel.showFail(t.errorMsg)
                }

                override fun onError(t: Throwable) {
                    this@AccountSignViewModel.hideLoading()
                    ToastUtil.showNewWorkError()
                }
            }
            ))
    }
}
