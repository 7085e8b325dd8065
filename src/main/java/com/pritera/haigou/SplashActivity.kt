/*
 * Launch screen: if MMKV holds a true KEY_USER_AGREE flag, it goes straight on. Otherwise it shows
 * UserPrivacyPolicyDialog and waits for a KEY_USER_AGREE LiveEventBus event before going on.
 */
package com.pritera.haigou

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.garmerex.mine.view.UserPrivacyPolicyDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.util.UserUtil
import com.pritera.haigou.sdk.SdkUtil
import com.tencent.mmkv.MMKV

class SplashActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showAgreementDialog()
        setObserver()
    }

    fun setObserver() {
        LiveEventBus.get("KEY_USER_AGREE", Int::class.java)
            .observe(this) {
                go()
            }
    }

    fun showAgreementDialog() {
        val isAgreePrivacy = MMKV.defaultMMKV()
            ?.getBoolean(
                "KEY_USER_AGREE",
                false
            )
        // A null MMKV instance ends here, with neither the dialog nor navigation.
        isAgreePrivacy ?: return

        if (!isAgreePrivacy) {
            UserPrivacyPolicyDialog(this).show()
        } else {
            go()
        }
    }

    /**
     * Both branches open HaiGouActivity, but only a logged-in user is also passed to
     * SdkUtil.loginThirdSdk. finish() keeps back from returning to the splash.
     */
    private fun go() {
        if (UserUtil.isLogin()) {
            startActivity(Intent(this, HaiGouActivity::class.java))
            val user = UserUtil.getUser()
            SdkUtil.loginThirdSdk(user)
        } else {
            startActivity(Intent(this, HaiGouActivity::class.java))
        }

        finish()
    }

}
