/*
 * Backs the bank-card binding flow: each method sends one request through rx, and an anonymous
 * Pipeline shows or hides loading, toasts messages and posts results to LiveData.
 * sendBankVerifyCode stores the returned key in personalIdentity4Key after the SMS code is sent.
 * saveAccount then submits the card details with the entered code and a key passed in by the
 * caller. getMyBindBank, supportBankList, getMemberRealInfo and getMemberContractStatus are
 * independent lookups, each feeding its own LiveData. Outcomes are split across observers:
 * sendSmsStatus for the code, the inherited status for saving, and emptyBankCardStatus when the
 * account lookup fails.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garmerex.mine.api.MineService
import com.garmerex.mine.bean.BankAccount
import com.garmerex.mine.bean.MemberRealInfo
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.rx
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.Status.ERROR
import com.lorvinix.library.net.Status.SUCCESS
import com.lorvinix.library.util.ToastUtil

import java.util.ArrayList

class BindBankCardViewModel : AddressDataViewModel() {

    val sendSmsStatus = MutableLiveData<Status>()
    val bankListLiveData = MutableLiveData<ArrayList<String>>()
    val memberContractStatusLiveData = MutableLiveData<Boolean>()
    val memberRealInfoLiveData = MutableLiveData<MemberRealInfo>()
    /**
     * Posted an empty string by the fail branch of getMyBindBank. Only the event carries meaning,
     * not the value.
     */
    val emptyBankCardStatus = MutableLiveData<Any>()// 空银行卡
    val bankAccountLiveData = MutableLiveData<BankAccount>()
    /**
     * Key from the last successful sendBankVerifyCode, or empty if none was received. saveAccount
     * does not read this field, so the caller must hand the key over.
     */
    var personalIdentity4Key: String = ""


    /**
     * 发送银行卡验证码
     * @param acountClass String 账户类型
     * @param acountNumber String 银行卡号
     * @param detail String 银行名称
     * @param name String 姓名
     * @param phone String 手机号
     * @param province String 省份
     * @param city String 城市
     * @param area String 区县
     */
    fun sendBankVerifyCode(
        acountClass: String,
        acountNumber: String,
        detail: String,
        name: String,
        phone: String,
        province: String,
        city: String,
        area: String
    ) {
        // Only sendSmsStatus signals success here; the inherited status is not touched.
        this.disposables.add(
            MineService.apiB.senderIdentityVCode(
                acountClass,
                acountNumber,
                detail,
                name,
                phone,
                province,
                city,
                area
            ).rx(
                object : Pipeline<BaseBean<String>>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: BaseBean<String>) {
                        hideLoading()
                        sendSmsStatus.postValue(SUCCESS)
                        // A null result is stored as an empty string, so the key is never null.
                        personalIdentity4Key = t.result ?: ""
                    }

                    override fun onFail(t: BaseBean<String>) {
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


    /**
     * 绑定银行卡
     * @param acountClass String 账户类型
     * @param acountNumber String 银行卡号
     * @param detail String 银行名称
     * @param name String 姓名
     * @param phone String 手机号
     * @param province String 省份
     * @param city String 城市
     * @param area String 区县
     * @param code String 验证码
     * @param personalIdentity4Key String 验证码key
     */
    fun saveAccount(
        acountClass: String,
        acountNumber: String,
        detail: String,
        name: String,
        phone: String,
        province: String,
        city: String,
        area: String,
        code: String,
        personalIdentity4Key: String
    ) {
        // The personalIdentity4Key parameter shadows the field of the same name, so the key sent
        // is whatever the caller passes, not the stored field.
        this.disposables.add(
            MineService.apiB.saveAccount(
                acountClass,
                acountNumber,
                detail,
                name,
                phone,
                province,
                city,
                area,
                code,
                personalIdentity4Key
            ).rx(
                object : Pipeline<BaseBean<BankAccount>>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: BaseBean<BankAccount>) {
                        hideLoading()
                        // Success is reported through the inherited status and a toast. The
                        // BankAccount in the response is not posted anywhere.
                        status.postValue(SUCCESS)
                        showSuccess(t.errorMsg)
                    }

                    override fun onFail(t: BaseBean<BankAccount>) {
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


    /**
     * 获取我的银行账户信息
     */
    fun getMyBindBank() {
        this.disposables.add(
            MineService.apiB.bankInfo().rx(
                object : Pipeline<BaseBean<BankAccount>>() {
                    override fun onStart() {
                        showLoading()
                    }

                    // Each outcome reaches a different observer: success posts the account, a
                    // server-side fail posts to emptyBankCardStatus, and a network error posts
                    // ERROR to status.
                    override fun onSuccess(t: BaseBean<BankAccount>) {
                        hideLoading()
                        bankAccountLiveData.postValue(t.result)
                    }

                    override fun onFail(t: BaseBean<BankAccount>) {
                        hideLoading()
                        // Unlike the other methods, a fail here shows no toast. Example: a
                        // response flagged as failed hides loading and only fires the empty-card
                        // signal.
                        emptyBankCardStatus.postValue("")
                    }

                    override fun onError(t: Throwable) {
                        hideLoading()
                        status.postValue(ERROR)
                    }
                }
            )
        )
    }

    /**
     * 银行列表
     */
    fun supportBankList() {
        // No loading indicator is shown for this request. The list of bank names, possibly null,
        // replaces bankListLiveData.
        this.disposables.add(
            MineService.apiB.supportBankList().rx(
                object : Pipeline<BaseBean<ArrayList<String>>>() {
                    override fun onSuccess(t: BaseBean<ArrayList<String>>) {
                        bankListLiveData.postValue(t.result)
                    }

                    override fun onFail(t: BaseBean<ArrayList<String>>) {
                        showFail(t.errorMsg)
                    }

                    override fun onError(t: Throwable) {
                        ToastUtil.showNewWorkError()
                    }
                }
            )
        )
    }

    /**
     * 获取个人实名信息
     */
    fun getMemberRealInfo() {
        this.disposables.add(
            MineService.apiB.getMemberRealInfo().rx(
                object : Pipeline<BaseBean<MemberRealInfo>>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: BaseBean<MemberRealInfo>) {
                        hideLoading()
                        // The success toast is shown before the info is posted, and both come from
                        // the same response.
                        showSuccess(t.errorMsg)
                        memberRealInfoLiveData.postValue(t.result)
                    }

                    override fun onFail(t: BaseBean<MemberRealInfo>) {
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


    /**
     * 获取用户合同认证状态
     * */
    fun getMemberContractStatus() {
        this.disposables.add(
            MineService.apiB.getMemberContractStatus().rx(
                object : Pipeline<BaseBean<Boolean>>() {
                    // Only onSuccess is overridden. The Boolean is posted unchanged and may be
                    // null when the response has no result.
                    override fun onSuccess(t: BaseBean<Boolean>) {
                        memberContractStatusLiveData.postValue(t.result)
                    }
                }
            )
        )
    }
}
