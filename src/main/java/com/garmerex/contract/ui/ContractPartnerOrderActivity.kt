/*
 * Shows a list of sub-team contract orders in one of two modes set by an Intent flag: read-only
 * viewing, or choosing orders with checkboxes. onCreate reads the extras, sets up the views,
 * load-state wrapper and paging delegate, then starts the first load. The delegate calls back into
 * getListData, which either asks the view model for a page or renders a list passed in by the
 * caller. Results come back through setObserver, where earlier choices are re-checked and the page
 * is rendered. notifyBottomLayoutChange recomputes the summary bars after each render or check
 * change, and next posts the checked orders on the event bus and closes the screen.
 */
package com.garmerex.contract.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.contract.R
import com.garmerex.contract.adapter.ContractPartnerOrderAdapter
import com.garmerex.contract.bean.ContractPartnerOrder
import com.garmerex.contract.databinding.ActivityContractOrderBinding
import com.garmerex.contract.event.ContractPartnerOrderEvent
import com.garmerex.contract.util.OrderUtil
import com.garmerex.contract.viewmodel.ContractPartnerOrderViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil

/**
 * 子团队订单列表 查看/选择
 */
class ContractPartnerOrderActivity : BaseTitleViewModelActivity<ActivityContractOrderBinding, ContractPartnerOrderViewModel>(), IFGetData, View.OnClickListener {
    companion object {
        const val key_is_look = "key_is_look"
        /**
         * Holds a Serializable ArrayList; onCreate casts it back, so it is null when no list was
         * passed.
         */
        const val key_contract_order_list = "key_contract_order_list"

        /**
         * 查看已选订单
         */
        fun newInstance(context: Context, list: ArrayList<ContractPartnerOrder>? = null) {
            val intent = Intent(context, ContractPartnerOrderActivity::class.java)
            intent.putExtra(key_is_look, true)
            intent.putExtra(key_contract_order_list, list)
            context.startActivity(intent)
        }

        /**
         * 选择订单
         */
        fun newInstanceChoose(context: Context, list: ArrayList<ContractPartnerOrder>? = null) {
            val intent = Intent(context, ContractPartnerOrderActivity::class.java)
            intent.putExtra(key_is_look, false)
            intent.putExtra(key_contract_order_list, list)
            context.startActivity(intent)
        }

        /**
         * 按合同号打开订单列表
         */
        fun newInstance(context: Context, isLook: Boolean, contractNum: String? = null) {
            val intent = Intent(context, ContractPartnerOrderActivity::class.java)
            intent.putExtra(key_is_look, isLook)
            // This key is a plain literal that must match the one read in onCreate.
            intent.putExtra("key_contract_num", contractNum)
            context.startActivity(intent)
        }
    }

    var isLook = false // 查看/选择
    var contractNum: String? = null // 合同号
    var listChecked: ArrayList<ContractPartnerOrder>? = null // 外部参数，已选的订单

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityContractOrderBinding {
        return ActivityContractOrderBinding.inflate(inflater, parent, false)
    }

