/*
 * Blocking loading indicator that wraps a Dialog holding an image and optional text. The
 * constructor builds the dialog, loads the animation with a linear interpolator and turns off
 * cancelling by touch or back key. show starts the animation when allowed and then displays the
 * dialog; hide clears the animation and then dismisses it.
 */
package com.lorvinix.library.view

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import com.lorvinix.library.R

/**
 * 公共加载中弹框
 */
class LoadingDialog {
  private var imgLoading: ImageView? = null
  private var tvContent: TextView? = null

  private val mDialog: Dialog
  private val mContext: Context
  var animation: Animation
  /**
   * Public and mutable; setImage sets it to false, and it stays false unless the caller resets it.
   */
  var needAnimation: Boolean = true

  constructor(context: Context) {
    mContext = context
    animation = AnimationUtils.loadAnimation(context, R.anim.dialog_anim)
    animation.interpolator = LinearInterpolator()
    mDialog = Dialog(mContext, R.style.loading_dialog)
    mDialog.setContentView(R.layout.dialog_loading)

    // Non-null assertion: setLayout needs the window so the dialog wraps its content.
    val window: Window = mDialog.window!!
    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
    mDialog.setCanceledOnTouchOutside(false)  //点击空白区域不取消弹窗
    mDialog.setCancelable(false) //物理返回键不关闭弹窗
    imgLoading = mDialog.findViewById(R.id.imgLoading)
    tvContent = mDialog.findViewById(R.id.tvContent)

  }

  fun show() {
    if (imgLoading != null && needAnimation) {
      imgLoading!!.startAnimation(animation)
    }
    mDialog.show()
  }

  /**
   * Clearing first means the next show starts the animation afresh.
   */
  fun hide() {
    if (imgLoading != null) {
      imgLoading!!.clearAnimation()
    }
    mDialog.dismiss()
  }

  val isShowing: Boolean
    get() = mDialog.isShowing

  fun setContent(str: String?) {
    if (tvContent != null) {
      tvContent!!.setText(str)
    }
  }

  /**
   * A custom image turns animation off, so later show calls display it still.
   */
  fun setImage(drawable: Drawable?) {
    needAnimation = false
    if (imgLoading != null) {
      imgLoading!!.setImageDrawable(drawable)
    }
  }

  /**
   * Outside touches stay disabled whatever the argument; only cancelling with the back key follows
   * the flag.
   */
  fun canceledOnTouchOutside(canCancelDialogPressBack: Boolean) {
    mDialog.setCanceledOnTouchOutside(false)
    mDialog.setCancelable(canCancelDialogPressBack)
  }
}
