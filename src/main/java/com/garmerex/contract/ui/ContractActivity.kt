/*
 * Shows contracts on four swipeable status pages under a tab strip, with an extra contract-type
 * filter panel that only company identities get. onCreate wraps the content area in a LoadSir
 * error page, wires the create button and filter labels, then asks the view model for the user's
 * identity. The status LiveData switches between the content and the error page, and
 * identityLiveData builds the pages once and decides whether the filter appears. A page fetches
 * its data when it is selected, when the screen resumes if it is the current page, and on
 * confirming a filter, which reloads every page.
 */
package com.garmerex.contract.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.garmerex.contract.R
import com.garmerex.contract.bean.Contract
import com.garmerex.contract.databinding.ActivityContractBinding
import com.garmerex.contract.viewmodel.ContractViewModel
import com.kingja.loadsir.callback.ErrorCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.adapter.ViewPagerAdapter
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.net.Status
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ContractActivity : BaseTitleViewModelActivity<ActivityContractBinding, ContractViewModel>() , View.OnClickListener {

    /**
     * The status observer uses this, so initLoadSir must run before any status value is handled.
     */
    lateinit var loadService: LoadService<Any>
    /**
     * One page per tab, kept in tab order, so a ViewPager position indexes straight into this
     * list.
     */
    internal val fragments = ArrayList<ContractFragment>()
    /**
     * Collects every title view the navigator asks the adapter to create.
     */
    internal var subTitles = ArrayList<TextView>()
    /**
     * The order matters: changeContractType treats index 0 as all, 1 as type 0 and 2 as type 1.
     */
    private val listContractTypeTextView = ArrayList<TextView>()

    override fun initTitle(): String {
        return "我的合同"
    }
    override fun getVmClass(): Class<ContractViewModel> {
        return ContractViewModel::class.java
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityContractBinding {
        return ActivityContractBinding.inflate(inflater, parent, false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLoadSir()
        initView()
        // The reply reaches identityLiveData, whose observer builds the pages.
        viewModule.getIdentity()
    }

    fun initLoadSir(){
        // Retrying from the error page requests the identity again, which feeds identityLiveData
        // and builds the pages once.
        loadService = LoadSir.getDefault().register(binding.clContent) {
            viewModule.getIdentity()
        }
    }

    fun initView() {
        binding.imgContractCreate.setOnClickListener(this)
        listContractTypeTextView.add(binding.tvContractTypeAll)
        listContractTypeTextView.add(binding.tvContractType0)
        listContractTypeTextView.add(binding.tvContractType1)
    }

    fun initViewPager(identity: Contract){
        // Guards against building the pages again when identity is emitted more than once, for
        // example after a retry.
        if (fragments.isNotEmpty()) return
        // A null status means no status filter; the four status values line up with the four
        // titles in initMagicIndicator.
        fragments.add(ContractFragment.newInstance(null, identity))
        fragments.add(ContractFragment.newInstance(0, identity))
        fragments.add(ContractFragment.newInstance(1, identity))
        fragments.add(ContractFragment.newInstance(3, identity))
        binding.vpContract.setAdapter(ViewPagerAdapter(fragments,supportFragmentManager))
        // With four pages, a limit of 4 keeps every page alive, so switching never recreates a
        // fragment.
        binding.vpContract.setOffscreenPageLimit(4)
        binding.vpContract.setCurrentItem(0)
        initMagicIndicator()
        binding.vpContract.setScrollQuickly()
        // onPageSelected does not fire for the starting page, so the first page is loaded here.
        fragments[0].getData()
    }

    private fun initMagicIndicator() {
        var list = arrayListOf("全部", "待确认", "已确认", "已完成")
        val commonNavigator = CommonNavigator(this)
        // With four titles or fewer the tabs share the width evenly instead of scrolling; here
        // there are 4, so this is true.
        commonNavigator.setAdjustMode(list.size <= 4)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.gray_666666))
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.black_333333))
                simplePagerTitleView.text = list[index]
                simplePagerTitleView.textSize = 14f
                // Tapping a title changes the page, and the listener from bind then loads that
                // page.
                simplePagerTitleView.setOnClickListener { binding.vpContract.setCurrentItem(index) }
                subTitles.add(simplePagerTitleView)
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                indicator.setColors(Color.parseColor("#333333"))
                return indicator
            }
        })
        binding.tabContractStatus.setNavigator(commonNavigator)
        // Forwards page events to the tab strip by hand so the same listener can also trigger data
        // loading.
        bind(binding.tabContractStatus, binding.vpContract)
        commonNavigator.invalidate()
    }

    fun bind(
        magicIndicator: MagicIndicator,
        viewPager: ViewPager
    ) {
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
                // Every selection fetches again, so returning to a page refreshes it.
                fragments[position].getData()
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }

    override fun onClick(v: View?) {
        if (v == binding.imgContractCreate) {
            // A null value means the identity has not arrived yet; the click only requests it, and
            // the user must tap again.
            var identity = viewModule.identityLiveData.value
            if(identity == null){
                viewModule.getIdentity()
                return
            }
            // -99 means creating is not allowed; contractNum then holds the message to show
            if(identity.contractType == -99){
                // The message comes from contractNum, not from a separate field.
                showFail( identity.contractNum)
                return
            }
            ContractCreateActivity.newInstance(this,identity)
        }
    }

    /**
     * Any status other than SUCCESS shows the error page, whose retry calls getIdentity again.
     */
    override fun setObserver() {
        viewModule.status.observe(this, Observer {
            if(it == Status.SUCCESS){
                loadService.showSuccess()
            }else{
                loadService.showCallback(ErrorCallback::class.java)
            }
        })

        viewModule.identityLiveData.observe(this, Observer {
            initViewPager(it)
            // Only company identities get the filter; other identities never have its click
            // listeners set.
            if(it.isCompany()){
                binding.tvContractTypeFilter.setVisibility(View.VISIBLE)
                binding.tvContractTypeFilter.setOnClickListener(listenerFilter)
                binding.tvContractTypeAll.setOnClickListener(listenerFilter)
                binding.tvContractType0.setOnClickListener(listenerFilter)
                binding.tvContractType1.setOnClickListener(listenerFilter)
                binding.btnSure.setOnClickListener(listenerFilter)
                binding.placeHolder.setOnClickListener(listenerFilter)
            }else{
                binding.tvContractTypeFilter.setVisibility(View.GONE)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The list stays empty until identity arrives, and this check avoids an out-of-range index
        // before then.
        if(fragments.size > 0){
            fragments[binding.vpContract.currentItem].getData()
        }
    }

    /**
     * Holds the filter choice until btnSure applies it; null stands for all types.
     */
    private var contractType: Int? = null

    val listenerFilter = View.OnClickListener {
        if(it == binding.tvContractTypeFilter){
            if(binding.llContractTypeFilter.isShown){
                // Tapping the label while the panel is open closes it through the placeHolder
                // branch.
                binding.placeHolder.performClick()
            }else{
                binding.llContractTypeFilter.visibility = View.VISIBLE
            }
        }else if(it == binding.tvContractTypeAll){
            // The highlight index and the stored type differ: index 1 stores type 0 and index 2
            // stores type 1.
            changeContractType(0)
            contractType = null
        }else if(it == binding.tvContractType0){
            changeContractType(1)
            contractType = 0
        }else if(it == binding.tvContractType1){
            changeContractType(2)
            contractType = 1
        }else if(it == binding.btnSure){
            // The type is pushed to every page, including offscreen ones, so each one reloads with
            // the same filter.
            for(fragment in fragments){
                fragment.contractType = contractType
                fragment.getData()
            }

            binding.llContractTypeFilter.visibility = View.GONE
        }else if(it == binding.placeHolder){
            binding.llContractTypeFilter.visibility = View.GONE
        }
    }

    /**
     * Highlights the label at index in red on a light background and resets the others to gray;
     * for example, changeContractType(2) highlights tvContractType1 only.
     */
    fun changeContractType(index: Int) {
        listContractTypeTextView.forEachIndexed { i, view ->
            if (i == index) {
                view.setTextColor(Color.parseColor("#DA3A30"))
                view.setBackgroundResource(com.garmerex.contract.R.drawable.shape_fbebea_15)
            } else {
                view.setTextColor(Color.parseColor("#666666"))
                view.setBackgroundResource(com.garmerex.contract.R.drawable.shape_f7f7f7_15)
            }
        }
    }
}
