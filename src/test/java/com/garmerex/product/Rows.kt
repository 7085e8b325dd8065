package com.garmerex.product

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Row [i] of a list, laid out as the screen shows it, to tap as a user would. */
fun RecyclerView.row(i: Int): View {
    measure(0, 0)
    layout(0, 0, 720, 20000)
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/** The text of the latest toast, plain or in the app's tip view. */
fun toast(): String = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.lorvinix.library.R.id.tvTip)?.text?.toString()
    ?: ShadowToast.getTextOfLatestToast()?.toString() ?: ""

/** Runs the screen that [from] started last (a route: the Application), as Android would. */
fun <T : Activity> open(screen: Class<T>, from: Activity? = null): T {
    val intent = shadowOf(from ?: ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
    assertEquals(screen.name, intent.component!!.className)
    return Robolectric.buildActivity(screen, intent).setup().get()
}

/** Shows a tab of the main screen in a plain activity. */
fun <T : Fragment> host(fragment: T): T {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

/** Taps a view behind the app's quick-click guard, once its 500 ms have passed. */
fun View.tapAfterPause() {
    Thread.sleep(550)
    performClick()
}

/** The last shown dialog of a type (the app's loading dialog may show after it). */
inline fun <reified T : Dialog> dialog(): T? = ShadowDialog.getShownDialogs().filterIsInstance<T>().lastOrNull()
