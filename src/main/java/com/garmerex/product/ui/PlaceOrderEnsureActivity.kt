/*
 * Shows an order confirmation screen and submits the order through PlaceOrderViewModel when the
 * bottom button is tapped. The screen is built from intent extras: address, cloud-warehouse
 * address, product list, price summary and PlaceOrder. onCreate reads the extras, creates the
 * adapter and only then calls showData, which needs all of them. In pay mode the first tap sends a
 * reduced PlaceOrder2, and the string that arrives on resultNeedPayLiveData opens a PayDialog.
 * Otherwise resultLiveData carries the result to PlaceOrderResultActivity. The PLACE_ORDER_SUCCESS
 * and PayResultEvent bus events both close this screen.
 */
package com.garmerex.product.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.commom.bean.Address
import com.garmerex.commom.bean.AddressDefault
import com.garmerex.commom.bean.CloudWarehouseAddress
import com.garmerex.commom.bean.Product
import com.garmerex.commom.util.DataHelper
import com.garmerex.commom.util.GiftDataHelper
import com.garmerex.product.R
import com.garmerex.product.adapter.ProductPlaceOrderAdapter
import com.garmerex.product.bean.OrderPrice
import com.garmerex.product.bean.PlaceOrder
import com.garmerex.product.bean.PlaceOrder2
import com.garmerex.product.databinding.ActivityPlaceOrderEnsureBinding
import com.garmerex.product.viewmodel.PlaceOrderViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.StringFormatUtil
import com.pritera.haigou.sdk.pay.PayResultEvent
import com.pritera.haigou.sdk.view.PayDialog

