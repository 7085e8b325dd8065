/*
 * Hosts the main screen: a ViewPager of four fragments with a bottom bar of four tabs, each tab
 * having a text and an icon. Tab clicks set the current page, and pages 1–3 open only after
 * UserUtil.isLoginAndNext passes. The page-change listener then recolors the tabs, asks the newly
 * shown fragment to reload and resets the status-bar font. The text list, the icon list and the
 * fragment list must stay in the same order, since one index addresses all three. LiveEventBus
 * events can also switch pages or refresh the home fragment, and the back key needs two presses
 * within two seconds to exit.
 */
package com.pritera.haigou

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.garmerex.home.ui.HomePosterFragment
import com.garmerex.mine.ui.MineFragment
import com.garmerex.order.ui.OrderFragment
import com.garmerex.product.ui.MallFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.barlibrary.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.adapter.ViewPagerAdapter
import com.lorvinix.library.base.BaseViewModelActivity
import com.lorvinix.library.util.AppManager
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.util.UserUtil
import com.pritera.haigou.databinding.ActivityHaiGouBinding
import com.pritera.haigou.viewmodel.HaiGouModel

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

@Route(path = "/app/main")
class HaiGouActivity : BaseViewModelActivity<ActivityHaiGouBinding, HaiGouModel>(), View.OnClickListener {

    private lateinit var imageViewList: MutableList<ImageView>
    /**
     * Set on the main thread and reset from the Timer's own thread, so it is volatile to make the
     * reset visible.
     */
    @Volatile
    private var isExit = false
    private lateinit var textViewList: MutableList<TextView>
    /**
     * Pages in bottom-tab order; changeCategoryTitle and the login observers cast each index to a
     * fixed fragment type, so reordering would throw ClassCastException.
     */
    private val fragments = ArrayList<Fragment>()

    override fun onCreateBinding(inflater: LayoutInflater): ActivityHaiGouBinding {
        return ActivityHaiGouBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.llHome.setOnClickListener(this)
        binding.llStore.setOnClickListener(this)
        binding.llOrder.setOnClickListener(this)
        binding.llMine.setOnClickListener(this)
        // Tabs are added in the order home, store, order, mine to line up with the fragment
        // indices.
        textViewList = ArrayList()
        this.imageViewList = ArrayList()
        textViewList.add(binding.tvHome)
        textViewList.add(binding.tvStore)
        textViewList.add(binding.tvOrder)
        textViewList.add(binding.tvMine)
        imageViewList.add(binding.ivHome)
        imageViewList.add(binding.ivStore)
        imageViewList.add(binding.ivOrder)
        imageViewList.add(binding.ivMine)
        initViewPager()
        // ViewPager does not call onPageSelected for its initial page, so tab 0 is highlighted by
        // hand here.
        textViewList[0].setTextColor(ContextCompat.getColor(this, R.color.black_333333))
        imageViewList[0].isSelected = true
        // Light bar icons suit the home page, the same setting changeCategoryTitle applies for
        // position 0.
        ImmersionBar.with(this)
            .navigationBarDarkIcon(false)
            .statusBarDarkFont(false)
            .init()
    }

    /**
     * ViewPager初始化
     */
    private fun initViewPager() {
        fragments.add(HomePosterFragment())//首页
        fragments.add(MallFragment())//商城
        fragments.add(OrderFragment())//订单
        fragments.add(MineFragment())//我的
        binding.vpMain.adapter = ViewPagerAdapter(
            fragments,
            supportFragmentManager
        )
        binding.vpMain.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Setting currentItem to the page already shown does not fire this, so tapping the
            // current tab again reloads nothing.
            override fun onPageSelected(position: Int) {
                changeCategoryTitle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        binding.vpMain.setLocked(true)
        // With four pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // recreate them.
        binding.vpMain.offscreenPageLimit = 3
    }

    /**
     * 改变底部TextView的颜色和图片
     */
    private fun changeCategoryTitle(position: Int) {
        // Example: position 2 gives tvOrder the 333333 color and selects ivOrder, while the other
        // three tabs turn 999999 and are deselected.
        textViewList.forEachIndexed { index, textView ->
            if (index == position) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.black_333333))
                imageViewList[index].isSelected = true
            } else {
                textView.setTextColor(ContextCompat.getColor(this, R.color.gray_999999))
                imageViewList[index].isSelected = false
            }
        }
        // Pages 1 to 3 refetch their data each time they are selected. Page 0 only restyles the
        // bars, and its data is refreshed by the login and logout events instead.
        when (position) {
            0 -> {
                ImmersionBar.with(this).navigationBarDarkIcon(false).statusBarDarkFont(false).init()
            }
            1 -> {
                (fragments[1] as MallFragment).getData()
                ImmersionBar.with(this).navigationBarDarkIcon(false).statusBarDarkFont(true).init()
            }
            2 -> {
                (fragments[2] as OrderFragment).getData()
                ImmersionBar.with(this).navigationBarDarkIcon(false).statusBarDarkFont(true).init()
            }
            3 -> {
                (fragments[3] as MineFragment).getData()
                ImmersionBar.with(this).navigationBarDarkIcon(false).statusBarDarkFont(true).init()
            }
        }
    }

    /**
     * Home is always reachable. The other tabs change page only when UserUtil.isLoginAndNext
     * returns true; otherwise the pager stays where it is.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.llHome -> {
                binding.vpMain.currentItem = 0
            }
            binding.llStore -> {
                if (UserUtil.isLoginAndNext()) {
                    binding.vpMain.currentItem = 1
                }
            }
            binding.llOrder -> {
                if (UserUtil.isLoginAndNext()) {
                    binding.vpMain.currentItem = 2
                }
            }
            binding.llMine -> {
                if (UserUtil.isLoginAndNext()) {
                    binding.vpMain.currentItem = 3
                }
            }

        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so the default handling does not finish the
        // activity. Other keys return false without going through super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click() //调用双击退出函数
            return true
        }
        return false
    }

    /**
     * 双击退出函数
     */
    private fun exitBy2Click() {
        // The first press sets isExit and shows a hint, and a Timer clears the flag after 2000 ms.
        // A second press within that window calls AppManager.appExit.
        if (!isExit) {
            isExit = true
            ToastUtil.showLong(R.string.app_logout)
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    isExit = false
                    // Each first press creates its own Timer, which is cancelled here after its
                    // single run so its thread ends.
                    timer.cancel()
                }
            }, 2000L)
        } else {
            AppManager.appExit(this)
        }
    }

    override fun setObserver() {
        // The payload is a page index handed straight to the pager, skipping the login check that
        // tab clicks use. ViewPager clamps an index outside 0..3 to the nearest page.
        LiveEventBus.get("change_main_index", Int::class.java)
            .observe(this) {
                binding.vpMain.currentItem = it
            }
        LiveEventBus.get("change_main_cart_num", Int::class.java)
            .observe(this) {
            }
        // Login and logout both refresh the home page, and the size check keeps an empty list from
        // being indexed.
        LiveEventBus.get<Any>("user_login")
            .observe(this) {
                if (fragments.size > 0) {
                    (fragments[0] as HomePosterFragment).getData()
                }
            }
        LiveEventBus.get<Any>("user_logout")
            .observe(this) {
                if (fragments.size > 0) {
                    (fragments[0] as HomePosterFragment).getData()
                }
            }
    }

    override fun getVmClass() = HaiGouModel::class.java
}
