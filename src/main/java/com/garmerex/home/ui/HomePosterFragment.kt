/*
 * Shows the current product posters in a banner that reloads on pull-to-refresh. Tapping a poster
 * sends that product straight to the pay-now order screen. onViewCreated sets up refreshing and
 * the banner's image loading, then asks the view model for the list. One observer loads each new
 * list into the banner and binds taps to it. The other ends the refresh whenever a status arrives.
 */
package com.garmerex.home.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.garmerex.commom.bean.Product
import com.garmerex.home.R
import com.garmerex.home.bean.PosterProduct
import com.garmerex.home.databinding.FragmentHomePosterBinding
import com.garmerex.home.viewmodel.HomePosterViewModel
import com.garmerex.product.ui.PlaceOrderActivity
import com.lorvinix.library.base.BaseViewModelFragment
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.UserUtil
import com.youth.banner.BannerConfig
import com.youth.banner.loader.ImageLoader

/**
 * 首页：活动商品海报，点击海报直接下单支付
 */
class HomePosterFragment : BaseViewModelFragment<FragmentHomePosterBinding, HomePosterViewModel>() {

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentHomePosterBinding {
        return FragmentHomePosterBinding.inflate(inflater, parent, false)
    }

    override fun getVmClass(): Class<HomePosterViewModel> = HomePosterViewModel::class.java

    override fun FragmentHomePosterBinding.onViewCreated() {
        // Only pull-to-refresh is used, because this list has no paging.
        srlHome.setEnableLoadMore(false)
        srlHome.setOnRefreshListener { getData() }
        banner.setImageLoader(object : ImageLoader() {
            override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                // Banner items are the PosterProduct objects themselves, so path is cast back to
                // read the poster image.
                GlideUtil.fetchNormalImage(imageView, (path as PosterProduct).productPosterImg, R.drawable.ic_default_placeholder_big)
            }
        })
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR)
        getData()
    }

    override fun setObserver() {
        // Any status, success or failure, ends the refresh spinner.
        viewModule.status.observe(this) { binding.srlHome.finishRefresh() }
        viewModule.posterListLiveData.observe(this) { list ->
            val posters = list ?: ArrayList()
            binding.banner.setImages(posters)
            binding.banner.setOnBannerListener { position -> buy(posters[position]) }
            binding.banner.start()
        }
    }

    /** Called by the main screen on login and logout as well; the view model survives the view. */
    fun getData() {
        // Skips the load when called before the view model is set, which is possible since outside
        // callers can reach this method.
        if (this::viewModule.isInitialized) viewModule.listPosterProduct()
    }

    private fun buy(poster: PosterProduct) {
        // Nothing is ordered unless isLoginAndNext returns true.
        if (!UserUtil.isLoginAndNext()) return
        val product = Product(poster.id)
        product.name = poster.productName
        product.thumbImg = poster.productImg
        product.price = poster.productPrice
        product.marketPrice = poster.productMarketPrice
        product.freight = poster.freight
        // The poster's price is for all its num pieces, and the pay mode charges price + freight: one line of one.
        product.amount = 1
        product.isChecked = true
        PlaceOrderActivity.newInstanceNeedPay(requireContext(), arrayListOf(product))
    }
}
