/*
 * Shows a paged statement of orders for a date range, titled as a purchase or a sales statement
 * depending on whether a member id came in the launch intent. onCreate reads the id, seeds the
 * start and end dates (thirty days ago to today), wires the date pickers and search button, sets
 * up the list and the LoadSir wrapper, then requests the first page. getListData sends the
 * delegate's page and pageSize with both date strings to the view model, and setObserver routes
 * results into the delegate, the empty or success state, and the totals row. The year, month and
 * day fields hold zero-based months as Calendar does, while the strings show one-based months.
 */
package com.garmerex.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmerex.mine.R
import com.garmerex.mine.adapter.OrderReportAdapter
import com.garmerex.mine.bean.OrderReport
import com.garmerex.mine.databinding.ActivityOrderReportBinding
import com.garmerex.mine.viewmodel.OrderReportViewModel
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.util.StringFormatUtil
import com.lorvinix.library.view.DateTimePickerDialog
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * @Description 订货单对账单
 */
class OrderReportActivity : BaseTitleViewModelActivity<ActivityOrderReportBinding, OrderReportViewModel>(), IFGetData {

    /**
     * End date parts in Calendar form: the month is zero-based, so the third month is stored as 2;
     * set by endDateString and the end picker.
     */
    var endDay: Int = 0

    var endMonth: Int = 0

    var endYear: Int = 0

    lateinit var listAdapter: OrderReportAdapter
    lateinit var loadService: LoadService<Any>
    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<OrderReport>

    /**
     * Start date parts, also with a zero-based month; set by startDateString and the start picker.
     */
    var startDay: Int = 0

    var startMonth: Int = 0

    var startYear: Int = 0

    var memberId = ""

    /**
     * Zero-pads month and day, so month index 2 and day 7 print as 03 and 07; a four-digit year is
     * unchanged.
     */
    val FORMAT = "%02d-%02d-%02d"

    /**
     * These strings, not the numeric fields, are what getListData sends, so each picker must
     * update both.
     */
    var startDate: String = ""

