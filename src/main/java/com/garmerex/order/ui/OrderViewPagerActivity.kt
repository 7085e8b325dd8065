/*
 * Shows four order-status pages in a ViewPager under a MagicIndicator tab strip, in seller, 2C or
 * plain buyer mode read from the intent. onCreate reads the flags and sets a mode title,
 * initViewPager fills the fragment list and chooses the starting page, and initMagicIndicator
 * builds the tabs and links them to the pager through bind. From then on, page selection drives
 * changeTitle and getData, and getData reloads only the fragment at the pager's current index. The
 * same refresh runs on every resume.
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
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garmerex.order.R
import com.garmerex.order.databinding.ActivityOrderViewpagerBinding
import com.garmerex.order.util.OrderType
import com.lorvinix.library.adapter.ViewPagerAdapter
import com.lorvinix.library.base.BaseTitleActivity
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

@Route(path = "/order/list_buyer")
class OrderViewPagerActivity : BaseTitleActivity<ActivityOrderViewpagerBinding>() {
    /**
     * This default is replaced in onCreate, where a missing extra reads as false, not true.
     */
    private var isSeller = true
    private var orderType = OrderType.OrderListTypeSearch
    private var is2C = false
    /**
     * Pages in tab order; getData indexes this list with the pager's current item, so its order
     * must match tabArr in initMagicIndicator.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityOrderViewpagerBinding {
        return ActivityOrderViewpagerBinding.inflate(inflater, parent, false)
    }

    override fun initTitle(): String = "订单列表"

    companion object {
        @JvmStatic
        fun getInstance(
            context: Context,
            isSeller: Boolean?,
            orderType: OrderType
        ) {
            val i = Intent(context, OrderViewPagerActivity::class.java)
            i.putExtra("EXTRA_KEY_MESSAGE_TYPE", orderType)
            i.putExtra("EXTRA_KEY_BOOLEAN", isSeller)
            context.startActivity(i)
        }

        @JvmStatic
        fun getInstance2C(
            context: Context,
            orderType: OrderType
        ) {
            val i = Intent(context, OrderViewPagerActivity::class.java)
            i.putExtra("EXTRA_KEY_MESSAGE_TYPE", orderType)
            i.putExtra("EXTRA_KEY_BOOLEAN", false)
            i.putExtra("EXTRA_KEY_IS_2C", true)
            context.startActivity(i)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When both flags are set, seller takes precedence over 2C here and in initViewPager.
        isSeller = intent.getBooleanExtra("EXTRA_KEY_BOOLEAN", false)
        is2C = intent.getBooleanExtra("EXTRA_KEY_IS_2C", false)
        when {
            isSeller -> {
                setToolbarTitle("销售订单")
            }
            is2C -> {
                setToolbarTitle("活动订单")
            }
            else -> {
                setToolbarTitle("采购订单")
            }
        }
        // A missing type falls back to OrderListTypeWaitPay, which initViewPager maps to page 0.
        orderType =
            (intent.getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE") ?: OrderType.OrderListTypeWaitPay) as OrderType
        initViewPager()
        // For plain buyers this replaces the mode title with the per-page title; sellers get the
        // same text again, and 2C returns early, so its mode title stays.
        changeTitle(binding.vpOrder.currentItem)
    }

    /**
     * Must run once per activity, since it appends to fragments; a second call would double the
     * page list.
     */
    fun initViewPager() {
        if (isSeller) {
            fragments.add(OrderSellerWaitingPayFragment())
            fragments.add(OrderSellerWaitingDeliverFragment())
            fragments.add(OrderSellerDeliveredFragment())
            fragments.add(OrderSellerReceivedFragment())
        } else {
            // The 2C flag only matters when the screen is not in seller mode.
            if (is2C) {
                fragments.add(OrderListFragment.newInstance2C(OrderType.OrderListTypeWaitPay))
                fragments.add(OrderListFragment.newInstance2C(OrderType.OrderListTypeWaitDeliver))
                fragments.add(OrderListFragment.newInstance2C(OrderType.OrderListTypeDelivered))
                fragments.add(OrderListFragment.newInstance2C(OrderType.OrderListTypeReceived))
            } else {
                fragments.add(OrderListFragment.newInstance(false, OrderType.OrderListTypeWaitPay))
                fragments.add(OrderListFragment.newInstance(false, OrderType.OrderListTypeWaitDeliver))
                fragments.add(OrderListFragment.newInstance(false, OrderType.OrderListTypeDelivered))
                fragments.add(OrderListFragment.newInstance(false, OrderType.OrderListTypeReceived))
            }
        }
        val viewPagerAdapter = ViewPagerAdapter(fragments, supportFragmentManager)
        binding.vpOrder.adapter = viewPagerAdapter
        // A limit of 5 exceeds the three neighbours any of the four pages can have, so every page
        // stays created while swiping.
        binding.vpOrder.offscreenPageLimit = 5
        binding.vpOrder.currentItem = 0
        // The strip is bound to the pager here, before the starting page is chosen below, so the
        // tab indicator follows that choice.
        initMagicIndicator()
        // An explicit tab index wins over the page derived from the order type
        val idx = intent.getIntExtra("key_index", -1)
        if (idx != -1) {
            binding.vpOrder.currentItem = idx
        } else {
            // Maps the four status types to their page: OrderListTypeDelivered opens page 2, for
            // example, while search, error, closed or any other type leaves page 0.
            when (orderType) {
                OrderType.OrderListTypeWaitPay -> {
                    binding.vpOrder.currentItem = 0
                }
                OrderType.OrderListTypeWaitDeliver -> {
                    binding.vpOrder.currentItem = 1
                }
                OrderType.OrderListTypeDelivered -> {
                    binding.vpOrder.currentItem = 2
                }
                OrderType.OrderListTypeReceived -> {
                    binding.vpOrder.currentItem = 3
                }
                else -> {
                }
            }
        }
        binding.vpOrder.setScrollQuickly()
    }

    private fun initMagicIndicator() {
        // Both label sets hold four entries in the same status order as the fragments; only the
        // first label differs between seller and buyer.
        val tabArr = if (isSeller) arrayOf(
            this.getString(R.string.order_acount_receivable),
            this.getString(R.string.order_deliver),
            this.getString(R.string.order_delivered),
            this.getString(R.string.order_received)
        ) else arrayOf(
            this.getString(R.string.order_wait_pay),
            this.getString(R.string.order_deliver),
            this.getString(R.string.order_delivered),
            this.getString(R.string.order_received)
        )
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabArr.size
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val simplePagerTitleView: SimplePagerTitleView =
                    ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = ContextCompat.getColor(context,R.color.gray_666666)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.black_333333)
                simplePagerTitleView.text = tabArr[i]
                simplePagerTitleView.textSize = 14f
                // Tapping a tab moves the pager, which then reaches onPageSelected in bind and
                // refreshes that page.
                simplePagerTitleView.setOnClickListener { binding.vpOrder.currentItem = i }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth, here 20dp wide and 3dp high,
                // instead of sizing it to the title text.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.setColors(Color.parseColor("#333333"))
                return indicator
            }
        }
        binding.tabOrder.navigator = commonNavigator
        bind(binding.tabOrder, binding.vpOrder)
        commonNavigator.invalidate()
    }

    /**
     * Forwards every pager callback to the indicator so the underline tracks swipes. It also adds
     * this screen's own reaction to a newly selected page.
     */
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                magicIndicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
                changeTitle(position)
                // Reloads the newly shown page each time it is selected, whether by swipe, tab tap
                // or a change of currentItem.
                getData()
            }
        })
    }

    internal fun changeTitle(position: Int) {
        // 2C keeps the mode title from onCreate on every page.
        if (is2C) {
            return
        }
        if (!isSeller) {
            // Positions outside 0 to 3 leave the title unchanged.
            when (position) {
                0 -> setToolbarTitle("待付款订单")
                1 -> setToolbarTitle("待发货订单")
                2 -> setToolbarTitle("已发货订单")
                3 -> setToolbarTitle("已收货订单")
            }
        } else {
            setToolbarTitle("销售订单")
        }
    }

    /**
     * Refreshes only the visible page each time the screen returns to the front.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    /**
     * Looks up the fragment at the pager's current item. Seller pages are refreshed only if they
     * are OrderInnerFragment instances, and buyer or 2C pages only if they are OrderListFragment
     * instances. Any other fragment is skipped without error.
     */
    fun getData() {
        if (isSeller) {
            val f = fragments[binding.vpOrder.currentItem]
            if (f is OrderInnerFragment) f.getData()
        } else {
            val f = fragments[binding.vpOrder.currentItem]
            if (f is OrderListFragment) f.getData()
        }
    }


}
