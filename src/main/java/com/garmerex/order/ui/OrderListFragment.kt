/*
 * Shows one paged list of orders for a seller, a buyer or a 2C listing, chosen by the OrderType
 * and flags passed in the arguments. It lets the user filter by buyer or by keyword and date
 * range, and act on several orders at once. onAttach reads the arguments, then onViewCreated
 * builds the search bars, bottom bar, LoadSir wrapper and RecyclerView in that order, and only
 * then marks the fragment ready for getData. Loads go from getData or a search through the refresh
 * delegate to getListData, and setObserver renders each returned page and its totals. The checked
 * flag on each XwsOrder in the adapter's data drives the bottom bar's select-all box, count, sum
 * and button, which notifyBottomLayoutChange recomputes.
 */
package com.garmerex.order.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmerex.commom.adapter.AutoCompleteBuyerAdapter
import com.garmerex.commom.bean.Buyer
import com.garmerex.order.R
import com.garmerex.order.adapter.OrderListAdapter
import com.garmerex.order.bean.SearchOrderKeyword
import com.garmerex.order.bean.SellerMergeOrder
import com.garmerex.order.bean.XwsOrder
import com.garmerex.order.databinding.FragmentOrderListBinding
import com.garmerex.order.util.OrderType
import com.garmerex.order.util.OrderUtil
import com.garmerex.order.viewmodel.OrderListViewModel
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseViewModelFragment
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.util.StringFormatUtil
import com.lorvinix.library.view.ConfirmDialog
import com.lorvinix.library.view.DateTimePickerDialog
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class OrderListFragment : BaseViewModelFragment<FragmentOrderListBinding, OrderListViewModel>(),
    IFGetData {
    /**
     * Wraps llOrderList so an empty first page can swap in EmptyCallback; its retry action reloads
     * through getListData.
     */
    lateinit var loadService: LoadService<Any>

    /**
     * Owns paging (page, pageSize, first-page check) and the pull-to-refresh layout, and calls
     * back into getListData because this fragment is its IFGetData.
     */
    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<XwsOrder>

    /**
     * The start and end date parts are stored with zero-based months, like Calendar, so checkTime
     * can pass them straight to Calendar.set; only the display strings add 1.
     */
    var startYear: Int = 0
    var startMonth: Int = 0
    var startDay: Int = 0
    var endYear: Int = 0
    var endMonth: Int = 0
    var endDay: Int = 0

    /**
     * Formatted with FORMAT and sent inside SearchOrderKeyword; both are filled only for the
     * search list type.
     */
    var startDate: String = ""
    var endDate: String = ""


    lateinit var listAdapter: OrderListAdapter

    lateinit var orderType: OrderType
    var orderTypeSub: OrderType? = null
    /**
     * A fresh Buyer is the state before any pick and after the buyer box is cleared and searched;
     * getListData always sends the current value.
     */
    var buyer: Buyer = Buyer()

    var isSeller = false
    var is2C: Boolean = false
    /**
     * Stays null until search() runs, so lists other than the search type request pages with a
     * null keyword.
     */
    var searchOrderKeyword: SearchOrderKeyword? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { bundle ->
            orderType = bundle.getSerializable("EXTRA_KEY_MESSAGE_TYPE") as OrderType
            isSeller = bundle.getBoolean("EXTRA_KEY_BOOLEAN")
            // The sub type is only read when newInstance stored one, so orderTypeSub otherwise
            // stays null.
            bundle.getSerializable("EXTRA_KEY_MESSAGE_TYPE_SUB")?.let {
                orderTypeSub = it as OrderType
            }
            is2C = bundle.getBoolean("EXTRA_KEY_IS_2C")
        }
    }

    override fun getVmClass(): Class<OrderListViewModel> = OrderListViewModel::class.java

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentOrderListBinding {
        return FragmentOrderListBinding.inflate(inflater, parent, false)
    }

    override fun FragmentOrderListBinding.onViewCreated() {
        initSearchMemberView()
        initSearchOrderView()
        initBottomLayout()
        initLoadSir()
        initRecyclerView()
        // Set last so a getData call that arrives before the views and refresh delegate exist
        // keeps retrying instead of touching uninitialised lateinit fields.
        canGetData = true
    }

    private fun initRecyclerView() {
        // The adapter calls this lambda, so the bottom bar's sum, count and select-all state
        // follow changes made inside list items.
        listAdapter = OrderListAdapter {
            notifyBottomLayoutChange()
        }
        listAdapter.isSeller = isSeller
        listAdapter.is2C = is2C
        listAdapter.orderType = orderType
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val xwsOrder = listAdapter.data[position]
            // Opens the detail screen by the tapped order's id, passing the same seller and 2C
            // flags.
            OrderDetailActivity.getInstance(requireContext(), isSeller, is2C, xwsOrder.id)
        }

        val linearLayoutManager = LinearLayoutManager(context)
        val padding = SmartUtil.dp2px(15F)
        val space = SmartUtil.dp2px(10F)
        // Items are spaced 10dp apart; the list gets 15dp padding with a larger 50dp value in the
        // second padding argument.
        val layoutMarginDecoration = LayoutMarginDecoration(space)

        layoutMarginDecoration.setPadding(
            binding.rvOrderList,
            padding,
            SmartUtil.dp2px(50F),
            padding,
            padding
        )

        binding.rvOrderList.addItemDecoration(layoutMarginDecoration)

        refreshLayoutDelegate = SmartRefreshLayoutDelegate<XwsOrder>()
            .setRecyclerView(binding.rvOrderList, linearLayoutManager, listAdapter)
            .setSmartRefreshLayout(binding.srlOrderList, this)

    }

    private fun initLoadSir() {
        loadService = LoadSir.getDefault().register(binding.llOrderList) {
            getListData()
        }
    }

    /**
     * The bottom action bar exists only outside 2C, for three cases: buyer awaiting payment,
     * seller awaiting payment, and seller awaiting delivery with the no-merge sub type; each case
     * gets a different button action.
     */
    private fun initBottomLayout() {
        if (is2C) {
            bindingView {
                llBottomCheck.visibility = View.GONE
            }
        } else {
            val buyerUnpay = !isSeller && orderType == OrderType.OrderListTypeWaitPay
            val sellerUnpay = isSeller && orderType == OrderType.OrderListTypeWaitPay
            val sellerNoMerge =
                isSeller && orderType == OrderType.OrderListTypeWaitDeliver && orderTypeSub == OrderType.OrderListTypeNoMerge
            if (buyerUnpay || sellerUnpay || sellerNoMerge) {
                bindingView {
                    llBottomCheck.visibility = View.VISIBLE
                }
                //点击全选
                bindingView {
                    tvSelectAll.setOnClickListener {
                        // The box is toggled by hand, and its new state becomes the target for
                        // every eligible order.
                        binding.tvSelectAll.isChecked = !binding.tvSelectAll.isChecked
                        val isChecked = binding.tvSelectAll.isChecked
                        val orderList = listAdapter.data
                        for (i in orderList.indices) {
                            val order = orderList[i]
                            // Only orders that one of the OrderUtil checks accepts for this role
                            // and type are changed; the seller-pay check ignores the order, so for
                            // that case every row qualifies.
                            if (OrderUtil.isBuyerOrderUnPaid(isSeller, orderType, order) || OrderUtil.isSellerOrderPay(
                                    isSeller,
                                    orderType
                                ) || OrderUtil.isSellerOrderMerge(
                                    isSeller, orderType, order
                                )
                            ) {
                                // Rows already in the target state are skipped, so only changed
                                // positions are redrawn.
                                if (order.isChecked != isChecked) {
                                    order.isChecked = isChecked
                                    listAdapter.notifyItemChanged(i)
                                }
                            }
                        }

                        // Recomputes the checked count, sum and button state after the bulk
                        // change.
                        notifyBottomLayoutChange()
                    }
                }
                bindingView {
                    btnBottom.text = checkedButtonTip()
                    btnBottom.setOnClickListener {

                        if (isSeller && orderType == OrderType.OrderListTypeWaitDeliver && orderTypeSub == OrderType.OrderListTypeNoMerge) {
                            val confirmDialog = ConfirmDialog(requireContext())
                            confirmDialog.setSure {
                                // The merge sends the ids that OrderUtil.getIds picks from the
                                // whole list, and only after the user confirms the dialog.
                                val ids = OrderUtil.getIds(isSeller, orderType, listAdapter.data)
                                getViewModule().mergeOrder(SellerMergeOrder(ids, 1))
                            }
                            confirmDialog.setTip("是否确认转采购?")
                            confirmDialog.show()
                        } else if (isSeller && orderType == OrderType.OrderListTypeWaitPay) {
                            // Despite the name, this is the list of checked orders, handed to
                            // confirmMoney.
                            val ids = OrderUtil.getCheckedOrders(isSeller, orderType, listAdapter.data)
                            getViewModule().confirmMoney(ids)
                        } else if (!isSeller && orderType == OrderType.OrderListTypeWaitPay) {
                            onClickUploadPay()
                        }
                    }
                }
            } else {
                bindingView {
                    llBottomCheck.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A seller sees the buyer search box on every list except search, invalid and closed; the
     * buyer list that fills its suggestions is also only requested for those types in getData.
     */
    private fun initSearchMemberView() {
        if (isSeller && (orderType != OrderType.OrderListTypeSearch) && (orderType != OrderType.OrderListTypeError) && (orderType != OrderType.OrderListTypeClosed)) {
            binding.clSearchEditText.visibility = View.VISIBLE
            binding.etSearch.hint = "搜索买家昵称"
        } else {
            binding.clSearchEditText.visibility = View.GONE
        }
    }

    /**
     * Runs each time buyerListLiveData delivers, replacing the suggestions adapter and both
     * listeners with ones bound to the new list.
     */
    private fun initAutoCompleteTextView(result: List<Buyer>) {
        val autoAdapter = AutoCompleteBuyerAdapter(requireContext(), result)
        binding.etSearch.apply {
            setAdapter(autoAdapter)
            setOnItemClickListener { parent, view, position, id ->
                buyer = autoAdapter.list[position]

                // Shows the phone number when it is non-null, otherwise the name.
                binding.etSearch.setText(buyer.phone ?: buyer.name)
                searchBuyer()
            }
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Clearing the box and pressing search drops the chosen buyer, so the reload
                    // goes out with a fresh Buyer.
                    if (TextUtils.isEmpty(v.text.toString().trim() + "")) {
                        buyer = Buyer()
                    }
                    searchBuyer()
                }
                // Returning false lets the default editor action handling run too.
                false
            }
        }
    }

    private fun initSearchOrderView() {
        if (orderType == OrderType.OrderListTypeSearch) {
            binding.clSearchEditText.visibility = View.VISIBLE
            binding.llSearchOrder.visibility = View.VISIBLE
            binding.etSearch.hint = "请输入关键字搜索"
            // On the search list type this listener runs keyword search instead of buyer search;
            // the date range starts as the last 30 days up to today.
            binding.etSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return@setOnEditorActionListener true;
                }
                return@setOnEditorActionListener false;
            }
            startDate = startDateString()
            endDate = endDateString()
            binding.btnStartTime.text = startDate
            binding.btnEndTime.text = endDate
            bindingView {
                btnStartTime.setOnClickListener { showStartDateDialog() }
                btnEndTime.setOnClickListener { showEndDateDialog() }
                tvSearch.setOnClickListener { search() }
            }
        } else {
            binding.llSearchOrder.visibility = View.GONE
        }
    }

    private fun search() {
        if (checkTime()) {
            val keywords = binding.etSearch.text.toString().trim().let {
                // An empty keyword is sent as "1" instead of an empty string.
                if (TextUtils.isEmpty(it)) "1" else it
            }
            binding.etSearch.clearFocus()
            CommonUtil.closeKeyboard(requireActivity())
            // A new keyword object is built on each search, so reLoadData and every later page use
            // the same keyword and dates.
            searchOrderKeyword = SearchOrderKeyword(keywords, startDate, endDate)
            refreshLayoutDelegate.reLoadData()
        } else {
            showFail("小主，结束时间需大于起始时间")
        }
    }

    val FORMAT = "%02d-%02d-%02d"

    /**
     * Both calendars keep the current time of day, and the second is read no earlier than the
     * first, so the same start and end day passes; only an end day before the start day fails.
     */
    private fun checkTime(): Boolean {
        val cal = Calendar.getInstance()
        cal.set(startYear, startMonth, startDay)
        val start = cal.time.time

        val cal2 = Calendar.getInstance()
        cal2.set(endYear, endMonth, endDay)
        val end = cal2.time.time
        return end >= start
    }

    private fun showStartDateDialog() {
        val onTimeSetListener =
            DateTimePickerDialog.OnTimeSetListener { view, year, month, day, timePicker, hour, minute ->
                startDay = day
                startMonth = month
                startYear = year
                // The picker's month is stored as given and printed plus 1; for month index 2 and
                // day 5 the text reads like "...-03-05".
                startDate = String.format(Locale.ENGLISH, FORMAT, year, month + 1, day)
                binding.btnStartTime.text = startDate
            }
        showTimePicker(startYear, startMonth, startDay, onTimeSetListener)
    }

    private fun showEndDateDialog() {
        val onTimeSetListener =
            DateTimePickerDialog.OnTimeSetListener { view, year, month, day, timePicker, hour, minute ->
                endDay = day
                endMonth = month
                endYear = year

                endDate = String.format(Locale.ENGLISH, FORMAT, year, month + 1, day)
                binding.btnEndTime.text = endDate
            }
        showTimePicker(endYear, endMonth, endDay, onTimeSetListener)
    }

    private fun showTimePicker(
        year: Int,
        month: Int,
        day: Int,
        onTimeSetListener: DateTimePickerDialog.OnTimeSetListener
    ) {
        DateTimePickerDialog(requireContext(), onTimeSetListener).apply {
            setDatePicker(year, month, day)
            // Only the date part of the picker is shown.
            setTimePickerUnVisiable()
        }.show()
    }

    fun startDateString(): String {
        val yyyyMmDd = SimpleDateFormat("yyyy-M-d")
        // Formats the moment 30 days before now without zero padding, then splits it back into
        // numbers; the month is stored minus 1 to match Calendar's zero-based months.
        val startStr = yyyyMmDd.format(System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000)
        val list = startStr.split("-")
        startYear = (list[0]).toInt()
        startMonth = (list[1]).toInt() - 1
        startDay = (list[2]).toInt()
        // Re-pads the parts through FORMAT, so month index 2 and day 5 give "03" and "05".
        return String.format(Locale.ENGLISH, FORMAT, startYear, startMonth + 1, startDay)
    }

    fun endDateString(): String {
        val calendar = Calendar.getInstance()
        endYear = (calendar[Calendar.YEAR])
        endMonth = (calendar[Calendar.MONTH])
        // Calendar.MONTH is already zero-based, so it is stored directly and plus 1 only for the
        // text.
        endDay = (calendar[Calendar.DATE])

        return String.format(Locale.ENGLISH, FORMAT, endYear, endMonth + 1, endDay)

    }

    private fun searchBuyer() {
        // The bottom bar is hidden only until the reloaded page arrives, when
        // notifyBottomLayoutChange decides again.
        binding.llBottomCheck.visibility = View.GONE
        binding.etSearch.clearFocus()
        CommonUtil.closeKeyboard(activity)
        refreshLayoutDelegate.reLoadData()
        CommonUtil.hideSoftKeyboard(binding.etSearch)
    }

    /**
     * Called by the refresh delegate for each page and by LoadSir's retry; it uses the delegate's
     * current page and size together with the current filters.
     */
    override fun getListData() {
        getViewModule().getOrderList(
            isSeller,
            is2C,
            orderType,
            searchOrderKeyword,
            buyer,
            orderTypeSub,
            refreshLayoutDelegate.page,
            refreshLayoutDelegate.pageSize
        )
    }

    override fun setObserver() {
        getViewModule().status.observe(this) {
            // Any status change ends the refresh or load-more animation.
            refreshLayoutDelegate.refreshComplete()
        }
        getViewModule().buyerListLiveData.observe(this) {
            it?.let {
                initAutoCompleteTextView(it)
            }
        }

        getViewModule().orderPageLiveData.observe(this) {

            // The empty view is shown only for an empty first page; an empty later page goes to
            // render so the delegate can handle the end of the list.
            if ((it.data == null || it.data.isNullOrEmpty()) && (refreshLayoutDelegate.isFirstPage())) {
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                loadService.showSuccess()
                refreshLayoutDelegate.render(it.data)
            }

            // Totals come from the page response and are refreshed on every page, then the bottom
            // bar is recomputed from the adapter's data.
            binding.tvTotalMoney.text = StringFormatUtil.priceFormatter(it.totalMoney)
            binding.tvTotalOrderSize.text = "${it.totalCount}"
            notifyBottomLayoutChange()
        }

        getViewModule().refreshOrderStatus.observe(this) {
            // Any change in order status reloads from the first page.
            refreshLayoutDelegate.reLoadData()
        }
    }

    /**
     * Rebuilds the bottom bar from the adapter's current data; it hides the bar for 2C, for an
     * empty list and for types without bulk actions.
     */
    private fun notifyBottomLayoutChange() {
        if (is2C) {
            bindingView {
                llBottomCheck.visibility = View.GONE
            }
        } else {
            val orderList = listAdapter.data
            if (orderList.size == 0) {
                bindingView {
                    llBottomCheck.visibility = View.GONE
                }
            } else {
                // Matches the cases in initBottomLayout: waiting-to-pay for either role, or seller
                // no-merge.
                if ((isSeller && orderType == OrderType.OrderListTypeWaitDeliver && orderTypeSub == OrderType.OrderListTypeNoMerge) || orderType == OrderType.OrderListTypeWaitPay) {
                    val allOrders =
                        OrderUtil.getNeedCheckedOrders(isSeller, orderType, orderList)
                    binding.llBottomCheck.visibility = View.VISIBLE
                    val checkedOrders = OrderUtil.getCheckedOrders(isSeller, orderType, orderList)

                    // Select-all is shown checked only when at least one order is checked and
                    // every eligible one is; for 3 eligible with 3 checked it is checked, with 2
                    // checked or with none it is not.
                    if (checkedOrders.isNotEmpty() && allOrders.isNotEmpty()) {
                        binding.tvSelectAll.isChecked = checkedOrders.size == allOrders.size
                    } else {
                        binding.tvSelectAll.isChecked = false
                    }
                    binding.btnBottom.isEnabled = checkedOrders.isNotEmpty()
                    val totalMoney = OrderUtil.getPayMoneySum(checkedOrders)

                    // A null sum clears the text.
                    binding.tvTotalCheckedMoney.text = totalMoney ?: ""
                    binding.tvTotalCheckedSize.text = "${checkedOrders.size}张订单"
                } else {
                    bindingView {
                        llBottomCheck.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Maps the list type to a label, with separate labels for seller and buyer on the
     * waiting-to-pay list and a fallback for other types.
     */
    fun getTipStr(): String {
        return when (orderType) {
            OrderType.OrderListTypeWaitPay -> if (isSeller) getString(R.string.order_acount_receivable) else getString(
                R.string.order_pay
            )
            OrderType.OrderListTypeWaitDeliver -> getString(R.string.order_deliver)
            OrderType.OrderListTypeDelivered -> getString(R.string.order_delivered)
            OrderType.OrderListTypeReceived -> getString(R.string.order_received)
            OrderType.OrderListTypeError -> "无效"
            OrderType.OrderListTypeClosed -> "已关闭"
            else -> "相应"
        }
    }

    /**
     * For a seller on the waiting-to-deliver list the button text is empty unless the sub type is
     * no-merge.
     */
    private fun checkedButtonTip(): String {
        return if (isSeller && orderType == OrderType.OrderListTypeWaitDeliver) {
            if (orderTypeSub == OrderType.OrderListTypeNoMerge) "批量转采购" else ""
        } else if (isSeller && orderType == OrderType.OrderListTypeWaitPay) getString(R.string.ensure_order)
        else if (!isSeller && orderType == OrderType.OrderListTypeWaitPay) "更新付款截图"
        else ""
    }

    /**
     * Collects the ids of the checked orders and the sum still to pay for them, and opens the
     * upload screen with both.
     */
    fun onClickUploadPay() {
        val orderList = listAdapter.data
        val checkedOrders = OrderUtil.getCheckedOrders(isSeller, orderType, orderList)

        val orderIds = arrayListOf<String>()
        checkedOrders.forEach {
            orderIds.add(it.id)
        }
        UploadPayImagesActivity.getInstance(
            requireContext(), orderIds,
            OrderUtil.getNeedPayMoneySum(checkedOrders)
        )
    }

    /**
     * Drives the getData retry loop on the main thread.
     */
    var handler = Handler(Looper.getMainLooper())
    val runnable = Runnable {
        getData()
    }


    var canGetData: Boolean = false

    /**
     * Before onViewCreated finishes, this re-posts itself every 10ms; removeCallbacks first keeps
     * at most one retry pending. Once ready, the search type runs search() with its current
     * inputs, while other types reload, and for sellers also fetch the buyer list.
     */
    fun getData() {
        if (canGetData) {
            if (orderType == OrderType.OrderListTypeSearch) {
                search()
            } else {
                refreshLayoutDelegate.reLoadData()
                // 获取买家列表
                if (isSeller && (orderType != OrderType.OrderListTypeError) && (orderType != OrderType.OrderListTypeClosed)) {
                    getViewModule().getBuyerList()
                }
            }
        } else {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 10L)
        }
    }

    companion object {
        fun newInstance(
            isSeller: Boolean,
            type: OrderType,
            typeSub: OrderType? = null
        ): OrderListFragment {
            val orderListFragment = OrderListFragment()
            // The sub type is stored only when non-null, and no 2C flag is stored, so onAttach
            // reads is2C as false.
            orderListFragment.arguments = Bundle().apply {
                putBoolean("EXTRA_KEY_BOOLEAN", isSeller)
                putSerializable("EXTRA_KEY_MESSAGE_TYPE", type)
                if (typeSub != null) {
                    putSerializable("EXTRA_KEY_MESSAGE_TYPE_SUB", typeSub)
                }
            }
            return orderListFragment
        }

        /**
         * A 2C list is always the non-seller role and never has a sub type.
         */
        fun newInstance2C(type: OrderType): OrderListFragment {
            val orderListFragment = OrderListFragment()
            orderListFragment.arguments = Bundle().apply {
                putBoolean("EXTRA_KEY_BOOLEAN", false)
                putSerializable("EXTRA_KEY_MESSAGE_TYPE", type)
                putSerializable("EXTRA_KEY_IS_2C", true)
            }
            return orderListFragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending getData retry so it cannot run after the fragment is destroyed.
        handler.removeCallbacks(runnable)
    }

}
