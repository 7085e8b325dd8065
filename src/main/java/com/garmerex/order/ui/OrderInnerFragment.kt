/*
 * Shows a row of text tabs above a ViewPager of pages supplied by a subclass, and asks the
 * selected page to load its data. onViewCreated builds the pager, then the tabs, and only then
 * sets canGetData; a getData call made before that is retried on a main-thread handler every 10
 * ms. Tab clicks and swipes both call changeTabViews, so the highlight follows the pager. Tab i
 * maps to page i, so subclasses must return titles and pages in matching order and count.
 */
package com.garmerex.order.ui

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.garmerex.order.R
import com.garmerex.order.databinding.FragmentOrderInnerBinding
import com.garmerex.order.databinding.ItemTabBinding
import com.lorvinix.library.adapter.ViewPagerAdapter
import com.lorvinix.library.base.BaseFragment

abstract class OrderInnerFragment : BaseFragment<FragmentOrderInnerBinding>() {

    /**
     * 处理viewpager在刚创建的时候的切换不生效问题
     */
    var canGetData = false

    /**
     * Pages handed to the adapter; getData indexes this list by the pager's current item, so it
     * shares indices with tabViews.
     */
    private val fragments = ArrayList<Fragment>()

    val tabViews = ArrayList<ItemTabBinding>()


    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderInnerBinding {
        return FragmentOrderInnerBinding.inflate(inflater,container,false)
    }



    override fun FragmentOrderInnerBinding.onViewCreated() {
        initViewPager()
        initTabViews()
        canGetData = true
    }

    fun initViewPager() {
        fragments.addAll(getFragments())
        binding.vpOrder.adapter = ViewPagerAdapter(fragments, childFragmentManager)
        // Keeps up to two pages on each side of the current one alive instead of recreating them.
        binding.vpOrder.offscreenPageLimit = 2

        binding.vpOrder.currentItem = 0
        binding.vpOrder.setScrollQuickly()
        binding.vpOrder.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Runs on swipes and on tab clicks that change the page; the tab highlight is updated
            // before the new page is asked for data.
            override fun onPageSelected(position: Int) {
                changeTabViews(position)
                getData()
            }

        })
    }

    fun initTabViews() {
        getTabTitles().forEachIndexed { i,title ->
            val tabViewBinding = ItemTabBinding.inflate(layoutInflater, binding.llTab, false)
            tabViewBinding.tvTab.text = title
            // Moves the pager to this tab's index and also updates the highlight directly.
            tabViewBinding.tvTab.setOnClickListener {
                binding.vpOrder.currentItem = i
                changeTabViews(i)
            }
            tabViews.add(tabViewBinding)
            binding.llTab.addView(tabViewBinding.root)
        }
        changeTabViews(0)
    }

    /**
     * Highlights exactly one tab: for currentItem 1 of four, tab 1 gets the stroke background and
     * darker text, and tabs 0, 2 and 3 get the plain style. An index outside the list leaves every
     * tab plain.
     */
    fun changeTabViews(currentItem: Int) {
        for (index in tabViews.indices) {
            val tv_tab = tabViews[index].tvTab
            if (currentItem == index){
                tv_tab.setBackgroundResource(R.drawable.shape_f8f8f8_14_stroke_1)
                tv_tab.setTextColor(Color.parseColor("#333333"))
            }else{
                tv_tab.setBackgroundResource(R.drawable.shape_f8f8f8_14)
                tv_tab.setTextColor(Color.parseColor("#666666"))
            }
        }
    }

    var handler = Handler(Looper.getMainLooper())
    val runnable = Runnable {
        getData()
    }

    /**
     * Before setup finishes, any pending retry is replaced by a new one 10 ms later, so at most
     * one is queued. Afterwards, only pages that are OrderListFragment are asked to load.
     */
    fun getData() {
        if (canGetData) {
            if (fragments[binding.vpOrder.currentItem] is OrderListFragment) {
                val fragment =
                    fragments[binding.vpOrder.currentItem] as OrderListFragment
                fragment.getData()
            }
        }else{
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 10)
        }
    }

    /**
     * Drops a queued retry so it cannot run after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(runnable)
    }



    abstract fun getFragments():ArrayList<Fragment>

    abstract fun getTabTitles():ArrayList<String>

}
