/*
 * Shows a paged list of exchange records with a drop-down filter panel for date, status and order
 * code, and lets a record be cancelled. SmartRefreshLayoutDelegate drives paging by calling
 * getListData, and the ViewModel's LiveData results come back through setObserver to render rows,
 * show the empty state or reload after a cancel. Filter taps only change pending state (indexDate,
 * indexStatus, startDate/endDate and the picker fields). The confirm button copies that state into
 * status, orderCode and the applied dates, then calls reLoadData. Only one filter section is
 * visible at a time, and reset and confirm act only on the visible one.
 */
package com.garmerex.choudwarehouse.ui

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.choudwarehouse.R
import com.garmerex.choudwarehouse.adapter.ExchangeRecordAdapter
import com.garmerex.choudwarehouse.bean.ExchangeRecord
import com.garmerex.choudwarehouse.databinding.ActivityExchangeRecordBinding
import com.garmerex.choudwarehouse.viewmodel.ExchangeRecordViewModel
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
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

class ExchangeRecordActivity : BaseTitleViewModelActivity<ActivityExchangeRecordBinding, ExchangeRecordViewModel>(),
    IFGetData {
    /**
     * Preset date chips in index order. A position in this list is the value changeDate and
     * indexDate use.
     */
    private val listDateTextView = ArrayList<TextView>()
    /**
     * Status chips in index order. indexStatus picks one of them, and its tag becomes the status
     * sent to the query.
     */
    private val listStatusTextView = ArrayList<TextView>()

    //刷新工具
    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<ExchangeRecord>

    //列表适配器
    lateinit var listAdapter: ExchangeRecordAdapter

    //加载工具
    lateinit var loadService: LoadService<Any>
    /**
     * -1 means no chip is chosen, 0 to 2 are the preset chips, and 34 marks a range set through
     * the pickers. Since 34 matches no list position, changeDate(34) clears the highlight on all
     * three presets.
     */
    private var indexDate = -1
    private var indexStatus = -1
    /**
     * The six fields below hold picker dates with a zero-based month, as Calendar uses. checkTime
     * compares them, and they are the pickers' starting positions.
     */
    var startYear = 0
    var startMonth = 0
    var startDay = 0
    var endYear = 0
    var endMonth = 0
    var endDay = 0
    /**
     * Pending range in FORMAT form. It changes as soon as a picker is used, but the query never
     * reads it directly.
     */
    var startDate: String? = null
    var endDate: String? = null
    /**
     * Range the query actually uses. It is updated only when confirm is pressed with the date
     * section showing, so picking dates and then closing the panel leaves the last applied range
     * in force.
     */
    private var appliedStartDate: String? = null
    private var appliedEndDate: String? = null
    var objectAnimatorShow: ObjectAnimator? = null
    var objectAnimatorHide: ObjectAnimator? = null
    var yearMonth = "2021-06"
    /**
     * Empty means no status filter. Otherwise it is the tag of the chosen chip as a string.
     */
    var status = ""
    var orderCode = ""
    override fun getVmClass(): Class<ExchangeRecordViewModel> = ExchangeRecordViewModel::class.java
    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityExchangeRecordBinding {
        return ActivityExchangeRecordBinding.inflate(inflater, parent, false)
    }

    override fun initTitle(): String = "换货记录"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()

        //加载工具
        initLoadSir()

        //刷新控件
        initSmartRefreshLayoutDelegate()

    }

    fun initView() {

        initSearchDateView()
        //日期
        listDateTextView.add(binding.tvNoLimit)
        listDateTextView.add(binding.tvToday)
        listDateTextView.add(binding.tvYesterday)
        binding.llDate.setOnClickListener(listenerDateFilter)
        binding.tvNoLimit.setOnClickListener(listenerDateFilter)
        binding.tvToday.setOnClickListener(listenerDateFilter)
        binding.tvYesterday.setOnClickListener(listenerDateFilter)

        //状态
        binding.tvStatus1.tag = 1
        binding.tvStatus2.tag = 2
        binding.tvStatus3.tag = 3
        binding.tvStatus4.tag = 4
        binding.tvStatus5.tag = 5
        binding.tvStatus6.tag = 6
        listStatusTextView.add(binding.tvStatus1)
        listStatusTextView.add(binding.tvStatus2)
        listStatusTextView.add(binding.tvStatus3)
        listStatusTextView.add(binding.tvStatus4)
        listStatusTextView.add(binding.tvStatus5)
        listStatusTextView.add(binding.tvStatus6)
        binding.llStatus.setOnClickListener(listenerStatusFilter)
        binding.tvStatus1.setOnClickListener(listenerStatusFilter)
        binding.tvStatus2.setOnClickListener(listenerStatusFilter)
        binding.tvStatus3.setOnClickListener(listenerStatusFilter)
        binding.tvStatus4.setOnClickListener(listenerStatusFilter)
        binding.tvStatus5.setOnClickListener(listenerStatusFilter)
        binding.tvStatus6.setOnClickListener(listenerStatusFilter)

        //订单编号
        binding.llOrderCode.setOnClickListener(listenerOrderCodeFilter)

        //取消，确认按钮
        binding.btnReset.setOnClickListener(listenerFilter)

        //取消，确认按钮
        binding.btnSure.setOnClickListener(listenerFilter)

        binding.placeHolder.setOnClickListener(listenerFilter)
    }

    fun initLoadSir() {
        // The retry lambda reads refreshLayoutDelegate, which is assigned later in onCreate. This
        // is safe only because the lambda runs on a later retry tap, not during registration.
        loadService = LoadSir.getDefault().register(binding.rvExchangeRecord) { //加载重试事件
            refreshLayoutDelegate.reLoadData()
        }
    }

    private fun initSmartRefreshLayoutDelegate() {
        listAdapter = ExchangeRecordAdapter()
        //列表控件
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        //设置RecyclerView内边距
        val bottom = SmartUtil.dp2px(50f)
        val spaceWidth = SmartUtil.dp2px(10f)
        val itemTop = SmartUtil.dp2px(15f)
        val decoration = LayoutMarginDecoration(spaceWidth)
        decoration.setPadding(binding.rvExchangeRecord, spaceWidth, bottom, itemTop, itemTop)
        binding.rvExchangeRecord.addItemDecoration(decoration)

        //刷新副手
        refreshLayoutDelegate = SmartRefreshLayoutDelegate<ExchangeRecord>()
            .setRecyclerView(binding.rvExchangeRecord, manager, listAdapter)
            .setSmartRefreshLayout(binding.srlExchangeRecord, this)

        // The record is read from the adapter at tap time. The confirm lambda captures that
        // record, so its orderCode is what gets cancelled even if the list changes while the
        // dialog is open.
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            val record = listAdapter.data[position]
            when (view.id) {
                R.id.tvCancel -> {
                    val dialog = ConfirmDialog(this)
                    dialog.setTip("是否确认撤销换货")
                    dialog.setSure {
                        getViewModule().exchangegoodsCancel(record.orderCode)
                    }
                    dialog.show()
                }

            }
        }
    }

    override fun getListData() {
        // Page values come from the delegate, and the filters come from the confirmed fields only,
        // never from the pending picker state.
        getViewModule().exchangeOrderForPage(refreshLayoutDelegate.getPage(), refreshLayoutDelegate.getPageSize(), status, orderCode,appliedStartDate, appliedEndDate)
    }

    override fun setObserver() {
        //刷新完成
        getViewModule().refreshListStatus.observe(this, Observer {
            refreshLayoutDelegate.refreshComplete()
        })

        //记录数据结果
        getViewModule().recordLiveData.observe(this) {
            // An empty result shows the empty-state page only on the first page. An empty later
            // page still goes to render, so the rows already shown stay visible.
            if (it.isNullOrEmpty() && refreshLayoutDelegate.isFirstPage()) {
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                loadService.showSuccess()
                refreshLayoutDelegate.render(it)
            }
        }

        // After a successful cancel, the list is reloaded so the record's new state appears.
        getViewModule().exchangegoodsCancelLiveData.observe(this) {
            refreshLayoutDelegate.reLoadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs a query on every resume, including the first one after onCreate.
        getListData()
    }

    fun hideFilter() {
        binding.llFilter.visibility = View.GONE
    }

    fun showFilter() {
        binding.llFilter.visibility = View.VISIBLE

        // Cancelling any running animator first stops two animations from fighting over
        // translationY when the panel is toggled quickly.
        objectAnimatorShow?.cancel()
        objectAnimatorHide?.cancel()
        // Starts the filter panel one full height above its place and slides it down to 0 over 300
        // ms.
        objectAnimatorShow = ObjectAnimator.ofFloat(binding.nsvFilter, "translationY", -binding.nsvFilter.height.toFloat(), 0f)
        objectAnimatorShow?.duration = 300
        objectAnimatorShow?.start()

    }

    val listenerFilter = View.OnClickListener {
        // Reset clears only the section now on screen. For dates, initSearchDateView also nulls
        // the pending range and resets the picker fields to the defaults.
        if (it == binding.btnReset) {
            if (binding.filterDate.isShown) {
                changeDate(-1)
                initSearchDateView()
            }

            if (binding.filterStatus.isShown) {
                changeStatus(-1)
            }

            if (binding.filterOrderCode.isShown) {
                binding.edtOrderCode.setText("")
                orderCode = ""
            }
        } else if (it == binding.btnSure) {
            if (binding.filterDate.isShown) {
                // Presets 1 and 2 set both ends of the range to the same day. Case 0 relies on
                // tvNoLimit having already run initSearchDateView, which leaves startDate and
                // endDate null, so no range is applied.
                when (indexDate) {
                    0 -> {
                        binding.tvDate.text = "不限"

                    }
                    1 -> {
                        startDate = endDateString()
                        endDate = endDateString()
                        binding.tvDate.text = "今日"

                    }
                    2 -> {
                        startDate = endYesterdayString()
                        endDate = endYesterdayString()
                        binding.tvDate.text = "昨日"

                    }
                    34 -> {
                        binding.tvDate.text = "自定义"
                        // The order check runs only when both ends were picked. If only one end is
                        // set, it is applied on its own without a check.
                        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                            if (!checkTime()) {
                                showFail("小主，结束时间需大于起始时间")
                                // Returning here keeps the panel open and leaves the applied
                                // range, status and order code unchanged.
                                return@OnClickListener
                            }
                        }
                    }
                    -1 -> {
                        binding.tvDate.text = "日期"
                    }
                }
                appliedStartDate = startDate
                appliedEndDate = endDate
            }

            if (binding.filterStatus.isShown) {
                if (indexStatus == -1) {
                    status = ""
                    binding.tvStatus.text = "状态"
                } else {
                    // The chips' tags run 1 to 6 while their indices run 0 to 5. For example,
                    // tapping tvStatus3 calls changeStatus(2), list entry 2 has tag 3, and status
                    // becomes "3".
                    val textValue = listStatusTextView[indexStatus]
                    binding.tvStatus.text = textValue.text
                    val tag = textValue.tag as Int
                    status = tag.toString()

                }

            }

            if (binding.filterOrderCode.isShown) {
                orderCode = binding.edtOrderCode.text.toString()
                CommonUtil.hideSoftKeyboard(binding.edtOrderCode)
            }


            refreshLayoutDelegate.reLoadData()
            //隐藏过滤器
            binding.llFilter.visibility = View.GONE
        } else if (it == binding.placeHolder) {
            hideFilter()

        }
    }

    val listenerDateFilter = View.OnClickListener {
        if (it == binding.llDate) {
            // If the panel is open, tapping the placeholder hides it first. When another section
            // was showing, the header click is replayed, and the replay now takes the closed
            // branch and opens the date section. Tapping the header of the section already shown
            // just closes the panel.
            if (binding.llFilter.isShown) {

                val needShow = !binding.filterDate.isShown
                binding.placeHolder.performClick()
                if (needShow) {
                    binding.llDate.performClick()

                }
            } else {
                binding.filterDate.visibility = View.VISIBLE
                binding.filterStatus.visibility = View.GONE
                binding.filterOrderCode.visibility = View.GONE
                showFilter()
            }

        } else if (it == binding.tvNoLimit) {
            // Each preset also runs initSearchDateView, which discards any custom range and resets
            // the picker buttons.
            changeDate(0)
            initSearchDateView()
        } else if (it == binding.tvToday) {
            changeDate(1)
            initSearchDateView()
        } else if (it == binding.tvYesterday) {
            changeDate(2)
            initSearchDateView()
        }
    }

    val listenerStatusFilter = View.OnClickListener {

        // Uses the same open, close and switch logic as the date header, targeting the status
        // section.
        if (it == binding.llStatus) {
            if (binding.llFilter.isShown) {
                val needShow = !binding.filterStatus.isShown
                binding.placeHolder.performClick()
                if (needShow) {
                    binding.llStatus.performClick()

                }
            } else {
                binding.filterDate.visibility = View.GONE
                binding.filterStatus.visibility = View.VISIBLE
                binding.filterOrderCode.visibility = View.GONE
                showFilter()
            }


        } else if (it == binding.tvStatus1) {
            changeStatus(0)
        } else if (it == binding.tvStatus2) {
            changeStatus(1)
        } else if (it == binding.tvStatus3) {
            changeStatus(2)
        } else if (it == binding.tvStatus4) {
            changeStatus(3)
        } else if (it == binding.tvStatus5) {
            changeStatus(4)
        } else if (it == binding.tvStatus6) {
            changeStatus(5)
        }
    }

    val listenerOrderCodeFilter = View.OnClickListener {

        // Uses the same open, close and switch logic as the date header, targeting the order code
        // section.
        if (it == binding.llOrderCode) {
            if (binding.llFilter.isShown) {
                val needShow = !binding.filterOrderCode.isShown
                binding.placeHolder.performClick()
                if (needShow) {
                    binding.llOrderCode.performClick()

                }
            } else {
                binding.filterDate.visibility = View.GONE
                binding.filterStatus.visibility = View.GONE
                binding.filterOrderCode.visibility = View.VISIBLE
                showFilter()
            }

        }
    }

    /**
     * Clearing startDate/endDate removes the date range from the next confirmed query. The two
     * calls are made only to set the year/month/day fields, so the pickers open at 30 days ago and
     * today.
     */
    private fun initSearchDateView() {
        // Clearing startDate and endDate removes the date range from the next confirmed query. The
        // two calls that follow are made only to set the year, month and day fields, so the
        // pickers open at 30 days ago and today.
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


    private fun checkTime(): Boolean {
        val startDate = Calendar.getInstance()
        // Both Calendars keep the current time of day and differ only in their date fields. The
        // end is created second, so an equal start and end date still compares as not earlier and
        // passes.
        startDate.set(startYear, startMonth, startDay)

        val endDate = Calendar.getInstance()
        endDate.set(endYear, endMonth, endDay)

        return endDate.time?.compareTo(startDate.time)!! >= 0
    }

    private fun showStartDateDialog() {

        val onTimeSetListener = DateTimePickerDialog.OnTimeSetListener { view, year, monthOfYear, dayOfMonth, picker, hour, minute ->
            startDay = dayOfMonth
            startMonth = monthOfYear
            startYear = year

            // monthOfYear is zero-based, so 1 is added. For example, monthOfYear 5 and day 7 give
            // a string ending in -06-07.
            startDate = String.format(Locale.ENGLISH, FORMAT, year, monthOfYear + 1, dayOfMonth)
            binding.btnStartTime.text = startDate
            // Marks the range as custom, so confirm takes the pickers branch and all preset chips
            // lose their highlight.
            changeDate(34)
        }
        showTimePicker(startYear, startMonth, startDay, onTimeSetListener)
    }

    /**
     * %02d pads month and day to two digits. A four-digit year prints in full.
     */
    val FORMAT = "%02d-%02d-%02d"
    private fun showEndDateDialog() {
        val onTimeSetListener = DateTimePickerDialog.OnTimeSetListener { view, year, monthOfYear, dayOfMonth, picker, hour, minute ->

            endDay = dayOfMonth
            endMonth = monthOfYear
            endYear = year
            endDate = String.format(Locale.ENGLISH, FORMAT, year, monthOfYear + 1, dayOfMonth)
            binding.btnEndTime.text = endDate
            changeDate(34)
        }
        showTimePicker(endYear, endMonth, endDay, onTimeSetListener)
    }

    private fun showTimePicker(year: Int, month: Int, day: Int, onTimeSetListener: DateTimePickerDialog.OnTimeSetListener) {
        val pv = DateTimePickerDialog(this, onTimeSetListener)
        pv.setDatePicker(year, month, day)
        // Only the date part is used here, so the time picker is hidden.
        pv.setTimePickerUnVisiable()
        pv.show()
    }

    fun startDateString(): String {
        // The L on the last factor makes the multiply by 1000 happen in Long. 30*24*3600*1000 is
        // 2,592,000,000, which would overflow an Int.
        val date = System.currentTimeMillis() - 30 * 24 * 3600 * 1000L //30天前
        val sdf = SimpleDateFormat("yyyy-M-d")
        val dateTime = sdf.format(date)
        val times = dateTime.split("-")
        startYear = times[0].toInt()
        // The formatted month is one-based, so 1 is subtracted to store it as the zero-based month
        // Calendar uses.
        startMonth = times[1].toInt() - 1
        startDay = times[2].toInt()
        return String.format(Locale.ENGLISH, FORMAT, startYear, startMonth + 1, startDay)
    }

    /**
     * Besides returning today's date string, this sets the end picker fields to today.
     * initSearchDateView and the "today" preset rely on that side effect.
     */
    fun endDateString(): String {
        val calendar = Calendar.getInstance()
        endYear = calendar.get(Calendar.YEAR)
        endMonth = calendar.get(Calendar.MONTH)
        endDay = calendar.get(Calendar.DAY_OF_MONTH)
        return String.format(Locale.ENGLISH, FORMAT, endYear, endMonth + 1, endDay)
    }

    fun endYesterdayString(): String {
        val calendar = Calendar.getInstance()
        // The end picker fields are set to today even though the returned string is yesterday.
        // Calendar.add rolls across month and year ends, so on the first of a month the result is
        // the last day of the previous month.
        endYear = calendar.get(Calendar.YEAR)
        endMonth = calendar.get(Calendar.MONTH)
        endDay = calendar.get(Calendar.DAY_OF_MONTH)
        val yesterday = Calendar.getInstance()
        yesterday.add(Calendar.DAY_OF_MONTH, -1)
        return String.format(Locale.ENGLISH, FORMAT, yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DAY_OF_MONTH))
    }

    fun changeStatus(index: Int) {

        // Passing -1 matches no chip, so every chip is drawn unselected. Reset uses this.
        indexStatus = index
        listStatusTextView.forEachIndexed { i, view ->
            if (i == index) {
                view.setTextColor(Color.parseColor("#DA3A30"))
                view.setBackgroundResource(R.drawable.shape_fbebea_15)
            } else {
                view.setTextColor(Color.parseColor("#666666"))
                view.setBackgroundResource(R.drawable.shape_f7f7f7_15)
            }
        }

    }

    fun changeDate(index: Int) {
        indexDate = index
        listDateTextView.forEachIndexed { i, view ->
            if (i == index) {
                view.setTextColor(Color.parseColor("#DA3A30"))
                view.setBackgroundResource(R.drawable.shape_fbebea_15)
            } else {
                view.setTextColor(Color.parseColor("#666666"))
                view.setBackgroundResource(R.drawable.shape_f7f7f7_15)
            }
        }
    }
}
