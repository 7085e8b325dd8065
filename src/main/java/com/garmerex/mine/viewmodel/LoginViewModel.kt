/*
 * The four login entry points differ only in the call they hand to login. login chains that call
 * with a member refresh, so status reaches SUCCESS only after both succeed. Sending an SMS code is
 * separate: isOldMember chains three requests and reports only on sendSmsStatus, without touching
 * the loading state. LoginPipeline and SmsPipeline give the two flows their failure handling: FAIL
 * or ERROR on their own LiveData, plus either the server's message or a network toast.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.mine.api.MineService
import com.garmerex.mine.bean.Login
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.User
import com.lorvinix.library.config.AppConfig
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.util.Md5
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.util.UserUtil
import com.lorvinix.library.viewmodel.BaseViewModel
import com.pritera.haigou.sdk.SdkUtil
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Flowable

/**
 * Password, SMS-code, WeChat and one-tap login. The login calls go through apiLogin, which keeps
 * the token the server answers with; a finished login then refreshes the member, stores it and
 * the phone, signs the third-party sdks in and posts SUCCESS on status.
 */
class LoginViewModel : BaseViewModel() {

    /**
     * Kept apart from status, so a failed code request does not look like a failed login.
     */
    val sendSmsStatus = MutableLiveData<Status>()

    /** The app's origin for the register/login calls. */
    private val registerOrigin = 3

    /** Old members get the login code, new phones the register code; both need the phone's token first. */
    fun isOldMember(phone: String) {
        // Each step starts only when the one before succeeds. A failure at any step posts FAIL or
        // ERROR on sendSmsStatus and ends the chain.
        disposables.add(MineService.apiB.isOldMember(phone, registerOrigin).rx(object : SmsPipeline<Boolean>() {
            override fun onSuccess(t: BaseBean<Boolean>) {
                // Anything other than true, including a null result, counts as a new phone and
                // gets the register code.
                val oldMember = t.result == true
                disposables.add(MineService.apiB.getToken(phone).rx(object : SmsPipeline<String>() {
                    override fun onSuccess(t: BaseBean<String>) {
                        // A null token is sent as an empty string instead of stopping the chain.
                        val token = t.result ?: ""
                        val send = if (oldMember) MineService.apiB.loginSmsWithToken(phone, token) else MineService.apiB.registerSms(phone, token)
                        disposables.add(send.rx(object : SmsPipeline<Any>() {
                            override fun onSuccess(t: BaseBean<Any>) {
                                sendSmsStatus.postValue(Status.SUCCESS)
                                showSuccess(t.errorMsg)
                            }
                        }))
                    }
                }))
            }
        }))
    }

    fun passwordLogin(phone: String, password: String) {
        // The password is sent as its Md5.encode hash, never as typed.
        login(phone, MineService.apiLogin.passwordLogin(phone, Md5.encode(password), registerOrigin, 0, "", CommonUtil.fetchMacAddress()))
    }

    fun smsLogin(phone: String, sms: String) {
        login(phone, MineService.apiLogin.smsLogin(phone, sms, registerOrigin, 0, "", CommonUtil.fetchMacAddress()))
    }

    fun setwechatlogin(login: Login) {
        // WeChat and one-tap logins pass no phone, so the stored phone comes from the refreshed
        // member.
        login(null, MineService.apiLogin.fetchWxLoginInfo(login))
    }

    fun aliyunPhoneLogin(token: String) {
        login(null, MineService.apiLogin.aliyunPhoneLogin(token, CommonUtil.fetchMacAddress()))
    }

    private fun login(phone: String?, call: Flowable<BaseBean<Any>>) {
        disposables.add(call.rx(object : LoginPipeline<Any>() {
            // The refresh's pipeline does not override onStart, so the loading shown here stays up
            // until the refresh ends.
            override fun onStart() {
                showLoading()
                status.postValue(Status.START)
            }

            override fun onSuccess(t: BaseBean<Any>) {
                disposables.add(MineService.apiB.refresh().rx(object : LoginPipeline<User>() {
                    override fun onSuccess(t: BaseBean<User>) {
                        hideLoading()
                        // A refresh with no member is handled as a failure: FAIL is posted and the
                        // server's message is shown.
                        val user = t.result ?: return onFail(t)
                        UserUtil.login(user)
                        // A phone typed at login takes priority; otherwise the member's own phone
                        // is stored.
                        MMKV.defaultMMKV().putString(AppConfig.LAST_USER_PHONE, phone ?: user.phone)
                        SdkUtil.loginThirdSdk(user)
                        status.postValue(Status.SUCCESS)
                    }
                }))
            }
        }))
    }

    /**
     * Failure handling shared by the login call and the refresh. Either one ends the flow with
     * FAIL or ERROR on status and hides the loading.
     */
    private abstract inner class LoginPipeline<T> : Pipeline<BaseBean<T>>() {
        override fun onFail(t: BaseBean<T>) {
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

    /**
     * Like LoginPipeline, but posts to sendSmsStatus and leaves the loading state alone.
     */
    private abstract inner class SmsPipeline<T> : Pipeline<BaseBean<T>>() {
        override fun onFail(t: BaseBean<T>) {
            sendSmsStatus.postValue(Status.FAIL)
            showFail(t.errorMsg)
        }

        override fun onError(t: Throwable) {
            sendSmsStatus.postValue(Status.ERROR)
            ToastUtil.showNewWorkError()
        }
    }
}