    lateinit var listAdapter: ContractPartnerOrderAdapter
    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<ContractPartnerOrder>
    lateinit var loadService: LoadService<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isLook = intent.getBooleanExtra(key_is_look, false)
        contractNum = intent.getStringExtra("key_contract_num")
        // Null when the extra was not supplied.
        listChecked = intent.getSerializableExtra(key_contract_order_list) as ArrayList<ContractPartnerOrder>?
        initView()
        // The retry lambda touches refreshLayoutDelegate only when a retry happens, so it may be
        // registered before the delegate exists. getData, however, must stay after
        // initSmartRefreshLayoutDelegate because it reads the lateinit delegate.
        initLoadSir()
        initSmartRefreshLayoutDelegate()
        getData()
    }

    fun initView() {
        // Sets the starting bar visibility only; notifyBottomLayoutChange later hides both bars
        // when the list is empty.
        when (isLook) {
            true -> {
                binding.tvContractOrderTop.visibility = View.VISIBLE
                binding.clBottomCheck.visibility = View.GONE
            }
            false -> {
                binding.tvContractOrderTop.visibility = View.GONE
                binding.clBottomCheck.visibility = View.VISIBLE
                binding.btnBottom.setOnClickListener(this)
                binding.tvSelectAll.setOnClickListener(this)
            }
        }
    }

    fun initLoadSir() {
        loadService = LoadSir.getDefault().register(binding.rvContractOrder) { refreshLayoutDelegate.reLoadData() }
    }

    private fun initSmartRefreshLayoutDelegate() {
        // The adapter calls this lambda so the totals and select-all box follow each checkbox
        // change.
        listAdapter = ContractPartnerOrderAdapter({ notifyBottomLayoutChange() })
        listAdapter.isLook = isLook
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        val padding = SmartUtil.dp2px(15f)
        val margin = SmartUtil.dp2px(10f)
        val decoration = LayoutMarginDecoration(margin)
        decoration.setPadding(binding.rvContractOrder, margin, padding, padding, padding)
        binding.rvContractOrder.addItemDecoration(decoration)
        refreshLayoutDelegate = SmartRefreshLayoutDelegate<ContractPartnerOrder>()
            .setRecyclerView(binding.rvContractOrder, layoutManager, listAdapter)
            .setSmartRefreshLayout(binding.srlContractOrder, this)
        listAdapter.setOnItemClickListener { _, _, _ ->
            // 点击不做任何操作
        }
        // Set after the delegate is built and read by getListData for each request.
        refreshLayoutDelegate.pageSize = 100
    }

    fun getData() {
        refreshLayoutDelegate.reLoadData()
    }

    /**
     * In look mode with no contract number and a passed list, the rows are rendered locally with
     * no request. For example, three passed orders give three rows and a top summary of three
     * orders.
     */
    override fun getListData() {
        if (isLook) { // 查看已选订单
            when (TextUtils.isEmpty(contractNum)) {
                false -> { // 有合同号时请求接口
                    viewModule.getContractOrderList(refreshLayoutDelegate.page, refreshLayoutDelegate.pageSize, contractNum)
                }
                true -> { // 无合同号时使用外部传入的已选订单
                    listChecked?.apply {
                        refreshLayoutDelegate.refreshComplete()
                        loadService.showSuccess()
                        refreshLayoutDelegate.render(this)
                        notifyBottomLayoutChange()
                    }
                }
            }
        } else {
            // Selection mode always queries, even when contractNum is null.
            viewModule.getContractOrderList(refreshLayoutDelegate.page, refreshLayoutDelegate.pageSize, contractNum)
        }
    }

    override fun setObserver() {
        // Any status update ends the refresh spinner, whether the request succeeded or failed.
        viewModule.status.observe(this) {
            refreshLayoutDelegate.refreshComplete()
        }
        viewModule.contractOrderListLiveData.observe(this) { mutableList ->
            if (mutableList.isNullOrEmpty() && refreshLayoutDelegate.isFirstPage) {
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                loadService.showSuccess()
                // Matches by contractNum, so every incoming order that shares a number with a
                // passed order is checked. For example, passed A and incoming A, B leaves only A
                // checked.
                if (listChecked != null) { // 标记
                    for (item in listChecked!!) {
                        for (order in mutableList) {
                            if (order.contractNum.equals(item.contractNum)) {
                                order.isChecked = true
                            }
                        }
                    }
                }

                val mutableListCheck = listAdapter.data
                // If the adapter holds A, B and the new result also starts with A, nothing is
                // rendered. The early return also skips the notifyBottomLayoutChange call below.
                if (mutableListCheck.size > 0 && mutableList.size > 0 && mutableListCheck[0].contractNum.equals(mutableList[0].contractNum)) { // 首条相同则视为已加载
                    return@observe // 不刷新界面
                }
                refreshLayoutDelegate.render(mutableList) // 刷新
            }
            notifyBottomLayoutChange()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnBottom -> { // 下一步
                next()
            }
            binding.tvSelectAll -> { // 全选
                // Flips the box itself, then copies its new state onto every loaded order.
                binding.tvSelectAll.isChecked = !binding.tvSelectAll.isChecked
                val ordersChecked = listAdapter.data
                for (item in ordersChecked) {
                    item.isChecked = binding.tvSelectAll.isChecked
                }
                listAdapter.notifyDataSetChanged()
                notifyBottomLayoutChange()
            }
        }
    }

    /**
     * 选择，并返回数据
     */
    fun next() {
        // Only orders loaded into the adapter can be returned, so orders on pages that were never
        // loaded are left out.
        val ordersChecked = listAdapter.data
        val listChecked = OrderUtil.getCheckedPartnerOrders(ordersChecked)
        // Receivers must observe the same key, the simple class name of the event, to get the
        // list.
        LiveEventBus.get<ContractPartnerOrderEvent>(ContractPartnerOrderEvent::class.java.simpleName)
            .post(ContractPartnerOrderEvent().apply {
                this.list = listChecked
            })
        // Closes right after posting, so the result reaches the caller only through the bus.
        finish()
    }

    /**
     * 合计计算
     */
    private fun notifyBottomLayoutChange() {
        val mutableList = listAdapter.data
        // An empty list hides both bars in either mode, whatever initView set.
        if (mutableList.size == 0) {
            binding.tvContractOrderTop.visibility = View.GONE
            binding.clBottomCheck.visibility = View.GONE
            return
        }
        if (isLook) {
            binding.tvContractOrderTop.visibility = View.VISIBLE
            // In look mode the total covers every shown order, not just the checked ones.
            binding.tvContractOrderTop.text = "${mutableList.size}个订单，总计${
                getString(
                    R.string.rmb_s, OrderUtil.getPartnerContractMoneySum(mutableList as ArrayList<ContractPartnerOrder>)
                )
            }"
        } else {
            // The selection footer appears only when no contract number was given; otherwise it
            // stays hidden.
            if (TextUtils.isEmpty(contractNum)) {
                val ordersChecked = listAdapter.data
                binding.clBottomCheck.visibility = View.VISIBLE
                val listChecked = OrderUtil.getCheckedPartnerOrders(mutableList)

                if (ordersChecked.size > 0) {
                    // The select-all box follows the items. For example, 3 of 3 checked ticks it,
                    // and 2 of 3 or 0 checked clears it.
                    binding.tvSelectAll.isChecked = listChecked.size == ordersChecked.size
                }
                // A null sum leaves the total blank instead of showing "null".
                val sum = OrderUtil.getPartnerContractMoneySum(listChecked)
                binding.tvTotalCheckedMoney.text = sum ?: ""
                // The count shows checked orders only, for example "2张订单" when 2 of 5 are checked.
                binding.tvTotalCheckedSize.text = "${listChecked.size}张订单"
            } else {
                binding.clBottomCheck.visibility = View.GONE
            }
        }
    }

    override fun initTitle(): String {
        return "子团队合同订单"
    }

    override fun getVmClass(): Class<ContractPartnerOrderViewModel> {
        return ContractPartnerOrderViewModel::class.java
    }

}
