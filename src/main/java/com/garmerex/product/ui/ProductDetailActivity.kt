/*
 * Shows one product's details and lets the user set how many of it sit in a locally stored cart.
 * The product id and a flag come from the launching intent. The flag chooses between the ordinary
 * cart (DataHelper) and the cloud warehouse cart (CloudWarehouseDataHelper). The view model loads
 * the product, and its LiveData observers drive the screen: a loaded product goes to show, which
 * fills the views and then calls initPlusView to bind the quantity controls. Every quantity change
 * passes through the text watcher on the number field, which saves the amount and refreshes the
 * cart badge and total.
 */
package com.garmerex.product.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import com.garmerex.commom.bean.CloudWarehouseProduct
import com.garmerex.commom.bean.LevelInfo
import com.garmerex.commom.bean.Product
import com.garmerex.commom.util.CloudWarehouseDataHelper
import com.garmerex.commom.util.DataHelper
import com.garmerex.commom.util.LevelUtil
import com.garmerex.product.R
import com.garmerex.product.databinding.ActivityProductDetailBinding
import com.garmerex.product.view.CreateProductPosterDialog
import com.garmerex.product.view.InviteProductDialog
import com.garmerex.product.viewmodel.ProductDetailViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.listenter.SimpleTextWatcher
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.SpannableTextViewUtil
import com.lorvinix.library.util.StringFormatUtil
import com.lorvinix.library.util.UserUtil
import com.lorvinix.library.view.ConfirmDialog
import com.lorvinix.library.view.LastInputEditText
import com.garvario.picture.PhotoSelectorUtil
import com.youth.banner.loader.ImageLoader

import java.util.ArrayList

/**
 * Registers this screen under the ARouter path "/product/detail", so it can be opened by path as
 * well as through getInstance.
 */
