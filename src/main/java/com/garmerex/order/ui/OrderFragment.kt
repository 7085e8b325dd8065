/*
 * Shows three grids of order-status tiles (purchase, sale and retail/2C), each with per-status
 * counts and a tap action that opens an order screen. onViewCreated builds the three adapters with
 * fixed tile lists whose counts start at zero. onFragResume and pull-to-refresh both call getData,
 * which shows or hides the membership banner and fires four view-model requests. The observers
 * registered in setObserver then write counts into the first four tiles of each grid by index and
 * end the refresh on any status emission. Because of that indexing, each grid's first four tiles
 * must stay in the order wait pay, wait deliver, delivered, received.
 */
package com.garmerex.order.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.garmerex.order.R
import com.garmerex.order.adapter.OrderStatusAdapter
import com.garmerex.order.bean.OrderStatus
import com.garmerex.order.databinding.FragmentOrderBinding
import com.garmerex.order.util.OrderType
import com.garmerex.order.viewmodel.OrderFragmentViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.base.BaseViewModelFragment
import com.lorvinix.library.ui.WebViewActivity
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.UserUtil

class OrderFragment : BaseViewModelFragment<FragmentOrderBinding, OrderFragmentViewModel>() {

    /**
     * Assigned in initRecyclerViewPurchase. The statistics observers read it, so an emission
     * before onViewCreated would throw UninitializedPropertyAccessException; the same holds for
     * the other two adapters.
     */
    lateinit var listAdapterPurchase: OrderStatusAdapter
    lateinit var listAdapterSale: OrderStatusAdapter
    lateinit var listAdapter2C: OrderStatusAdapter

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentOrderBinding =
        FragmentOrderBinding.inflate(inflater, parent, false)

    /**
     * The three init calls create the adapters that the statistics observers index into, so they
     * must run before any statistics arrive.
     */
    override fun FragmentOrderBinding.onViewCreated() {
        initView()
        initRecyclerViewPurchase()
        initRecyclerViewSale()
        initRecyclerView2C()
    }

    private fun initView() {
        // Pull-to-refresh reruns the full load. The spinner is stopped only by the status observer
        // in setObserver, not here.
        binding.srlOrder.setOnRefreshListener {
            getData()
        }
        // The page is a fixed set of tiles with nothing to page through, so load-more stays off.
        binding.srlOrder.setEnableLoadMore(false)
    }

    /**
     * A memberStatus of exactly 2 hides the banner; any other value shows it and wires the button
     * to the first-order route. This runs on every getData and again on the "user_login" event, so
     * the banner follows the current user.
     */
    private fun showPlaceOrderView() {
        if (UserUtil.getUser().memberStatus != 2) {
            binding.clBecome.visibility = View.VISIBLE
            binding.imgPlaceOrderNow.setOnClickListener {
                ARouterUtil.navigateToFirstOrder()
            }
        } else {
            binding.clBecome.visibility = View.GONE
        }
    }

    private fun initRecyclerViewPurchase() {
        listAdapterPurchase = OrderStatusAdapter()
        // With four columns, the eight purchase or sale tiles fill two full rows, while the five
        // retail tiles make one row of four plus a single tile.
        val manager = GridLayoutManager(requireContext(), 4)
        manager.orientation = GridLayoutManager.VERTICAL
        binding.rvPurchase.adapter = listAdapterPurchase
        binding.rvPurchase.layoutManager = manager
        // Every tile starts with a count of 0. Only indexes 0–3 are later overwritten by the buyer
        // statistics observer, so the last four tiles keep showing 0.
        val orderStatusList: MutableList<OrderStatus> = ArrayList()
        orderStatusList.add(
            OrderStatus(
                getString(R.string.order_wait_pay),
                0,
                R.drawable.ic_order_wait_pay,
                OrderType.OrderListTypeWaitPay
            )
        )
        orderStatusList.add(
            OrderStatus(
                getString(R.string.order_deliver),
                0,
                R.drawable.ic_order_deliver,
                OrderType.OrderListTypeWaitDeliver
            )
        )
        orderStatusList.add(
            OrderStatus(
                getString(R.string.order_delivered),
                0,
                R.drawable.ic_order_delivered,
                OrderType.OrderListTypeDelivered
            )
        )
        orderStatusList.add(
            OrderStatus(
                getString(R.string.order_received),
                0,
                R.drawable.ic_order_received,
                OrderType.OrderListTypeReceived
            )
        )
        orderStatusList.add(
            OrderStatus(
                getString(R.string.order_search),
                0,
                R.drawable.ic_order_search,
                OrderType.OrderListTypeSearch
            )
        )
        orderStatusList.add(
            OrderStatus(
                getString(R.string.order_error),
                0,
                R.drawable.ic_order_error,
                OrderType.OrderListTypeError
            )
        )
        orderStatusList.add(
            OrderStatus(
                getString(R.string.order_close),
                0,
                R.drawable.ic_order_closed,
                OrderType.OrderListTypeClosed
            )
        )
        orderStatusList.add(
            OrderStatus(
                getString(R.string.order_refund_cloud_warehouse),
                0,
                R.drawable.ic_order_refund_cloud_warehouse,
                OrderType.OrderListTypeCloudRefund
            )
        )
        listAdapterPurchase.replaceData(orderStatusList)
        // The tile is looked up by position in the adapter's data, so it routes by the tile's
        // orderType rather than by its label.
        listAdapterPurchase.setOnItemClickListener { adapter, view, position ->
            val orderStatus = listAdapterPurchase.data[position]
            when (orderStatus.orderType) {
                // Closed, search and error open a single list page titled with the tile's text.
                // This grid passes false as the boolean, while the sale grid passes true for the
                // same call.
                OrderType.OrderListTypeClosed,
                OrderType.OrderListTypeSearch,
                OrderType.OrderListTypeError -> {
                    OrderSinglePageActivity.getInstance(requireActivity(), false, orderStatus.orderType, orderStatus.text)
                }
                // Here the refund screen gets true, which is the reverse of the false passed to
                // the other two screens in this grid; the sale grid swaps both values.
                OrderType.OrderListTypeCloudRefund -> {
                    RefundOrderActivity.getInstance(requireActivity(), true)
                }
                else -> {
                    // The remaining four status types open the paged order list on that type's
                    // page.
                    OrderViewPagerActivity.getInstance(requireActivity(), false, orderStatus.orderType)
                }
            }
        }
    }

