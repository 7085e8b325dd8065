/*
 * Shows a welcome-gift product picked by the user's level and hands it to the order flow. On
 * create, viewModule2 loads the product, and the observers fill in level images, the user's amount
 * and count, the cloud-warehouse address and a price quote. The price quote is requested from
 * viewModule each time freight arrives. The bottom button sends the single product to
 * PlaceOrderActivity. The next and goToSure chain checks each prerequisite in turn, confirms in a
 * dialog and places the order directly; a PLACE_ORDER_SUCCESS event closes the screen.
 */
package com.garmerex.product.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.text.HtmlCompat

import com.garmerex.commom.bean.Address
import com.garmerex.commom.bean.CloudWarehouseAddress
import com.garmerex.commom.bean.Coupon
import com.garmerex.commom.bean.Product
import com.garmerex.commom.util.LevelUtil
import com.garmerex.product.R
import com.garmerex.product.bean.OrderCouponBean
import com.garmerex.product.bean.PayInfo
import com.garmerex.product.bean.PlaceOrder
import com.garmerex.product.bean.RefreshShoppingCartProduct
import com.garmerex.product.databinding.ActivityFirstOrderBinding
import com.garmerex.product.viewmodel.FirstOrderViewModel
import com.garmerex.product.viewmodel.PlaceOrderViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.base.BaseBiTitleViewModelActivity
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.StringFormatUtil
import com.lorvinix.library.view.ConfirmDialog

@Route(path = "/product/first_order")
class FirstOrderActivity : BaseBiTitleViewModelActivity<ActivityFirstOrderBinding, PlaceOrderViewModel, FirstOrderViewModel>(), View.OnClickListener {
    /**
     * money and num are filled by the user observer from LevelUtil.getFirstOrder. They are only
     * read when the confirmation dialog text is built.
     */
    var money = ""
    var num = ""
    /**
     * Set by the address observer; next stops and fetches the default address while this is still
     * null.
     */
    var cloudWarehouseAddress: CloudWarehouseAddress?=null
    /**
     * Each coupon is copied into an OrderCouponBean in both getPayInfo and goToSure, so when the
     * list is empty both requests carry an empty coupon list.
     */
    var coupons: ArrayList<Coupon> = arrayListOf()

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityFirstOrderBinding {
        return ActivityFirstOrderBinding.inflate(inflater, parent, false)
    }

    override fun getVmClass(): Class<PlaceOrderViewModel> {
        return PlaceOrderViewModel::class.java
    }

    override fun getVmClass2(): Class<FirstOrderViewModel> {
        return FirstOrderViewModel::class.java
    }

    override fun initTitle(): String {
        return "嗨购欢迎礼"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // First product request. The address observer asks again whenever a new address arrives.
        viewModule2.getProductByLevel()
    }

    private fun initView() {
        binding.btnBottom.setOnClickListener(this)
    }

    /**
     * Builds a price request for exactly one unit of the loaded product plus the current coupons
     * and freight. It needs productLiveData to hold a value, because the !! throws otherwise.
     */
    fun getPayInfo() {
        val payInfo = PayInfo()
        coupons.forEach {
            val orderCouponBean = OrderCouponBean()
            orderCouponBean.couponId = it.couponId
            orderCouponBean.id = it.id
            payInfo.couponIds.add(orderCouponBean)
        }
        val p = viewModule2.productLiveData.value!!
        val item = RefreshShoppingCartProduct.Item()
        item.productId = p.id
        item.purchaseQuantity = 1
        payInfo.products.add(item)
        // Freight falls back to 0.0 when none has been loaded yet.
        payInfo.freight = viewModule.freightLiveData.value ?: 0.0
        viewModule.getOrderPrice(payInfo)
    }

