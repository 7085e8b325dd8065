/*
 * Shows a contract preview in a web view and, unless opened as view-only, lets the user sign it
 * with a verification code. onCreate reads the view-only flag, registers the load-state wrapper,
 * sets up the views, then asks the view model for the signing data. Observers route the results:
 * signing data fills the dialog's phone field and loads the preview URL. A SUCCESS status posts an
 * event keyed by this class's simple name and closes the screen. An ERROR status shows the error
 * page, and its retry calls beforeOfSign again.
 */
package com.garmerex.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garmerex.mine.databinding.ActivityAccountSignBinding
import com.garmerex.mine.view.SendSignCodeDialog
import com.garmerex.mine.viewmodel.AccountSignViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.ErrorCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.net.Status
import com.lorvinix.library.view.web.WebViewHelper

/**
 * 签署协议
 */
class AccountSignActivity :
    BaseTitleViewModelActivity<ActivityAccountSignBinding, AccountSignViewModel>(),
    View.OnClickListener {
    /**
     * Assigned in initLoadSir; the observers touch it, so it must be set before any status or data
     * result arrives.
     */
    lateinit var loadService: LoadService<Any>
    var viewOnly = false
    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityAccountSignBinding {
        return ActivityAccountSignBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Absent extra defaults to false, so the screen opens in signing mode unless newInstance
        // passed true.
        viewOnly = intent.getBooleanExtra("EXTRA_KEY_BOOLEAN", false)
        // Runs before beforeOfSign so the lateinit loadService exists when the first result
        // reaches an observer.
        initLoadSir()
        initView()
        viewModule.beforeOfSign()
    }

    fun initLoadSir() {
        // Wraps the content area; the lambda is the retry action for the error page and simply
        // reloads the signing data.
        loadService = LoadSir.getDefault().register(binding.clContent) {
            viewModule.beforeOfSign()
        }
    }

    /**
     * Stays null in view-only mode, so every later use goes through a safe call.
     */
    var dialog: SendSignCodeDialog? = null

    private fun initView() {
        WebViewHelper.initWebView(binding.webview, false)
        if (!viewOnly) {
            binding.btnSign.visibility = View.VISIBLE
            binding.btnSign.setOnClickListener(this)
            dialog = SendSignCodeDialog(this)
            dialog?.setSure {
                // An empty code shows a prompt and returns without calling autoSign.
                if (TextUtils.isEmpty(dialog?.code)) {
                    showFail("请获取验证码")
                    return@setSure
                }
                viewModule.autoSign(dialog?.code!!)
            }

        } else
            binding.btnSign.visibility = View.GONE

    }

    override fun setObserver() {

        viewModule.status.observe(this) {
            if (it === Status.SUCCESS) {
                showSuccess("签署成功")
                LiveEventBus.get<Any>(AccountSignActivity::class.java.simpleName).post("")
                finish()
            } else if (it == Status.ERROR) {
                loadService.showCallback(ErrorCallback::class.java)
            }
        }
        viewModule.signLiveData.observe(this) {
            loadService.showSuccess()
            // In view-only mode dialog is null, so only the preview is loaded.
            dialog?.binding?.edtPhone?.setText(it.phone)
            binding.webview.loadUrl(it.previewUrl)
        }
    }

    override fun onClick(v: View?) {
        if (v === binding.btnSign)
            dialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is created only when not view-only, so the dismiss is limited to that case.
        if (!viewOnly)
            dialog?.dismiss()
    }

    override fun getVmClass(): Class<AccountSignViewModel> {
        return AccountSignViewModel::class.java
    }

    override fun initTitle(): String {
        return "签署合同"
    }

    companion object {

        /**
         * Starts the screen and stores viewOnly under the same extra key that onCreate reads.
         */
        fun newInstance(context: Context, viewOnly: Boolean) {
            val intent = Intent(context, AccountSignActivity::class.java)
            intent.putExtra("EXTRA_KEY_BOOLEAN", viewOnly)
            context.startActivity(intent)
        }
    }
}
