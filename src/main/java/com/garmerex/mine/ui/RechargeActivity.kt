/*
 * Lets the user pick or type a wallet top-up amount, request an order for it, and pay. Typed text
 * and preset taps both write into money. The recharge button parses money, keeps its whole-number
 * part in orderMoney and asks the view model for an order. When the view model posts a value
 * through flowSnLiveData, a pay dialog opens for orderMoney. A successful pay result event then
 * closes the screen.
 */
package com.garmerex.mine.ui

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.garmerex.mine.adapter.RechargeAdapter
import com.garmerex.mine.bean.RechargeMoney
import com.garmerex.mine.databinding.ActivityRechargeBinding
import com.garmerex.mine.viewmodel.RechargeViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.listenter.SimpleTextWatcher
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil
import com.pritera.haigou.sdk.pay.PayResultEvent
import com.pritera.haigou.sdk.view.PayDialog
import kotlin.properties.Delegates

class RechargeActivity :
    BaseTitleViewModelActivity<ActivityRechargeBinding, RechargeViewModel>() {

    /**
     * Built in initRecyclerView; its click callback writes the tapped preset's amount into money.
     */
    lateinit var listAdapter: RechargeAdapter

    /**
     * Whole-number amount of the last order request. setObserver reads it when the pay dialog
     * opens, so it has to be set before the view model is asked for an order.
     */
    private var orderMoney = 0

    /**
     * Holds whichever amount changed last, from the text field or a preset tap; empty until one of
     * them fires.
     */
    var money: String by Delegates.observable("") { _, _, _ ->
        // Parses the amount whenever it changes; the result is not used
        if (money.isNotEmpty() && (money.toDoubleOrNull() ?: 0.0) > 0) {
            money.toDouble()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initRecyclerView()
    }

    override fun initTitle(): String {
        return "钱包充值"
    }

    private fun initView() {
        binding.edtMoney.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Trimmed so that " 100 " parses as 100 in createOrder. A preset tap does not
                // change the field's text, so the next keystroke replaces a tapped amount.
                money = s?.toString()!!.trim()
            }
        })

        binding.btnRecharge.setOnClickListener {
            createOrder()
        }
    }

    private fun createOrder() {
        // Only an empty or unreadable amount, such as ".", is rejected here. A preset tap or a
        // number gets past this check.
        if (money.toDoubleOrNull() == null) {
            showFail("请输入充值金额")
            return
        }
        // Decimals are cut off, not rounded: "99.9" gives 99, and the order is requested for 99.
        // It is assigned before the request so the observer sees the same amount.
        orderMoney = money.toDouble().toInt()
        viewModule.createAddMoneyFlow(orderMoney)
    }

    private fun initRecyclerView() {
        listAdapter = RechargeAdapter {
            money = it.toString()
        }
        val marginPx = SmartUtil.dp2px(10f)
        val divideLine = SmartUtil.dp2px(10f)
        // The 3 given to the decoration matches the grid's 3 columns below, so the 10 dp gaps line
        // up with the columns. The six presets fill two rows.
        val layoutMarginDecoration = LayoutMarginDecoration(3, divideLine)
        layoutMarginDecoration.setPadding(binding.rvRecharge, marginPx, SmartUtil.dp2px(50f), marginPx, marginPx)
        binding.rvRecharge.addItemDecoration(layoutMarginDecoration)

        val layoutManager = GridLayoutManager(this, 3)
        binding.rvRecharge.layoutManager = layoutManager
        binding.rvRecharge.adapter = listAdapter

        // The preset amounts are fixed here, and each one is created with the flag false.
        val data = arrayListOf<RechargeMoney>()
        data.add(RechargeMoney(50.0, false))
        data.add(RechargeMoney(100.0, false))
        data.add(RechargeMoney(200.0, false))
        data.add(RechargeMoney(500.0, false))
        data.add(RechargeMoney(800.0, false))
        data.add(RechargeMoney(1000.0, false))
        listAdapter.replaceData(data)
    }

    override fun setObserver() {
        viewModule.flowSnLiveData.observe(this, Observer {
            val payDialog = PayDialog(this)
            // The amount shown for payment is the amount the order was requested with.
            payDialog.getPayMethod(it, orderMoney.toDouble())
        })

        // Events are keyed by PayResultEvent's simple name and observed with this activity as
        // lifecycle owner. Only a success closes the screen; on failure the amount stays for
        // another try.
        LiveEventBus.get(PayResultEvent::class.java.simpleName, PayResultEvent::class.java).observe(this, Observer {
            if (it.isPaySuccessFull()) {
                finish()
            }
        })
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityRechargeBinding {
        // Inflated with attachToParent false, so the returned view is not yet added to parent.
        return ActivityRechargeBinding.inflate(inflater, parent, false)
    }

    override fun getVmClass(): Class<RechargeViewModel> {
        return RechargeViewModel::class.java
    }
}
