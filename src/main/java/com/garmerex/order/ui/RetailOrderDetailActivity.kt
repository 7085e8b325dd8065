/*
 * Shows the detail screen for one retail order. It starts with an order id and a buyer id passed
 * as extras, fetches the order through its view model when it is created, and fills the address
 * view, status text, goods list, and money and date fields from the result. Network status drives
 * a LoadSir wrapper around the scrolling detail view, switching between the content and an error
 * page whose retry runs the same fetch again. The goods adapter and the load service are created
 * before the fetch is requested, because the observers use both when results arrive.
 */
package com.garmerex.order.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmerex.commom.bean.Address
import com.garmerex.commom.bean.Order
import com.garmerex.order.R
import com.garmerex.order.adapter.RetailOrderGoodsAdapter
import com.garmerex.order.databinding.ActivityRetailOrderDetailBinding
import com.garmerex.order.util.OrderUtil
import com.garmerex.order.viewmodel.RetailOrderDetailViewModel
import com.kingja.loadsir.callback.ErrorCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.net.Status

class RetailOrderDetailActivity : BaseTitleViewModelActivity<ActivityRetailOrderDetailBinding, RetailOrderDetailViewModel>() {
    companion object {

        @JvmStatic
        fun getInstance(context: Context, orderId: String, buyerId: String) {
            context.startActivity(
                Intent(context, RetailOrderDetailActivity::class.java)
                    .putExtra("EXTRA_KEY_ORDER_ID", orderId)
                    .putExtra("EXTRA_KEY_BUYER_ID", buyerId)
            )
        }
    }

    lateinit var loadService: LoadService<Any>

    lateinit var listAdapter: RetailOrderGoodsAdapter

    /**
     * The ids are kept in fields so that a retry from the error page can send the same request
     * again.
     */
    lateinit var orderId: String
    lateinit var buyerId: String

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityRetailOrderDetailBinding {
        return ActivityRetailOrderDetailBinding.inflate(inflater, parent, false)
    }

    override fun initTitle(): String = getString(R.string.order_detail)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launch that is missing either extra throws NullPointerException here.
        orderId = intent.getStringExtra("EXTRA_KEY_ORDER_ID")!!
        buyerId = intent.getStringExtra("EXTRA_KEY_BUYER_ID")!!
        initRecyclerView()
        initLoadSir()
        viewModule.getOrderDetail(orderId, buyerId)
    }

    private fun initRecyclerView() {
        listAdapter = RetailOrderGoodsAdapter()
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.rvOrderProducts.apply {
            adapter = listAdapter
            layoutManager = manager
        }
    }

    fun initLoadSir() {
        // Retrying from the error page reloads the order detail
        loadService = LoadSir.getDefault().register(binding.nsvDetail) {
            viewModule.getOrderDetail(orderId, buyerId)
        }
    }

    override fun setObserver() {
        viewModule.apply {
            // Any status other than SUCCESS shows the error page, whatever that status is.
            statusNet.observe(this@RetailOrderDetailActivity, {
                if (it == Status.SUCCESS)
                    loadService.showSuccess()
                else
                    loadService.showCallback(ErrorCallback::class.java)
            })
            orderLiveData.observe(this@RetailOrderDetailActivity, {
                showData(it)
            })
        }
    }

    private fun showData(order: Order) {
        if (order != null) {
            binding.addressView.showAddress(Address().apply {
                contact = order.contact
                phone = order.phone
                // Province, city and area are joined with no separator between them.
                detail = order.province + "" + order.city + "" + order.area
            })
            binding.addressView.hideArrow()
            binding.tvContact.text = "买家昵称:" + order.buyerName
            binding.tvOrderStatus.text = order.statusText.toString()
            listAdapter.replaceData(order.goods)
        }

        // The amounts go through OrderUtil formatters chosen per field. The dates are shown as the
        // order supplies them.
        binding.tvTotalMoney.text = OrderUtil.getShowFreight(order.totalMoney)
        binding.tvFreight.text = OrderUtil.getShowFreight(order.freight)
        binding.tvCouponTotalAmount.text = OrderUtil.getShowDiscountAmount(order.couponTotalAmount)
        binding.tvPayMoney.text = OrderUtil.getShowPayMoney(order.payMoney)
        binding.tvOrderCode.text = order.orderCode
        binding.tvCreateDt.text = order.createDt
        binding.tvPayDt.text = order.payDt
        binding.tvDeliveryDt.text = order.deliveryDt
        binding.tvShipDt.text = order.shipDt
    }

    /**
     * Gives the base activity the view model class it should provide as viewModule.
     */
    override fun getVmClass(): Class<RetailOrderDetailViewModel> {
        return RetailOrderDetailViewModel::class.java
    }
}
