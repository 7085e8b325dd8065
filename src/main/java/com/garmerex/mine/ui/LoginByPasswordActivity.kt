/*
 * Password-login screen: text watchers copy the trimmed phone and password into observable
 * properties, and their change callback enables the login button only when both are non-empty. On
 * create it sets light status and navigation bar icons, wires the click listeners, prefills the
 * phone from the MMKV value stored under "last_user_phone", and masks the password field. Tapping
 * login passes both values to the view model's passwordLogin. Once its status becomes SUCCESS, the
 * observer opens the main screen and closes this one.
 */
package com.garmerex.mine.ui

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.garmerex.mine.R
import com.garmerex.mine.databinding.ActivityLoginByPasswordBinding
import com.garmerex.mine.viewmodel.LoginViewModel
import com.gyf.barlibrary.ImmersionBar
import com.lorvinix.library.base.BaseViewModelActivity
import com.lorvinix.library.listenter.SimpleTextWatcher
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.SpannableTextViewUtil
import com.tencent.mmkv.MMKV
import kotlin.properties.Delegates

/**
 * 描述： 密码登录
 */

class LoginByPasswordActivity : BaseViewModelActivity<ActivityLoginByPasswordBinding, LoginViewModel>(), View.OnClickListener {

    /**
     * The observable delegate calls setButtonEnable after every assignment, even an unchanged one.
     * The initial "" fires no callback, so the button keeps its layout state until a watcher first
     * assigns.
     */
    var phone: String by Delegates.observable("") { _, _, new -> setButtonEnable() }
    var password: String by Delegates.observable("") { _, _, new -> setButtonEnable() }
    private var isEyeOpen: Int = 0

    private fun setButtonEnable() {
        // Both values arrive trimmed, so whitespace-only input counts as empty. For example, phone
        // "13800000000" with password "" disables the button, and filling the password enables it.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            binding.btnPasswordLogin.isEnabled = false
        } else {
            binding.btnPasswordLogin.isEnabled = true
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityLoginByPasswordBinding {
        return ActivityLoginByPasswordBinding.inflate(inflater)
    }

    override fun getVmClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar()
        // initView must run before the click below because it registers the click listener;
        // without that listener the click would do nothing and the field would stay unmasked.
        initView()
        // isEyeOpen starts at 0, so this click runs the else branch once: it sets state 1, the
        // hide icon and the masked input type before the user sees the field.
        binding.imgPasswordShow.performClick()
    }

    /**
     * 设置状态栏
     */
    fun setStatusBar() {
        ImmersionBar.with(this)
                .navigationBarDarkIcon(false)
                .statusBarDarkFont(false)
                .init()
    }

    override fun setObserver() {
        viewModule.status.observe(this) {
            if (it == Status.SUCCESS) {
                ARouterUtil.navigateToMain()
                finish()
            }
        }
    }

    fun initView() {
        SpannableTextViewUtil.showUserAmText(binding.tvAgreement)
        binding.imgPasswordShow.setOnClickListener(this)
        binding.tvForgetPassword.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.btnPasswordLogin.setOnClickListener(this)

        binding.edtPhone.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Assigning through the delegate on every edit keeps the button state in step with
                // both fields.
                this@LoginByPasswordActivity.phone = s?.toString()!!.trim()
            }
        })

        binding.etPassword.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                this@LoginByPasswordActivity.password = s?.toString()!!.trim()
            }
        })

        val kv = MMKV.defaultMMKV()
        // If MMKV is null or nothing is stored, lastUserPhone is null or empty and no prefill
        // happens. Otherwise setText fires the phone watcher, so the phone property is filled too.
        val lastUserPhone = kv?.getString("last_user_phone", "")
        if (!TextUtils.isEmpty(lastUserPhone)) {
            binding.edtPhone.setText(lastUserPhone)
            binding.etPassword.setText("")
        }
    }


    override fun onClick(v: View?) {
        // v is matched by equality against each bound view, so a null or unknown view falls
        // through and does nothing.
        when (v) {
            binding.imgBack -> {
                finish()
            }
            binding.imgPasswordShow -> {
                // Each tap alternates between state 0 (show icon, visible text) and state 1 (hide
                // icon, masked text). The icon and input type always change together.
                if (isEyeOpen == 1) {
                    isEyeOpen = 0
                    binding.imgPasswordShow.setImageResource(R.drawable.ic_password_show)
                    binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    isEyeOpen = 1
                    binding.imgPasswordShow.setImageResource(R.drawable.ic_password_hide)
                    binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
            binding.tvForgetPassword -> {
                ResetPasswordActivity.getInstance(this, ResetPasswordActivity.reset)
            }
            binding.btnPasswordLogin -> {
                // The values sent are the trimmed copies held in the properties. The outcome comes
                // back only through the status observed in setObserver.
                viewModule.passwordLogin(phone, password)
            }
        }
    }
}
