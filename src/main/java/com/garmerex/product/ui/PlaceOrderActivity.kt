/*
 * Runs a checkout screen for products handed over in the launching intent. The user picks a
 * delivery address and coupons here, and the built order is passed on to PlaceOrderEnsureActivity.
 * Work moves through a chain of calls and observers: onCreate fills the list and totals and asks
 * for the default address. The address handler requests freight. The first freight result loads
 * usable coupons, and the coupon result picks the first coupon and requests the order price, whose
 * result fills the price labels. In need-pay mode, showProducts builds the price locally from the
 * first product and skips the coupon and server-price requests.
 */
package com.garmerex.product.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.commom.bean.AbleCoupon
import com.garmerex.commom.bean.Address
import com.garmerex.commom.bean.AddressDefault
import com.garmerex.commom.bean.CloudWarehouseAddress
import com.garmerex.commom.bean.Coupon
import com.garmerex.commom.bean.OrderProductListBean
import com.garmerex.commom.bean.Product
import com.garmerex.product.R
import com.garmerex.product.adapter.ProductPlaceOrderAdapter
import com.garmerex.product.bean.OrderCouponBean
import com.garmerex.product.bean.OrderPrice
import com.garmerex.product.bean.PayInfo
import com.garmerex.product.bean.PlaceOrder
import com.garmerex.product.bean.RefreshShoppingCartProduct
import com.garmerex.product.databinding.ActivityPlaceOrderBinding
import com.garmerex.product.view.CouponDialog
import com.garmerex.product.viewmodel.PlaceOrderViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.AutoClearedValue
import com.lorvinix.library.util.StringFormatUtil
import com.lorvinix.library.view.ConfirmDialog

