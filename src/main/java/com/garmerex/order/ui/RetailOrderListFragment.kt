/*
 * Shows a searchable, paged list of retail orders for one OrderType. The type comes in through the
 * arguments set by newInstance. The search text sets keyword and triggers reloads through
 * refreshLayoutDelegate, which gets this fragment as its IFGetData source, so getListData asks the
 * view model for the delegate's current page. The view model's status and orderPageLiveData come
 * back through setObserver, which ends the refresh and then either renders the page or shows the
 * LoadSir empty state. Tapping a row opens the order detail screen.
 */
package com.garmerex.order.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmerex.commom.bean.Order
import com.garmerex.order.R
import com.garmerex.order.adapter.RetailOrderListAdapter
import com.garmerex.order.databinding.FragmentRetailOrderListBinding
import com.garmerex.order.util.OrderType
import com.garmerex.order.viewmodel.RetailOrderListViewModel
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseViewModelFragment
import com.lorvinix.library.bean.Page
import com.lorvinix.library.net.Status
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil

/**
 * @Description:新零售订单列表
 */
class RetailOrderListFragment : BaseViewModelFragment<FragmentRetailOrderListBinding, RetailOrderListViewModel>(), IFGetData {

    companion object {
        /**
         * Stores the type under the key that onAttach reads back. A fragment created any other way
         * leaves orderType unset, and getListData would then throw on the lateinit access.
         */
        fun newInstance(type: OrderType): RetailOrderListFragment {
            val instance = RetailOrderListFragment()
            val bundle = Bundle()
            bundle.putSerializable("EXTRA_KEY_MESSAGE_TYPE", type)
            instance.setArguments(bundle)
            return instance
        }
    }

    /**
     * Trimmed search text sent with every page request; it starts empty, so the first load is
     * unfiltered.
     */
    var keyword = "" //搜索
    lateinit var listAdapter: RetailOrderListAdapter
    lateinit var loadService: LoadService<Any>
    lateinit var orderType: OrderType
    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<Order>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            orderType = requireArguments().getSerializable("EXTRA_KEY_MESSAGE_TYPE") as OrderType
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentRetailOrderListBinding {
        return FragmentRetailOrderListBinding.inflate(inflater, parent, false)
    }

    override fun FragmentRetailOrderListBinding.onViewCreated() {
        // initLoadSir runs before initRecyclerView so that loadService exists before the first
        // reLoadData can lead to a page reaching the observer that uses it.
        initLoadSir()
        initSearchView()
        initRecyclerView()
    }

    fun initSearchView() {
        // Returning false for the search action leaves the default IME handling in place; all
        // other actions also return false.
        binding.etSearch.setOnEditorActionListener { v: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming with it <= ' ' strips spaces and control characters at both ends, so "
                // A12 " becomes "A12".
                val searchKey = v.text.toString().trim { it <= ' ' }
                search(searchKey)
                return@setOnEditorActionListener false
            }
            false
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Every edit updates keyword and calls reLoadData, so typing "ab" issues two reloads,
            // one for "a" and one for "ab".
            override fun afterTextChanged(s: Editable) {
                val searchKey = s.toString().trim { it <= ' ' }
                keyword = searchKey
                refreshLayoutDelegate.reLoadData()
                // When the field is cleared, focus is requested back on it.
                if (s.toString().trim { it <= ' ' }.isEmpty()) {
                    binding.etSearch.requestFocus()
                }
            }
        })
        // 搜索图标点击
        binding.imgSearch.setOnClickListener { v: View? -> search(keyword) }

    }

    private fun initRecyclerView() {
        listAdapter = RetailOrderListAdapter()
        // position indexes the adapter's own data list, so it refers to whatever page contents
        // were last rendered.
        listAdapter.setOnItemClickListener { _, _, position ->
            val order = listAdapter.data[position]
            //  订单详情
            RetailOrderDetailActivity.getInstance(
                requireContext(),
                order.id,
                order.buyerId
            )
        }
        // 10dp is converted to pixels for the margin, and 50dp is passed as the second padding
        // value.
        val margin = SmartUtil.dp2px(10f)
        val decoration = LayoutMarginDecoration(margin)
        decoration.setPadding(binding.rvOrderList, margin, SmartUtil.dp2px(50f), margin, margin)
        binding.rvOrderList.addItemDecoration(decoration)
        val layoutManage = LinearLayoutManager(context)
        refreshLayoutDelegate = SmartRefreshLayoutDelegate<Order>()
            .setRecyclerView(binding.rvOrderList, layoutManage, listAdapter)
            .setSmartRefreshLayout(binding.srlOrderList!!, this)
        // Loads the first page right after the delegate is wired.
        refreshLayoutDelegate.reLoadData()

    }

    private fun initLoadSir() {
        // The lambda is LoadSir's reload callback and requests the current page again.
        loadService = LoadSir.getDefault().register(binding.flOrderList) { getListData() }
    }

    /**
     * 搜索词改变
     */
    private fun search(key: String) {
        // keyword is set before reLoadData so that the reload uses the new term.
        keyword = key
        CommonUtil.closeKeyboard(activity)
        refreshLayoutDelegate.reLoadData()
        CommonUtil.hideSoftKeyboard(binding.etSearch)
    }

    override fun getListData() {
        // page and pageSize come from the delegate, so paging state is kept there, not in this
        // fragment.
        viewModule.getOrderList(orderType, keyword, refreshLayoutDelegate.page, refreshLayoutDelegate.pageSize)
    }

    /**
     * 添加监听
     */
    override fun setObserver() {
        viewModule.apply {
            // Any status value, null included, ends the refresh or load-more animation.
            status.observe(this@RetailOrderListFragment, { status: Status? -> refreshLayoutDelegate.refreshComplete() })
            orderPageLiveData.observe(this@RetailOrderListFragment, { page: Page<Order> ->
                if ((page.data.isNullOrEmpty()) && refreshLayoutDelegate.isFirstPage) {
                    loadService.showCallback(EmptyCallback::class.java)
                } else {
                    loadService.showSuccess()
                    refreshLayoutDelegate.render(page.data)
                }
            })
        }

    }

    /**
     * Maps orderType to a string resource. A type with no branch keeps the fixed default literal.
     */
    private fun getTipStr(): String {
        var tipStr = "相应"
        when (orderType) {
            OrderType.OrderListTypeWaitPay -> {
                tipStr = getString(R.string.order_pay)
            }
            OrderType.OrderListTypeWaitDeliver -> {
                tipStr = getString(R.string.order_deliver)
            }
            OrderType.OrderListTypeDelivered -> {
                tipStr = getString(R.string.order_delivered)
            }
            OrderType.OrderListTypeReceived -> {
                tipStr = getString(R.string.order_received)
            }
            OrderType.OrderListTypeClosed -> {
                tipStr = getString(R.string.order_closed)
            }
            OrderType.OrderListTypeShare -> {
                tipStr = getString(R.string.order_shared)
            }
            else -> {}
        }
        return tipStr
    }

    /**
     * Supplies the view model class that the base fragment exposes as viewModule.
     */
    override fun getVmClass(): Class<RetailOrderListViewModel> {
        return RetailOrderListViewModel::class.java
    }


}
