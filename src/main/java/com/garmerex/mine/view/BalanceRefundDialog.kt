/*
 * Bottom dialog that inflates its own layout during init and closes when its confirm button is
 * tapped; it reports nothing back to the caller.
 */
package com.garmerex.mine.view

import android.content.Context
import android.view.View
import com.garmerex.mine.databinding.DialogBalanceRefundBinding
import com.lorvinix.library.base.BaseBottomDialog

class BalanceRefundDialog(context: Context
) : BaseBottomDialog(context), View.OnClickListener {

    var binding: DialogBalanceRefundBinding

    init {
        // The parent is null and attach is false because setContentView below supplies the
        // container.
        binding = DialogBalanceRefundBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.btnSure.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnSure -> {
                dismiss()
            }
        }
    }
}