class PlaceOrderActivity : BaseTitleViewModelActivity<ActivityPlaceOrderBinding, PlaceOrderViewModel>(),
    View.OnClickListener {

    companion object {
        /**
         * Extra keys written by both launchers and read back in onCreate, showProducts and
         * goToSure.
         */
        val key_product_list = "key_product_list"
        val key_need_gift = "key_need_gift"
        val key_need_pay = "key_need_pay"

        /**
         * needGift is copied unchanged into PlaceOrder.needGift at confirmation; the need-pay
         * extra is absent here, so needPay reads as false.
         */
        fun newInstance(context: Context, productList: ArrayList<Product>, needGift: Int) {
            val intentNoLogin = Intent(context, PlaceOrderActivity::class.java)
            intentNoLogin.putExtra(key_product_list, productList)
            intentNoLogin.putExtra(key_need_gift, needGift)
            context.startActivity(intentNoLogin)
        }

        /**
         * Need-pay launch: the gift flag is fixed at 0, and needPay true makes the screen skip
         * coupon and server-price requests.
         */
        fun newInstanceNeedPay(context: Context, productList: ArrayList<Product>) {
            val intentNoLogin = Intent(context, PlaceOrderActivity::class.java)
            intentNoLogin.putExtra(key_product_list, productList)
            intentNoLogin.putExtra(key_need_gift, 0)
            intentNoLogin.putExtra(key_need_pay, true)
            context.startActivity(intentNoLogin)
        }
    }

    /**
     * Coupons currently applied; replaced either by the first entry of a coupon result or by the
     * dialog's selection, and sent with price requests and the final order.
     */
    var coupons = ArrayList<Coupon>()
    /**
     * Created on the first non-empty coupon result and reused afterwards; while null, tapping the
     * coupon row requests coupons instead of showing a dialog.
     */
    var couponDialog: AutoClearedValue<CouponDialog>? = null
    /**
     * 0 for the own-address tab and 1 for the customer tab; changed only in onClick and passed to
     * the address picker.
     */
    var addressCategory = 0
    /**
     * After setPlaceOrderAddress, at most one of address and cloudWarehouseAddress is non-null,
     * and next() needs one of them.
     */
    var address: Address? = null
    var cloudWarehouseAddress: CloudWarehouseAddress? = null
    override fun getVmClass(): Class<PlaceOrderViewModel> {
        return PlaceOrderViewModel::class.java
    }

    private lateinit var listAdapter: ProductPlaceOrderAdapter
    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityPlaceOrderBinding {
        return ActivityPlaceOrderBinding.inflate(inflater, parent, false)
    }

    /**
     * Cleared once by the freight observer and never set again, so later address changes go
     * straight to a price request.
     */
    var isFirst = true
    var needPay = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be read before showProducts, which branches on it.
        needPay = intent.getBooleanExtra(key_need_pay, false)
        initView()
        initRecyclerView()
        showProducts()
        // Starts the chain: address result, then freight, then coupons, then price.
        viewModule.getDefaultAddress()
    }

    private fun initView() {
        binding.tvMyAddress.setOnClickListener(this)
        binding.tvCustomerAddress.setOnClickListener(this)
        binding.btnBottom.setOnClickListener(this)
        binding.addressView.setOnClickListener(this)
        binding.llCoupon.setOnClickListener(this)
    }

    private fun initRecyclerView() {
        listAdapter = ProductPlaceOrderAdapter()
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        binding.rvProduct.layoutManager = manager
        binding.rvProduct.adapter = listAdapter
    }

    fun showProducts() {
        // When the extra is absent, the list stays empty and the total labels are never set.
        val serializableExtra = intent.getSerializableExtra(key_product_list)
        if (serializableExtra != null) {
            val list = serializableExtra as ArrayList<Product>
            listAdapter.replaceData(list)
            countAmount()
            // Local price for need-pay mode: payMoney is freight plus price of the first product,
            // ignoring amount and any other rows; freight 10.0 and price 99.0 give 109.0, with the
            // other parts set to zero.
            if (needPay && list.size > 0) {
                val product = list[0]
                // postValue hands the value to the main thread later; LiveData keeps the latest
                // value, so the freight observer still receives it.
                viewModule.freightLiveData.postValue(product.freight)
                val price = OrderPrice()
                price.premium = 0.0
                price.couponMoney = 0.0
                price.discountAmount = 0.0
                price.payMoney = product.freight + product.price
                viewModule.orderPriceLiveData.postValue(price)
            }
        }
    }

    /**
     * Sums amount × price over checked rows only and counts rows, not units: checked rows of 3 ×
     * 5.0 and 1 × 2.0 give 17.0 and a count of 2.
     */
    private fun countAmount() {
        var money = 0.0
        var amountNum = 0
        for (p in listAdapter.data) {
            if (p.isChecked) {
                money += p.amount * p.price
                amountNum++
            }
        }
        binding.tvAmountMoney.text = getString(R.string.rmb_s, StringFormatUtil.priceFormatter(money))
        binding.tvAmountNum.text = "" + amountNum
    }

    /**
     * The request holds the applied coupons and every adapter row, checked or not, plus the
     * current freight or 0.0 if none has arrived; the answer returns through orderPriceLiveData.
     */
    fun getPayInfo() {
        if (needPay) return
        val info = PayInfo()
        for (coupon: Coupon in coupons) {
            val bean = OrderCouponBean()
            bean.couponId = coupon.couponId
            bean.id = coupon.id
            info.couponIds.add(bean)
        }
        for (product: Product in listAdapter.data) {
            val item = RefreshShoppingCartProduct.Item()
            item.productId = product.id
            item.purchaseQuantity = product.amount
            info.products.add(item)
        }
        info.freight = viewModule.freightLiveData.value ?: 0.0
        viewModule.getOrderPrice(info)
    }

    /**
     * The coupon arrow shows the first applied coupon's cutMoney in red, or a no-coupon hint in
     * grey; the other labels are copied straight from orderPrice.
     */
    fun calculateAmount(orderPrice: OrderPrice) {
        if (coupons.size > 0) {
            binding.tvCouponMoneyArrow.text = getString(
                R.string.rmb_reduce_s,
                StringFormatUtil.priceFormatter(coupons[0].cutMoney)
            )
            binding.tvCouponMoneyArrow.setTextColor(Color.parseColor("#FF0000"))
        } else {
            binding.tvCouponMoneyArrow.text = "暂无可用优惠券"
            binding.tvCouponMoneyArrow.setTextColor(Color.parseColor("#999999"))
        }
        // Checked after the branch above, so a positive coupon amount from the price result
        // overrides the local coupon preview.
        if (orderPrice.couponMoney > 0) {
            binding.tvCouponMoneyArrow.text =
                "优惠 ${getString(R.string.rmb_s, StringFormatUtil.priceFormatter(orderPrice.couponMoney))}"
            binding.tvCouponMoneyArrow.setTextColor(Color.parseColor("#333333"))
        }
        binding.tvCouponMoney.text =
            getString(R.string.rmb_reduce_s, StringFormatUtil.priceFormatter(orderPrice.couponMoney))
        binding.tvDiscountAmount.text =
            getString(R.string.rmb_reduce_s, StringFormatUtil.priceFormatter(orderPrice.discountAmount))
        binding.tvPayMoney.text = getString(R.string.rmb_s, StringFormatUtil.priceFormatter(orderPrice.payMoney))
    }

    /**
     * Sends every row with its amount in both amount and purchaseQuantity; the answer arrives in
     * couponListLiveData.
     */
    private fun getAbleCoupons() {
        if (needPay) return
        val coupon = AbleCoupon()
        for (p in listAdapter.data) {
            val bean = OrderProductListBean()
            bean.amount = p.amount
            bean.productId = p.id
            bean.purchaseQuantity = p.amount
            coupon.orderProductList.add(bean)
        }
        viewModule.ableCouponList(coupon)
    }

    override fun setObserver() {
        viewModule.addressDefaultLiveData.observe(this, this::setPlaceOrderAddress)
        viewModule.freightLiveData.observe(this) {
            binding.tvFreight.text = getString(R.string.rmb_plus_s, StringFormatUtil.priceFormatter(it))
            // The first freight result loads the usable coupons; later ones refresh the order price
            if (isFirst) {
                isFirst = false
                getAbleCoupons()
            } else getPayInfo()
        }
        viewModule.orderPriceLiveData.observe(this) {
            calculateAmount(it)
        }
        // A non-empty list auto-selects its first coupon and drops any earlier choice; a null or
        // empty list keeps the current coupons but still reprices below.
        viewModule.couponListLiveData.observe(this) { list ->
            if (list != null && list.isNotEmpty()) {
                coupons.clear()
                list[0].isChecked = true
                coupons.add(list[0])
                if (couponDialog == null) {
                    // The dialog callback replaces coupons with the user's checked list and
                    // requests a new price.
                    val dialog = CouponDialog(this@PlaceOrderActivity, 0, { checked ->
                        coupons = checked
                        getPayInfo()
                    })
                    // The dialog is held through AutoClearedValue tied to this activity, and its
                    // value is checked for null before each use.
                    couponDialog = AutoClearedValue(this@PlaceOrderActivity, dialog)
                }
                couponDialog?.let {
                    val ac = it.value
                    if (ac != null) {
                        // An existing dialog receives the fresh list each time coupons reload.
                        ac.set(list)
                    }
                }
            }
            // In need-pay mode the price built in showProducts is kept.
            if (needPay) return@observe
            getPayInfo()
        }

        // Addresses chosen in the picker arrive on the event bus keyed by the class's simple name
        // and go through the same handler as the default address.
        LiveEventBus.get(AddressDefault::class.java.simpleName, AddressDefault::class.java)
            .observe(this, this::setPlaceOrderAddress)

        // Closes this screen when the order-success event is posted.
        LiveEventBus.get<Any>("PLACE_ORDER_SUCCESS").observe(this) {
            finish()
        }
    }

    /**
     * If both parts are set, the cloud-warehouse branch runs last and wins, clearing address. Each
     * branch asks for freight unless needPay, which feeds the freight observer.
     */
    private fun setPlaceOrderAddress(addressDefault: AddressDefault) {
        binding.addressView.showAddress(addressDefault)
        val bean = addressDefault.address
        if (bean != null) {
            this.address = bean
            this.cloudWarehouseAddress = null
            // performClick goes through onClick, so the tab styling and addressCategory follow the
            // address's category.
            if (bean.addressCategory == 0) binding.tvMyAddress.performClick()
            else binding.tvCustomerAddress.performClick()
            if (!needPay) viewModule.refreshShoppingCartFreight(
                listAdapter.data,
                bean.addressType,
                bean.province
            )
        }
        val cloud = addressDefault.cloudWarehouseAddress
        if (cloud != null) {
            this.address = null
            this.cloudWarehouseAddress = cloud
            // A cloud-warehouse address always selects the own-address tab and sends an empty
            // province for freight.
            binding.tvMyAddress.performClick()
            if (!needPay) viewModule.refreshShoppingCartFreight(
                listAdapter.data,
                cloud.addressType,
                ""
            )
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.tvMyAddress) {
            addressCategory = 0
            binding.tvMyAddress.setBackgroundResource(R.drawable.ic_address_left)
            binding.tvCustomerAddress.setBackgroundColor(Color.TRANSPARENT)
            binding.tvMyAddress.setTextColor(Color.parseColor("#333333"))
            binding.tvCustomerAddress.setTextColor(Color.parseColor("#666666"))
        } else if (v == binding.tvCustomerAddress) {
            addressCategory = 1
            binding.tvMyAddress.setBackgroundColor(Color.TRANSPARENT)
            binding.tvCustomerAddress.setBackgroundResource(R.drawable.ic_address_right)
            binding.tvMyAddress.setTextColor(Color.parseColor("#666666"))
            binding.tvCustomerAddress.setTextColor(Color.parseColor("#333333"))
        } else if (v == binding.btnBottom) {
            next()
        } else if (v == binding.addressView) {
            // Passes the current tab category; the choice returns through the event-bus observer.
            ARouterUtil.navigateToAddress(addressCategory, true, true)
        } else if (v == binding.llCoupon) {
            // Without a dialog, this only requests coupons; the dialog is created when the result
            // arrives but is not shown by that path.
            if (couponDialog == null) getAbleCoupons()
            else couponDialog?.let {
                val ac = it.value
                if (ac != null) {
                    ac.show()
                }
            }
        }
    }

    private fun next() {
        // With no address, shows a message and asks for the default address again.
        if (address == null && cloudWarehouseAddress == null) {
            showFail("请选择收货地址")
            viewModule.getDefaultAddress()
            return
        }
        // A cloud-warehouse destination needs user confirmation in a dialog before goToSure runs.
        if (cloudWarehouseAddress != null) {
            val tipDialog = ConfirmDialog(this)
            tipDialog.setSure {
                goToSure()
            }
            tipDialog.setTip("此订单收货地址为总部云仓，商品将放入总部云仓库存，确认下单？")
            tipDialog.show()
        } else goToSure()
    }

    private fun goToSure() {
        // A stored failure message blocks the order and is shown instead; with no price result
        // yet, nothing happens.
        if (viewModule.failStringLiveData.value.isNullOrEmpty()) {
            if (viewModule.orderPriceLiveData.value != null) {
                val order = PlaceOrder()
                address?.let {
                    order.addressType = it.addressType
                    order.addressId = it.addressId
                    order.orderAddress = it
                }
                // For a cloud warehouse, an empty Address goes with the order, and
                // receiveCloudWarehouseId names the destination.
                cloudWarehouseAddress?.let {
                    order.addressType = it.addressType
                    order.receiveCloudWarehouseId = it.id
                    order.orderAddress = Address()
                }
                order.couponList = ArrayList()
                coupons.forEach { coupon ->
                    val bean = OrderCouponBean()
                    bean.couponId = coupon.couponId
                    bean.id = coupon.id
                    order.couponList.add(bean)
                }
                order.freight = viewModule.freightLiveData.value ?: 0.0
                order.giftEnterCloudWarehouse = ""
                order.needGift = intent.getIntExtra(key_need_gift, 0)
                viewModule.orderPriceLiveData.value?.let {
                    // Both the total and the pay amount take payMoney from the price result.
                    order.orderTotalMoney = it.payMoney
                    order.payMoney = it.payMoney
                }
                order.premium = 0
                // productAmount and productIds stay index-aligned, one entry per adapter row,
                // checked or not.
                listAdapter.data.forEach { product ->
                    order.productAmount.add(product.amount)
                    order.productIds.add(product.id)
                }
                order.sellerRemark = ""
                order.remark = binding.edtBuyerRemark.text.toString().trim()
                order.payRemark = binding.edtPayRemark.text.toString().trim()
                order.express = binding.edtExpress.text.toString().trim()
                order.ver = 2
                // Both branches pass the same order and data; only the launcher called on
                // PlaceOrderEnsureActivity differs.
                if (needPay) {
                    PlaceOrderEnsureActivity.newInstanceNeedPay(
                        this,
                        address,
                        cloudWarehouseAddress,
                        listAdapter.data as ArrayList<Product>,
                        viewModule.orderPriceLiveData.value!!,
                        order
                    )
                } else {
                    PlaceOrderEnsureActivity.newInstance(
                        this,
                        address,
                        cloudWarehouseAddress,
                        listAdapter.data as ArrayList<Product>,
                        viewModule.orderPriceLiveData.value!!,
                        order
                    )
                }
            }
        } else {
            showFail(viewModule.failStringLiveData.value)
        }
    }

    override fun initTitle(): String {
        return "下单"
    }
}
