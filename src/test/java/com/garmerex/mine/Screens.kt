package com.garmerex.mine

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Screen steps shared by the mine job tests. */
val app: Application get() = ApplicationProvider.getApplicationContext()

/** Runs the screen that the last startActivity named, as Android would. */
fun <T : Activity> started(cls: Class<T>): T {
    val intent = shadowOf(app).nextStartedActivity
    assertEquals(cls.name, intent.component!!.className)
    return Robolectric.buildActivity(cls, intent).setup().get()
}

fun <T : Activity> screen(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

/** The text of the last toast, custom (ToastUtil.showCustomerView) or plain. */
fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.lorvinix.library.R.id.tvTip)?.text?.toString()
    ?: ShadowToast.getTextOfLatestToast()?.toString()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The laid-out row of a list, to tap it or read a view in it. */
fun row(list: RecyclerView, position: Int): View {
    idle()
    list.measure(0, 0); list.layout(0, 0, 1080, 4000)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

fun text(list: RecyclerView, position: Int, id: Int) = row(list, position).findViewById<TextView>(id)!!.text.toString()

fun tap(list: RecyclerView, position: Int, id: Int) = row(list, position).findViewById<View>(id)!!.performClick()

/** Lets the quick-click guard (500 ms) pass. */
fun pause() = Thread.sleep(550)

/** Drags a view vertically by dy pixels, as a finger would. */
fun drag(view: View, dy: Float) {
    val t = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 500f, 0))
    for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10f, 500f + dy * i / 10, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10f, 500f + dy, 0))
    idle()
}

/** Scrolls the list to its end and pulls the refresh layout up, to load the next page. */
fun loadMore(refresh: View, list: RecyclerView) {
    refresh.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
    refresh.layout(0, 0, 320, 400)
    list.scrollToPosition(list.adapter!!.itemCount - 1)
    refresh.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
    refresh.layout(0, 0, 320, 400)
    drag(refresh, -400f)
}

/** Taps the view and hands a picked photo to the PictureSelector listener, as the picker does (it ignores taps within 800 ms). */
fun pickPhoto(view: View) {
    Thread.sleep(850)
    view.performClick()
    val photo = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
    PictureSelectionConfig.listener.onResult(arrayListOf(LocalMedia().apply { path = photo.path }))
}
