/*
 * Bottom dialog offering share options. It inflates its layout, then routes the close icon and
 * four share rows to one click handler. The close icon dismisses the dialog.
 */
package com.pritera.haigou.sdk.view

import android.content.Context
import android.view.View
import com.lorvinix.library.base.BaseBottomDialog
import com.pritera.haigou.sdk.databinding.DialogShareBinding

class ShareDialog(context: Context) : BaseBottomDialog(context), View.OnClickListener {
    var binding: DialogShareBinding = DialogShareBinding.inflate(layoutInflater, null, false)

    init {
        setContentView(binding.root)

        binding.imgClose.setOnClickListener(this)
        binding.tvShareWechatFriends.setOnClickListener(this)
        binding.tvShareWechatCircle.setOnClickListener(this)
        binding.tvShareBarcode.setOnClickListener(this)
        binding.tvShareCopyLink.setOnClickListener(this)
    }

    /**
     * Compares v against each bound view; the four share rows currently trigger no action.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.imgClose -> {
                dismiss()
            }
            binding.tvShareWechatFriends -> {

            }
            binding.tvShareWechatCircle -> {

            }
            binding.tvShareBarcode -> {

            }
            binding.tvShareCopyLink -> {

            }
        }
    }
}
