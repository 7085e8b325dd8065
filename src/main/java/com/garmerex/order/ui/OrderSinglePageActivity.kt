/*
 * Shows one order list in a single fragment, chosen by order type and by seller or 2C mode, all
 * read from the launching intent. The companion methods pack those extras. onCreate reads them
 * back, creates or reuses the fragment, and may replace the title for some types. onResume then
 * asks the fragment to reload.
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

class OrderSinglePageActivity : BaseTitleActivity<ActivityOrderSinglePageBinding>() {

    var isSeller = false
    lateinit var orderType: OrderType
    lateinit var fragment: OrderListFragment
    var is2C = false

    companion object {
        @JvmStatic
        fun getInstance(context: Context, isSeller: Boolean?, orderType: OrderType, title: String) {
            val i = Intent(context, OrderSinglePageActivity::class.java)
            i.putExtra("EXTRA_KEY_MESSAGE_TYPE", orderType)
            i.putExtra("EXTRA_KEY_BOOLEAN", isSeller)
            i.putExtra("EXTRA_KEY_TITLE", title)
            context.startActivity(i)
        }

        @JvmStatic
        fun getInstance2C(context: Context, orderType: OrderType, title: String) {
            val i = Intent(context, OrderSinglePageActivity::class.java)
            i.putExtra("EXTRA_KEY_MESSAGE_TYPE", orderType)
            i.putExtra("EXTRA_KEY_BOOLEAN", false)
            i.putExtra("EXTRA_KEY_TITLE", title)
            i.putExtra("EXTRA_KEY_IS_2C", true)
            context.startActivity(i)
        }

    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityOrderSinglePageBinding {
        return ActivityOrderSinglePageBinding.inflate(inflater, parent, false)
    }

    override fun initTitle(): String {
        return intent.getStringExtra("EXTRA_KEY_TITLE") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isSeller = intent.getBooleanExtra("EXTRA_KEY_BOOLEAN", false)
        // The order type extra is required, and both companion launchers put it; without it this
        // cast throws.
        orderType = intent.getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE") as OrderType
        is2C = intent.getBooleanExtra("EXTRA_KEY_IS_2C", false)
        // After recreation the fragment manager already holds the earlier fragment in this
        // container, so it is reused and a new one is added only when none was found, which keeps
        // a single list on screen.
        val restored = supportFragmentManager.findFragmentById(binding.flOrderContent.id) as? OrderListFragment
        if (restored != null) {
            fragment = restored
        } else if (is2C) {
            fragment = OrderListFragment.newInstance2C(orderType)
        } else {
            fragment = OrderListFragment.newInstance(isSeller, orderType, null)
        }
        if (restored == null) {
            supportFragmentManager.beginTransaction().add(binding.flOrderContent.id, fragment).commit()
        }
        // Only the search, error and closed types override the intent title; every other type
        // keeps the one from initTitle.
        when (orderType) {
            OrderType.OrderListTypeSearch -> {
                setToolbarTitle("全部订单")
            }
            OrderType.OrderListTypeError -> {
                setToolbarTitle("无效订单")
            }
            OrderType.OrderListTypeClosed -> if (is2C) {
                setToolbarTitle("已关闭活动订单")
            } else {
                setToolbarTitle("已关闭订单")
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first after onCreate, so the list reloads whenever
        // the screen returns to the front.
        fragment.getData()
    }
}
