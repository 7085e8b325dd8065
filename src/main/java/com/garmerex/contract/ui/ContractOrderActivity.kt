/*
 * Shows a list of contract orders, either read-only with a count and money total or as a checklist
 * whose chosen orders are posted on an event bus. The companion launchers put the seller flag, a
 * look flag, an optional contract number and an optional order list into the Intent, and onCreate
 * reads them back before building views. Rows come from the intent's list in look mode without a
 * contract number, or otherwise from the view model's paged LiveData, fed through
 * SmartRefreshLayoutDelegate into ContractOrderAdapter. Every data or checkbox change ends in
 * notifyBottomLayoutChange, which rebuilds the top summary or the bottom selection bar from the
 * adapter's current rows.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garmerex.contract.R
import com.garmerex.contract.adapter.ContractOrderAdapter
import com.garmerex.contract.bean.ContractOrder
import com.garmerex.contract.databinding.ActivityContractOrderBinding
import com.garmerex.contract.event.ContractOrderEvent
import com.garmerex.contract.util.OrderUtil
import com.garmerex.contract.viewmodel.ContractOrderViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.net.Status
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil

class ContractOrderActivity :
    BaseTitleViewModelActivity<ActivityContractOrderBinding, ContractOrderViewModel>(), IFGetData,
    View.OnClickListener {

    companion object {
        /**
         * These keys are shared by the launchers and onCreate, so a renamed key must change in
         * both places or the extra reads back as its default.
         */
        const val key_is_seller = "key_is_seller"
        const val key_is_look = "key_is_look"
        const val key_contract_order_list = "key_contract_order_list"
        /**
         * Launcher that leaves the mode to the caller and passes a contract number; a non-empty
         * number makes the screen load from the view model even in look mode.
         */
        fun newInstance(
            context: Context,
            isSeller: Boolean,
            isLook: Boolean,
            contractNum: String? = null
        ) {
            val intent = Intent(context, ContractOrderActivity::class.java)
            intent.putExtra(key_is_seller, isSeller)
            intent.putExtra(key_is_look, isLook)
            intent.putExtra("key_contract_num", contractNum)
            context.startActivity(intent)
        }

        /**
         * Look-mode launcher that hands over a ready list; with no contract number, getListData
         * renders this list directly instead of querying.
         */
        fun newInstance(
            context: Context,
            isSeller: Boolean,
            list: ArrayList<ContractOrder>? = null
        ) {
            val intent = Intent(context, ContractOrderActivity::class.java)
            intent.putExtra(key_is_seller, isSeller)
            intent.putExtra(key_is_look, true)
            intent.putExtra(key_contract_order_list, list)

            context.startActivity(intent)
        }

        /**
         * Choose-mode launcher; the passed list marks which loaded orders start out checked.
         */
        fun newInstanceChoose(
            context: Context,
            isSeller: Boolean,
            list: ArrayList<ContractOrder>? = null
        ) {
            val intent = Intent(context, ContractOrderActivity::class.java)
            intent.putExtra(key_is_seller, isSeller)
            intent.putExtra(key_is_look, false)
            intent.putExtra(key_contract_order_list, list)

            context.startActivity(intent)
        }
    }

    var isSeller = false
    var isLook = false
    var contractNum: String? = null
    lateinit var loadService: LoadService<Any>
    lateinit var listAdapter: ContractOrderAdapter
    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<ContractOrder>
    /**
     * Orders handed in through the intent: rows to show in look mode, or the preselection to
     * restore in choose mode.
     */
    var listChecked: ArrayList<ContractOrder>? = null

    override fun onCreateBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ActivityContractOrderBinding {
        return ActivityContractOrderBinding.inflate(inflater, parent, false)
    }

    override fun getVmClass(): Class<ContractOrderViewModel> {
        return ContractOrderViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isSeller = intent.getBooleanExtra(key_is_seller, false)
        isLook = intent.getBooleanExtra(key_is_look, false)
        contractNum = intent.getStringExtra("key_contract_num")

        // The extra is only cast when present, so launching without a list leaves listChecked
        // null.
        var serializableExtra=intent.getSerializableExtra(key_contract_order_list)
        if (serializableExtra!=null){
            listChecked =serializableExtra as ArrayList<ContractOrder>
        }
        if (isSeller) {
            setToolbarTitle("销售合同")
        } else {
            setToolbarTitle("采购合同")
        }
        // Order matters: the LoadSir retry callback and getData both use refreshLayoutDelegate, a
        // lateinit set in initSmartRefreshLayoutDelegate, so getData must come after it.
        initView()
        initLoadSir()
        initSmartRefreshLayoutDelegate()
        getData()
    }

    fun initView() {
        // Look mode shows only the summary line; choose mode shows the bottom bar and is the only
        // mode that wires the select-all and confirm clicks.
        if (isLook) {
            getBinding().tvContractOrderTop.visibility = View.VISIBLE
            getBinding().clBottomCheck.visibility = View.GONE
        } else {
            getBinding().tvContractOrderTop.visibility = View.GONE
            getBinding().clBottomCheck.visibility = View.VISIBLE
            getBinding().btnBottom.setOnClickListener(this)
            getBinding().tvSelectAll.setOnClickListener(this)
        }
    }

    fun initLoadSir() {
        loadService =
            LoadSir.getDefault().register(getBinding().rvContractOrder) { //错误、空数据重试监听
                // Runs only when the user taps retry on the error or empty view, by which time the
                // delegate already exists.
                refreshLayoutDelegate.reLoadData()
            }
    }

    private fun initSmartRefreshLayoutDelegate() {
        // The adapter calls back into notifyBottomLayoutChange, so ticking a single row refreshes
        // the totals and the select-all box.
        listAdapter =
            ContractOrderAdapter { this.notifyBottomLayoutChange() }
        listAdapter.isSeller = isSeller
        listAdapter.isLook = isLook
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation =
            RecyclerView.VERTICAL //设置RecyclerView 布局方式为竖直布局Vertical  (LinearLayoutManager.VERTICAL等价于RecyclerView.VERTICAL)
        val paddingOffset = SmartUtil.dp2px(15f)
        val offset = SmartUtil.dp2px(10f)

        // Items are spaced by 10dp, and the list padding is set from the 15dp and 10dp values.
        val itemDecoration: RecyclerView.ItemDecoration = LayoutMarginDecoration(offset)
        (itemDecoration as LayoutMarginDecoration).setPadding(
            getBinding().rvContractOrder,
            offset,
            paddingOffset,
            paddingOffset,
            paddingOffset
        )
        getBinding().rvContractOrder.addItemDecoration(itemDecoration)
        // Passing this activity as the IFGetData source is how the delegate reaches getListData
        // when it loads.
        refreshLayoutDelegate =
            SmartRefreshLayoutDelegate<ContractOrder>().setRecyclerView(
                getBinding().rvContractOrder,
                layoutManager,
                listAdapter
            )
                .setSmartRefreshLayout(getBinding().srlContractOrder, this)

        listAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->  }

        // With 100 rows per page, most contracts fit on the first page, which is the only page
        // where an empty result shows the empty view.
        refreshLayoutDelegate.setPageSize(100)
    }

    fun getData() {
        refreshLayoutDelegate.reLoadData()
    }

    override fun getListData() {
        // In look mode without a contract number the local list is rendered at once, ending the
        // refresh state by hand since no network status arrives; if that list is null, nothing is
        // rendered.
        if (isLook) {//如果是查看，加载本地数据
            if (TextUtils.isEmpty(contractNum)) {
                if (listChecked!=null) {
                    refreshLayoutDelegate.refreshComplete()
                    loadService.showSuccess()
                    refreshLayoutDelegate.render(listChecked!!)
                    notifyBottomLayoutChange()
                }
            } else {
                viewModule.getContractOrderList(
                    isSeller,
                    refreshLayoutDelegate.getPage(),
                    refreshLayoutDelegate.getPageSize(),
                    contractNum
                )
            }
        } else {
            viewModule.getContractOrderList(
                isSeller,
                refreshLayoutDelegate.getPage(),
                refreshLayoutDelegate.getPageSize(),
                contractNum
            )
        }

    }

    override fun setObserver() {
        // Any status update, success or failure, stops the pull-to-refresh spinner.
        viewModule.status.observe(this,
            { status: Status? -> refreshLayoutDelegate.refreshComplete() })
        viewModule.contractOrderListLiveData.observe(this, { secondList ->
            if ((secondList == null || secondList.isEmpty()) && refreshLayoutDelegate.isFirstPage()) {
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                loadService.showSuccess()
                //选中状态自己判断
                listChecked?.let { list ->
                    for (checkedOrder in list) {
                        // Checked state is matched by orderId because the fetched objects differ
                        // from those in the intent; for preselected ids A and C and a page of A,
                        // B, C, rows A and C come back checked.
                        for (secondOrder in secondList) {
                            if (secondOrder.orderId == checkedOrder.orderId) {
                                secondOrder.isChecked=true
                            }
                        }
                    }
                }
                refreshLayoutDelegate.render(secondList)
            }
            notifyBottomLayoutChange()
        })
    }

    override fun onClick(v: View?) {
        if (v == getBinding().btnBottom) {
            next()
        } else if (v == getBinding().tvSelectAll) {
            // The box is flipped first and its new state is then copied to every loaded row, so
            // one tap selects or clears all of them.
            getBinding().tvSelectAll.isChecked = !getBinding().tvSelectAll.isChecked
            listAdapter.data.forEach { contractOrder: ContractOrder ->
                contractOrder.isChecked = getBinding().tvSelectAll.isChecked
            }
            listAdapter.notifyDataSetChanged()
            notifyBottomLayoutChange()
        }
    }

    /**
     * Sends only the checked rows, under the event class's simple name as the bus key, then closes
     * the screen; the receiver must listen on that same key.
     */
    fun next() {
        val list = listAdapter.data
        val checkedOrders: ArrayList<ContractOrder> = OrderUtil.getCheckedOrders(list)
        val contractOrderEvent =
            ContractOrderEvent()
        contractOrderEvent.isSeller = isSeller
        contractOrderEvent.list = checkedOrders
        LiveEventBus.get<ContractOrderEvent>(ContractOrderEvent::class.java.simpleName)
            .post(contractOrderEvent)
        finish()
    }

    override fun initTitle(): String {
        return "创建合同"
    }

    private fun notifyBottomLayoutChange() { //全选状态改变
        val list: List<ContractOrder> = listAdapter.getData()
        // An empty adapter hides both the summary and the bottom bar in either mode.
        if (list.size == 0) {
            getBinding().tvContractOrderTop.visibility = View.GONE
            getBinding().clBottomCheck.visibility = View.GONE
        } else if (isLook) {
            getBinding().tvContractOrderTop.visibility = View.VISIBLE
            val txt1: String = list.size.toString()
            // The cast relies on the adapter's data being an ArrayList, which getTotalMoneySum
            // requires.
            val txt2 = getString(R.string.rmb_s, OrderUtil.getTotalMoneySum(list as ArrayList<ContractOrder>))
            getBinding().tvContractOrderTop.text = "${txt1}个订单，总计$txt2"
        } else {
                // The selection bar is shown only when no contract number was given; with one, the
                // list is browse-only even in choose mode.
                if (TextUtils.isEmpty(contractNum)) {
                var secondList = listAdapter.getData() as ArrayList<ContractOrder>
                getBinding().clBottomCheck.visibility = View.VISIBLE
                val checkedOrders = OrderUtil.getCheckedOrders(list)
                // Select-all is recomputed whenever the list has rows, so unchecking
                // the last row clears the box.
                if (secondList.size > 0) {
                    // With three rows and two checked the box is cleared; with all three checked
                    // it is set.
                    getBinding().tvSelectAll.isChecked = checkedOrders.size == secondList.size
                }
                val totalMoneySum = OrderUtil.getTotalMoneySum(checkedOrders)
                // A null total is shown as empty text, and the count shows the number of checked
                // orders, not the number of loaded rows.
                getBinding().tvTotalCheckedMoney.text = totalMoneySum ?: ""
                getBinding().tvTotalCheckedSize.text = checkedOrders.size.toString() + "张订单"
            } else {
                getBinding().clBottomCheck.visibility = View.GONE
            }
        }
    }
}
