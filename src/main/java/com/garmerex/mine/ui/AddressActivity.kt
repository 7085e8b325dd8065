/*
 * Hosts two address lists in a pager with a tab strip: page 0 is the user's own addresses and page
 * 1 is customer addresses. Intent extras decide whether page 0 shows cloud warehouse addresses,
 * whether both lists work in choose mode, and which page opens first. The title bar's right-hand
 * text opens the address editor. It passes the title and category that match the page being shown.
 * The tab strip is a MagicIndicator CommonNavigator bound to the pager, so swipes and tab taps
 * stay in sync.
 */
package com.garmerex.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.garmerex.mine.R
import com.garmerex.mine.databinding.ActivityAddressBinding
import com.garmerex.mine.viewmodel.AddressViewModel
import com.lorvinix.library.adapter.ViewPagerAdapter
import com.lorvinix.library.base.BaseTitleViewModelActivity

import java.util.ArrayList

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 收货地址
 */
@Route(path = "/mine/address")
class AddressActivity : BaseTitleViewModelActivity<ActivityAddressBinding, AddressViewModel>() {
    /**
     * Order matters: a fragment's index is both its pager position and the category value passed
     * to the editor.
     */
    private val fragments = ArrayList<Fragment>()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityAddressBinding {
        return ActivityAddressBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewPager()
        bindingBaseTitle.layoutTittle.tvRightText.visibility = View.VISIBLE
        bindingBaseTitle.layoutTittle.tvRightText.text = "新增地址"
        bindingBaseTitle.layoutTittle.tvRightText.setTextColor(Color.parseColor("#333333"))
        bindingBaseTitle.layoutTittle.tvRightText.setOnClickListener {
            // The current page picks the editor's category, e.g. on the customer tab (item 1) the
            // editor gets "新增客户地址" and category 1; the null argument means a new address rather
            // than an edit.
            if (binding.vpOrder.currentItem == 0) {
                AddressEditActivity.newInstance(
                    this,
                    "新增我的地址",
                    0,
                    null
                )
            } else {
                AddressEditActivity.newInstance(
                    this,
                    "新增客户地址",
                    1,
                    null
                )
            }
        }
    }

    fun initViewPager() {
        // The cloud warehouse extra defaults to true and applies only to this page; the customer
        // page below is always given false.
        fragments.add(
            AddressFragment.newInstance(
                0,
                intent.getBooleanExtra("key_show_cloud_warehouse_address", true),
                intent.getBooleanExtra("key_choose_address", false)
            )
        )
        fragments.add(
            AddressFragment.newInstance(
                1,
                false,
                intent.getBooleanExtra("key_choose_address", false)
            )
        )
        binding.vpOrder.adapter =
            ViewPagerAdapter(fragments, supportFragmentManager)
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild either list.
        binding.vpOrder.offscreenPageLimit = 2
        binding.vpOrder.currentItem = 0
        initMagicIndicator()
        binding.vpOrder.setScrollQuickly()
        // -1 means no category was requested and the pager stays on page 0. Any other value, e.g.
        // 1, jumps to the customer page. This runs after the indicator is bound, so the tab strip
        // follows the jump.
        val address_category = intent.getIntExtra("key_address_category", -1)
        if (address_category != -1) {
            binding.vpOrder.currentItem = address_category
        }
    }

    private fun initMagicIndicator() {
        val mTitleList = arrayListOf("我的地址", "客户地址")
        val commonNavigator = CommonNavigator(this)
        // With two titles this is true, so the tabs split the strip's width evenly instead of
        // scrolling.
        commonNavigator.isAdjustMode = mTitleList.size <= 4
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pager scrolls.
                val simplePagerTitleView: SimplePagerTitleView =
                    ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = ContextCompat.getColor(
                    context,
                    R.color.gray_666666
                )
                simplePagerTitleView.selectedColor = ContextCompat.getColor(
                    context,
                    R.color.black_333333
                )
                simplePagerTitleView.text = mTitleList[index]
                simplePagerTitleView.textSize = 14f

                // Tapping a tab moves the pager, and ViewPagerHelper then updates the indicator.
                simplePagerTitleView.setOnClickListener {
                    binding.vpOrder.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val linePagerIndicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at the fixed lineWidth (20dp wide, 3dp high)
                // instead of matching the title's width.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                linePagerIndicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                linePagerIndicator.setColors(Color.parseColor("#333333"))
                return linePagerIndicator
            }
        }

        binding.tabOrder.navigator = commonNavigator
        // Forwards the pager's scroll and selection callbacks to the tab strip; invalidate then
        // builds the titles from the adapter.
        ViewPagerHelper.bind(binding.tabOrder, binding.vpOrder)
        commonNavigator.invalidate()
    }

    override fun getVmClass(): Class<AddressViewModel> {
        return AddressViewModel::class.java
    }

    override fun initTitle(): String {
        return "我的收货地址"
    }
}
