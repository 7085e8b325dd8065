/*
 * Lists subordinate users on two tabs, each a ChildUsersFragment built from the type code in the
 * intent. onCreate reads the type, resetTitle sets the toolbar title and a right-side link to
 * ChildUserDetailActivity with no user, and initViewPager builds the fragments and pager.
 * initMagicIndicator then creates the tab bar. bind forwards ViewPager scroll events to it so the
 * line and colors follow swipes, while title clicks move the pager. The screen opens on the second
 * tab.
 */
package com.garmerex.mine.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.garmerex.mine.R
import com.garmerex.mine.databinding.ActivityChildUsersBinding
import com.garmerex.mine.util.Constants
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

/**
 *    desc   : 我的下级用户
 */
class ChildUsersActivity : BaseTitleActivity<ActivityChildUsersBinding>() {

    /**
     * Stays 0 when the intent carries no type extra.
     */
    private var childUserType = 0
    /**
     * Order must match the titles array in initMagicIndicator: index 0 is the to-be-activated
     * list, index 1 the second tab.
     */
    private val fragments = ArrayList<Fragment>()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityChildUsersBinding {
        return ActivityChildUsersBinding.inflate(inflater, parent, false)
    }

    /**
     * Left empty; resetTitle sets the real title once the type is known.
     */
    override fun initTitle() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childUserType = intent.getIntExtra("key_child_user_type", 0)
        // Both calls branch on childUserType, so they must run after it is read.
        resetTitle()
        initViewPager()
    }

    private fun resetTitle(){
        if (childUserType == Constants.CHILD_USERS_MY){
            setToolbarTitle("我的批发商")
            binding.tvRightText.text = "我的批发商"
            val activity = this
            binding.tvRightText.setOnClickListener {
                // A null user makes the detail screen fetch the user by type itself.
                ChildUserDetailActivity.newInstance(activity, childUserType, null)
            }
        }else{
            setToolbarTitle("我的零售商")
            binding.tvRightText.text = "我的批发商"
            val activity = this
            binding.tvRightText.setOnClickListener {
                ChildUserDetailActivity.newInstance(activity, childUserType, null)
            }
        }
    }

    fun initViewPager() {
        if (childUserType == Constants.CHILD_USERS_MY) {
            // The middle argument is the tab index, 0 or 1, matching the inline comments.
            fragments.add(ChildUsersFragment.newInstance(childUserType, 0, 3))//未激活
            fragments.add(ChildUsersFragment.newInstance(childUserType, 1, 3))//已激活
        } else {
            fragments.add(ChildUsersFragment.newInstance(childUserType, 0, 3))//未激活
            fragments.add(ChildUsersFragment.newInstance(childUserType, 1, 3))//已激活
        }
        binding.vpChildUsers.adapter =
            ViewPagerAdapter(fragments, supportFragmentManager)
        // The navigator counts its own titles array rather than fragments, so both lists must keep
        // two entries.
        initMagicIndicator()
        binding.vpChildUsers.setScrollQuickly()
        // With two pages a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        binding.vpChildUsers.offscreenPageLimit = 2
        // Set after bind, so the page listener forwards this selection to the tab bar.
        binding.vpChildUsers.currentItem = 1
    }

    private fun initMagicIndicator() {
        val titles =
            arrayOf("待激活", if (childUserType == Constants.CHILD_USERS_MY) "直属" else "已激活")
        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, titles keep their own widths instead of sharing the bar width
        // evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SimplePagerTitleView =
                    ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(context, R.color.gray_666666)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.black_333333)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.textSize = 14f
                // A title click only moves the pager; the listener in bind then updates the
                // indicator.
                simplePagerTitleView.setOnClickListener { binding.vpChildUsers.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at lineWidth, 20dp here, instead of at the title's
                // width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                indicator.setColors(Color.parseColor("#333333"))
                return indicator
            }
        }
        binding.tabChildUsers.navigator = commonNavigator
        bind(binding.tabChildUsers, binding.vpChildUsers)
        // Redraws the navigator once its adapter and pager link are in place.
        commonNavigator.invalidate()
    }

    /**
     * 绑定viewPager和indicator的联动
     */
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager) {
        // Each callback passes the ViewPager's arguments unchanged to the matching MagicIndicator
        // method.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context, childUserType: Int) {
            val intent = Intent(context, ChildUsersActivity::class.java)
            intent.putExtra("key_child_user_type", childUserType)
            context.startActivity(intent)
        }
    }
}
