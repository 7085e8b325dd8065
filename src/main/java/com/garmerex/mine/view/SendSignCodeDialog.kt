/*
 * A centered dialog for a signing verification step: the user requests a code through MineService,
 * types it into etVerifyCode, and then confirms or cancels. A TimerUtil bound to tvGetVerifyCode
 * is resumed in show, started only after a successful send, and destroyed in dismiss, so the
 * countdown is tied to the dialog being open. The entered text is kept trimmed in code. The sure
 * and cancel callbacks, set through the chaining setters, run before the dialog closes.
 */
package com.garmerex.mine.view

import android.content.Context
import android.text.Editable
import android.view.View
import com.garmerex.mine.api.MineService
import com.garmerex.mine.databinding.DialogSendSignCodeBinding
import com.lorvinix.library.base.BaseCenterDialog
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.listenter.SimpleTextWatcher
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.CommonKey
import com.lorvinix.library.util.TimerUtil
import com.lorvinix.library.util.ToastUtil
import kotlin.properties.Delegates

class SendSignCodeDialog(context: Context) : BaseCenterDialog(context), View.OnClickListener {

    private var sure: Sure? = null

    private var cancel: Cancel? = null

    /**
     * The observer does nothing, so assignments behave like a plain var. The sure callback takes
     * no arguments, so the entered code reaches callers only by reading this property.
     */
    var code: String by Delegates.observable("") { _, _, _ -> }

    var binding: DialogSendSignCodeBinding

    var timerUtil: TimerUtil

    init {
        binding = DialogSendSignCodeBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // The timer receives the button it drives and CommonKey.CODE_BANK. It must exist before
        // show or dismiss call into it, which is why it is built in init.
        timerUtil = TimerUtil(this.context, binding.tvGetVerifyCode, CommonKey.CODE_BANK)
        binding.tvGetVerifyCode.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnSure.setOnClickListener(this)
        binding.etVerifyCode.addTextChangedListener(object : SimpleTextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                super.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit and stores the trimmed text, so an input of "  1234 " is
                // stored as "1234".
                this@SendSignCodeDialog.code = s!!.toString().trim()
            }
        })
    }

    override fun onClick(v: View?) {
        if (v == binding.tvGetVerifyCode) {
            sendSignVCode()
        } else if (v == binding.btnCancel) {
            // Each callback runs before dismiss, so it still sees the dialog's state, including
            // code.
            cancel?.cancel()
            dismiss()
        } else if (v == binding.btnSure) {
            sure?.sure()
            dismiss()
        }
    }

    fun setSure(callback: () -> Unit): SendSignCodeDialog {
        this.sure = object : Sure {
            override fun sure() {
                callback()
            }

        }
        return this
    }

    fun setCancel(callback: () -> Unit): SendSignCodeDialog {
        this.cancel = object : Cancel {
            override fun cancel() {
                callback()
            }

        }
        return this
    }

    override fun show() {
        super.show()
        timerUtil.onResume()
    }

    override fun dismiss() {
        super.dismiss()
        // Stops the countdown whenever the dialog closes, whether through cancel, sure or any
        // other dismiss call.
        timerUtil.onDestroy()
    }

    /**
     * 发送签约验证码
     */
    fun sendSignVCode() {
        // The request is added to disposables along with the dialog's other subscriptions. The
        // loading indicator is hidden on every outcome, and the countdown starts only on success,
        // so a failed send or a network error does not begin it.
        disposables.add(
            MineService.apiB.sendSignVCode().rx(object :
                Pipeline<BaseBean<Any>>() {
                override fun onStart() {
                    showLoadingDialog()
                }

                override fun onSuccess(t: BaseBean<Any>) {
                    hideLoadingDialog()
                    timerUtil.startCountDown()
                }

                override fun onFail(t: BaseBean<Any>) {
                    hideLoadingDialog()
                    showFail(t.errorMsg)
                }

                override fun onError(e: Throwable) {
                    hideLoadingDialog()
                    ToastUtil.showNewWorkError()
                }

            }))
    }

    interface Sure {
        fun sure()
    }

    interface Cancel {
        fun cancel()
    }
}