    var endDate: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, which selects the purchase title; any non-empty
        // id selects the sales title.
        memberId = intent.getStringExtra("key_user_id") ?: ""
        if(TextUtils.isEmpty(memberId))
        setToolbarTitle("采购对账单")
        else
        setToolbarTitle("销售对账单")
        // initSearchOrderView and initRecyclerView must run before getListData, which reads
        // startDate, endDate and refreshLayoutDelegate.
        initSearchOrderView()
        initRecyclerView()
        initLoadSir()
        getListData()
    }

    override fun initTitle() = ""

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ActivityOrderReportBinding.inflate(inflater, parent, false)

    override fun getVmClass(): Class<OrderReportViewModel> = OrderReportViewModel::class.java

    fun initLoadSir() {
        // The reload listener retries by calling getListData again with the delegate's current
        // page.
        loadService = LoadSir.getDefault().register(binding.srlOrderReport, Callback.OnReloadListener {
            getListData()
        })
    }

    private fun initRecyclerView() {
        listAdapter = OrderReportAdapter()
        val dp = SmartUtil.dp2px(10f)
        val dp2 = SmartUtil.dp2px(10f)
        val marginDecoration = LayoutMarginDecoration(dp2)
        marginDecoration.setPadding(binding.rvOrderReport, dp, SmartUtil.dp2px(50f), 0, 0)
        binding.rvOrderReport.addItemDecoration(marginDecoration)
        val manager = LinearLayoutManager(this)
        // The delegate keeps the paging state (page, pageSize, isFirstPage) and receives this
        // activity as its IFGetData source.
        refreshLayoutDelegate = SmartRefreshLayoutDelegate<OrderReport>().setRecyclerView(binding.rvOrderReport, manager, listAdapter).setSmartRefreshLayout(binding.srlOrderReport, this)
    }

    private fun initSearchOrderView() {
        startDate = startDateString()
        endDate = endDateString()
        binding.btnStartTime.text = startDate
        binding.btnEndTime.text = endDate
        binding.btnStartTime.setOnClickListener { showStartDateDialog() }
        binding.btnEndTime.setOnClickListener { showEndDateDialog() }
        binding.tvSearch.setOnClickListener {
            search()
        }
    }

    private fun search() {
        // The list reloads only when checkTime accepts the range; otherwise an error message is
        // shown and the current rows stay.
        if (checkTime())
            refreshLayoutDelegate.reLoadData()
        else
            showFail("小主，结束时间需大于起始时间")
    }

    // The end date must not be before the start date
    private fun checkTime(): Boolean {

        // Calendar.getInstance keeps the current time of day, and set changes only the date.
        // endCalendar is built later, so when both dates are the same day its time is not earlier
        // and the check passes.
        val startCalendar = Calendar.getInstance()
        startCalendar.set(startYear, startMonth, startDay)
        val endCalendar = Calendar.getInstance()
        endCalendar.set(endYear, endMonth, endDay)

        val compareTo = endCalendar.time.compareTo(startCalendar.time)
        return compareTo >= 0
    }


    private fun showStartDateDialog() {
        val onTimeSetListener = DateTimePickerDialog.OnTimeSetListener { datePicker, year, month, day, timePicker, hour, minute ->
            startDay = day
            startMonth = month
            startYear = year
            // The picker month is stored as given and shown plus one, the same zero-based rule the
            // other fields follow.
            startDate = String.format(Locale.ENGLISH, FORMAT, year, month + 1, day)
            binding.btnStartTime.text = startDate
        }

        // The picker opens on the currently stored start date.
        showTimePicker(startYear, startMonth, startDay, onTimeSetListener)
    }

    private fun showEndDateDialog() {
        val onTimeSetListener = DateTimePickerDialog.OnTimeSetListener { datePicker, year, month, day, timePicker, hour, minute ->
            endDay = day
            endMonth = month
            endYear = year
            endDate = String.format(Locale.ENGLISH, FORMAT, year, month + 1, day)
            binding.btnEndTime.text = endDate
        }
        showTimePicker(endYear, endMonth, endDay, onTimeSetListener)
    }

    private fun showTimePicker(year: Int, month: Int, day: Int, listener: DateTimePickerDialog.OnTimeSetListener) {
        val dialog = DateTimePickerDialog(this, listener)
        dialog.setDatePicker(year, month, day)
        // The time part is hidden, so the listener ignores hour and minute.
        dialog.setTimePickerUnVisiable()
        dialog.show()
    }

    // Default start date is 30 days before now
    fun startDateString(): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-M-d")
        // Thirty days is 2,592,000,000 ms, which is more than Int can hold, so 30L keeps the
        // product in Long. The unpadded yyyy-M-d pattern still splits into three parts on the
        // dashes.
        val line = simpleDateFormat.format(System.currentTimeMillis() - 30L * 24 * 3600 * 1000)
        val split = line.split("-").toTypedArray()
        startYear = split[0].toInt()
        // The parsed month is one-based, so one is subtracted to match Calendar.
        startMonth = split[1].toInt() - 1
        startDay = split[2].toInt()
        return String.format(Locale.ENGLISH, FORMAT, startYear, startMonth + 1, startDay)
    }

    fun endDateString(): String {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is already zero-based, so no adjustment is needed.
        endYear = calendar[Calendar.YEAR]
        endMonth = calendar[Calendar.MONTH]
        endDay = calendar[Calendar.DAY_OF_MONTH]
        return String.format(Locale.ENGLISH, FORMAT, endYear, endMonth + 1, endDay)
    }

    override fun getListData() {
        // Every page of a search uses the same date strings.
        viewModule.getUser(memberId, refreshLayoutDelegate.page, refreshLayoutDelegate.pageSize, startDate, endDate)
    }

    override fun setObserver() {
        viewModule.status.observe(this@OrderReportActivity, Observer {
            // Any status emission ends the refresh or load animation, whatever its value.
            refreshLayoutDelegate.refreshComplete()
        })

        viewModule.billResultLiveData.observe(this@OrderReportActivity, Observer { billResult ->
            if (billResult.data.isNullOrEmpty() && refreshLayoutDelegate.isFirstPage) {
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                loadService.showSuccess()
                refreshLayoutDelegate.render(billResult.data)
            }
            // The totals are rewritten from ordersStat on every page that arrives.
            binding.tvOrderMoney.text = getString(R.string.rmb_s, StringFormatUtil.priceFormatter(billResult.ordersStat.orderMoney))
            binding.tvFreight.text = getString(R.string.rmb_s, StringFormatUtil.priceFormatter(billResult.ordersStat.freight))
            binding.tvTotalCount.text = billResult.totalCount.toString()
        })
    }

    companion object{
        @JvmStatic
        fun newInstance(context: Context,memberId: String){
            val intent = Intent(context,OrderReportActivity::class.java)
            intent.putExtra("key_user_id",memberId)
            context.startActivity(intent)
        }
    }
}
