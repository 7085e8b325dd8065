/*
 * A centered agreement dialog with an agree button and an underlined disagree link. Agreeing
 * stores KEY_USER_AGREE as true in the default MMKV and posts 0 on the LiveEventBus channel of the
 * same name. Disagreeing replaces this dialog with UserPrivacyPolicyDisagreeDialog.
 */
package com.garmerex.mine.view

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.garmerex.mine.R
import com.garmerex.mine.databinding.DialogUserPrivacyPolicyBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.base.BaseCenterDialog
import com.lorvinix.library.util.SpannableTextViewUtil
import com.tencent.mmkv.MMKV

/**
 * 用户协议
 */
class UserPrivacyPolicyDialog(context: Context) : BaseCenterDialog(context), View.OnClickListener {
    var binding: DialogUserPrivacyPolicyBinding

    init {
        binding = DialogUserPrivacyPolicyBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        //设置Click事件
        binding.tvDisagree.setOnClickListener(this)
        binding.btnAgree.setOnClickListener(this)

        //设置下划线
        binding.tvDisagree.paint.flags = binding.tvDisagree.paint.flags or Paint.UNDERLINE_TEXT_FLAG

        //设置文本
        val tvAgreement = findViewById<TextView>(R.id.tvAgreement)
        SpannableTextViewUtil.showUserDialogAmText(tvAgreement)

        // The back key cannot close the dialog, and isCancelOutside below also returns false,
        // leaving the two buttons as the way out.
        setCancelable(false)
    }

    override fun onClick(v: View?) {
        if (v == binding.tvDisagree) {
            UserPrivacyPolicyDisagreeDialog(context).show()
            dismiss()
        } else if (v == binding.btnAgree) {
            // The flag is written before the event is posted, so a listener reacting to the event
            // can already read the stored value.
            MMKV.defaultMMKV()?.putBoolean("KEY_USER_AGREE", true)
            LiveEventBus.get<Int>("KEY_USER_AGREE").post(0)
            dismiss()
        }
    }

    override fun isCancelOutside(): Boolean {
        return false
    }
}
