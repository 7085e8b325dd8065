/*
 * Centered tip dialog showing a message with a success or fail icon above it, closing itself after
 * a delay. setTip fills in the text and icon and queues the dismiss on a main-looper handler.
 * dismiss removes that queued runnable, so a manual close leaves nothing pending.
 */
package com.lorvinix.library.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.lorvinix.library.R
import com.lorvinix.library.base.BaseCenterDialog
import com.lorvinix.library.databinding.DialogTipBinding

/**
 * 简易提示弹框
 */
class TipDialog(context: Context) : BaseCenterDialog(context) {

  var handler: Handler = Handler(Looper.getMainLooper())
  var runnable: Runnable = Runnable { dismiss() }
  var binding: DialogTipBinding

  init {
    binding = DialogTipBinding.inflate(layoutInflater, null, false)
    setContentView(binding.root)
  }

  override fun dismiss() {
    super.dismiss()
    handler.removeCallbacks(runnable)
  }

  fun setTip(success: Boolean, str: String?) {
    // A null or empty message shows blank text.
    if (TextUtils.isEmpty(str)) {
      binding.tvTip.text = ""
    } else {
      binding.tvTip.text = str
    }
    val id = if (success) {
      R.drawable.ic_dialog_success
    } else {
      R.drawable.ic_dialog_fail
    }
    val drawable = context.resources.getDrawable(id)
    // setCompoundDrawables draws with the bounds as given, so the bounds are set to the drawable's
    // minimum size here; left at zero, the icon would not appear.
    drawable.setBounds(
      0,
      0,
      drawable.minimumWidth,
      drawable.minimumHeight
    )
    binding.tvTip.setCompoundDrawables(null, drawable, null, null)
    // Auto-dismiss after 3000 ms. Any earlier pending dismiss is removed first, so each new tip
    // gets its full time.
    handler.removeCallbacks(runnable)
    handler.postDelayed(runnable, 3000)
  }

}
