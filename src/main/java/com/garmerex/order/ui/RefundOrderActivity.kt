/*
 * Lists refund orders page by page with keyword search, for either the buyer side or the seller
 * side depending on a launch flag. A SmartRefreshLayoutDelegate owns paging and the adapter. The
 * activity is its IFGetData, so getListData asks the view model for the delegate's current page
 * and page size plus queryBuyerRefund and keyword. Results come back through orderPageLiveData,
 * where setObserver switches LoadSir between its empty and success states and hands rows to the
 * delegate. onCreate itself loads nothing: each reload starts in onResume, and tapping a row opens
 * RefundOrderDetailActivity.
 */
package com.garmerex.order.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmerex.order.R
import com.garmerex.order.adapter.RefundOrderAdapter
import com.garmerex.order.bean.RefundOrder
import com.garmerex.order.databinding.FragmentRetailOrderListBinding
import com.garmerex.order.viewmodel.RefundOrderViewModel
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil.dp2px

class RefundOrderActivity : BaseTitleViewModelActivity<FragmentRetailOrderListBinding,
        RefundOrderViewModel>(), IFGetData {

    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<RefundOrder>
    lateinit var listAdapter: RefundOrderAdapter
    lateinit var loadService: LoadService<Any>
    /**
     * Chosen from the launch intent in initTitle. It picks the title, the adapter mode and the
     * side that is queried, and it is passed on to the detail screen.
     */
    var queryBuyerRefund = false
    /**
     * Current search text, kept in sync by the text watcher and sent with every page request.
     */
    var keyword = ""

    companion object {
        /**
         * [queryBuyerRefund] 是否买家查看
         */
        @JvmStatic
        fun getInstance(context: Context, queryBuyerRefund: Boolean) {
            val intent = Intent(context, RefundOrderActivity::class.java)
            // This key must match the one initTitle reads, and RefundOrderDetailActivity uses the
            // same key for the same flag.
            intent.putExtra("EXTRA_KEY_BOOLEAN", queryBuyerRefund)
            context.startActivity(intent)
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup) =
        FragmentRetailOrderListBinding.inflate(inflater, parent, false)

    override fun getVmClass(): Class<RefundOrderViewModel> = RefundOrderViewModel::class.java

    /**
     * title
     */
    override fun initTitle(): String {
        // queryBuyerRefund is only assigned here, so any code that reads it first, such as the
        // adapter built in initRecyclerView, sees the default false.
        queryBuyerRefund = intent.getBooleanExtra("EXTRA_KEY_BOOLEAN", false)
        return if (queryBuyerRefund)
            "我的云仓退货订单"
        else
            "销售云仓退货订单"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLoadSir()
        initSearchView()
        initRecyclerView()
    }

    fun initSearchView() {
        binding.etSearch.hint = ("请输入关键字搜索")
        binding.etSearch.setOnEditorActionListener { v: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming with it <= ' ' strips spaces and control characters at both ends, so "
                // abc " searches for "abc".
                search(v.text.toString().trim { it <= ' ' } + "")
                // Returning false leaves the editor's default handling of the action in place.
                return@setOnEditorActionListener false
            }
            false
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Tracking every edit lets the search icon below reuse the latest text without
                // reading the field again.
                keyword = s.toString().trim { it <= ' ' } + ""
                if (s.toString().trim { it <= ' ' }.isEmpty()) { //空字符串
                    binding.etSearch.requestFocus()
                }
            }
        })
        binding.imgSearch.setOnClickListener { search(keyword) }
    }

    private fun initRecyclerView() {
        listAdapter = RefundOrderAdapter(queryBuyerRefund)
        // The clicked row's refundCode and the current side flag are all the detail screen is
        // given to fetch the order.
        listAdapter.setOnItemClickListener { _, _, position ->
            val order = listAdapter.data[position]
            RefundOrderDetailActivity.getInstance(this, queryBuyerRefund, order.refundCode)
        }
        //设置item 间距
        val horizontalMargin = dp2px(10f)
        val verticalMargin = dp2px(10f)
        val layoutMarginDecoration = LayoutMarginDecoration(verticalMargin)
        // The list gets 10dp for three padding values and 50dp for the second one, and the
        // decoration adds 10dp between items.
        layoutMarginDecoration.setPadding(
            binding.rvOrderList,
            horizontalMargin,
            dp2px(50f),
            horizontalMargin,
            horizontalMargin
        )
        binding.rvOrderList.addItemDecoration(layoutMarginDecoration)
        val layoutManager = LinearLayoutManager(this)
        // The activity goes in as the IFGetData, and its getListData builds each request from this
        // delegate's page and pageSize.
        refreshLayoutDelegate = SmartRefreshLayoutDelegate<RefundOrder>()
            .setRecyclerView(binding.rvOrderList, layoutManager, listAdapter)
            .setSmartRefreshLayout(binding.srlOrderList, this)
    }


    /**
     * 初始化loadSir
     */
    private fun initLoadSir() {
        // The retry callback refetches with the delegate's current page and the current keyword.
        loadService = LoadSir.getDefault().register(binding.flOrderList
        ) {
            //加载失败重试监听
            getListData()
        }
    }

    /**
     * 手动调用搜索
     * @param search
     */
    private fun search(search: String) {
        // keyword is set before the reload, so the refreshed request carries the new search term.
        keyword = search
        CommonUtil.closeKeyboard(this)
        //重新刷新
        refreshLayoutDelegate.reLoadData()
        //隐藏键盘
        CommonUtil.hideSoftKeyboard(binding.etSearch)
    }

    override fun getListData() {
        viewModule.getOrderList(
            refreshLayoutDelegate.page,
            refreshLayoutDelegate.pageSize,
            queryBuyerRefund,
            keyword
        )
    }

    override fun setObserver() {
        // Any status change ends the refresh or load-more animation, whether the request succeeded
        // or failed.
        viewModule.status.observe(this) {
            refreshLayoutDelegate.refreshComplete()
        }
        viewModule.orderPageLiveData.observe(this) { orderPage ->
            val list = orderPage.data
            // Only an empty first page shows EmptyCallback. For example, page 1 returning null
            // shows the empty view, while an empty later page still goes to render.
            if ((list == null || list.isEmpty()) && refreshLayoutDelegate.isFirstPage) {
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                loadService.showSuccess()
                refreshLayoutDelegate.render(orderPage.data)
            }
        }
    }

    private val tipStr: String
        private get() = getString(R.string.order_refund)

    override fun onResume() {
        super.onResume()
        // Reloading on every resume supplies the first load after onCreate and refreshes the list
        // when the user returns from the detail screen.
        refreshLayoutDelegate.reLoadData()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
    }

}
