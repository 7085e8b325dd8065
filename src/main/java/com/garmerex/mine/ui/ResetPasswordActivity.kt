/*
 * Drives a password reset through three stacked layouts (phone entry, SMS code check, then new
 * password entry), with one made visible at a time. The launch type picks the entry point: reset
 * starts at the phone step, and modify starts at the code step with the stored user's phone. Text
 * watchers feed observable properties that enable each step's button, clicks call the view model,
 * and the observers in setObserver advance the visible step when a request reports SUCCESS. Back
 * navigation walks the steps in reverse before leaving.
 */
package com.garmerex.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garmerex.mine.R
import com.garmerex.mine.databinding.ActivityResetPasswordBinding
import com.garmerex.mine.viewmodel.ResetPasswordViewModel
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.listenter.SimpleTextWatcher
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.CommonKey
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.util.TimerUtil
import com.lorvinix.library.util.UserUtil

import kotlin.properties.Delegates

/**
 * Registered as the click listener for every button, so all taps go through onClick.
 */
class ResetPasswordActivity : BaseTitleViewModelActivity<ActivityResetPasswordBinding, ResetPasswordViewModel>(),
    View.OnClickListener {
    /**
     * Holds reset or modify from the companion constants; it stays 0, meaning reset, until
     * initTitle reads the intent extra.
     */
    var type = 0
    /**
     * Each write re-evaluates the Next button. Assigning the initial value does not run the
     * callback, so the button keeps its layout state until the first change.
     */
    var phone: String by Delegates.observable("") { _, _, _ ->
        binding.btnNextStep.isEnabled = !TextUtils.isEmpty(phone)
    }

    /**
     * Enables Commit only while the trimmed code is non-empty.
     */
    var sms: String by Delegates.observable("") { _, _, _ ->
        binding.btnCommit.isEnabled = !TextUtils.isEmpty(sms)
    }

    //新密码
    var newPassword by Delegates.observable("") { _, _, _ ->
        setButtonEnable()
    }

    //确认密码
    var newPassword2 by Delegates.observable("") { _, _, _ ->
        setButtonEnable()
    }

    /**
     * Created on first use, which is the first successful SMS send, and added then as an observer
     * of this activity's lifecycle.
     */
    private val timerUtil: TimerUtil by lazy {
        TimerUtil(this, binding.tvGetVerifyCode, CommonKey.CODE_FORGET).apply {
            lifecycle.addObserver(this)
        }
    }

    companion object {
        const val reset = 0
        const val modify = 1

        /**
         * Starts the screen with the type stored under key_type, the same key initTitle reads;
         * pass reset or modify.
         */
        fun getInstance(context: Context, type: Int) {
            val intent = Intent(context, ResetPasswordActivity::class.java)
            intent.putExtra("key_type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Both password fields must be non-empty; whether they match is checked only when Reset is
     * tapped.
     */
    private fun setButtonEnable() {
        if (!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(newPassword2)) {
            binding.btnReset.isEnabled = true
        } else {
            binding.btnReset.isEnabled = false
        }
    }

    override fun initTitle(): String {
        // initView branches on type, so this must have run before initView, or the reset layout is
        // set up regardless of the extra.
        type = intent.getIntExtra("key_type", 0)
        return "重置密码"
    }


    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityResetPasswordBinding {
        return ActivityResetPasswordBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }


    fun initView() {
        if (type == reset) {
            binding.llResetPasswordStep1.visibility = View.VISIBLE
            binding.llResetPasswordStep2.visibility = View.GONE
            binding.llResetPasswordStep3.visibility = View.GONE
            // Trimmed text goes to phone, so whitespace-only input counts as empty and keeps Next
            // disabled; for example "  " becomes "".
            binding.edtPhone.addTextChangedListener(object : SimpleTextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    phone = s?.toString()!!.trim()
                }
            })
            binding.btnNextStep.setOnClickListener(this)
        }
        // Modify skips phone entry: the stored user's phone is shown masked and getToken2 is
        // requested right away.
        if (type == modify) {//修改 直接获取验证码
            binding.llResetPasswordStep1.visibility = View.GONE
            binding.llResetPasswordStep2.visibility = View.VISIBLE
            binding.llResetPasswordStep3.visibility = View.GONE
            phone = UserUtil.getUser().phone
            binding.tvPhone.text = CommonUtil.hidePhone(phone)
            viewModule.getToken2(phone)
        }
        binding.tvGetVerifyCode.setOnClickListener(this)
        binding.btnCommit.setOnClickListener(this)
        binding.btnReset.setOnClickListener(this)
        binding.etVerifyCode.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                sms = s?.toString()!!.trim()
            }
        })
        binding.etNewPassword.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                newPassword = s?.toString()!!.trim()
            }
        })
        binding.etNewPassword2.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                newPassword2 = s?.toString()!!.trim()
            }
        })
    }

    /**
     * Each observer shows the loading dialog on START and hides it on any other status; only
     * SUCCESS moves the flow forward.
     */
    override fun setObserver() {
        viewModule.getTokenStatus.observe(this, {
            when (it) {
                Status.START -> {
                    showLoadingDialog()
                }
                // A successful token request for the entered phone reveals step 2 with the masked
                // number.
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    binding.llResetPasswordStep1.visibility = View.GONE
                    binding.llResetPasswordStep2.visibility = View.VISIBLE
                    binding.tvPhone.text = CommonUtil.hidePhone(phone)
                }
                else -> {
                    hideLoadingDialog()
                }
            }
        })

        viewModule.sendSmsStatus.observe(this, {
            when (it) {
                Status.START -> {
                    binding.tvVerifyTip.text = getString(R.string.reset_password_tip_1)
                    showLoadingDialog()
                }
                Status.SUCCESS -> {
                    binding.tvVerifyTip.text = getString(R.string.reset_password_tip_2)
                    hideLoadingDialog()
                    // The countdown on the code button starts only after the send reports SUCCESS.
                    timerUtil.startCountDown()
                }
                else -> {
                    hideLoadingDialog()
                }
            }
        })

        viewModule.checkSmsStatus.observe(this, {
            when (it) {
                Status.START -> {
                    showLoadingDialog()
                }
                // A verified code reveals the password step; phone and sms stay set for the final
                // resetPassword call.
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    binding.llResetPasswordStep2.visibility = View.GONE
                    binding.llResetPasswordStep3.visibility = View.VISIBLE
                }
                else -> {
                    hideLoadingDialog()
                }
            }
        })

        viewModule.status.observe(this, {
            when (it) {
                Status.START -> {
                    showLoadingDialog()
                }
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    // Closes the screen once the reset request succeeds.
                    finish()
                }
                else -> {
                    hideLoadingDialog()
                }
            }
        })
    }

    /**
     * System back uses the same step-by-step logic as the title back button.
     */
    override fun onBackPressed() {
        onClickTitleBack()
    }

    /**
     * Step 3 always returns to step 2. In reset mode, step 2 returns to step 1 and step 1 leaves.
     * In modify mode, where step 2 is the first step, the base back handling runs. isShown also
     * requires the view to be attached with visible ancestors.
     */
    override fun onClickTitleBack() {
        if (binding.llResetPasswordStep3.isShown) {
            binding.llResetPasswordStep1.visibility = View.GONE
            binding.llResetPasswordStep2.visibility = View.VISIBLE
            binding.llResetPasswordStep3.visibility = View.GONE
            return
        }
        if (type == reset) {
            if (binding.llResetPasswordStep2.isShown) {
                binding.llResetPasswordStep1.visibility = View.VISIBLE
                binding.llResetPasswordStep2.visibility = View.GONE
                return
            }
            if (binding.llResetPasswordStep1.isShown) {
                super.onClickTitleBack()
            }
        }
        if (type == modify) {
            super.onClickTitleBack()
        }
    }


    /**
     * The phone check runs before the view is identified, so every button, Reset included, is
     * refused while phone is not a valid mobile number.
     */
    override fun onClick(v: View?) {
        if (!CommonUtil.isMobile(phone)) {
            showFail("请输入正确的手机号码")
            return
        }
        when (v) {
            binding.btnNextStep -> {
                // Requests go out only when CommonUtil.noQuickClick() returns true.
                if (CommonUtil.noQuickClick()) {
                    viewModule.getToken(phone)
                }
            }
            binding.tvGetVerifyCode -> {
                if (CommonUtil.noQuickClick()) {
                    if (type == reset) {
                        if (TextUtils.isEmpty(phone)) {
                            showFail(binding.edtPhone.hint.toString())
                            return
                        }
                        viewModule.sendSms(phone)
                    }
                    if (type == modify) {
                        viewModule.getToken2(phone)
                    }
                }
            }
            binding.btnCommit -> {
                // Commit has no quick-click guard; it sends the current phone and code for
                // checking.
                viewModule.checkResetPasswordSms(phone, sms)
            }
            binding.btnReset -> {
                // The match check runs before the format check, so "abc123" against "abc124"
                // reports the mismatch even when both would pass isLoginPassword.
                if (newPassword != newPassword2) {
                    showFail("新密码和确认密码不一致")
                    return
                }
                if (!CommonUtil.isLoginPassword(newPassword)) {
                    showFail(getString(R.string.reset_password_tip_3))
                    return
                }
                // The reset sends the code again along with the phone and the new password.
                viewModule.resetPassword(phone, sms, newPassword)
            }
        }
    }

    override fun getVmClass(): Class<ResetPasswordViewModel> {
        return ResetPasswordViewModel::class.java
    }


}
