/*
 * Shows the paged stock in/out records of one product and lets the user filter them by date,
 * operation type, type text and buyer phone. The product id arrives as an intent extra. The first
 * list request has no warehouse id, so getListData asks the view model for the default warehouse;
 * its observer stores the id, requests the list again, and only then wires the filter listeners.
 * Chip and date choices stay pending until the confirm button copies them into the query fields
 * and reloads through the refresh delegate. View model LiveData results drive the LoadSir state,
 * the delegate's paging and the buyer autocomplete.
 */
package com.garmerex.choudwarehouse.ui

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmerex.choudwarehouse.R
import com.garmerex.choudwarehouse.adapter.StockDetailAdapter
import com.garmerex.choudwarehouse.bean.StockDetail
import com.garmerex.choudwarehouse.databinding.ActivityStockDetailBinding
import com.garmerex.choudwarehouse.viewmodel.StockDetailViewModel
import com.garmerex.commom.adapter.AutoCompleteBuyerAdapter
import com.garmerex.commom.bean.Buyer
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.callback.ErrorCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.net.Status
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.view.ConfirmDialog
import com.lorvinix.library.view.DateTimePickerDialog
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * This activity is handed to the refresh delegate as its IFGetData source in
 * initSmartRefreshLayoutDelegate, so list loads go through getListData.
 */