    override fun setObserver() {
        viewModule2.user.observe(this) {
            // The level id is lowercased before the lookup. Element 0 of the result becomes money
            // and element 1 becomes num.
            val t = LevelUtil.getFirstOrder(it.levelId.lowercase())
            money = t[0]
            num = t[1]
        }
        viewModule2.cloudWarehouseAddressLiveData.observe(this) {
            cloudWarehouseAddress = it
            viewModule2.getProductByLevel()
        }
        viewModule2.productLiveData.observe(this) { it ->
            it.amount = 1
            it.levelImgs?.forEach {  s->
                val img = ImageView(this)
                GlideUtil.fetchCustomOne(img, s)
                binding.llLevelImgs.addView(img)
            }
        }
        // Every freight value triggers a fresh price request, and that request is what fills
        // orderPriceLiveData.
        viewModule.freightLiveData.observe(this) {
            getPayInfo()
        }
        viewModule.orderPriceLiveData.observe(this) {
        }
        viewModule.resultLiveData.observe(this) {
            PlaceOrderResultActivity.newInstance(this, it)
        }
        // Any screen posting PLACE_ORDER_SUCCESS on LiveEventBus closes this one.
        LiveEventBus.get<Any>("PLACE_ORDER_SUCCESS").observe(this) { _ ->
            finish()
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.btnBottom -> {
                next2()
            }
        }
    }

    /**
     * If the product has not loaded yet, the tap only re-requests it and the user must tap again.
     * Otherwise the product is wrapped in a one-item list and passed with 0.
     */
    private fun next2() {
        val p = viewModule2.productLiveData.value
        if (p == null) {
            viewModule2.getProductByLevel()
            return
        }
        val list = arrayListOf<Product>()
        list.add(p)
        PlaceOrderActivity.newInstance(this, list, 0)
    }

    /**
     * Checks the prerequisites in a fixed order: user, address, product, price. The first missing
     * one triggers its load and returns, so several taps may be needed before the dialog appears.
     */
    private fun next() {
        if (viewModule2.user.value == null) {
            viewModule2.refresh()
            return
        }
        if (cloudWarehouseAddress == null){
            viewModule2.cloudWarehouseGetDefault()
            return
        }
        if (viewModule2.productLiveData.value == null) {
            viewModule2.getProductByLevel()
            return
        }
        if (viewModule.orderPriceLiveData.value == null) {
            getPayInfo()
            return
        }
        // The formatted money goes into the rmb_s string, and both values are rendered in red
        // through legacy HTML.
        val s1 = getString(R.string.rmb_s, StringFormatUtil.priceFormatter(money))
        val s2 = "$num"
        val builder = ConfirmDialog(this)
        builder.setSure {
            goToSure()
        }
        builder.setTip(HtmlCompat.fromHtml("即将为你生成一张寄存云仓的订单，订单金额<font color='#ff0000'>$s1</font>元，" +
                "共配赠<font color='#ff0000'>$s2</font>箱王老吉哔嗨啤艾尔精酿白啤500ml，请和你的批发商沟通确认货款",
                HtmlCompat.FROM_HTML_MODE_LEGACY))
        builder.show()
    }

    /**
     * Places the order only when failStringLiveData is null or empty. Otherwise it shows that
     * message instead.
     */
    private fun goToSure() {
        if (TextUtils.isEmpty(viewModule.failStringLiveData.value)) {
            viewModule.orderPriceLiveData.value?.let {
                val order = PlaceOrder()
                // Address fields are set only when an address exists, and the order address is
                // always a blank Address.
                cloudWarehouseAddress?.let {
                    order.addressType = it.addressType
                    order.receiveCloudWarehouseId = it.id
                    order.orderAddress = Address()
                }
                order.couponList = ArrayList()
                coupons.forEach {
                    val orderCouponBean = OrderCouponBean()
                    orderCouponBean.couponId = it.couponId
                    orderCouponBean.id = it.id
                    order.couponList.add(orderCouponBean)
                }
                order.freight = viewModule.freightLiveData.value ?: 0.0
                order.giftEnterCloudWarehouse = ""
                order.needGift = 0
                // The order total and the pay amount both take the quoted payMoney.
                viewModule.orderPriceLiveData.value?.let { price ->
                    order.orderTotalMoney = price.payMoney
                    order.payMoney = price.payMoney
                }
                order.premium = 0
                // productAmount and productIds are parallel lists, each with one entry: quantity 1
                // and the loaded product's id.
                order.productAmount.add(1)
                order.productIds.add(viewModule2.productLiveData.value!!.id)
                order.sellerRemark = ""
                order.remark = ""
                order.payRemark = ""
                order.express = ""
                order.ver = 2
                viewModule.placeOrder(order)
            }
        } else {
            viewModule.failStringLiveData.value?.let {
                showFail(it)
            }
        }
    }
}
