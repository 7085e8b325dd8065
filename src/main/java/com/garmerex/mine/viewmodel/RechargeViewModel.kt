/*
 * Asks the server to create a recharge flow record for an amount and publishes the returned string
 * through flowSnLiveData. The loading indicator shows from start until any outcome. status
 * receives START, FAIL or ERROR, but success posts no status value.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.mine.api.MineService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.viewmodel.BaseViewModel

class RechargeViewModel : BaseViewModel() {

    /**
     * Receives only non-empty strings, because onSuccess filters out null and empty results.
     */
    val flowSnLiveData = MutableLiveData<String>()

    /**
     * 创建充值流水
     */

    fun createAddMoneyFlow(money:Int){
        disposables.add(
                rx(
                        MineService.apiB.createAddMoneyFlow(money),
                        object : Pipeline<BaseBean<String>>() {
                            override fun onStart() {
                                showLoading()
                                status.postValue(Status.START)
                            }

                            // No SUCCESS is posted, so status stays at START after a success and
                            // observers must react to flowSnLiveData instead. A null or empty
                            // result is dropped silently and leaves status at START as well.
                            override fun onSuccess(t: BaseBean<String>) {
                                hideLoading()
                                if(!t.result.isNullOrEmpty()){
                                    flowSnLiveData.postValue(t.result)
                                }
                            }

                            override fun onFail(t: BaseBean<String>) {
                                hideLoading()
                                showFail(t.errorMsg)
                                status.postValue(Status.FAIL)
                            }

                            override fun onError(t: Throwable) {
                                hideLoading()
                                status.postValue(Status.ERROR)
                            }
                        }))
    }


}
