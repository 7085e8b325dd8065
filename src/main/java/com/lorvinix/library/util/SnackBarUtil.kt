/*
 * Shows a short-lived Snackbar on the current activity from AppManager. Its default look is
 * stripped to transparent with no elevation or padding, and a custom inflated view shows the
 * message with a success or failure icon above it. The bar is sized to 60% of the screen width and
 * centered. The shown Snackbar is returned so the caller can dismiss it.
 */
package com.lorvinix.library.util

import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.lorvinix.library.R

/**
 * SnackBar工具类
 */
object SnackBarUtilKt {

    fun showSnackBar(flag:Boolean,msg:String):Snackbar{
        val activity = AppManager.currentActivity()

        // Throws if AppManager has no activity on its stack, since currentActivity() then returns
        // null.
        val decorView: View = activity!!.window.decorView
        // The built-in text is left empty. The inflated layout added below carries the message
        // instead.
        val snackbar = Snackbar.make(decorView.findViewById(android.R.id.content), "", Snackbar.LENGTH_SHORT)
        // The background, elevation and padding are cleared so that only the inflated layout is
        // visible.
        snackbar.view.setBackgroundColor(Color.TRANSPARENT)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            snackbar.view.elevation = 0F
        }

        snackbar.view.setPadding(0, 0, 0, 0)
        val view = snackbar.view as Snackbar.SnackbarLayout

        // 60% of the screen width, truncated; for example, 1080 px becomes 648 px.
        val widthPixels = (activity.resources.displayMetrics.widthPixels * 0.6).toInt()


        view.layoutParams = FrameLayout.LayoutParams(widthPixels, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }


        val layout: View = LayoutInflater.from(activity).inflate(R.layout.layout_snackbar_view, null)
        val tvTip = layout.findViewById<TextView>(R.id.tvTip)
        tvTip.text = msg

        val topDrawable = ContextCompat.getDrawable(
            activity,
            if (flag) R.drawable.ic_dialog_success else R.drawable.ic_dialog_fail
        )
        // setCompoundDrawables draws nothing without bounds, so they are set from the drawable's
        // minimum size. The drawable goes in the top slot, above the text.
        topDrawable!!.setBounds(0, 0, topDrawable.minimumWidth, topDrawable.minimumHeight)
        tvTip.setCompoundDrawables(null, topDrawable, null, null)

        view.addView(layout)
        // Snackbar.LENGTH_SHORT from make() decides how long the bar stays visible.
        snackbar.show()
        return snackbar
    }
}
