/*
 * Shows the outcome of a payment for one order. Callers open it through getInstance, which packs
 * the order id, amount and success flag into the Intent, and onCreate reads them back before
 * initView picks the success or failure content. On failure it asks the view model for the order
 * detail. setObserver reacts to that order by running a countdown on the retry button until the
 * order's closing time, rewriting the tip on each tick. When the countdown ends it goes to the
 * main screen.
 */
package com.pritera.haigou.sdk.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.CommonKey
import com.lorvinix.library.util.SpannableTextViewUtil
import com.lorvinix.library.util.StringFormatUtil
import com.lorvinix.library.util.TimeUtils
import com.lorvinix.library.util.TimerUtil
import com.pritera.haigou.sdk.R
import com.pritera.haigou.sdk.databinding.ActivityPayResultBinding
import com.pritera.haigou.sdk.viewmodel.PayResultViewModel

class PayResultActivity : BaseTitleViewModelActivity<ActivityPayResultBinding, PayResultViewModel>(),
    View.OnClickListener {

    var orderId: String = ""
    var amount: Double = 0.0
    var isPaySuccess = false

    companion object {
        private const val AMOUNT = "amount"
        private const val ORDER_ID = "orderId"
        /**
         * The extra key is "status"; writing and reading both go through this constant, so they
         * stay paired.
         */
        private const val IS_PAY_SUCCESS = "status"

        /**
         * Starts the screen rather than returning an instance; the three values travel as Intent
         * extras.
         */
        fun getInstance(
            context: Context,
            orderId: String,
            amount: Double,
            isPaySuccess: Boolean
        ) {
            val intent = Intent(context, PayResultActivity::class.java)
            intent.putExtra(AMOUNT, amount)
            intent.putExtra(ORDER_ID, orderId)
            intent.putExtra(IS_PAY_SUCCESS, isPaySuccess)
            context.startActivity(intent)
        }
    }

    override fun initTitle(): String = getString(R.string.pay_result)

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityPayResultBinding {
        return ActivityPayResultBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the extra is absent, so every launch must supply an order id; amount
        // and the flag fall back to 0.0 and false.
        orderId = intent.getStringExtra(ORDER_ID)!!
        amount = intent.getDoubleExtra(AMOUNT, 0.0)
        isPaySuccess = intent.getBooleanExtra(IS_PAY_SUCCESS, false)
        // Runs after the extras are read, because it branches on isPaySuccess and passes orderId
        // on.
        initView()
    }

    fun initView() {
        if (isPaySuccess) {
            binding.imgPayResult.setImageResource(R.drawable.ic_pay_success)
            binding.tvPayResultStatus.text = getString(R.string.pay_result_success)
            binding.tvPayResultTip.text = getString(
                R.string.pay_order_amount_s, StringFormatUtil.priceFormatter(amount)
            )
            binding.tvPayResultTip.setTextColor(ContextCompat.getColor(this, R.color.black_333333))
            binding.btnSure.text = getString(R.string.back_to_home)
        } else {
            binding.imgPayResult.setImageResource(R.drawable.ic_pay_fail)
            binding.tvPayResultStatus.text = getString(R.string.pay_result_fail)
            binding.btnSure.text = getString(com.lorvinix.library.R.string.pay_again)
            // Only the failure path fetches the order, so the countdown in setObserver starts only
            // on this path.
            viewModule.getOrderDetail(orderId)
        }
        binding.btnLookOrder.setOnClickListener(this)
        binding.btnSure.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.btnLookOrder) {
            // An empty status is passed here, while the retry button on failure passes "1".
            ARouterUtil.navigateToRN("OrderList", hashMapOf("status" to ""))
        } else if (v == binding.btnSure) {
            if (isPaySuccess) {
                ARouterUtil.navigateToMain(0)
            } else {
                ARouterUtil.navigateToRN("OrderList", hashMapOf("status" to "1"))
            }
        }
        // Whichever button was pressed, the screen closes after its navigation.
        finish()
    }

    override fun setObserver() {
        viewModule.orderLiveData.observe(this, Observer {
            // The countdown length is the time TimeUtils.getLastTime derives from the order's
            // colseDt.
            val timerUtil = TimerUtil(
                this,
                binding.btnSure,
                CommonKey.CODE_PAY_RESULT,
                R.string.pay_again,
                R.string.pay_again_s,
                false,
                true,
                TimeUtils.getLastTime(it.colseDt),
                false
            )
            lifecycle.addObserver(timerUtil)
            timerUtil.callBack = object : TimerUtil.CallBack {
                override fun onFinish() {
                    // Same target as the success button, with argument 0.
                    ARouterUtil.navigateToMain(0)
                }

                // Each tick writes the tip with the remaining time (its string needs that time).
                override fun onTick(millisUntilFinished: Long) {
                    SpannableTextViewUtil.showPayFailAgreement(
                        binding.tvPayResultTip, TimeUtils.millsConvertToTime2(
                            millisUntilFinished
                        ))
                }
            }
            // Started only after the callback is set, so the first tick already has a listener.
            timerUtil.startCountDown()
        })
    }

    override fun getVmClass(): Class<PayResultViewModel> = PayResultViewModel::class.java
}
