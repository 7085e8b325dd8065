/*
 * Drives the reset-password flow over four server calls: fetch a token for a phone number, send an
 * SMS code using that token, check the code, and reset the password. getToken and getToken2 store
 * the token in a shared field that sendSms reads, so sendSms needs a successful token fetch first.
 * getToken2 makes that order automatic by calling sendSms from its success callback. Each step
 * reports START, SUCCESS, FAIL or ERROR on its own LiveData, except the final reset, which uses
 * the inherited status.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.mine.api.MineService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.Md5
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

class ResetPasswordViewModel : BaseViewModel() {

    val getTokenStatus = MutableLiveData<Status>()
    val sendSmsStatus = MutableLiveData<Status>()
    val checkSmsStatus = MutableLiveData<Status>()
    /**
     * Starts empty and is replaced only by a successful getToken or getToken2; sendSms sends
     * whatever value it holds at call time.
     */
    var token: String = ""

    /**
     * Only stores the token, so the caller must trigger sendSms itself after getTokenStatus
     * reports SUCCESS.
     */
    fun getToken(phone: String) {
        disposables.add(MineService.apiB.getToken(phone)
            .rx(object : Pipeline<BaseBean<String>>() {
                override fun onStart() {
                    getTokenStatus.postValue(Status.START)
                }

                override fun onSuccess(t: BaseBean<String>) {
                    getTokenStatus.postValue(Status.SUCCESS)
                    token = t.result!!
                }

                override fun onFail(t: BaseBean<String>) {
                    showFail(t.errorMsg)
                    getTokenStatus.postValue(Status.FAIL)
                }

                override fun onError(t: Throwable) {
                    getTokenStatus.postValue(Status.ERROR)
                    ToastUtil.showNewWorkError()
                }

            })
        )
    }

    /**
     * Same request as getToken, but it also sends the SMS once the token arrives. Both methods
     * post to getTokenStatus, so an observer cannot tell which one is running.
     */
    fun getToken2(phone: String) {
        disposables.add(MineService.apiB.getToken(phone)
            .rx(object : Pipeline<BaseBean<String>>() {
                override fun onStart() {
                    getTokenStatus.postValue(Status.START)
                }

                override fun onSuccess(t: BaseBean<String>) {
                    getTokenStatus.postValue(Status.SUCCESS)
                    token = t.result!!
                    // Runs after the token assignment above, so sendSms reads the new token rather
                    // than the previous value.
                    sendSms(phone)
                }

                override fun onFail(t: BaseBean<String>) {
                    showFail(t.errorMsg)
                    getTokenStatus.postValue(Status.FAIL)
                }

                override fun onError(t: Throwable) {
                    getTokenStatus.postValue(Status.ERROR)
                    ToastUtil.showNewWorkError()
                }

            })
        )
    }

    fun sendSms(phone: String) {
        // Reads the token field rather than taking it as a parameter, so the value sent depends on
        // which token request finished last.
        disposables.add(MineService.apiB.resetPasswordSms(phone, token)
            .rx(object : Pipeline<BaseBean<Any>>() {
                override fun onStart() {
                    sendSmsStatus.postValue(Status.START)
                }

                override fun onSuccess(t: BaseBean<Any>) {
                    sendSmsStatus.postValue(Status.SUCCESS)
                    showSuccess(t.errorMsg)

                }

                override fun onFail(t: BaseBean<Any>) {
                    sendSmsStatus.postValue(Status.FAIL)
                    showFail(t.errorMsg)
                }

                override fun onError(t: Throwable) {
                    sendSmsStatus.postValue(Status.ERROR)
                    ToastUtil.showNewWorkError()
                }
            })
        )
    }

    fun checkResetPasswordSms(phone: String, sms: String) {
        disposables.add(MineService.apiB.checkResetPasswordSms(phone, sms)
            .rx(object : Pipeline<BaseBean<Any>>() {
                override fun onStart() {
                    checkSmsStatus.postValue(Status.START)
                }

                override fun onSuccess(t: BaseBean<Any>) {
                    // Success only changes checkSmsStatus; no message is shown, and the next step
                    // is left to the observer.
                    checkSmsStatus.postValue(Status.SUCCESS)
                }

                override fun onFail(t: BaseBean<Any>) {
                    checkSmsStatus.postValue(Status.FAIL)
                    showFail(t.errorMsg)
                }

                override fun onError(t: Throwable) {
                    checkSmsStatus.postValue(Status.ERROR)
                    ToastUtil.showNewWorkError()
                }
            })
        )
    }

    fun resetPassword(phone: String, sms: String, password: String) {
        // The password is hashed with Md5.encode before sending, so the request carries the hash
        // rather than the plain text. The phone and SMS code are sent along with it.
        disposables.add(MineService.apiB.resetPassword(phone, sms, Md5.encode(password))
            .rx(object : Pipeline<BaseBean<Any>>() {
                override fun onStart() {
                    // Posts to the inherited status rather than a dedicated field like the other
                    // steps.
                    status.postValue(Status.START)
                }

                override fun onSuccess(t: BaseBean<Any>) {
                    status.postValue(Status.SUCCESS)
                    showSuccess(t.errorMsg)
                }

                override fun onFail(t: BaseBean<Any>) {
                    status.postValue(Status.FAIL)
                    showFail(t.errorMsg)
                }

                override fun onError(t: Throwable) {
                    status.postValue(Status.ERROR)
                    ToastUtil.showNewWorkError()
                }
            })
        )
    }
}
