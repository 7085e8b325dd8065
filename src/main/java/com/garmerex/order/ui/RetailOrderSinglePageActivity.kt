/*
 * Hosts one RetailOrderListFragment in a titled screen. getInstance puts the order type and the
 * title into the intent. initTitle reads the title back, and onCreate reads the type and adds the
 * list fragment for it.
 */
package com.garmerex.order.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.garmerex.order.databinding.ActivityOrderSinglePageBinding
import com.garmerex.order.util.OrderType
import com.lorvinix.library.base.BaseTitleActivity
import kotlin.jvm.JvmStatic

/**
 * @Description:新零售订单
 */
class RetailOrderSinglePageActivity : BaseTitleActivity<ActivityOrderSinglePageBinding>() {

    companion object {
        @JvmStatic //给Java调用
        fun getInstance(context: Context, orderType: OrderType, title: String) {
            // The extra keys must match the ones read in initTitle and onCreate.
            val intent = Intent(context, RetailOrderSinglePageActivity::class.java)
            intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", orderType)
            intent.putExtra("EXTRA_KEY_TITLE", title)
            context.startActivity(intent)
        }
    }

    lateinit var orderType: OrderType

    override fun initTitle(): String {
        // Falls back to an empty title when the extra is missing.
        return intent.getStringExtra("EXTRA_KEY_TITLE") ?: ""
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityOrderSinglePageBinding {
        return ActivityOrderSinglePageBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the activity was started without the type extra, so getInstance is
        // the expected entry point.
        orderType = intent.getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE") as OrderType
        // On recreation the fragment manager restores the existing fragment into flOrderContent,
        // so this check stops a second list from being added on top of it.
        if (supportFragmentManager.findFragmentById(binding.flOrderContent.id) == null) {
            supportFragmentManager.beginTransaction().apply { 
                add(binding.flOrderContent.id, RetailOrderListFragment.newInstance(orderType))
            }.commit()
        }

    }

}
