/*
 * Drives two home-screen widgets: a looping, auto-scrolling brand carousel with a sliding
 * indicator, and an image banner whose clicks route by action type. setHomeBrand wires the gallery
 * layout manager once, refreshes the data and restarts a self-reposting Runnable on the
 * main-thread Handler. The selection listener feeds currentPosition, which the Runnable reads to
 * scroll one item further. The pause and resume callbacks stop and restart that loop.
 */
package com.garmerex.home.helper

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garmerex.commom.bean.Category
import com.garmerex.home.R
import com.garmerex.home.adapter.LoopHomeBrandAdapter
import com.garmerex.home.bean.HomeConfig
import com.garmerex.home.util.GalleryLayoutManager
import com.garmerex.home.view.ScaleTransformer
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.Logger
import com.scwang.smartrefresh.layout.util.SmartUtil
import com.yalantis.ucrop.util.ScreenUtils
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader

/**
 * onPause and onResume run only if this instance is added as an observer to a Lifecycle.
 */
class HomeFragmentHelper : LifecycleObserver {
    /**
     * 圆形品牌
     */
    private var adRunnable: Runnable? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: LoopHomeBrandAdapter? = null
    /**
     * Last scroll state from the gallery; -1 until the first report, so auto-scroll is not blocked
     * before any scrolling.
     */
    private var currentNewState: Int = -1
    /**
     * Index last selected in the gallery; each auto-scroll step targets one past it.
     */
    private var currentPosition: Int = 0
    private var brandList: ArrayList<Category> = ArrayList()
    private val uiHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Milliseconds between auto-scroll steps.
     */
    private var delayTime: Long = 3000

    fun setHomeBrand(
        activity: Activity,
        rvHomeBrand: RecyclerView,
        llIndicator: LinearLayout,
        imgIndicator: ImageView,
        list: ArrayList<Category>
    ) {
        // Cancels the running loop first, so repeated calls don't stack several posted Runnables.
        stopTask()
        currentPosition = 0
        val screenWidth = ScreenUtils.getScreenWidth(activity)
        // For example, a 1080px screen gives itemWidth 359 and itemHeight 454 after truncation.
        val itemWidth = (screenWidth * 0.333).toInt()
        val itemHeight = (itemWidth * 1.2666).toInt()
        // One indicator step per brand, 14dp in pixels, so 42px at density 3.
        val indicatorWidth = SmartUtil.dp2px(14f).toFloat()
        this.recyclerView = rvHomeBrand
        brandList = list
        // Setup runs once; the listeners registered below keep the indicator views from the first
        // call and read the current list.
        if (adapter == null) {
            adapter = LoopHomeBrandAdapter(activity, itemWidth, itemHeight)
            val layoutManager = GalleryLayoutManager(RecyclerView.HORIZONTAL)
            layoutManager.attach(rvHomeBrand, 0)
            rvHomeBrand.layoutManager = layoutManager
            rvHomeBrand.adapter = adapter
            layoutManager.setItemTransformer(ScaleTransformer())
            val layoutParams = rvHomeBrand.layoutParams
            layoutParams.height = itemHeight
            rvHomeBrand.layoutParams = layoutParams
            layoutManager.setOnItemSelectedListener(object : GalleryLayoutManager.OnItemSelectedListener {
                override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                    this@HomeFragmentHelper.currentNewState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {

                }

                override fun onItemSelected(recyclerView: RecyclerView?, item: View?, position: Int) {
                    val logStr = String.format("onPageSelected position=%s", position)
                    Logger.d(logStr)
                    currentPosition = position

                    // Position 0 pins the indicator to the left edge.
                    if (position == 0) {
                        val linearParam = imgIndicator.layoutParams as LinearLayout.LayoutParams
                        linearParam.leftMargin = 0
                        imgIndicator.layoutParams = linearParam
                    } else {
                        val linearParam = imgIndicator.layoutParams as LinearLayout.LayoutParams
                        // Wraps the position into the list, for example 5 brands, position 7 and a
                        // 42px step give 2 × 42 = 84px.
                        linearParam.leftMargin = (position % brandList.size * indicatorWidth).toInt()
                        imgIndicator.layoutParams = linearParam
                    }
                }
            })
            adapter?.setOnItemClickListener(object : LoopHomeBrandAdapter.OnItemClickListener {
                override fun onItemClick(postion: Int) {
                    navigateToBrandGoods(brandList.get(postion))
                }

            })
        }

        // The indicator track is sized to one step per item, so 5 items at 42px make it 210px
        // wide.
        adapter?.replaceData(list)
        var linearParam = llIndicator.layoutParams
        linearParam.width = indicatorWidth.times(list.size).toInt()
        llIndicator.layoutParams = linearParam

        // Starts a fresh loop for the new data.
        startTask()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(){
        stopTask()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(){
        // Stopping first keeps a resume without a prior pause from posting a second loop.
        stopTask()
        startTask()

    }
    private fun startTask() {
        adapter?.let {
            // Nothing is scheduled for an empty list.
            if (it.mData.size > 0) {
                adRunnable = Runnable {
                    // 用户拖动时不自动滚动
                    if (RecyclerView.SCROLL_STATE_DRAGGING != currentNewState) {
                        recyclerView?.smoothScrollToPosition(currentPosition + 1)
                    }
                    // Reposts itself every delayTime until stopTask removes it.
                    uiHandler.postDelayed(adRunnable!!, delayTime)
                }
                // The first step runs immediately rather than after the delay.
                uiHandler.post(adRunnable!!)
            }
        }
    }

    private fun stopTask() {
        if (null != adRunnable) {
            uiHandler.removeCallbacks(adRunnable!!)
            // Cleared so startTask builds a new Runnable and stopTask stays a no-op until then.
            adRunnable = null
        }
    }

    /**
     * 点击跳转至品牌商品页面
     */
    fun navigateToBrandGoods(category: Category) {
        // Opens the brand goods route with the category passed under key_category.
        ARouter.getInstance()
            .build("/goods/brand")
            .withSerializable("key_category", category)
            .navigation()
    }


    /**
     * 首页Banner
     */
    fun setBanner( banner: Banner,  list:ArrayList<HomeConfig.Model.ListBean>){
        // Each path is cast to ListBean because setImages receives the ListBean list itself.
        banner.setImageLoader(object : ImageLoader() {
            override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                // path 即 setImages 传入的 ListBean
                GlideUtil.fetchNormalImage(imageView, (path as HomeConfig.Model.ListBean).imgUrl, R.drawable.ic_default_placeholder_big)
            }
        })
        //设置图片集合
        banner.setImages(list)
        //设置banner样式
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR)
        // actionType 0 opens main at index 1 and 9 opens product detail with actionParams; any
        // other type does nothing.
        banner.setOnBannerListener(OnBannerListener { position ->
            val bean = list[position]
            when (bean.actionType){
                0->{
                    ARouterUtil.navigateToMain(1)
                }
                9->{
                    ARouterUtil.navigateToProductDetail(bean.actionParams.toString()+"")
                }
            }


        })
        //banner设置方法全部调用完毕时最后调用
        banner.start()
    }


}
