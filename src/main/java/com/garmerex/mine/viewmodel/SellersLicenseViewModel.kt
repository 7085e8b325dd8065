/*
 * Fetches the seller's license as a string and shows a loading indicator during the call. It
 * reports the outcome through the inherited status plus two LiveData fields.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.mine.api.MineService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.viewmodel.BaseViewModel

class SellersLicenseViewModel : BaseViewModel() {
    val license = MutableLiveData<String>()
    val errorMsg = MutableLiveData<String>()

    fun getLicense_2() {
        disposables.add(MineService.apiB.getLicense()
            .rx(object : Pipeline<BaseBean<String>>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: BaseBean<String>) {
                    hideLoading()
                    status.postValue(Status.SUCCESS)
                    license.postValue(t.result)

                }

                override fun onFail(t: BaseBean<String>) {
                    hideLoading()
                    status.postValue(Status.FAIL)
                    // Failure text goes to errorMsg instead of a toast, so the screen decides how
                    // to show it; a network error posts only ERROR, with no text.
                    errorMsg.postValue(t.errorMsg)
                }

                override fun onError(t: Throwable) {
                    hideLoading()
                    status.postValue(Status.ERROR)
                }
            })
        )
    }
}