class StockDetailActivity :
    BaseTitleViewModelActivity<ActivityStockDetailBinding, StockDetailViewModel>(), IFGetData {

    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<StockDetail>
    lateinit var loadService: LoadService<Any>
    lateinit var listAdapter: StockDetailAdapter
    /**
     * Read from the intent extra in onCreate and sent with every list request.
     */
    lateinit var productId: String

    /**
     * Chips for no limit, today and yesterday; their list index matches the indexDate values 0, 1
     * and 2 passed to changeDate.
     */
    private val listDateTextView = arrayListOf<TextView>()
    /**
     * Six chips whose tag equals their list index, so the confirm handler can read the tag of
     * listOpTypeTextView[indexStatus] as the opType query value.
     */
    private val listOpTypeTextView = arrayListOf<TextView>()
    /**
     * Eight chips; the confirm handler sends the selected chip's displayed text itself as the
     * remark query value.
     */
    private val listRemarkTextView = arrayListOf<TextView>()
    /**
     * Kept so showFilter can cancel a running animation before starting a new one.
     */
    var objectAnimatorShow: ObjectAnimator? = null
    var objectAnimatorHide: ObjectAnimator? = null

    companion object {
        /**
         * The extra key must match the one onCreate reads, or onCreate fails on the missing
         * product id.
         */
        fun newInstance(context: Context, productId: String) {
            var intent = Intent(context, StockDetailActivity::class.java).apply {
                putExtra("key_product_id", productId)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityStockDetailBinding {
        return ActivityStockDetailBinding.inflate(inflater, parent, false)
    }

    override fun getVmClass(): Class<StockDetailViewModel> {
        return StockDetailViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the activity is started without this extra; newInstance always adds it.
        productId = intent.getStringExtra("key_product_id")!!
        initView()
        // The retry lambda registered here refers to refreshLayoutDelegate, which is only set on
        // the next line; this holds because the lambda runs on a later retry tap, not during
        // registration.
        initLoadSir()
        initSmartRefreshLayoutDelegate()
        // Loads buyers for the phone autocomplete; the list comes back through buyerListLiveData
        // in setObserver.
        viewModule.getBuyerList()
    }

    override fun initTitle(): String {
        return "进出明细"
    }

    fun initView() {
        //时间
        listDateTextView.add(binding.tvNoLimit)
        listDateTextView.add(binding.tvToday)
        listDateTextView.add(binding.tvYesterday)

        //状态
        binding.tvOpType0.tag = 0
        binding.tvOpType1.tag = 1
        binding.tvOpType2.tag = 2
        binding.tvOpType3.tag = 3
        binding.tvOpType4.tag = 4
        binding.tvOpType5.tag = 5
        listOpTypeTextView.add(binding.tvOpType0)
        listOpTypeTextView.add(binding.tvOpType1)
        listOpTypeTextView.add(binding.tvOpType2)
        listOpTypeTextView.add(binding.tvOpType3)
        listOpTypeTextView.add(binding.tvOpType4)
        listOpTypeTextView.add(binding.tvOpType5)

        //类型
        listRemarkTextView.add(binding.tvRemark0)
        listRemarkTextView.add(binding.tvRemark1)
        listRemarkTextView.add(binding.tvRemark2)
        listRemarkTextView.add(binding.tvRemark3)
        listRemarkTextView.add(binding.tvRemark4)
        listRemarkTextView.add(binding.tvRemark5)
        listRemarkTextView.add(binding.tvRemark6)
        listRemarkTextView.add(binding.tvRemark7)
    }

    fun initLoadSir() {
        // Wraps the list so the empty and error views replace it; tapping such a view reloads
        // through the delegate.
        loadService = LoadSir.getDefault().register(binding.rvStockDetail) {
            refreshLayoutDelegate.reLoadData()
        }
    }

    private fun initSmartRefreshLayoutDelegate() {

        listAdapter = StockDetailAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // 50 dp and 10 dp converted to pixels for the list's item decoration and padding.
        val margin2 = SmartUtil.dp2px(50f)
        val margin1 = SmartUtil.dp2px(10f)
        val layoutMarginDecoration = LayoutMarginDecoration(margin1)
        layoutMarginDecoration.setPadding(binding.rvStockDetail, margin1, margin2, 0, 0)
        binding.rvStockDetail.addItemDecoration(layoutMarginDecoration)

        refreshLayoutDelegate = SmartRefreshLayoutDelegate<StockDetail>()
            .setRecyclerView(binding.rvStockDetail, linearLayoutManager, listAdapter)
            .setSmartRefreshLayout(binding.srlStockDetail, this)
        // Only the cancel button inside a row is handled: after confirmation it cancels the
        // exchange by that row's order code, and the exchangegoodsCancelLiveData observer then
        // reloads the list.
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            val stockDetail = listAdapter.data[position]
            if (view.id == R.id.tvCancel) {
                ConfirmDialog(this).apply {
                    setTip("是否确认撤销换货")
                    setSure {
                        viewModule.exchangegoodsCancel(stockDetail.orderCode)
                    }
                }.show()
            }
        }
    }

    /**
     * Without a warehouse id it fetches the default warehouse instead of the list; the observer
     * stores the id and calls this again, which then takes the else branch. The query uses the
     * applied dates, not the pending startDate and endDate still being edited in the panel.
     */
    override fun getListData() {
        if (cloudWarehouseId.isNullOrEmpty()) {
            viewModule.cloudWarehouseGetDefault()
        } else {
            viewModule.listMemberStockDetail(
                currentPage = refreshLayoutDelegate.page,
                pageSize = refreshLayoutDelegate.pageSize,
                productId = productId,
                cloudWarehouseId = cloudWarehouseId ?: "",
                opType = opType,
                remark = remark,
                buyerPhone = buyerPhone,
                startDt = appliedStartDate,
                endDt = appliedEndDate
            )
        }
    }

    override fun setObserver() {
        // Any status other than SUCCESS replaces the list with the error view.
        viewModule.status.observe(this) {
            if (it == Status.SUCCESS) {
                loadService.showSuccess()
            } else {
                loadService.showCallback(ErrorCallback::class.java)
            }
        }
        // Each emission stores the warehouse, requests the list, resets the date pickers and
        // attaches every filter listener, so the filter bar does nothing until the default
        // warehouse has arrived.
        viewModule.cloudWarehouseAddressLiveData.observe(this) {
            cloudWarehouseId = it.id
            getListData()
            initSearchDateView()

            binding.llDate.setOnClickListener(listenerDateFilter)
            binding.tvNoLimit.setOnClickListener(listenerDateFilter)
            binding.tvToday.setOnClickListener(listenerDateFilter)
            binding.tvYesterday.setOnClickListener(listenerDateFilter)

            binding.llOpType.setOnClickListener(listenerOpTypeFilter)
            binding.tvOpType0.setOnClickListener(listenerOpTypeFilter)
            binding.tvOpType1.setOnClickListener(listenerOpTypeFilter)
            binding.tvOpType2.setOnClickListener(listenerOpTypeFilter)
            binding.tvOpType3.setOnClickListener(listenerOpTypeFilter)
            binding.tvOpType4.setOnClickListener(listenerOpTypeFilter)
            binding.tvOpType5.setOnClickListener(listenerOpTypeFilter)

            binding.llRemark.setOnClickListener(listenerRemarkFilter)
            binding.tvRemark0.setOnClickListener(listenerRemarkFilter)
            binding.tvRemark1.setOnClickListener(listenerRemarkFilter)
            binding.tvRemark2.setOnClickListener(listenerRemarkFilter)
            binding.tvRemark3.setOnClickListener(listenerRemarkFilter)
            binding.tvRemark4.setOnClickListener(listenerRemarkFilter)
            binding.tvRemark5.setOnClickListener(listenerRemarkFilter)
            binding.tvRemark6.setOnClickListener(listenerRemarkFilter)
            binding.tvRemark7.setOnClickListener(listenerRemarkFilter)

            binding.btnReset.setOnClickListener(listenerFilter)
            binding.btnSure.setOnClickListener(listenerFilter)

            // Tapping the placeholder closes the panel without applying anything.
            binding.placeHolder.setOnClickListener(listenerFilter)

            binding.llNickName.setOnClickListener(listenerNickNameFilter)
        }
        // Ends the delegate's refresh or load-more state whatever the outcome.
        viewModule.refreshListStatus.observe(this) {
            refreshLayoutDelegate.refreshComplete()
        }
        viewModule.stockDetailListLiveData.observe(this) {
            // An empty result shows the empty view only on the first page; on later pages it is
            // still passed to render.
            if (it.isNullOrEmpty() && refreshLayoutDelegate.isFirstPage) {
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                loadService.showSuccess()
                refreshLayoutDelegate.render(it)
            }
        }
        // After a cancel succeeds the list is reloaded so the changed record is shown.
        viewModule.exchangegoodsCancelLiveData.observe(this) {
            refreshLayoutDelegate.reLoadData()
        }
        viewModule.buyerListLiveData.observe(this) {
            initAutoCompleteTextView(it)
        }
    }

    /**
     * Reloads on every return to the screen with the delegate's current page and the applied
     * filters; on first start this is the call that triggers the default-warehouse request.
     */
    override fun onResume() {
        super.onResume()
        getListData()
    }

    /**
     * Pending date choice: -1 none, 0 no limit, 1 today, 2 yesterday, 34 a custom date picked in a
     * dialog. Only the confirm handler turns it into applied dates.
     */
    private var indexDate = -1

    /**
     * Handles the date header and the three preset chips; the op-type, type and buyer headers use
     * the same toggle pattern.
     */
    @SuppressLint("SetTextI18n")
    val listenerDateFilter = View.OnClickListener { view ->
        when (view) {
            binding.llDate -> {
                // With the panel open it records whether the date section was hidden, closes the
                // panel through the placeholder tap, then reopens it on the date section only if
                // it was hidden. So tapping the open section's header closes it, and tapping
                // another header switches sections.
                if (binding.llFilter.isShown) {
                    var willOpen = !binding.filterDate.isShown
                    binding.placeHolder.performClick()
                    if (willOpen) binding.llDate.performClick()
                } else {
                    binding.filterDate.visibility = View.VISIBLE
                    binding.filterOpType.visibility = View.GONE
                    binding.filterRemark.visibility = View.GONE
                    binding.filterNickName.visibility = View.GONE
                    showFilter()
                }
            }
            binding.tvNoLimit -> {
                // A preset chip also clears any custom dates and resets both pickers, so
                // confirming a preset never sends a stale custom range.
                changeDate(0)
                initSearchDateView()
            }
            binding.tvToday -> {
                changeDate(1)
                initSearchDateView()
            }
            binding.tvYesterday -> {
                changeDate(2)
                initSearchDateView()
            }
        }
    }

    /**
     * Chip taps only record indexStatus and the highlight; opType changes on confirm.
     */
    @SuppressLint("SetTextI18n")
    val listenerOpTypeFilter = View.OnClickListener { view ->
        when (view) {
            binding.llOpType -> {
                if (binding.llFilter.isShown) {
                    var willOpen = !binding.filterOpType.isShown
                    binding.placeHolder.performClick()
                    if (willOpen) binding.llOpType.performClick()
                } else {
                    binding.filterDate.visibility = View.GONE
                    binding.filterOpType.visibility = View.VISIBLE
                    binding.filterRemark.visibility = View.GONE
                    binding.filterNickName.visibility = View.GONE
                    showFilter()
                }
            }
            binding.tvOpType0 -> {
                changeOpType(0)
            }
            binding.tvOpType1 -> {
                changeOpType(1)
            }
            binding.tvOpType2 -> {
                changeOpType(2)
            }
            binding.tvOpType3 -> {
                changeOpType(3)
            }
            binding.tvOpType4 -> {
                changeOpType(4)
            }
            binding.tvOpType5 -> {
                changeOpType(5)
            }
        }
    }

    /**
     * Chip taps only record indexType and the highlight; remark changes on confirm.
     */
    @SuppressLint("SetTextI18n")
    val listenerRemarkFilter = View.OnClickListener { view ->
        when (view) {
            binding.llRemark -> {
                if (binding.llFilter.isShown) {
                    var willOpen = !binding.filterRemark.isShown
                    binding.placeHolder.performClick()
                    if (willOpen) binding.llRemark.performClick()
                } else {
                    binding.filterDate.visibility = View.GONE
                    binding.filterOpType.visibility = View.GONE
                    binding.filterRemark.visibility = View.VISIBLE
                    binding.filterNickName.visibility = View.GONE
                    showFilter()
                }
            }
            binding.tvRemark0 -> {
                changeRemark(0)
            }
            binding.tvRemark1 -> {
                changeRemark(1)
            }
            binding.tvRemark2 -> {
                changeRemark(2)
            }
            binding.tvRemark3 -> {
                changeRemark(3)
            }
            binding.tvRemark4 -> {
                changeRemark(4)
            }
            binding.tvRemark5 -> {
                changeRemark(5)
            }
            binding.tvRemark6 -> {
                changeRemark(6)
            }
            binding.tvRemark7 -> {
                changeRemark(7)
            }
        }
    }

    /**
     * Only the header is handled here; the phone itself is typed into etSearch and read on
     * confirm.
     */
    val listenerNickNameFilter = View.OnClickListener { view ->
        when (view) {
            binding.llNickName -> {
                if (binding.llFilter.isShown) {
                    var willOpen = !binding.filterNickName.isShown
                    binding.placeHolder.performClick()
                    if (willOpen) binding.llNickName.performClick()
                } else {
                    binding.filterDate.visibility = View.GONE
                    binding.filterOpType.visibility = View.GONE
                    binding.filterRemark.visibility = View.GONE
                    binding.filterNickName.visibility = View.VISIBLE
                    showFilter()
                }
            }
        }
    }

    val listenerFilter = View.OnClickListener { view ->
        when (view) {
            // Reset clears only the pending choice of the section on screen; applied values stay
            // until confirm, except buyerPhone, which is cleared at once but only used at the next
            // load.
            binding.btnReset -> {
                if (binding.filterDate.isShown) {
                    changeDate(-1)
                    initSearchDateView()
                }
                if (binding.filterOpType.isShown) {
                    changeOpType(-1)
                }
                if (binding.filterRemark.isShown) {
                    changeRemark(-1)
                }
                if (binding.filterNickName.isShown) {
                    binding.etSearch.setText("")
                    buyerPhone = ""
                }
            }
            // Each section is applied only when it is on screen, and opening one section hides the
            // other three, so one filter is applied per confirm.
            binding.btnSure -> {
                if (binding.filterDate.isShown) {
                    when (indexDate) {
                        -1 -> {
                            binding.tvDate.text = "日期"
                        }
                        0 -> {
                            binding.tvDate.text = "不限"
                        }
                        1 -> {
                            // Today is sent as a one-day range with equal start and end;
                            // endDateString also moves the end picker's defaults to today.
                            startDate = endDateString()
                            endDate = endDateString()
                            binding.tvDate.text = "今日"
                        }
                        2 -> {
                            // endYesterdayString returns yesterday's date but sets the end picker
                            // fields to today.
                            startDate = endYesterdayString()
                            endDate = endYesterdayString()
                            binding.tvDate.text = "昨日"
                        }
                        // 34 only comes from the date dialogs. The range is checked just when both
                        // ends were picked; a single picked end is applied alone. A failed check
                        // keeps the panel open and applies nothing.
                        34 -> {
                            binding.tvDate.text = "自定义"
                            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                                if (!checkTime()) {
                                    showFail("小主，结束时间需大于起始时间")
                                    return@OnClickListener
                                }
                            }
                        }
                    }
                    // Copied only here, so dates picked but not confirmed never reach getListData.
                    appliedStartDate = startDate
                    appliedEndDate = endDate
                }
                if (binding.filterOpType.isShown) {
                    if (indexStatus == -1) {
                        opType = ""
                        binding.tvOpType.text = "状态"
                    } else {
                        // indexStatus is a list index and the chip's tag equals it, e.g. the
                        // fourth chip sends opType "3".
                        val textView = listOpTypeTextView[indexStatus]
                        binding.tvOpType.text = textView.text
                        opType = (textView.tag as Int).toString()
                    }
                }
                if (binding.filterRemark.isShown) {
                    if (indexType == -1) {
                        remark = ""
                        binding.tvRemark.text = "类型"
                    } else {
                        val textView = listRemarkTextView[indexType]
                        binding.tvRemark.text = textView.text
                        remark = textView.text.toString()
                    }
                }
                if (binding.filterNickName.isShown) {
                    val phone = binding.etSearch.text.toString()
                    // An empty phone is accepted and clears the buyer filter; other text must pass
                    // CommonUtil.isMobile, otherwise the panel stays open and nothing reloads.
                    if (!TextUtils.isEmpty(phone) && !CommonUtil.isMobile(phone)) {
                        showFail("请输入正确的手机号码")
                        return@OnClickListener
                    }
                    buyerPhone = phone
                    CommonUtil.hideSoftKeyboard(binding.etSearch)
                }
                // Reloads with the applied values and closes the panel directly, not through
                // hideFilter.
                refreshLayoutDelegate.reLoadData()
                binding.llFilter.visibility = View.GONE
            }
            binding.placeHolder -> {
                hideFilter()
            }
        }
    }

    /**
     * Shows the filter panel, sliding it down from above.
     */
    fun showFilter() {
        binding.llFilter.visibility = View.VISIBLE
        // Both animators are cancelled so only the new animation drives translationY.
        objectAnimatorShow?.cancel()
        objectAnimatorHide?.cancel()
        // Starts one panel height above its place and slides down to 0 over 300 ms; the height is
        // read at call time.
        objectAnimatorShow = ObjectAnimator.ofFloat(
            binding.nsvFilter,
            "translationY",
            -binding.nsvFilter.height.toFloat(),
            0F
        )
        objectAnimatorShow?.duration = 300
        objectAnimatorShow?.start()
    }

    /**
     * Hides at once, without animation; the headers call it through the placeholder tap when
     * switching sections.
     */
    fun hideFilter() {
        binding.llFilter.visibility = View.GONE
    }

    /**
     * Applied query values read by getListData; cloudWarehouseId stays null until the default
     * warehouse arrives.
     */
    var cloudWarehouseId: String? = null
    var opType: String = ""
    var remark: String = ""
    var buyerPhone: String = ""
    /**
     * Pending custom range as formatted strings; null means that end was not picked.
     */
    var startDate: String? = null
    var endDate: String? = null
    private var appliedStartDate: String? = null
    private var appliedEndDate: String? = null
    /**
     * Pending chip indexes; -1 means none is selected.
     */
    private var indexStatus = -1
    private var indexType = -1

    /**
     * Clears the pending custom range and resets the picker defaults to 30 days ago for the start
     * and today for the end; the returned strings are discarded, only the fields they set matter.
     */
    private fun initSearchDateView() {
        startDate = null
        endDate = null
        startDateString()
        endDateString()
        binding.btnStartTime.text = "选择日期"
        binding.btnEndTime.text = "选择日期"
        binding.btnStartTime.setOnClickListener {
            showStartDateDialog()
        }
        binding.btnEndTime.setOnClickListener {
            showEndDateDialog()
        }
    }

    /**
     * Called only when both custom dates were picked; it compares the stored picker fields, not
     * the formatted strings.
     */
    private fun checkTime(): Boolean {
        var calendar1 = Calendar.getInstance()
        // Calendar months are 0-based, as are startMonth and endMonth. Equal dates pass because
        // both calendars carry the current time and calendar2 is built after calendar1.
        calendar1.set(startYear, startMonth, startDay)
        var calendar2 = Calendar.getInstance()
        calendar2.set(endYear, endMonth, endDay)
        return calendar2.time.compareTo(calendar1.time) >= 0
    }

    private fun showStartDateDialog() {
        showTimePicker(startYear,
            startMonth,
            startDay,
            DateTimePickerDialog.OnTimeSetListener { _, year, monthOfYear, dayOfMonth, _, _, _ ->
                startDay = dayOfMonth
                startMonth = monthOfYear
                startYear = year
                // monthOfYear is 0-based, so 1 is added for display, e.g. monthOfYear 2 and
                // dayOfMonth 5 give the month and day fields 03 and 05.
                startDate = String.format(Locale.ENGLISH, FORMAT, year, monthOfYear + 1, dayOfMonth)
                binding.btnStartTime.text =
                    startDate
                // Marks the choice as custom, which also unhighlights all three preset chips since
                // no chip has index 34.
                changeDate(34)
            })
    }

    private fun showEndDateDialog() {
        showTimePicker(endYear,
            endMonth,
            endDay,
            DateTimePickerDialog.OnTimeSetListener { _, year, monthOfYear, dayOfMonth, _, _, _ ->
                endDay = dayOfMonth
                endMonth = monthOfYear
                endYear = year
                endDate = String.format(Locale.ENGLISH, FORMAT, year, monthOfYear + 1, dayOfMonth)
                binding.btnEndTime.text =
                    endDate
                // Picking either end switches the choice to custom.
                changeDate(34)
            })
    }

    private fun showTimePicker(
        y: Int,
        m: Int,
        d: Int,
        onTimeSetListener: DateTimePickerDialog.OnTimeSetListener
    ) {
        // Only the date part is used; the dial is hidden and the listeners ignore the time
        // arguments.
        val timePickerView = DateTimePickerDialog(this, onTimeSetListener)
        timePickerView.setDatePicker(y, m, d)//初始化日期指针
        timePickerView.setTimePickerUnVisiable()//设置不显示表盘
        timePickerView.show()
    }

    var startYear = 0
    var startMonth = 0
    var startDay = 0
    var endYear = 0
    var endMonth = 0
    var endDay = 0
    /**
     * The year also goes through %02d but prints all its digits, so the result has four year
     * digits followed by zero-padded month and day.
     */
    val FORMAT = "%02d-%02d-%02d"

    /**
     * Sets the start picker fields to the date 30 days before now and returns it formatted. It
     * formats that instant as year-month-day without padding, splits on '-', and stores the month
     * 0-based.
     */
    fun startDateString(): String {
        val sdf = SimpleDateFormat("yyyy-M-d")
        // 获得当前时间
        val now = System.currentTimeMillis()
        // The 1000L makes the product a Long: 30 days is 2,592,000,000 ms, more than Int.MAX_VALUE
        // (2,147,483,647).
        val start = now - 1000L * 60 * 60 * 24 * 30
        val str = sdf.format(start)
        val list = str.split("-")
        startYear = list[0].toInt()
        startMonth = list[1].toInt() - 1
        startDay = list[2].toInt()
        return String.format(Locale.ENGLISH, FORMAT, startYear, startMonth + 1, startDay)
    }

    /**
     * Sets the end picker fields to today, with a 0-based month, and returns today formatted.
     */
    fun endDateString(): String {
        val calendar = Calendar.getInstance()
        endYear = calendar.get(Calendar.YEAR)
        endMonth = calendar.get(Calendar.MONTH)
        endDay = calendar.get(Calendar.DAY_OF_MONTH)
        return String.format(Locale.ENGLISH, FORMAT, endYear, endMonth + 1, endDay)
    }

    /**
     * The end picker fields are set to today before stepping back, so only the returned string is
     * yesterday.
     */
    fun endYesterdayString(): String {
        val calendar = Calendar.getInstance()
        endYear = calendar.get(Calendar.YEAR)
        endMonth = calendar.get(Calendar.MONTH)
        endDay = calendar.get(Calendar.DAY_OF_MONTH)
        // roll back one day so month and year boundaries are handled
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return String.format(
            Locale.ENGLISH, FORMAT,
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * Records the pending type index and highlights only the chip at that index; -1 or any index
     * past the list leaves every chip plain.
     */
    fun changeRemark(index: Int) {
        indexType = index
        listRemarkTextView.forEachIndexed { i, textView ->
            if (i == index) {
                textView.setTextColor(Color.parseColor("#DA3A30"))
                textView.setBackgroundResource(R.drawable.shape_fbebea_15)
            } else {
                textView.setTextColor(Color.parseColor("#666666"))
                textView.setBackgroundResource(R.drawable.shape_f7f7f7_15)
            }
        }
    }

    /**
     * Same highlight rule for the op-type chips; the stored index is later used to read the chip's
     * tag.
     */
    fun changeOpType(index: Int) {
        indexStatus = index
        listOpTypeTextView.forEachIndexed { i, textView ->
            if (i == index) {
                textView.setTextColor(Color.parseColor("#DA3A30"))
                textView.setBackgroundResource(R.drawable.shape_fbebea_15)
            } else {
                textView.setTextColor(Color.parseColor("#666666"))
                textView.setBackgroundResource(R.drawable.shape_f7f7f7_15)
            }
        }
    }

    /**
     * Same rule for the three date chips; the indexes -1 and 34 leave all of them plain.
     */
    fun changeDate(index: Int) {
        indexDate = index
        listDateTextView.forEachIndexed { i, textView ->
            if (i == index) {
                textView.setTextColor(Color.parseColor("#DA3A30"))
                textView.setBackgroundResource(R.drawable.shape_fbebea_15)
            } else {
                textView.setTextColor(Color.parseColor("#666666"))
                textView.setBackgroundResource(R.drawable.shape_f7f7f7_15)
            }
        }
    }

    var yearMonth: String = "2021-06"
    /**
     * Set when a suggestion is picked, and reset to an empty Buyer when a search is submitted with
     * blank text.
     */
    var buyer = Buyer()

    /**
     * Runs each time a buyer list arrives and replaces the adapter and both handlers.
     */
    private fun initAutoCompleteTextView(result: List<Buyer>) {
        val adapter = AutoCompleteBuyerAdapter(this, result)
        binding.etSearch.setAdapter(adapter)
        // Fills the field with the buyer's phone, or the name when the phone is null; confirm
        // later checks that text as a phone number.
        binding.etSearch.setOnItemClickListener { _, _, position, _ ->
            buyer = adapter.list[position]
            binding.etSearch.setText(buyer.phone ?: buyer.name)
        }

        // Handles only the search key. Returning false leaves the event unconsumed, so the
        // editor's default action still runs.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val content = v.text.toString()
                // Manual trim, e.g. "  ab " ends with start 2 and end 3 and gives "ab"; empty or
                // all-blank text leaves start past end and gives an empty string.
                var start = 0
                var end = content.length - 1
                var startFlag = true
                var endFlag = true
                // trim leading and trailing whitespace
                while (start <= end) {
                    // Every character up to and including ' ' counts as blank, so control
                    // characters are trimmed too.
                    var c1: Char = if (startFlag) content[start] else content[end]
                    if (startFlag) {
                        if (c1 <= ' ') {
                            start++
                        } else {
                            startFlag = false
                        }
                    } else {
                        if (c1 <= ' ') {
                            end--
                        } else {
                            endFlag = false
                        }
                    }
                    if (!startFlag && !endFlag) {
                        break
                    }
                }
                // Only blank input clears the chosen buyer; any other text leaves it as it was.
                if (TextUtils.isEmpty(content.subSequence(start, end + 1).toString() + "")) {
                    buyer = Buyer()
                }
            }
            return@setOnEditorActionListener false
        }
    }
}