    /**
     * Mirrors the purchase grid tile for tile. The only differences are the first tile's label and
     * the inverted boolean passed to each destination screen.
     */
    private fun initRecyclerViewSale() {
        listAdapterSale = OrderStatusAdapter()
        val manager = GridLayoutManager(requireContext(), 4)
        manager.orientation = GridLayoutManager.VERTICAL
        binding.rvSale.adapter = listAdapterSale
        binding.rvSale.layoutManager = manager
        val orderStatusList: MutableList<OrderStatus> = ArrayList()
        orderStatusList.add(
            OrderStatus(
                getString(R.string.order_acount_receivable),
                0,
                R.drawable.ic_order_wait_pay,
                OrderType.OrderListTypeWaitPay
            )
        )
        orderStatusList.add(
            OrderStatus(
                getString(R.string.order_deliver),
                0,
                R.drawable.ic_order_deliver,
                OrderType.OrderListTypeWaitDeliver
            )
        )
        orderStatusList.add(
            OrderStatus(
                getString(R.string.order_delivered),
                0,
                R.drawable.ic_order_delivered,
                OrderType.OrderListTypeDelivered
            )
        )
        orderStatusList.add(
            OrderStatus(
                getString(R.string.order_received),
                0,
                R.drawable.ic_order_received,
                OrderType.OrderListTypeReceived
            )
        )
        orderStatusList.add(
            OrderStatus(getString(R.string.order_search),
                0,
                R.drawable.ic_order_search,
                OrderType.OrderListTypeSearch
            )
        )
        orderStatusList.add(
            OrderStatus(
                getString(R.string.order_error),
                0,
                R.drawable.ic_order_error,
                OrderType.OrderListTypeError
            )
        )
        orderStatusList.add(
            OrderStatus(
                getString(R.string.order_close),
                0,
                R.drawable.ic_order_closed,
                OrderType.OrderListTypeClosed
            )
        )
        orderStatusList.add(
            OrderStatus(
                getString(R.string.order_refund_cloud_warehouse),
                0,
                R.drawable.ic_order_refund_cloud_warehouse,
                OrderType.OrderListTypeCloudRefund
            )
        )
        listAdapterSale.replaceData(orderStatusList)
        listAdapterSale.setOnItemClickListener { adapter, view, position ->
            val orderStatus = listAdapterSale.data[position]
            when (orderStatus.orderType) {
                OrderType.OrderListTypeClosed,
                OrderType.OrderListTypeSearch,
                OrderType.OrderListTypeError -> {
                    // The sale side passes true where the purchase side passes false.
                    OrderSinglePageActivity.getInstance(requireActivity(), true, orderStatus.orderType, orderStatus.text)
                }
                OrderType.OrderListTypeCloudRefund -> {
                    // Sale passes false to the refund screen, the reverse of its other branches
                    // and of the purchase grid.
                    RefundOrderActivity.getInstance(requireActivity(), false)
                }
                else -> {
                    OrderViewPagerActivity.getInstance(requireActivity(), true, orderStatus.orderType)
                }
            }
        }
    }

