/*
 * Centered scan-failure dialog: its tip text can be replaced through setTip, and the caller's
 * callback runs after each call to dismiss.
 */
package com.garmerex.order.view

import android.content.Context
import com.garmerex.order.databinding.DialogScanFailBinding
import com.lorvinix.library.base.BaseCenterDialog

class ScanFailDialog(context: Context, var callback: () -> Unit) :
    BaseCenterDialog(context) {
    /**
     * Declared before the init block, so it is already inflated when setContentView uses it.
     */
    var binding: DialogScanFailBinding =
        DialogScanFailBinding.inflate(layoutInflater, null, false)

    init {
        setContentView(binding.root)
    }

    override fun dismiss() {
        super.dismiss()
        callback.invoke()
    }

    fun setTip(str:String){
        binding.tvScanErrorTip.text = str
    }
}
