/*
 * Shows a home screen: a pull-to-refresh scroll view holding a banner, a recommend list and a
 * product list, filled from HomeViewModel LiveData. onViewCreated sets up the listeners and both
 * adapters, calls getLocalHomePage, then getData, and registers the banner helper on the
 * lifecycle. setObserver sends each page's models, by type code, to the banner helper, the
 * recommend adapter or the product adapter. Scrolling past one screen width swaps the toolbar
 * icons and status bar font between dark and light, and flag keeps each swap from repeating on
 * every scroll event.
 */
package com.garmerex.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garmerex.home.R
import com.garmerex.home.adapter.HomeAdapter
import com.garmerex.home.adapter.RecommendAdapter
import com.garmerex.home.bean.HomeConfig
import com.garmerex.home.databinding.FragmentHomeBinding
import com.garmerex.home.helper.HomeFragmentHelper
import com.garmerex.home.viewmodel.HomeViewModel
import com.gyf.barlibrary.ImmersionBar
import com.lorvinix.library.base.BaseViewModelFragment
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.GlideUtil
import com.yalantis.ucrop.util.ScreenUtils

class HomeFragment : BaseViewModelFragment<FragmentHomeBinding, HomeViewModel>(),
    View.OnClickListener,
    NestedScrollView.OnScrollChangeListener, LifecycleObserver {

    companion object {
        /**
         * Lives in the companion, so every instance shares it; any posted value just reruns
         * changeStatusBar in each observing fragment, and the number itself is ignored.
         */
        val changeHomeStatusBar = MutableLiveData<Int>()
    }

    lateinit var listAdapter: RecommendAdapter
    lateinit var productAdapter: HomeAdapter
    /**
     * Last vertical offset of nsvHome, kept so changeStatusBar can be rerun from
     * changeHomeStatusBar without a scroll event; it starts at 0, so the first call takes the
     * light branch.
     */
    var scrollY = 0
    private val homeBrandHelper = HomeFragmentHelper()
    /**
     * Screen width in pixels, used as a vertical scroll threshold; lazy so it is read only once
     * the fragment has an activity, e.g. 1080 on a 1080-wide screen.
     */
    val disY by lazy { ScreenUtils.getScreenWidth(activity) }
    /**
     * True while the dark icons are applied; starting true makes the first call at scrollY 0
     * switch to the white icons.
     */
    var flag = true

    override fun getVmClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentHomeBinding.inflate(inflater, parent, false)

    override fun FragmentHomeBinding.onViewCreated() {
        initView()
        initRecyclerView()
        // Starts empty; showHomePage later replaces the data once homeProduct emits.
        initRecyclerView2(mutableListOf())
        viewModule.getLocalHomePage()
        getData()
        // Lets the helper follow this fragment's lifecycle alongside the banner it fills.
        lifecycle.addObserver(homeBrandHelper)
    }

    fun initView() {
        // A pull reloads the page and cart count; the spinner stops only when the status LiveData
        // emits.
        binding.srlHome.setOnRefreshListener { getData() }
        binding.srlHome.setEnableLoadMore(false)
        binding.nsvHome.setOnScrollChangeListener(this)
        binding.imgHomeScan.setOnClickListener(this)
        binding.imgShopCart.setOnClickListener(this)
    }

    fun initRecyclerView() {
        listAdapter = RecommendAdapter()
        val manager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        binding.rvRecommend.run {
            adapter = listAdapter
            layoutManager = manager
        }
    }

    fun initRecyclerView2(data: List<MultiItemEntity>) {
        productAdapter = HomeAdapter(data)
        val manager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        binding.rvProduct.run {
            adapter = productAdapter
            layoutManager = manager
        }
    }

    fun getData() {
        viewModule.getHomePage()
        getShoppingCartNumber()
    }

    override fun onFragResume() {
        super.onFragResume()
        getShoppingCartNumber()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.imgShopCart -> ARouterUtil.navigateToShopCart()
            binding.imgHomeScan -> {

            }
        }
    }

    override fun setObserver() {
        viewModule.run {
            homeProduct.observe(this@HomeFragment, Observer { showHomePage(it) })
            homeBanner.observe(this@HomeFragment, Observer { page ->
                page.models?.let {
                    // Only the first model's list feeds the banner, cast to the ArrayList type
                    // setBanner takes.
                    it[0].list?.apply {
                        binding.banner.run {
                            homeBrandHelper.setBanner(this, this@apply as ArrayList<HomeConfig.Model.ListBean>)
                        }
                    }
                }
            })
            homeRecommend.observe(this@HomeFragment, Observer { page ->
                page.models?.let {
                    it[0].list?.apply {
                        setHomeRecommend(this)
                    }
                }
            })
            // Type 0 goes to the banner and type 9 to the recommend list; other types are skipped
            // here, and type 2 arrives through homeProduct instead.
            homePageLiveData.observe(this@HomeFragment, Observer { page ->  //包含商品banner和推荐位
                page.models?.forEach {
                    when (it.type) {
                        // banner
                        0 ->
                            it.list?.apply {
                                binding.banner.run {
                                    homeBrandHelper.setBanner(this, this@apply as ArrayList<HomeConfig.Model.ListBean>)
                                }
                            }
                        // recommend
                        9 ->
                            it.list?.apply {
                                setHomeRecommend(this)
                            }
                    }
                }
            })
            // Any status value, success or not, ends the refresh animation.
            status.observe(this@HomeFragment, Observer { binding.srlHome.finishRefresh() })
        }
        changeHomeStatusBar.observe(this@HomeFragment, Observer {
            changeStatusBar()
        })
    }

    /**
     * Handles only type 2 models, setting the product background from bgImg and replacing the
     * product list; if several type 2 models come, the last one wins.
     */
    private fun showHomePage(page: HomeConfig) {
        page.models?.forEach {
            when (it.type) {
                // product list
                2 -> {
                    GlideUtil.fetchImage(binding.imgProduct, it.bgImg)
                    it.list?.apply {
                        productAdapter.replaceData(this)
                    }
                }

            }
        }
    }

    private fun setHomeRecommend(list: List<HomeConfig.Model.ListBean>) {
        listAdapter.replaceData(list)
        // The listener is set again on each call and captures this list, so position indexes the
        // most recently shown data.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = list[position]
            ARouterUtil.navigateToProductDetail(bean.actionParams)
        }
    }

    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Stored before changeStatusBar, which reads the field rather than the parameter.
        this.scrollY = scrollY
        changeStatusBar()
    }

    /**
     * With disY 1080, scrolling to 1200 while flag is false sets dark icons and dark status text;
     * scrolling back to 500 restores white icons; repeated events on the same side do nothing.
     */
    fun changeStatusBar() {
        if (scrollY > disY) {
            if (!flag) {
                flag = true
                binding.imgHomeScan.setImageResource(R.drawable.ic_scan_black)
                binding.imgShopCart.setImageResource(R.drawable.ic_mall_shop_cart_black)
                ImmersionBar.with(requireActivity()).navigationBarDarkIcon(false)
                    .statusBarDarkFont(true).init()
            }
        } else {
            if (flag) {
                flag = false
                binding.imgHomeScan.setImageResource(R.drawable.ic_scan_white)
                binding.imgShopCart.setImageResource(R.drawable.ic_mall_shop_cart_white)
                ImmersionBar.with(requireActivity()).navigationBarDarkIcon(false)
                    .statusBarDarkFont(false).init()
            }
        }
    }

    fun getShoppingCartNumber() {
    }

}
