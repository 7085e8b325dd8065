/*
 * Shows two reward lists as swipeable pages under a tab strip. initViewPager builds one
 * RebateFragment per page, for index 0 and index 1, and then calls initMagicIndicator to build the
 * tabs. ViewPagerHelper.bind keeps the tab highlight in step with page scrolling, and clicking a
 * tab sets the pager's current item. The screen title is a fixed string.
 */
package com.garmerex.mine.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garmerex.mine.R
import com.garmerex.mine.databinding.ActivityRebateBinding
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

class RebateActivity : BaseTitleActivity<ActivityRebateBinding>() {
    /**
     * The page order here must match the order of the tab titles in initMagicIndicator, because
     * tab index N selects fragment N.
     */
    private val fragments = ArrayList<Fragment>()

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityRebateBinding {
        return ActivityRebateBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewPager()
    }

    fun initViewPager() {
        // Each call appends to the list, so running initViewPager twice would leave four fragments
        // behind only two tabs.
        fragments.add(RebateFragment.newInstance(0))
        fragments.add(RebateFragment.newInstance(1))
        binding.vpRebate.adapter = ViewPagerAdapter(fragments, supportFragmentManager)
        // With only two pages, a limit of 2 keeps both fragments alive whichever one is shown.
        binding.vpRebate.offscreenPageLimit = 2
        binding.vpRebate.currentItem = 0
        initMagicIndicator()
        // The indicator is built before this call, so the tabs are bound to the pager that already
        // has its adapter and starting page.
        binding.vpRebate.setScrollQuickly()
    }


    /*
     *  初始化顶部tab
     */
    private fun initMagicIndicator() {
        val list = arrayListOf("收到的奖励", "奖励他人")
        val commonNavigator = CommonNavigator(this)
        // Adjust mode is on only for four tabs or fewer, so it is true for these two.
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
                colorTransitionPagerTitleView.setOnClickListener {
                    // A tab's index maps straight to a pager position; for example, the second tab
                    // selects the fragment from RebateFragment.newInstance(1).
                    binding.vpRebate.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at the fixed lineWidth set below, 88dp wide and
                // 3dp high, instead of matching the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 88.0).toFloat()
                indicator.setColors(Color.parseColor("#333333"))
                return indicator
            }
        }

        binding.tabRebate.navigator = commonNavigator
        // The binding is made after the navigator is assigned, so page scrolls move the underline
        // and blend the title colors between normalColor and selectedColor.
        ViewPagerHelper.bind(binding.tabRebate, binding.vpRebate)
        commonNavigator.invalidate()
    }

    override fun initTitle(): String {
        return "我的奖励"
    }


}
