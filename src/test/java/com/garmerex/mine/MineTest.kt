package com.garmerex.mine

import android.app.Activity
import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garmerex.mine.ui.LoginActivity
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.UserUtil
import com.pritera.haigou.TestServer
import com.pritera.haigou.TestServer.await
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.server.Backend

@RunWith(RobolectricTestRunner::class)
class MineTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** Runs the screen that the last startActivity named, as Android would. */
    private fun <T : Activity> started(cls: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The text of the last toast, custom (ToastUtil.showCustomerView) or plain. */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.lorvinix.library.R.id.tvTip)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun passwordLoginNeedsTheAgreementAndTheRightPassword() {
        TestServer.start()
        ARouterUtil.navigateToLogin()
        val login = started(LoginActivity::class.java)
        login.binding.edtPhone.setText(TestServer.PHONE)
        login.binding.etPassword.setText("654321")
        login.binding.imgLogin.performClick()
        assertEquals(login.getString(R.string.please_read_and_agree_agreement_text), toast())
        login.binding.cbAgreement.isChecked = true
        login.binding.imgLogin.performClick()
        await { toast() == "密码错误" }
        assertFalse(UserUtil.isLogin())
        login.binding.etPassword.setText(TestServer.PASSWORD)
        Thread.sleep(600) // the quick-click guard
        login.binding.imgLogin.performClick()
        await { login.isFinishing }
        assertTrue(UserUtil.isLogin())
        assertEquals("张明", UserUtil.getUser().nickName)
        assertEquals(TestServer.PHONE, MMKV.defaultMMKV().getString("last_user_phone", ""))
    }
}
