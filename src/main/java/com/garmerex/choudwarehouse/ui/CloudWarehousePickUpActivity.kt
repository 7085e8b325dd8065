/*
 * Builds the cloud-warehouse pick-up screen: it lists the products checked in
 * CloudWarehouseDataHelper, shows the gifts the view model returns, and keeps a combined money and
 * item total. onCreate sets up both lists and then requests the warehouse default, the default
 * address and the gift list; the LiveData observers fill the screen as those answers arrive. The
 * address comes from the default-address response or from the event bus, and it sets the
 * address-category tab by simulating a click. The bottom button checks the address, products and
 * warehouse address in turn, then builds a CloudWarehousePickUp. A successful order or payment
 * clears the cached products and closes the screen.
 */
package com.garmerex.choudwarehouse.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmerex.choudwarehouse.R
import com.garmerex.choudwarehouse.adapter.CloudWarehouseProductAdapter
import com.garmerex.choudwarehouse.adapter.GiftPickUpAdapter
import com.garmerex.choudwarehouse.bean.CloudWarehousePickUp
import com.garmerex.choudwarehouse.databinding.ActivityCloudWarehousePickUpBinding
import com.garmerex.choudwarehouse.viewmodel.CloudWarehousePickUpViewModel
import com.garmerex.commom.bean.Address
import com.garmerex.commom.bean.AddressDefault
import com.garmerex.commom.bean.CloudWarehouseAddress
import com.garmerex.commom.bean.OrderProductListBean
import com.garmerex.commom.util.CloudWarehouseDataHelper
import com.garmerex.product.ui.PlaceOrderResultActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.StringFormatUtil
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil
import com.pritera.haigou.sdk.pay.PayResultEvent
import com.pritera.haigou.sdk.view.PayDialog

