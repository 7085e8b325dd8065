/*
 * Runs a login screen with two modes, phone plus password and phone plus SMS code, and passes the
 * entered credentials to LoginViewModel. Text watchers copy each input into an observable
 * property, and every assignment re-checks whether the login button should be enabled for the
 * panel now shown. One onClick handles every tap by comparing the tapped view with the binding's
 * views. setObserver reacts to view-model status: a successful SMS send starts the countdown, and
 * a successful login opens the main screen and finishes. Two event-bus channels deliver a WeChat
 * code and a phone token, which are forwarded to the view model.
 */
package com.garmerex.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import com.garmerex.mine.R
import com.garmerex.mine.bean.Login
import com.garmerex.mine.databinding.ActivityLoginBinding
import com.garmerex.mine.view.ChangeEnvDialog
import com.garmerex.mine.viewmodel.LoginViewModel
import com.gyf.barlibrary.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.base.BaseViewModelActivity
import com.lorvinix.library.listenter.SimpleTextWatcher
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.CommonKey
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.util.SpannableTextViewUtil
import com.lorvinix.library.util.TimerUtil
import com.lorvinix.library.util.ToastUtil
import com.tencent.mmkv.MMKV
import kotlin.properties.Delegates
import kotlin.reflect.KProperty

@Route(path = "/mine/login")
class LoginActivity : BaseViewModelActivity<ActivityLoginBinding, LoginViewModel>(),
    View.OnClickListener {

    /**
     * initView reads this flag once to decide whether to attach the environment-switch click
     * listener, so changing it after initView has run attaches nothing; onClick checks it again
     * before opening the dialog.
     */
    var canChangeEnv: Boolean = false

    override fun onCreateBinding(inflater: LayoutInflater): ActivityLoginBinding = ActivityLoginBinding.inflate(inflater)

    override fun getVmClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    /**
     * A value of 1 means the password is masked and the hide icon is shown, and 0 means it is
     * visible; initView starts it at 1.
     */
    private var isEyeOpen = 0
    /**
     * Each of these three delegates calls setButtonEnable on every assignment, even when the value
     * has not changed, so any edit in any field refreshes the button.
     */
    var phone: String by Delegates.observable("") { _: KProperty<*>, _: String, _: String -> setButtonEnable() }
    var password: String by Delegates.observable("") { _: KProperty<*>, _: String, _: String -> setButtonEnable() }
    var sms: String by Delegates.observable("") { _: KProperty<*>, _: String, _: String -> setButtonEnable() }

    /**
     * Picks the rule by mode: the password panel needs phone and password, and otherwise phone and
     * sms. For example, phone "123" with an empty password gives a disabled button at alpha 0.5.
     * isShown is true only when the view is attached and visible, so calls made before the window
     * attaches fall into the SMS branch.
     */
    private fun setButtonEnable() {
        if (binding.llPassword.isShown) {
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)
            ) {
                binding.imgLogin.isEnabled = false
                binding.imgLogin.alpha = 0.5f
            } else {
                binding.imgLogin.isEnabled = true
                binding.imgLogin.alpha = 1f

            }
        } else {
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(sms)
            ) {
                binding.imgLogin.isEnabled = false
                binding.imgLogin.alpha = 0.5f
            } else {
                binding.imgLogin.isEnabled = true
                binding.imgLogin.alpha = 1f
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar()
        initView()
    }

    /**
     * 透明状态栏
     */
    fun setStatusBar() {
        // Uses dark status-bar text and light navigation-bar icons over the layout.
        ImmersionBar.with(this)
            .navigationBarDarkIcon(false)
            .statusBarDarkFont(true)
            .init()
    }

    fun initView() {
        SpannableTextViewUtil.showUserAmText(binding.tvAgreement)
        if (canChangeEnv) {
            binding.imgChangeEnv.setOnClickListener(this)
        }
        binding.tvLoginByVerify.setOnClickListener(this)
        binding.tvGetVerifyCode.setOnClickListener(this)
        binding.imgLogin.setOnClickListener(this)
        binding.imgPasswordShow.setOnClickListener(this)
        binding.tvForgetPassword.setOnClickListener(this)
        //设置手机号
        binding.edtPhone.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Values are trimmed, so input made only of spaces counts as empty and keeps the
                // button disabled.
                phone = s?.toString()!!.trim()
            }
        })
        //设置密码
        binding.etPassword.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                password = s?.toString()!!.trim()
            }
        })
        //设置短信验证码
        binding.etVerifyCode.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                sms = s?.toString()!!.trim()
            }
        })

        // Restores the last phone number from MMKV; setText fires the phone watcher, so the phone
        // property and the button state update too.
        val kv = MMKV.defaultMMKV()
        val phoneNumber = kv?.getString("last_user_phone", "")
        if (!TextUtils.isEmpty(phoneNumber)) {
            binding.edtPhone.setText(phoneNumber)
            binding.etVerifyCode.setText("")
        }
        // Starts masked, with the icon and the input type set to match isEyeOpen = 1.
        isEyeOpen = 1
        binding.imgPasswordShow.setImageResource(R.drawable.ic_password_hide)
        binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.etPassword.imeOptions = EditorInfo.IME_ACTION_DONE
        // The keyboard's Done action taps login only while the button is enabled; returning false
        // leaves the event unconsumed, so the default Done handling still runs.
        binding.etPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && binding.imgLogin.isEnabled) {
                binding.imgLogin.performClick()
            }
            return@setOnEditorActionListener false
        }

        binding.etVerifyCode.imeOptions = EditorInfo.IME_ACTION_DONE
        // The verification code is shown unmasked while keeping the same Done shortcut to login.
        binding.etVerifyCode.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        binding.etVerifyCode.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE && binding.imgLogin.isEnabled) {
                binding.imgLogin.performClick()
            }
            return@setOnEditorActionListener false
        }

    }

    override fun setObserver() {
        viewModule.sendSmsStatus.observe(
            this
        ) { status: Status? ->
            if (status == Status.SUCCESS) {
                // This is the first access to the lazy timerUtil, which creates it and registers
                // it with the lifecycle.
                timerUtil.startCountDown()
            }
        }
        viewModule.status.observe(
            this
        ) { status: Status? ->
            if (status === Status.SUCCESS) {
                ARouterUtil.navigateToMain()
                // Finishing removes the login screen, so going back from the main screen does not
                // return here.
                finish()
            }
        }
        LiveEventBus.get("weixin_login", String::class.java).observe(this) { code ->
            if (!TextUtils.isEmpty(code)) {
                if (checkNetwork()) {
                    // The code is forwarded only when checkNetwork passes; otherwise only a
                    // network-error toast is shown.
                    val login = Login()
                    login.appType = 3
                    login.code = code
                    viewModule.setwechatlogin(login)
                } else {
                    ToastUtil.showNewWorkError()
                }
            }
        }
        LiveEventBus.get("auth_phone_token", String::class.java).observe(this) {
            if (!TextUtils.isEmpty(it)) {
                viewModule.aliyunPhoneLogin(it)
            }
        }
    }

    /**
     * Built on first use against the get-code button and added as a lifecycle observer exactly
     * once.
     */
    private val timerUtil: TimerUtil by lazy {
        val timerUtil = TimerUtil(this, binding.tvGetVerifyCode, CommonKey.CODE_LOGIN)
        lifecycle.addObserver(timerUtil)
        timerUtil
    }

    override fun onClick(v: View?) {
        // Each branch matches by comparing the tapped view with a binding view, so a view with no
        // branch does nothing.
        when (v) {
            binding.imgChangeEnv -> {
                if (canChangeEnv) {
                    ChangeEnvDialog(this).show()
                }
            }
            //切换密码可见/ 不可见
            binding.imgPasswordShow -> {
                // The icon and the input type are flipped together so they always agree with
                // isEyeOpen.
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
            //切换登录方式。
            binding.tvLoginByVerify -> {
                // Each branch shows one credential panel and labels the button with the other
                // mode, the one a second tap would switch to.
                if (binding.llPassword.isShown) {
                    binding.llPassword.visibility = View.GONE
                    binding.llVerifyCode.visibility = View.VISIBLE
                    binding.tvChinaPhoneArea.visibility = View.VISIBLE
                    binding.tvChinaPhoneLine.visibility = View.VISIBLE
                    binding.tvLoginByVerify.text = "账号密码登录"
                } else {
                    binding.llPassword.visibility = View.VISIBLE
                    binding.llVerifyCode.visibility = View.GONE
                    binding.tvChinaPhoneArea.visibility = View.GONE
                    binding.tvChinaPhoneLine.visibility = View.GONE
                    binding.tvLoginByVerify.text = "验证码登录"
                }
            }
            binding.tvForgetPassword -> {
                ResetPasswordActivity.getInstance(this, ResetPasswordActivity.reset)
            }
            binding.tvGetVerifyCode -> {
                // This tap calls isOldMember instead of starting the timer; the countdown starts
                // only after sendSmsStatus reports SUCCESS. An empty phone shows the field's hint
                // as the error.
                if (CommonUtil.noQuickClick()) {
                    if (TextUtils.isEmpty(phone)) {
                        showFail(binding.edtPhone.hint.toString())
                        return
                    }
                    viewModule.isOldMember(phone)
                }
            }
            binding.imgLogin -> {
                // The agreement checkbox is checked before the quick-click check, so an unchecked
                // box always shows its message.
                if (!binding.cbAgreement.isChecked) {
                    showFail(getString(com.garmerex.mine.R.string.please_read_and_agree_agreement_text))
                    return
                }
                if (CommonUtil.noQuickClick()) {
                    // The same phone property is used in both modes; only the second credential
                    // differs by panel.
                    if (binding.llPassword.isShown) {
                        viewModule.passwordLogin(phone, password)
                    } else {
                        viewModule.smsLogin(phone, sms)
                    }
                }
            }
        }
    }

}
