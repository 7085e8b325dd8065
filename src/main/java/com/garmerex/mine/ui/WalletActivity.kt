/*
 * Shows the user's wallet with an avatar, the usable balance, a recharge button, a balance-refund
 * entry and a toolbar link to the wallet history. onResume asks WalletViewModel to fetch the
 * wallet, and the observer registered in setObserver writes the balance text whenever
 * walletLiveData changes. The recharge click reads that same LiveData value, so the recharge check
 * always uses the latest fetched balance.
 */
package com.garmerex.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garmerex.mine.R
import com.garmerex.mine.databinding.ActivityWalletBinding
import com.garmerex.mine.view.BalanceRefundDialog
import com.garmerex.mine.viewmodel.WalletViewModel
import com.lorvinix.library.App
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.StringFormatUtil
import com.lorvinix.library.util.UserUtil

/**
 * Registers the screen under this path so that it can be opened through ARouter by path instead of
 * by class.
 */
@Route(path = "/mine/wallet")
class WalletActivity :
    BaseTitleViewModelActivity<ActivityWalletBinding, WalletViewModel>(),
    View.OnClickListener {

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityWalletBinding {
        return ActivityWalletBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbarRight()
        initView()
    }

    private fun initToolbarRight() {
        bindingBaseTitle.layoutTittle.tvRightText.visibility = (View.VISIBLE)
        bindingBaseTitle.layoutTittle.tvRightText.text = ("钱包明细")
        bindingBaseTitle.layoutTittle.tvRightText.setTextColor(Color.parseColor("#333333"))
        bindingBaseTitle.layoutTittle.tvRightText.setOnClickListener {
            startActivity(Intent(this, WalletDetailActivity::class.java))
        }
    }

    fun initView() {
        GlideUtil.fetchHeadImage(binding.circleImageView, UserUtil.getUser().head)
        binding.btnRecharge.setOnClickListener(this)
        binding.tvBalanceRefund.setOnClickListener(this)
    }


    /**
     * Fetching on every resume, not only in onCreate, refreshes the balance after the user returns
     * from the recharge or history screens.
     */
    override fun onResume() {
        super.onResume()
        viewModule.memberWallet()
    }

    override fun setObserver() {
        viewModule.walletLiveData.observe(this) {
            // The balance is held in hundredths of the display unit, so 12345 times 0.01 gives
            // 123.45 before formatting.
            binding.tvUseableMoney.text = getString(
                R.string.rmb_s,
                StringFormatUtil.priceFormatter(it.useableMoney * 0.01)
            )
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.btnRecharge) {
            // Until the wallet has loaded, the value is null and the click does nothing. Recharge
            // opens only in a test build or when the balance is below 50000, which is 500.00 once
            // scaled. Otherwise a failure message is shown.
            viewModule.walletLiveData.value?.let {
                if (App.instance.isTest() || it.useableMoney < 50000) {
                    startActivity(Intent(this, RechargeActivity::class.java))
                } else {
                    showFail("“钱包余额”仅供云仓发货运费使用，请先使用再进行充值！")
                }
            }
        } else if (v == binding.tvBalanceRefund) {
            // A new refund dialog is created on every tap.
            BalanceRefundDialog(this).show()
        }
    }

    override fun getVmClass(): Class<WalletViewModel> = WalletViewModel::class.java

    override fun initTitle(): String = ("我的钱包")

}
