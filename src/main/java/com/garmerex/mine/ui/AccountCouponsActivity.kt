/*
 * Shows a user's coupons as three swipeable pages, one per coupon status 0, 1 and 2, under a tab
 * strip. Each page is a fragment that reports its coupon count through a callback. That callback
 * rewrites the matching tab title with the count. The title views are collected in subTitles while
 * the tab strip builds them, so a callback can only write once those views exist. Page position,
 * tab index and status are kept aligned by using the same index for all three.
 */
package com.garmerex.mine.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garmerex.mine.R
import com.garmerex.mine.databinding.ActivityAccountCouponsBinding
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

class AccountCouponsActivity : BaseTitleActivity<ActivityAccountCouponsBinding>() {

    /**
     * Pages in pager order. Index i holds the fragment for status i, which the restore step relies
     * on when it looks up callbacks by status.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf()
    // Tab title views, updated with the coupon count of each page
    val subTitles = arrayListOf<TextView>()

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityAccountCouponsBinding {
        return ActivityAccountCouponsBinding.inflate(inflater, parent, false)
    }

    override fun initTitle(): String {
        return "我的优惠券"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewPager()
    }

    fun initViewPager() {
        // Each callback writes to subTitles by a fixed index, so tab order, page order and status
        // must stay the same. For example, a count of 3 on the first page makes its title 未使用(3).
        fragments.add(AccountCouponsFragment.newInstance(status = 0) {
            subTitles[0].text = "未使用($it)"
        })
        fragments.add(AccountCouponsFragment.newInstance(status = 1) {
            subTitles[1].text = "已使用($it)"
        })
        fragments.add(AccountCouponsFragment.newInstance(status = 2) {
            subTitles[2].text = "已过期($it)"
        })
        // After a recreation the pager shows the restored pages, so they take the new callbacks.
        supportFragmentManager.fragments.filterIsInstance<AccountCouponsFragment>()
            .forEach { it.callback = (fragments[it.status] as AccountCouponsFragment).callback }

        binding.vpCoupon.adapter = ViewPagerAdapter(fragments, supportFragmentManager)
        // With three pages, a limit of 2 keeps every page alive from either end, so all three
        // fragments load and report counts without being visited.
        binding.vpCoupon.offscreenPageLimit = 2
        binding.vpCoupon.currentItem = 0
        // Runs after the adapter is set, so ViewPagerHelper binds the tab strip to a pager that
        // already has its pages.
        initMagicIndicator()
        binding.vpCoupon.setScrollQuickly()
    }

    private fun initMagicIndicator() {
        // Starting titles with zero counts; the fragments replace them once their loads arrive.
        val list = arrayListOf("未使用(0)", "已使用(0)", "已过期(0)")

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles across the strip's width; with three entries it is on.
        commonNavigator.isAdjustMode = list.size <= 4
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = ContextCompat.getColor(context, R.color.gray_666666)
                colorTransitionPagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.black_333333)
                colorTransitionPagerTitleView.text = list[index]
                colorTransitionPagerTitleView.textSize = 14f
                // Tapping a title moves the pager, and the pager's scrolling then drives the
                // indicator through the binding below.
                colorTransitionPagerTitleView.setOnClickListener {
                    binding.vpCoupon.currentItem = index
                }
                // Title views are appended in the order the navigator asks for them, which makes
                // subTitles[i] the view for tab i.
                subTitles.add(colorTransitionPagerTitleView)
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                // In MODE_EXACTLY the line takes this fixed 68dp width rather than the title's
                // width.
                indicator.lineWidth = UIUtil.dip2px(context, 68.0).toFloat()
                indicator.setColors(Color.parseColor("#6F360F"))
                return indicator
            }
        }
        binding.tabCouponStatus.navigator = commonNavigator
        // Links scrolling and page selection in the pager to the tab strip's indicator and title
        // colours.
        ViewPagerHelper.bind(binding.tabCouponStatus, binding.vpCoupon)
        commonNavigator.invalidate()
    }
}
