/*
 * Withdrawal screen: a titled activity that routes taps on three views through one click handler.
 * The bind link opens the bank-card binding screen, and the bank area opens a bank-card dialog.
 * The title and the binding are supplied to the base class through overrides.
 */
package com.garmerex.mine.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garmerex.mine.R
import com.garmerex.mine.databinding.ActivityWithdrawBinding
import com.garmerex.mine.view.WithdrawBankCardDialog
import com.lorvinix.library.base.BaseTitleActivity

/**
 * 我的-提现界面
 */
class WithdrawActivity : BaseTitleActivity<ActivityWithdrawBinding>(), View.OnClickListener {

    override fun initTitle(): String {
        return getString(R.string.withdraw)
    }

    override fun onCreateBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ActivityWithdrawBinding {
        // attachToParent is false, so the inflated root is not added to parent here; where it goes
        // is left to the base class.
        return ActivityWithdrawBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {
        binding.tvToBind.setOnClickListener(this)
        binding.clBank.setOnClickListener(this)
        binding.btnWithdraw.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Each case compares the tapped view by equality with a binding view, so a null view or
        // any other view matches nothing and does nothing.
        when (v) {
            binding.tvToBind -> {
                startActivity(
                    Intent(
                        this,
                        BindBankCardActivity::class.java
                    )
                )
            }
            binding.clBank -> {
                val bankDialog = WithdrawBankCardDialog(this) {

                }
                bankDialog.initRefreshLayoutDelegate()
                bankDialog.show()
            }
            binding.btnWithdraw -> {

            }
        }
    }

}
