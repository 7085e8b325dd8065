/*
 * Shows the refund orders as a paged, pull-to-refresh list inside the retail order pager.
 * SmartRefreshLayoutDelegate holds the page number and page size that getListData sends to
 * RetailRefundOrderViewModel. The observers in setObserver then stop the refresh and either show
 * LoadSir's empty screen or hand the rows to the delegate. The search bar of the shared list
 * layout is hidden, and onViewCreated registers the load service before the first load is started.
 */
package com.garmerex.order.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmerex.order.R
import com.garmerex.order.adapter.RetailRefundOrderAdapter
import com.garmerex.order.bean.RetailRefundOrder
import com.garmerex.order.databinding.FragmentRetailOrderListBinding
import com.garmerex.order.viewmodel.RetailRefundOrderViewModel
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseViewModelFragment
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil

class RetailRefundOrderFragment : BaseViewModelFragment<FragmentRetailOrderListBinding, RetailRefundOrderViewModel>(), IFGetData {
    var keyword: String? = null
    lateinit var loadService: LoadService<Any>
    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<RetailRefundOrder>
    lateinit var listAdapter: RetailRefundOrderAdapter
    var emptyTextView: TextView? = null

    companion object {
        fun newInstance(): RetailRefundOrderFragment {
            return RetailRefundOrderFragment()
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentRetailOrderListBinding.inflate(inflater, parent, false)

    override fun FragmentRetailOrderListBinding.onViewCreated() {
        // loadService is lateinit and is read by the page observer, so it is registered before
        // initRecyclerView starts the first load.
        initLoadSir()
        initSearchView()
        initRecyclerView()
    }

    fun initSearchView() {
        binding.llSearch.visibility = View.GONE
    }

    private fun initRecyclerView() {
        listAdapter = RetailRefundOrderAdapter()
        listAdapter.setOnItemClickListener { _, _, _ ->
        }

        val px2 = SmartUtil.dp2px(10f)
        binding.rvOrderList.addItemDecoration(
            LayoutMarginDecoration(SmartUtil.dp2px(10f)).apply {
                // px2 is 10dp in pixels and is used for three of the padding values; the remaining
                // one is 50dp.
                setPadding(binding.rvOrderList, px2, SmartUtil.dp2px(50f), px2, px2)
            }
        )
        val layoutManager = LinearLayoutManager(context)
        refreshLayoutDelegate = SmartRefreshLayoutDelegate<RetailRefundOrder>()
            .setRecyclerView(binding.rvOrderList, layoutManager, listAdapter)
            .setSmartRefreshLayout(binding.srlOrderList, this)
        // Starts the first load through the delegate, which was given this fragment as its data
        // source just above.
        refreshLayoutDelegate.reLoadData()
    }

    private fun initLoadSir() {
        // The lambda is LoadSir's reload action: tapping the empty or error view requests the
        // delegate's current page again.
        loadService = LoadSir.getDefault().register(binding.flOrderList) {
            getListData()
        }
    }


    private fun search(key: String?) {
        this.keyword = key
        CommonUtil.closeKeyboard(activity)
        refreshLayoutDelegate.reLoadData()
        CommonUtil.hideSoftKeyboard(binding.etSearch)
        // Has no effect while emptyTextView is null, because of the safe call.
        emptyTextView?.text = "小主，未找到[$keyword]相关${getTipStr()}订单"
    }


    override fun getVmClass(): Class<RetailRefundOrderViewModel> = RetailRefundOrderViewModel::class.java

    override fun getListData() {
        viewModule.getOrderList(refreshLayoutDelegate.page, refreshLayoutDelegate.pageSize)
    }

    override fun setObserver() {
        // Any status emission, whether success or failure, ends the refresh or load-more
        // animation.
        viewModule.status.observe(this) {
            refreshLayoutDelegate.refreshComplete()
        }
        viewModule.orderPageLiveData.observe(this) {
            // The empty view replaces the list only when the first page comes back null or empty.
            // An empty later page still goes through render, so rows already shown stay visible.
            if (it.data.isNullOrEmpty() && refreshLayoutDelegate.isFirstPage) {
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                loadService.showSuccess()
                refreshLayoutDelegate.render(it.data)
            }
        }
    }

    private fun getTipStr(): String {
        return getString(R.string.order_refund)
    }

}
