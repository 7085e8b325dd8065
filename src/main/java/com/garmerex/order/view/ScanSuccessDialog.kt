/*
 * Centered scan-success dialog that inflates its layout once at construction and runs the caller's
 * callback right after each call to dismiss.
 */
package com.garmerex.order.view

import android.content.Context
import com.garmerex.order.databinding.DialogScanSuccessBinding
import com.lorvinix.library.base.BaseCenterDialog

class ScanSuccessDialog(context: Context, var callback: () -> Unit) :
    BaseCenterDialog(context) {
    var binding: DialogScanSuccessBinding =
        DialogScanSuccessBinding.inflate(layoutInflater, null, false)

    init {
        setContentView(binding.root)
    }

    override fun dismiss() {
        super.dismiss()
        callback.invoke()
    }
}