@Route(path = "/cloudwarehouse/pick_up")
class CloudWarehousePickUpActivity :
    BaseTitleViewModelActivity<ActivityCloudWarehousePickUpBinding, CloudWarehousePickUpViewModel>(),
    View.OnClickListener {

    companion object {
        /**
         * Starts the screen with an empty Intent, because the products are read from
         * CloudWarehouseDataHelper and not from extras.
         */
        fun newInstance(context: Context) {
            context.startActivity(Intent(context, CloudWarehousePickUpActivity::class.java))
        }
    }

    /**
     * Holds 0 or 1, set only by the two tab clicks in onClick, and passed to the address picker.
     */
    var addressCategory = 0
    lateinit var listAdapter: CloudWarehouseProductAdapter
    /**
     * Stays null until a default-address response or a bus event supplies an address, and next()
     * refuses to submit while it is null.
     */
    var address: Address? = null
    lateinit var listGiftAdapter: GiftPickUpAdapter
    var cloudWarehouseAddress: CloudWarehouseAddress? = null

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ActivityCloudWarehousePickUpBinding {
        return ActivityCloudWarehousePickUpBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initRecyclerView()
        initRecyclerViewGift()
        // These requests go out after both adapters exist, because the observers call replaceData
        // and countAmount on them when the answers arrive.
        viewModule.cloudWarehouseGetDefault()
        viewModule.getDefaultAddress()
        viewModule.getPickUpGiftList()
    }

    private fun initView() {
        binding.tvMyAddress.setOnClickListener(this)
        binding.tvCustomerAddress.setOnClickListener(this)
        binding.btnBottom.setOnClickListener(this)
        binding.addressView.setOnClickListener(this)
    }

    private fun initRecyclerView() {
        listAdapter = CloudWarehouseProductAdapter(0, true)
        // Delete and edit recompute totals at once, and all three events refetch gifts. checkItem
        // relies on the gift observer, which calls countAmount when the new gift list arrives.
        listAdapter.callBack = object : CloudWarehouseProductAdapter.CallBack {
            override fun deleteItem() {
                countAmount()
                viewModule.getPickUpGiftList()
            }

            override fun checkItem() {
                viewModule.getPickUpGiftList()
            }

            override fun editItem() {
                countAmount()
                viewModule.getPickUpGiftList()
            }
        }
        // The same 10dp value is used for the item margin and for the list's left padding.
        val dp2px = SmartUtil.dp2px(10f)
        val decoration = LayoutMarginDecoration(dp2px)
        decoration.setPadding(binding.rvProduct, dp2px, 0, 0, 0)
        binding.rvProduct.addItemDecoration(decoration)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.rvProduct.layoutManager = manager
        binding.rvProduct.adapter = listAdapter
    }

    private fun initRecyclerViewGift() {
        listGiftAdapter = GiftPickUpAdapter()
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.rvGift.layoutManager = manager
        binding.rvGift.adapter = listGiftAdapter
    }

    /**
     * Called from the default-address observer, so the product list stays empty until that
     * response arrives.
     */
    fun showProducts() {
        val nativeProductListChecked = CloudWarehouseDataHelper.getNativeProductListChecked()
        listAdapter.replaceData(nativeProductListChecked)
        countAmount()
    }

    /**
     * Sums price times amount over checked rows only. For example, rows at 12.5×2 and 3×1 give
     * 28.0 and 3 items. Gift rows are then added unfiltered, so one gift at 0.0×1 makes the count
     * 4.
     */
    private fun countAmount() {
        val data = listAdapter.data
        var amountMoney = 0.0
        var amount = 0
        for (product in data) {
            if (product.isChecked) {
                amountMoney += product.price * product.amount
                amount += product.amount
            }
        }

        var amountGsb = 0
        var amountMoneyGsb = 0.0
        //计算赠品的金额和数量
        val data2 = listGiftAdapter.data
        for (product in data2) {
            amountMoneyGsb += product.price * product.num
            amountGsb += product.num
        }

        binding.tvAmountMoney.text = StringFormatUtil.priceFormatter(amountMoney + amountMoneyGsb)
        binding.tvAmount.text = "${amount + amountGsb}"

    }

    override fun setObserver() {
        viewModule.giftListLiveData.observe(this) {
            // A null or empty result hides the gift section and clears the adapter, so countAmount
            // and next() do not reuse gifts from an earlier response.
            if (it.isNullOrEmpty()) {
                binding.llGift.visibility = View.GONE
                listGiftAdapter.replaceData(ArrayList())
            } else {
                binding.llGift.visibility = View.VISIBLE
                listGiftAdapter.replaceData(it)
            }

            countAmount()
        }
        viewModule.resultLiveData.observe(this) {
            // The cache is cleared before the result screen opens, so these products are not
            // offered again.
            CloudWarehouseDataHelper.clearNativeProductList()
            PlaceOrderResultActivity.newInstance(this, it)
            finish()
        }
        viewModule.addressDefaultLiveData.observe(this) {
            setPlaceOrderAddress(it)
            showProducts()
        }
        viewModule.deliverCheckDataLiveData.observe(this) {
            val dialog = PayDialog(this)
            dialog.getPayMethod2(it)
        }
        // The bus key is the class's simple name, so any sender must post an AddressDefault under
        // that same key.
        LiveEventBus.get(AddressDefault::class.java.simpleName, AddressDefault::class.java)
            .observe(this) {
                setPlaceOrderAddress(it)
            }
        LiveEventBus.get<Any>("PLACE_ORDER_SUCCESS")
            .observe(this) {
                finish()
            }
        // Only a successful payment clears the cache and closes the screen; a failed one leaves
        // the screen open for another try.
        LiveEventBus.get(PayResultEvent::class.java.simpleName, PayResultEvent::class.java)
            .observe(this) { resultEvent ->
                if (resultEvent.isPaySuccessFull) {
                    CloudWarehouseDataHelper.clearNativeProductList()
                    finish()
                }
            }
    }


    private fun setPlaceOrderAddress(addressDefault: AddressDefault) {
        // showAddress receives the address even when it is null, while the field and the tab
        // change only for a non-null address.
        binding.addressView.showAddress(addressDefault.address)
        val it = addressDefault.address
        if (it != null) {
            address = it
            // performClick goes through onClick, so the tab styling and addressCategory follow the
            // saved category; any value other than 0 selects the customer tab.
            if (it.addressCategory == 0) {
                binding.tvMyAddress.performClick()

            } else {
                binding.tvCustomerAddress.performClick()
            }
        }
    }

    override fun onClick(v: View?) {
        // Views are matched by identity against the binding's own instances.
        if (v === binding.tvMyAddress) {
            addressCategory = 0
            binding.tvMyAddress.setBackgroundResource(R.drawable.shape_white_10_10_0_0)
            binding.tvCustomerAddress.setBackgroundColor(Color.TRANSPARENT)
            binding.tvMyAddress.setTextColor(Color.parseColor("#333333"))
            binding.tvCustomerAddress.setTextColor(Color.parseColor("#666666"))
        } else if (v === binding.tvCustomerAddress) {
            addressCategory = 1
            binding.tvMyAddress.setBackgroundColor(Color.TRANSPARENT)
            binding.tvCustomerAddress.setBackgroundResource(R.drawable.shape_white_10_10_0_0)
            binding.tvMyAddress.setTextColor(Color.parseColor("#666666"))
            binding.tvCustomerAddress.setTextColor(Color.parseColor("#333333"))
        } else if (v === binding.btnBottom) {
            next()
        } else if (v === binding.addressView) {
            // Opens the address picker for the currently selected category.
            ARouterUtil.navigateToAddress(addressCategory, false, true)
        }
    }

    /**
     * Each check returns early, so nothing is sent until address, products and warehouse address
     * are all present.
     */
    private fun next() {
        if (address == null) {
            showFail("请选择收货地址")
            // Requests the default address again, so a later tap can succeed without the user
            // picking one.
            viewModule.getDefaultAddress()
            return
        }
        val nativeProductListChecked = CloudWarehouseDataHelper.getNativeProductListChecked()

        // The checked list is read from the helper again, not from the adapter, so what is
        // submitted is the helper's current checked state.
        if (nativeProductListChecked.size == 0) {
            showFail("请选择需要购买的商品")
            return
        }

        val warehouseAddress = viewModule.cloudWarehouseAddressLiveData.value
        // With no warehouse address loaded, it only requests one and returns without a message;
        // the user must tap again after it arrives.
        if (warehouseAddress == null) {
            viewModule.cloudWarehouseGetDefault()
            return
        }

        val cloudWarehousePickUp = CloudWarehousePickUp()
        cloudWarehousePickUp.orderAddress = address

        for (product in nativeProductListChecked) {
            val bean = OrderProductListBean()
            bean.amount = product.amount
            bean.productId = product.productId
            // amount and purchaseQuantity both carry the same count.
            bean.purchaseQuantity = product.amount
            cloudWarehousePickUp.productList.add(bean)
        }
        // Gifts go into their own list and use num as the count, matching how countAmount totals
        // them.
        for (product in listGiftAdapter.data) {
            val bean = OrderProductListBean()
            bean.amount = product.num
            bean.productId = product.productId
            bean.purchaseQuantity = product.num
            cloudWarehousePickUp.pickUpGiftList.add(bean)
        }

        // Leading and trailing spaces are trimmed from the remark before it is sent.
        cloudWarehousePickUp.sellerRemark = binding.edtSellerRemark.text.trim().toString()

        // The warehouse address id is passed beside the request object, not stored in it.
        viewModule.cloudWarehousePickUpProduct(cloudWarehousePickUp, warehouseAddress.id)
    }

    override fun getVmClass(): Class<CloudWarehousePickUpViewModel> {
        return CloudWarehousePickUpViewModel::class.java
    }

    override fun initTitle(): String {
        return "云仓提货"
    }
}
