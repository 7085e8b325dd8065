/*
 * Centered confirmation dialog with a title, a tip and two buttons; init inflates the layout and
 * binds the views, so the chained setters work straight after construction. A button click runs
 * its callback, if one is set, and then always dismisses.
 */
package com.lorvinix.library.view

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.lorvinix.library.R
import com.lorvinix.library.base.BaseCenterDialog

class ConfirmDialog(context: Context) : BaseCenterDialog(context), View.OnClickListener {

  lateinit var tvTitle: TextView
  lateinit var tvTip: TextView
  lateinit var btnCancel: Button
  lateinit var btnSure: Button

  private var sure: Sure? = null
  private var cancel: Cancel? = null

  init {
    val view: View = layoutInflater.inflate(R.layout.dialog_confirm, null)
    setContentView(view)

    tvTitle = view.findViewById<TextView>(R.id.tvTitle)
    tvTip = view.findViewById<TextView>(R.id.tvTip)
    btnCancel = view.findViewById<Button>(R.id.btnCancel)
    btnSure = view.findViewById<Button>(R.id.btnSure)

    btnCancel.setOnClickListener(this)
    btnSure.setOnClickListener(this)
  }

  /**
   * The callback runs before dismiss, and a button with no callback still closes the dialog.
   */
  override fun onClick(v: View?) {
    when {
      v == btnCancel -> {
        cancel?.cancel()
      }
      v == btnSure -> {
        sure?.sure()
      }
    }
    dismiss()
  }

  /**
   * Returns Unit, unlike the other setters, so it cannot sit in a chain.
   */
  fun setTitle(str: String) {
    tvTitle.text = str
  }

  fun setTip(str: String): ConfirmDialog {
    tvTip.text = str
    return this
  }


  /**
   * Takes any CharSequence, so styled text can be passed as is.
   */
  fun setTip(str: CharSequence): ConfirmDialog {
    tvTip.text = str
    return this
  }

  fun setButton(cancelStr: String, sureStr: String): ConfirmDialog {
    btnCancel.text = cancelStr
    btnSure.text = sureStr
    return this
  }

  /**
   * The lambda is wrapped in Sure, and a later call replaces the earlier callback.
   */
  fun setSure(callback: () -> Unit): ConfirmDialog {
    sure = object : Sure {
      override fun sure() {
        callback.invoke()
      }
    }
    return this
  }

  /**
   * Same pattern as setSure; when no callback is set, cancel just dismisses.
   */
  fun setCancel(callback: () -> Unit): ConfirmDialog {
    cancel = object : Cancel {
      override fun cancel() {
        callback.invoke()
      }
    }
    return this
  }

  interface Sure {
    fun sure()
  }

  interface Cancel {
    fun cancel()
  }

}