class PlaceOrderEnsureActivity :
    BaseTitleViewModelActivity<ActivityPlaceOrderEnsureBinding, PlaceOrderViewModel>()
    , View.OnClickListener {

    /**
     * The product-list and need-pay extras use keys from PlaceOrderActivity, so both screens read
     * and write the same names.
     */
    companion object {
        val key_address = "key_address";
        val key_order_price = "key_order_price";
        val key_cloud_warehouse_address = "key_cloud_warehouse_address";
        val key_place_order = "key_place_order";
        /**
         * Leaves out key_need_pay, so onCreate reads needPay as false and a tap submits the full
         * PlaceOrder.
         */
        fun newInstance(
            context: Context,
            address: Address?,
            cloudWarehouseAddress: CloudWarehouseAddress?,
            productList: ArrayList<Product>,
            orderPrice: OrderPrice,
            placeOrder: PlaceOrder
        ) {
            val intent = Intent(context, PlaceOrderEnsureActivity::class.java)
            intent.putExtra(key_address, address)
            intent.putExtra(key_cloud_warehouse_address, cloudWarehouseAddress)
            intent.putExtra(PlaceOrderActivity.key_product_list, productList)
            intent.putExtra(key_order_price, orderPrice)
            intent.putExtra(key_place_order, placeOrder)
            context.startActivity(intent)
        }

        /**
         * Identical extras plus key_need_pay set to true, which switches onClick to the
         * PlaceOrder2 and payment path.
         */
        fun newInstanceNeedPay(
            context: Context,
            address: Address?,
            cloudWarehouseAddress: CloudWarehouseAddress?,
            productList: ArrayList<Product>,
            orderPrice: OrderPrice,
            placeOrder: PlaceOrder
        ) {
            val intent = Intent(context, PlaceOrderEnsureActivity::class.java)
            intent.putExtra(key_address, address)
            intent.putExtra(key_cloud_warehouse_address, cloudWarehouseAddress)
            intent.putExtra(PlaceOrderActivity.key_product_list, productList)
            intent.putExtra(key_order_price, orderPrice)
            intent.putExtra(key_place_order, placeOrder)
            intent.putExtra(PlaceOrderActivity.key_need_pay, true)
            context.startActivity(intent)
        }

    }

    /**
     * Either address may be null; showData hands both to the address view together in one
     * AddressDefault.
     */
    var address: Address? = null
    var cloudWarehouseAddress: CloudWarehouseAddress? = null
    var needPay = false

    override fun initTitle(): String {
        return "下单确认";
    }

    override fun getVmClass(): Class<PlaceOrderViewModel> {
        return PlaceOrderViewModel::class.java
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityPlaceOrderEnsureBinding {
        return ActivityPlaceOrderEnsureBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        address = intent.getSerializableExtra(key_address) as Address?
        cloudWarehouseAddress = intent.getSerializableExtra(key_cloud_warehouse_address) as CloudWarehouseAddress?
        needPay = intent.getBooleanExtra(PlaceOrderActivity.key_need_pay, false)
        // These casts are non-null, so a caller that omits the price or order extra makes onCreate
        // throw.
        orderPrice = intent.getSerializableExtra(key_order_price) as OrderPrice
        placeOrder = intent.getSerializableExtra(key_place_order) as PlaceOrder
        // This must come before showData, because showData writes into the lateinit listAdapter.
        initRecyclerView()
        showData()
        binding.btnBottom.setOnClickListener(this)
    }

    private lateinit var listAdapter: ProductPlaceOrderAdapter
    private fun initRecyclerView() {
        listAdapter = ProductPlaceOrderAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.rvProduct.layoutManager = linearLayoutManager
        binding.rvProduct.adapter = listAdapter
    }

    /**
     * Declared nullable, but showData dereferences it with !!, so it relies on onCreate having set
     * it.
     */
    var orderPrice: OrderPrice? = null
    lateinit var placeOrder: PlaceOrder

    fun showData() {
        // If the extra is missing, the adapter keeps its previous contents and the total comes
        // from those.
        val data = intent.getSerializableExtra(PlaceOrderActivity.key_product_list) as ArrayList<Product>?;
        data?.let {
            listAdapter.replaceData(it)
        }

        val addressDefault = AddressDefault()
        addressDefault.address = address
        addressDefault.cloudWarehouseAddress = cloudWarehouseAddress
        binding.addressView.showAddress(addressDefault)
        binding.addressView.hideArrow()

        // The total sums price times amount over checked items only. For example, checked items
        // 10.5 x 2 and 3.0 x 1 give 24.0, and unchecked items add nothing.
        var total = 0.0
        listAdapter.data.forEach {
            if (it.isChecked) {
                total += it.price * it.amount
            }
        }

        binding.edtBuyerRemark.setText(placeOrder.remark)
        binding.edtPayRemark.setText(placeOrder.payRemark)
        binding.edtExpress.setText(placeOrder.express)
        // The goods amount uses the local total, but the payable amount below comes straight from
        // orderPrice.payMoney and is not recomputed from total, freight, coupon and discount.
        binding.tvAmountMoney.text = getString(R.string.rmb_s, StringFormatUtil.priceFormatter(total))
        binding.tvFreight.text = getString(R.string.rmb_plus_s, StringFormatUtil.priceFormatter(placeOrder.freight))
        binding.tvCouponMoney.text = getString(R.string.rmb_reduce_s, StringFormatUtil.priceFormatter(orderPrice!!.couponMoney))
        binding.tvDiscountAmount.text =
            getString(R.string.rmb_reduce_s, StringFormatUtil.priceFormatter(orderPrice!!.discountAmount))
        binding.tvPayMoney.text =
            getString(R.string.rmb_s, StringFormatUtil.priceFormatter(orderPrice!!.payMoney))

    }

    override fun setObserver() {
        viewModule.resultLiveData.observe(this, Observer {
            //下单成功
            DataHelper.deleteNativeProductListChecked()
            GiftDataHelper.deleteNativeProductListChecked()
            PlaceOrderResultActivity.newInstance(this@PlaceOrderEnsureActivity, it)
        })
        viewModule.resultNeedPayLiveData.observe(this, Observer {
            //订单已生成，拉起支付
            val payDialog = PayDialog(this@PlaceOrderEnsureActivity)
            // The amount shown in the dialog comes from placeOrder.payMoney, not from orderPrice.
            payDialog.getPayMethod3(it, placeOrder.payMoney)
        })

        // PlaceOrderResultActivity posts this event on success and onClick posts it in pay mode;
        // either way this screen closes.
        LiveEventBus.get<Any>("PLACE_ORDER_SUCCESS").observe(this, Observer {
            finish()
        })

        LiveEventBus.get(PayResultEvent::class.java.simpleName, PayResultEvent::class.java)
            .observe(this, Observer {
                // Success opens the order list with index 1 and any other outcome with index 0;
                // both close this screen.
                if (it.isPaySuccessFull()) {
                    ARouterUtil.navigateToOrderList2C(1)
                    finish()
                } else {
                    ARouterUtil.navigateToOrderList2C(0)
                    finish()
                }
            })
    }

    override fun onClick(v: View?) {
        if (v == binding.btnBottom) {
            if (needPay) {
                // An empty value means no order has been created yet. Once the pay-order string is
                // set, a further tap leaves instead of creating a second order.
                if (TextUtils.isEmpty(viewModule.resultNeedPayLiveData.value)) {
                    val placeOrder2 = PlaceOrder2()
                    placeOrder2.orderAddress = placeOrder.orderAddress
                    placeOrder2.addressId = placeOrder.addressId
                    placeOrder2.addressType = placeOrder.addressType
                    // Only the first product id is sent, so productIds must hold at least one
                    // entry or this line throws.
                    placeOrder2.posterProductId = placeOrder.productIds[0]
                    viewModule.placeOrder(placeOrder2)
                } else {
                    LiveEventBus.get<Any>("PLACE_ORDER_SUCCESS").post("")
                    ARouterUtil.navigateToOrderList2C(0)
                    finish()
                }
            } else {
                viewModule.placeOrder(placeOrder)
            }

        }

    }
}
