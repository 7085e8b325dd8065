/*
 * Shows the retail orders as six list pages in a ViewPager with a MagicIndicator tab strip above
 * them. Five pages are RetailOrderListFragment instances for the order states from waiting payment
 * to closed, and the last is a RetailRefundOrderFragment. getInstance starts the activity with an
 * OrderType extra, and onCreate reads it back. initViewPager then builds the pages, wires the tabs
 * and jumps to the page for that type. The fragment list, the titles array and the when mapping
 * share one index order, so adding or moving a page means changing all three together.
 */
package com.garmerex.order.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garmerex.order.R
import com.garmerex.order.databinding.ActivityOrderViewpagerBinding
import com.garmerex.order.util.OrderType
import com.lorvinix.library.adapter.ViewPagerAdapter
import com.lorvinix.library.base.BaseTitleActivity
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class RetailOrderViewPagerActivity : BaseTitleActivity<ActivityOrderViewpagerBinding>() {

    /**
     * Replaced in onCreate by the extra, then read once in initViewPager to pick the starting
     * page.
     */
    private var orderType: OrderType? = OrderType.OrderListTypeSearch

    /**
     * Page list handed to ViewPagerAdapter; its index order is the tab order.
     */
    private val fragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViewPager, which reads orderType; the key has to match the one
        // getInstance writes.
        orderType = intent.getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE") as OrderType
        initViewPager()
    }

    private fun initViewPager() {
        fragments.add(RetailOrderListFragment.newInstance(OrderType.OrderListTypeWaitPay))
        fragments.add(RetailOrderListFragment.newInstance(OrderType.OrderListTypeWaitDeliver))
        fragments.add(RetailOrderListFragment.newInstance(OrderType.OrderListTypeDelivered))
        fragments.add(RetailOrderListFragment.newInstance(OrderType.OrderListTypeReceived))
        fragments.add(RetailOrderListFragment.newInstance(OrderType.OrderListTypeClosed))
        fragments.add(RetailRefundOrderFragment.newInstance())
        binding.vpOrder.adapter = ViewPagerAdapter(fragments, supportFragmentManager)
        // With six pages, a limit of 5 keeps every page other than the current one attached, so
        // switching tabs does not rebuild their lists.
        binding.vpOrder.offscreenPageLimit=5
        binding.vpOrder.currentItem = 0

        initMagicIndicator()

        // Runs after initMagicIndicator has bound the tab strip to the pager, so the tab highlight
        // moves with this page change. Example: OrderListTypeDelivered selects index 2, the third
        // title; any type not listed here selects index 5, the refund page.
        when (orderType) {
            OrderType.OrderListTypeWaitPay -> binding.vpOrder.currentItem = 0
            OrderType.OrderListTypeWaitDeliver -> binding.vpOrder.currentItem = 1
            OrderType.OrderListTypeDelivered -> binding.vpOrder.currentItem = 2
            OrderType.OrderListTypeReceived -> binding.vpOrder.currentItem = 3
            OrderType.OrderListTypeClosed -> binding.vpOrder.currentItem = 4
            else -> binding.vpOrder.currentItem = 5
        }

        binding.vpOrder.setScrollQuickly()
    }

    private fun initMagicIndicator() {
        val titles = arrayOf(
            getString(R.string.order_pay),
            getString(R.string.order_deliver),
            getString(R.string.order_delivered),
            getString(R.string.order_received),
            getString(R.string.order_closed),
            getString(R.string.order_refund)
        )
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, titles keep their own width and the strip scrolls instead of
        // splitting the screen width evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                //常规颜色
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.gray_666666)
                //选中后颜色
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.black_333333)
                simplePagerTitleView.text = titles[index]
                //字体大小
                simplePagerTitleView.textSize = 14f
                // Tapping title index i shows page i, which relies on titles and fragments sharing
                // one order.
                simplePagerTitleView.setOnClickListener { binding.vpOrder.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0)
                indicator.lineWidth = UIUtil.dip2px(context, 55.0)
                indicator.setColors(Color.parseColor("#6F360F"))
                return indicator
            }
        }
        binding.tabOrder.navigator = commonNavigator
        //页面跟屏幕切换变化
        ViewPagerHelper.bind(binding.tabOrder, binding.vpOrder)
        commonNavigator.invalidate()
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup) = ActivityOrderViewpagerBinding.inflate(inflater, parent, false)

    override fun initTitle(): String = getString(R.string.order_retail)

    companion object {
        @JvmStatic
        fun getInstance(context: Context, orderType: OrderType) {
            val intent = Intent(context, RetailOrderViewPagerActivity::class.java)
            intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", orderType)
            context.startActivity(intent)
        }
    }
}
