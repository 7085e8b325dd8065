/*
 * Submits a new advertising description for the user, shows a loading indicator while the request
 * runs, and reports the result through status and toasts.
 */
package com.garmerex.mine.viewmodel

import com.garmerex.mine.api.MineService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

class EditAdvertisingViewModel : BaseViewModel() {
    /**
     * 修改宣传语
     * @param advertisingDesc String
     */
    fun updateAdvertisingDesc(advertisingDesc: String) {
        // The text is sent as given, with no trimming or length check here.
        disposables.add(rx(
            MineService.apiB.updateAdvertisingDesc(advertisingDesc),
            object : Pipeline<BaseBean<Any>>() {
                // START is posted together with the indicator, so observers of status see START
                // and then SUCCESS, FAIL or ERROR.
                override fun onStart() {
                    showLoading()
                    status.postValue(Status.START)
                }

                // The server's errorMsg is used as the text of the success message.
                override fun onSuccess(t: BaseBean<Any>) {
                    hideLoading()
                    status.postValue(Status.SUCCESS)
                    showSuccess(t.errorMsg)
                }

                override fun onFail(t: BaseBean<Any>) {
                    hideLoading()
                    status.postValue(Status.FAIL)
                    showFail(t.errorMsg)
                }

                override fun onError(t: Throwable) {
                    hideLoading()
                    status.postValue(Status.ERROR)
                    ToastUtil.showNewWorkError()
                }
            }
        ))
    }
}
