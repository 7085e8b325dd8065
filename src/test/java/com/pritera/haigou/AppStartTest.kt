/*
 * Drives the app's start under Robolectric against the test backend. On a first start, the privacy
 * consent dialog shows, and agreeing from its follow-up dialog stores KEY_USER_AGREE and starts
 * HaiGouActivity. When consent is already stored, the splash finishes at once with no dialog. On
 * the main screen, the order tab sends a logged-out user to LoginActivity. Once logged in, it
 * switches pages, follows change_main_index bus events and answers a first back press with a
 * toast.
 */
package com.pritera.haigou

import android.view.KeyEvent
import android.view.View
import com.garmerex.mine.app
import com.garmerex.mine.pause
import com.garmerex.mine.screen
import com.garmerex.mine.started
import com.garmerex.mine.toast
import com.garmerex.mine.ui.LoginActivity
import com.garmerex.mine.view.UserPrivacyPolicyDialog
import com.garmerex.mine.view.UserPrivacyPolicyDisagreeDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.util.UserUtil
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstStartAsksForConsentThenOpensTheMainScreen() {
        TestServer.start()
        val splash = screen(SplashActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog() as UserPrivacyPolicyDialog
        assertTrue(dialog.isShowing)
        // Declining does not end the flow: it opens a second dialog, and the test accepts through
        // that dialog's agree button.
        dialog.binding.tvDisagree.performClick()
        val second = ShadowDialog.getLatestDialog()
        assertTrue(second is UserPrivacyPolicyDisagreeDialog && second.isShowing)
        second.findViewById<View>(com.garmerex.mine.R.id.btnAgree).performClick()
        // The splash's finish follows the consent through the main looper, so await keeps idling
        // it; an immediate assert could run too early.
        TestServer.await { splash.isFinishing }
        assertTrue(MMKV.defaultMMKV()!!.getBoolean("KEY_USER_AGREE", false))
        assertEquals(HaiGouActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun laterStartGoesStraightToTheMainScreen() {
        TestServer.login()
        MMKV.defaultMMKV()!!.putBoolean("KEY_USER_AGREE", true)
        val splash = screen(SplashActivity::class.java)
        // getLatestDialog gives null when this test made no dialog, so either null or a hidden
        // dialog passes.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing)
        // No await is needed here: with consent stored, the splash has already finished when
        // screen returns.
        assertTrue(splash.isFinishing)
        assertEquals(HaiGouActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun mainTabsAskToLogInThenSwitchAndBackWarnsBeforeLeaving() {
        TestServer.start()
        val main = screen(HaiGouActivity::class.java)
        assertTrue(main.binding.ivHome.isSelected)
        assertEquals(0, main.binding.vpMain.currentItem)
        // Draining every queued start also leaves the queue empty, so the check after the click
        // sees only the start that click made.
        while (shadowOf(app).nextStartedActivity != null) { }   // the Mine tab asks for a login as it is created
        pause()
        main.binding.llOrder.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // While logged out, the click opens the login screen and the pager stays on the home page.
        assertEquals(0, main.binding.vpMain.currentItem)

        TestServer.switchTo(TestServer.PHONE)   // logs in without a fresh start, which would drop the screen's bus observers
        assertTrue(UserUtil.isLogin())
        pause()
        main.binding.llOrder.performClick()
        // Index 2 is the order page, whose icon becomes selected while home's is cleared.
        assertEquals(2, main.binding.vpMain.currentItem)
        assertTrue(main.binding.ivOrder.isSelected)
        assertFalse(main.binding.ivHome.isSelected)
        LiveEventBus.get<Int>("change_main_index").post(1)
        // The bus delivers on the main looper, so the page change only shows after await idles it.
        TestServer.await { main.binding.vpMain.currentItem == 1 }

        main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // A first back press only shows the app_logout toast and leaves the screen running.
        assertEquals(main.getString(R.string.app_logout), toast())
        assertFalse(main.isFinishing)   // a second back within 2 s ends the process (AppManager.appExit)
    }
}