    /**
     * The retail grid has only five tiles, with no search, error or refund entries, and its first
     * tile uses its own icon.
     */
    private fun initRecyclerView2C() {
        listAdapter2C = OrderStatusAdapter()
        val manager = GridLayoutManager(requireContext(), 4)
        manager.orientation = GridLayoutManager.VERTICAL
        binding.rv2C.adapter = listAdapter2C
        binding.rv2C.layoutManager = manager
        val orderStatusList: MutableList<OrderStatus> = ArrayList()
        orderStatusList.add(
            OrderStatus(
                getString(R.string.order_wait_pay),
                0,
                R.drawable.ic_order_wait_pay_2c,
                OrderType.OrderListTypeWaitPay
            )
        )
        orderStatusList.add(
            OrderStatus(
                getString(R.string.order_deliver),
                0,
                R.drawable.ic_order_deliver,
                OrderType.OrderListTypeWaitDeliver
            )
        )
        orderStatusList.add(
            OrderStatus(
                getString(R.string.order_delivered),
                0,
                R.drawable.ic_order_delivered,
                OrderType.OrderListTypeDelivered
            )
        )
        orderStatusList.add(
            OrderStatus(
                getString(R.string.order_received),
                0,
                R.drawable.ic_order_received,
                OrderType.OrderListTypeReceived
            )
        )
        orderStatusList.add(
            OrderStatus(
                getString(R.string.order_close),
                0,
                R.drawable.ic_order_closed,
                OrderType.OrderListTypeClosed
            )
        )
        listAdapter2C.replaceData(orderStatusList)
        // Only the closed tile opens a single page; every other type goes to the paged list. Both
        // use the 2C factory methods, which take no boolean flag.
        listAdapter2C.setOnItemClickListener { adapter, view, position ->
            val orderStatus = listAdapter2C.data[position]
            when (orderStatus.orderType){
                OrderType.OrderListTypeClosed ->{
                    OrderSinglePageActivity.getInstance2C(requireActivity(), orderStatus.orderType, orderStatus.text)
                }
                else -> {
                    OrderViewPagerActivity.getInstance2C(requireActivity(), orderStatus.orderType)
                }
            }
        }
    }

    /**
     * Refetching on each resume keeps the banner and counts current when the user returns from an
     * order screen.
     */
    override fun onFragResume() {
        super.onFragResume()
        getData()
    }

    /**
     * The four requests are fired back to back and results arrive asynchronously through the
     * LiveData observed in setObserver. retailOrderStatistics receives 29 as given.
     */
    fun getData() {
        showPlaceOrderView()
        viewModule.getCurrentCityActivity()
        viewModule.buyerOrderStatistics()
        viewModule.sellerOrderStatistics()
        viewModule.retailOrderStatistics(29)
    }


    /**
     * Every observer is bound to the fragment's lifecycle, so updates stop when it is no longer
     * active.
     */
    override fun setObserver() {
        LiveEventBus.get<Any>("user_login").observe(this) {
            showPlaceOrderView()
        }
        // Any status emission from the view model ends the spinner, whichever of the four requests
        // produced it.
        viewModule.status.observe(this) {
            binding.srlOrder.finishRefresh()
        }
        // The banner image is always loaded, falling back to the placeholder. A click handler that
        // opens the redirect URL is attached only when existActivity is true.
        viewModule.currentCityActivityLiveData.observe(this) { resources ->
            GlideUtil.fetchNormalImage(binding.imgBrand, resources.bannerUrl, R.drawable.ic_default_placeholder_rectangle)
            if (resources.existActivity) {
                binding.imgBrand.setOnClickListener {
                    WebViewActivity.getInstance(requireContext(),"",resources.redirectUrl)
                }
            }
        }

        // Each purchase count is written straight into the shared tile objects at positions 0–3.
        // notifyDataSetChanged then rebinds every tile, because the list itself was not replaced.
        viewModule.buyerOrderStatisticsLiveData.observe(this){
            listAdapterPurchase.data[0].num = it.buyerWaitPayOrderCnt
            listAdapterPurchase.data[1].num = it.buyerWaitShipOrderCnt
            listAdapterPurchase.data[2].num = it.buyerHasShipOrderCnt
            listAdapterPurchase.data[3].num = it.buyerHasReceivedOrderCnt
            listAdapterPurchase.notifyDataSetChanged()
        }

        // Uses the same index-to-status mapping as the purchase grid, filled from the seller
        // counters.
        viewModule.sellerOrderStatisticsLiveData.observe(this){
            listAdapterSale.data[0].num = it.sellerWaitPayOrderCnt
            listAdapterSale.data[1].num = it.sellerWaitShipOrderCnt
            listAdapterSale.data[2].num = it.sellerHasShipOrderCnt
            listAdapterSale.data[3].num = it.sellerHasReceivedOrderCnt
            listAdapterSale.notifyDataSetChanged()
        }

        // The retail statistics object is read through its buyer* fields, filling the first four
        // of the five retail tiles. Index 4, the closed tile, keeps its initial 0.
        viewModule.retailOrderStatisticsLiveData.observe(this){
            listAdapter2C.data[0].num = it.buyerWaitPayOrderCnt
            listAdapter2C.data[1].num = it.buyerWaitShipOrderCnt
            listAdapter2C.data[2].num = it.buyerHasShipOrderCnt
            listAdapter2C.data[3].num = it.buyerHasReceivedOrderCnt
            listAdapter2C.notifyDataSetChanged()
        }
    }

    /**
     * The returned class must match the OrderFragmentViewModel type argument that viewModule is
     * declared with.
     */
    override fun getVmClass(): Class<OrderFragmentViewModel> {
        return OrderFragmentViewModel::class.java
    }
}
