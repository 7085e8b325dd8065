/*
 * Account security screen. Its rows share one click handler, which tells them apart by comparing
 * the clicked view with the binding's fields. Only the account password row opens another screen.
 */
package com.garmerex.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garmerex.mine.R
import com.garmerex.mine.databinding.ActivitySecurityBinding
import com.lorvinix.library.base.BaseTitleActivity

class SecurityActivity : BaseTitleActivity<ActivitySecurityBinding>(), View.OnClickListener {
    override fun initTitle(): String {
        return getString(R.string.account_security)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivitySecurityBinding {
        return ActivitySecurityBinding.inflate(inflater, parent, false)
    }

    private fun initView() {
        binding.rlBindWechat.setOnClickListener(this)
        binding.rlAccountPassword.setOnClickListener(this)
        binding.rlChangePhone.setOnClickListener(this)
    }

    /**
     * A click on a view matched by no branch does nothing.
     */
    override fun onClick(v: View?) {
        if (v == binding.rlBindWechat) {
            // no action for WeChat binding
        } else if (v == binding.rlAccountPassword) {
            // Passes ResetPasswordActivity.modify, the same call that SettingActivity's password
            // row makes.
            ResetPasswordActivity.getInstance(this, ResetPasswordActivity.modify)
        }
    }
}