@Route(path = "/product/detail")
class ProductDetailActivity : BaseTitleViewModelActivity<ActivityProductDetailBinding, ProductDetailViewModel>(),
    View.OnClickListener {

    /**
     * Read once from the intent; decides which cart store is read and written, and where the
     * add-to-cart button navigates.
     */
    private var isFromCloudWarehouse: Boolean = false

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityProductDetailBinding {
        return ActivityProductDetailBinding.inflate(inflater, parent, false)
    }

    private var id: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // The non-null assertion throws if the intent lacks "key_product_id", so every launcher
        // must set it; id has to be assigned before getData uses it.
        id = intent.getStringExtra("key_product_id")!!
        isFromCloudWarehouse = intent.getBooleanExtra("key_product_from_cloud_warehouse", false)
        getData()
    }

    override fun getVmClass(): Class<ProductDetailViewModel> {
        return ProductDetailViewModel::class.java
    }

    fun initView() {
        // Pull-to-refresh reloads the whole product, which runs show and initPlusView again;
        // load-more is turned off because the page holds a single item.
        binding.srlProductDetail.setOnRefreshListener { getData() }
        binding.srlProductDetail.setEnableLoadMore(false)

        binding.imgBackToHome.setOnClickListener(this)
        binding.imgShare.setOnClickListener(this)
        binding.flShoppingCart.setOnClickListener(this)
        binding.btnAddToCart.setOnClickListener(this)
    }

    private fun getData() {
        viewModule.getGoods(id)
    }

    override fun setObserver() {
        // Every status update stops the refresh spinner, whatever the value carries.
        viewModule.status.observe(this) {
            binding.srlProductDetail.finishRefresh()
        }
        viewModule.productLiveData.observe(this) {
            show(it)
            // Each load, refreshes included, scrolls the page back to the top.
            binding.nsvDetail.smoothScrollTo(0, 0)
        }

        // The invite level list is fetched only on a share tap, so its arrival is what opens the
        // poster dialog.
        viewModule.inviteListLiveData.observe(this) {
            showPosterDialog()
        }
    }

    /**
     * Caps the badge text, so an amount of 120 shows "99+", and shows amount times price as the
     * total; any exception leaves both views unchanged.
     */
    private fun showShoppingCartNumber(nativeProduct: Product) {
        try {
            if (nativeProduct.amount > 99) {
                binding.tvShoppingCartNumber.text = "99+"
            } else {
                binding.tvShoppingCartNumber.text = "${nativeProduct.amount}"
            }
            binding.tvAmountMoney.text =
                StringFormatUtil.priceFormatter(nativeProduct.amount * nativeProduct.price)
        } catch (e: java.lang.Exception) {
            return
        }
    }

    override fun onClick(v: View) {
        if (CommonUtil.isQuickClick()) return
        when (v) {
            binding.imgBackToHome -> {
                ARouterUtil.navigateToMain()
            }
            binding.imgShare -> {
                // The first share tap only requests the invite levels and lets the observer open
                // the dialog; later taps reuse the cached list.
                if(viewModule.inviteListLiveData.value==null) {
                    viewModule.listInviteLevel()
                }else{
                    showPosterDialog()
                }
            }
            binding.btnAddToCart -> {
                // The button does not change the amount; after the UserUtil.isLoginAndNext check
                // it opens the pick-up page for cloud warehouse products, otherwise the shopping
                // cart.
                if (UserUtil.isLoginAndNext()) {
                    if (isFromCloudWarehouse) {
                        ARouterUtil.navigateToCloudWarehousePickUp()
                    } else {
                        ARouterUtil.navigateToShopCart()
                    }
                }
            }
            binding.flShoppingCart -> {
                if (UserUtil.isLoginAndNext())
                    ARouterUtil.navigateToShopCart()
            }
        }
    }

    private fun showPosterDialog() {
        // Needs both a loaded product and a matching invite level; if either is missing, nothing
        // is shown.
        val product=viewModule.productLiveData.value?:return
        var inviteLevel: LevelInfo? = null
        val listLevel = viewModule.inviteListLiveData.value
        // The whole list is scanned, so if several levelIds match LevelUtil.level_06249f0e after
        // lowercasing, the last one wins.
        listLevel?.forEach {
            if (it.levelId.lowercase() == LevelUtil.level_06249f0e) {
                inviteLevel = it
            }
        }
        inviteLevel?.let { level ->
            CreateProductPosterDialog(this) { type ->
                if (type == 0) {
                    InviteProductDialog(this).show(
                        product,
                        LevelUtil.getInviteUrl(UserUtil.getUser(), level)
                    )
                } else {
                    takePhoto {
                        InviteProductDialog(this).show(product, it)
                    }
                }
            }.show()
        }

    }

    /**
     * Only the first selected item is used, and its cropped path is preferred when it was cropped;
     * cancelling or selecting nothing never calls the callback.
     */
    fun takePhoto(callback: (String) -> Unit) {
        PhotoSelectorUtil.selectPhoto(this, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(selectList: MutableList<LocalMedia>) {
                if (selectList.isNotEmpty()) {
                    val localMedia = selectList[0]
                    val path = if (localMedia.isCut()) {
                        localMedia.cutPath
                    } else {
                        localMedia.path
                    }
                    callback(path)
                }
            }

            override fun onCancel() {

            }
        })
    }

    fun show(product: Product) {
        setToolbarTitle(product.name)
        SpannableTextViewUtil.showProductNameInfo(binding.tvName, product.name, product.info)
        binding.tvPrice.text = StringFormatUtil.priceFormatter(product.price)
        binding.tvMarketPrice.text =
            getString(R.string.rmb_s, StringFormatUtil.priceFormatter(product.marketPrice)) + "市场价"
        // ORs in the strike-through flag so the paint flags already set on the market price stay
        // in place.
        binding.tvMarketPrice.paint.flags = binding.tvMarketPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvStock.text = "商品剩余库存 ${product.stock}"
        binding.tvBrand.text = product.brand
        binding.tvSize.text = product.size

        // apply puts the binding's views in scope, so wvDescription resolves to the binding's
        // WebView.
        binding.apply {
            setBanner(product.bannelImgs)
            showDetail(wvDescription, product.detail)
        }

        initPlusView(product)

    }

    @SuppressLint("SetTextI18n")
    fun initPlusView(product: Product) {
        // Starts from the stored cart copy of the product, so the controls show the amount already
        // in the cart rather than the server value.
        val nativeProduct = if (isFromCloudWarehouse) getCloudNativeProduct(product) else DataHelper.getNativeProduct(product)
        showShoppingCartNumber(nativeProduct)
        val imgNumberReduce = binding.imgNumberReduce
        val imgNumberPlus = binding.imgNumberPlus
        val etProductNum = binding.etProductNum
        // The field is never editable, so only the buttons and deleteItem change its text.
        etProductNum.isEnabled = false
        // The watcher is kept in the view's tag so that a later call, such as after a refresh,
        // removes the previous watcher first; otherwise the old watcher would keep saving its own
        // stale product object.
        val oldTextWatcher = etProductNum.tag as? SimpleTextWatcher
        if (oldTextWatcher != null) {
            binding.etProductNum.removeTextChangedListener(oldTextWatcher)
        }
        val textWatcher = object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val toString = s?.toString()!!.trim()
                if (!TextUtils.isEmpty(toString)) {
                    // Acts only when the number differs from the stored amount, so the initial
                    // setText and deleteItem's setText("0") do not save again.
                    if (nativeProduct.amount != toString.toInt()) {
                        nativeProduct.amount = toString.toInt()
                        // The cloud store receives a new CloudWarehouseProduct copied from the
                        // product's fields; the ordinary store receives the product itself.
                        if (isFromCloudWarehouse) {
                            val cloudWarehouseProduct = CloudWarehouseProduct()
                            cloudWarehouseProduct.productId = nativeProduct.id
                            cloudWarehouseProduct.productName = nativeProduct.name
                            cloudWarehouseProduct.productImgUrl = nativeProduct.thumbImg
                            cloudWarehouseProduct.stockNum = nativeProduct.stock
                            cloudWarehouseProduct.amount = nativeProduct.amount
                            CloudWarehouseDataHelper.saveNativeProduct(cloudWarehouseProduct)
                        } else {
                            DataHelper.saveNativeProduct(nativeProduct)
                        }
                        showShoppingCartNumber(nativeProduct)
                        // Typing is disabled, so an amount of zero or less reaches this check only
                        // through setText; it opens the removal confirmation.
                        if (toString.toInt() <= 0) {
                            deleteItem(nativeProduct, etProductNum)
                        }
                    }
                }
            }

        }
        etProductNum.addTextChangedListener(textWatcher)
        etProductNum.tag = textWatcher
        // Setting the text fires the new watcher, but since it matches the stored amount nothing
        // is saved.
        etProductNum.setText("${nativeProduct.amount}")

        // With amount 3 the text becomes "2" and the watcher saves 2; with amount 1 the
        // confirmation opens and the amount stays 1 until the user confirms; with amount 0 nothing
        // happens.
        imgNumberReduce.setOnClickListener {
            val subNum = nativeProduct.amount - 1
            if (subNum > 0) {
                etProductNum.setText("$subNum")
            } else if (subNum == 0) {
                deleteItem(nativeProduct, etProductNum)
            }
        }
        // Each tap writes amount plus one, for example 0 to 1, and the watcher saves it.
        imgNumberPlus.setOnClickListener {
            val addNum = nativeProduct.amount + 1
            etProductNum.setText("$addNum")
        }
        // When stock is zero or less, the quantity controls are hidden altogether.
        if (nativeProduct.stock <= 0) {
            etProductNum.isEnabled = false
            binding.llPlus.visibility = View.GONE
        }
    }

    /**
     * The product with the amount and the cloud stock that the cloud warehouse cart holds for it,
     * once it has been chosen there.
     */
    private fun getCloudNativeProduct(product: Product): Product {
        // The key carries only the product id; the identity check treats the helper returning this
        // same key object as "nothing stored", and in that case the product keeps its own amount
        // and stock. Otherwise the passed product, which is the LiveData value, is changed in
        // place.
        val key = CloudWarehouseProduct()
        key.productId = product.id
        val cloudWarehouseProduct = CloudWarehouseDataHelper.getNativeProduct(key)
        if (cloudWarehouseProduct !== key) {
            product.amount = cloudWarehouseProduct.amount
            product.stock = cloudWarehouseProduct.stockNum
        }
        return product
    }

    /**
     * Confirming sets the amount to zero, removes the item from the matching store, and writes
     * "0"; since the amount is already zero, the watcher does not save again. Cancelling writes
     * "1", which matches the unchanged amount of 1 when the dialog came from the minus button.
     */
    private fun deleteItem(item: Product, etProductNum: LastInputEditText) {
        val confirmDialog = ConfirmDialog(this)
        confirmDialog.setSure {
            item.amount = 0
            if (isFromCloudWarehouse) {
                val cloudWarehouseProduct = CloudWarehouseProduct()
                cloudWarehouseProduct.productId = item.id
                CloudWarehouseDataHelper.deleteNativeProduct(cloudWarehouseProduct)
            } else {
                DataHelper.deleteNativeProduct(item)
            }
            etProductNum.setText("0")
            showShoppingCartNumber(item)
        }
        confirmDialog.setCancel {
            etProductNum.setText("1")
        }
        confirmDialog.setTip("确定从购物车中移除此商品？")
        confirmDialog.show()
    }

    /**
     * Applies fixed WebView settings, then loads the description fragment wrapped in a full HTML
     * page.
     */
    private fun showDetail(webView: WebView, htmlString: String) {
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = true
        webView.isSaveEnabled = false
        var webSettings = webView.settings
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.setSupportZoom(true)
        webSettings.domStorageEnabled = true
        //设置数据库
        webSettings.databaseEnabled = true
        //支持js
        webSettings.setJavaScriptEnabled(true)
        //设置文件
        webSettings.allowFileAccess = false
        //设置应用是否可以使用js打开新的窗口
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        //支持viewport
        webSettings.useWideViewPort = true
        //支持内容自适应屏幕
        webSettings.loadWithOverviewMode = true
        //单列布局
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.loadWithOverviewMode = true
        //混合内容使用兼容模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
        //焦点聚焦
        webView.requestFocus()

        // The style makes every image in the description as wide as the page, so wide pictures
        // shrink to fit instead of scrolling sideways.
        val html = "<html>\n" +
                "<head>\n" +
                "    <style>\n" +
                "        img{\n" +
                "           width: 100%;\n" +
                "        \tmax-width: 100%;\n" +
                "        }\n" +
                "    </style>" +
                "</head>\n" +
                "<body>" +
                htmlString +
                "</body>\n" +
                "</html>"

        // Loaded as data with an empty base URL and an empty history URL, and encoded as UTF-8.
        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
    }

    private fun setBanner(bannelImgs: ArrayList<String>) {
        binding?.let {
            it.banner.setImageLoader(object : ImageLoader() {
                // Each banner item is cast to String and loaded through Glide with the large
                // placeholder, so the list must hold only image URL strings.
                override fun displayImage(context: Context, p: Any, imageView: ImageView) {
                    GlideUtil.fetchNormalImage(imageView, p as String, R.drawable.ic_default_placeholder_big)
                }
            })
            //设置图片集合
            it.banner.setImages(bannelImgs)
            it.banner.setOnBannerListener { position ->

            }
            //banner设置方法全部调用完毕时最后调用
            it.banner.start()
        }
    }

    /**
     * Re-reads the stored cart copy when the screen comes back, so the badge and total follow
     * changes made on other screens such as the cart.
     */
    override fun onResume() {
        super.onResume()
        viewModule.productLiveData.value?.let {
            showShoppingCartNumber(if (isFromCloudWarehouse) getCloudNativeProduct(it) else DataHelper.getNativeProduct(it))
        }
    }

    companion object {
        /**
         * Passes only the id, so a screen opened this way always uses the ordinary cart.
         */
        fun getInstance(context: Context, id: String) {
            val intent = Intent(context, ProductDetailActivity::class.java)
            intent.putExtra("key_product_id", id)
            context.startActivity(intent)
        }
    }

    /**
     * This is the initial title; show replaces it with the product name once the product loads.
     */
    override fun initTitle(): String {
        return "商品详情"
    }
}
