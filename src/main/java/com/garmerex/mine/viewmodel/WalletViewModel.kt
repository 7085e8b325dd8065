/*
 * Fetches the member's wallet once per memberWallet call and exposes it through walletLiveData.
 * The Pipeline callbacks drive the inherited loading indicator and the status LiveData: onStart
 * shows loading and posts START, and each of the success, fail and error callbacks hides loading
 * before posting its own status.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.mine.api.MineService
import com.garmerex.mine.bean.Wallet
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.viewmodel.BaseViewModel

/**
 * 我的-钱包-查询会员钱包
 */
class WalletViewModel : BaseViewModel() {

    val walletLiveData = MutableLiveData<Wallet>()

    fun memberWallet() {
        disposables.add(
            MineService.apiB.memberWallet().rx(object : Pipeline<BaseBean<Wallet>>() {
                override fun onStart() {
                    this@WalletViewModel.showLoading()
                    status.postValue(Status.START)
                }

                override fun onSuccess(t: BaseBean<Wallet>) {
                    this@WalletViewModel.hideLoading()
                    status.postValue(Status.SUCCESS)
                    // Only the success path publishes data; the fail and error callbacks leave
                    // whatever walletLiveData already holds.
                    walletLiveData.postValue(t.result)
                }

                override fun onFail(t: BaseBean<Wallet>) {
                    this@WalletViewModel.hideLoading()
                    status.postValue(Status.FAIL)
                }

                override fun onError(t: Throwable) {
                    this@WalletViewModel.hideLoading()
                    status.postValue(Status.ERROR)
                }
            })
        )
    }
}
