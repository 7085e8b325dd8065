/*
 * The second step of the agreement flow, opened when the first dialog is refused. It offers the
 * same agree path, writing KEY_USER_AGREE to MMKV and posting on the matching LiveEventBus
 * channel. Refusing here calls AppManager.appExit instead of opening another dialog. The back key
 * cannot close it.
 */
package com.garmerex.mine.view

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.garmerex.mine.R
import com.garmerex.mine.databinding.DialogUserPrivacyPolicyDisagreeBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.base.BaseCenterDialog
import com.lorvinix.library.util.AppManager
import com.lorvinix.library.util.SpannableTextViewUtil
import com.tencent.mmkv.MMKV

/**
 * 用户协议不同意的
 */
class UserPrivacyPolicyDisagreeDialog(context: Context) : BaseCenterDialog(context),
    View.OnClickListener {
    var binding: DialogUserPrivacyPolicyDisagreeBinding

    init {
        binding = DialogUserPrivacyPolicyDisagreeBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        //设置Click事件
        binding.tvDisagree.setOnClickListener(this)
        binding.btnAgree.setOnClickListener(this)

        //设置下划线
        binding.tvDisagree.paint.flags = binding.tvDisagree.paint.flags or Paint.UNDERLINE_TEXT_FLAG

        //设置文本
        val tvAgreement = findViewById<TextView>(R.id.tvAgreement)
        SpannableTextViewUtil.showUserDialogAmText(tvAgreement)

        setCancelable(false)
    }

    override fun onClick(v: View?) {
        if (v == binding.tvDisagree) {
            // Refusing a second time opens no further dialog: the app exit is requested through
            // AppManager and then this dialog closes.
            AppManager.appExit(context)
            dismiss()
        } else if (v == binding.btnAgree) {
            // Same key and event as the first dialog, so a listener waiting for agreement reacts
            // the same way whichever dialog the user agreed in.
            MMKV.defaultMMKV()?.putBoolean("KEY_USER_AGREE", true)
            LiveEventBus.get<Int>("KEY_USER_AGREE").post(0)
            dismiss()
        }
    }

    override fun isCancelOutside(): Boolean {
        return false
    }
}
