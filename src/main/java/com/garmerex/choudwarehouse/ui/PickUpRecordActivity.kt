/*
 * Shows a paged list of pick-up records with a drop-down filter panel for date range, status and
 * order code. Header tabs open one filter section at a time. Chip and picker taps only stage a
 * choice; the confirm button copies the staged values into the fields that getListData sends to
 * the view model, then reloads through the refresh delegate. Results come back through the view
 * model's LiveData observers, which end the refresh and either render rows or show the empty page.
 * The date helper methods also seed the pickers' year, month and day fields as a side effect.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmerex.choudwarehouse.R
import com.garmerex.choudwarehouse.adapter.PickUpRecordAdapter
import com.garmerex.choudwarehouse.bean.PickUpRecord
import com.garmerex.choudwarehouse.databinding.ActivityPickUpRecordBinding
import com.garmerex.choudwarehouse.viewmodel.PickUpRecordViewModel
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.view.DateTimePickerDialog
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements IFGetData so the refresh delegate can call getListData whenever it needs a page;
 * onResume also calls that method directly.
 */
class
PickUpRecordActivity : BaseTitleViewModelActivity<ActivityPickUpRecordBinding, PickUpRecordViewModel>(),IFGetData {
    lateinit var listAdapter:PickUpRecordAdapter;
    lateinit var loadService: LoadService<Any>
    var objectAnimatorHide: ObjectAnimator?=null
    // Kept so a slide-in that is still running can be cancelled before the next one starts.
    var objectAnimatorShow: ObjectAnimator?=null
    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<PickUpRecord>
    var startDate: String? = null//开始日期
    var endDate: String? = null//结束日期
    // Dates last confirmed with the sure button. getListData sends these, so picking dates without
    // confirming never changes the query.
    private var appliedStartDate: String? = null
    private var appliedEndDate: String? = null
    // Months are zero-based, as Calendar uses. These fields seed the date pickers and feed
    // checkTime.
    var startYear = 0
    var startMonth = 0
    var startDay = 0
    var endYear = 0
    var endMonth = 0
    var endDay = 0
    private val listDateTextView = ArrayList<TextView>()
    private val listStatusTextView = ArrayList<TextView>()
    // -1 means nothing is selected, and 0 to 2 follow the chip order in listDateTextView (no
    // limit, today, yesterday). 34 marks a custom range from the pickers; it lies outside the chip
    // indices, so no chip is highlighted.
    private var indexDate = -1
    private var indexStatus = -1
    var yearMonth ="2021-06"
    var status =""
    var orderCode =""
    // Reset and confirm act only on the filter section that is currently visible.
    val listenerFilter= View.OnClickListener {
        if (it == binding.btnReset){
            // Reset clears only the staged dates and the highlighting; the applied dates stay
            // until confirm. A reset status is likewise kept in status until confirm.
            if (binding.filterDate.isShown){
                changeDate(-1)
                initSearchDateView()
            }
            if (binding.filterStatus.isShown){
                changeStatus(-1)
            }
            if (binding.filterOrderCode.isShown){
                // Unlike the other sections, reset clears the orderCode field that getListData
                // reads straight away.
                binding.edtOrderCode.setText("")
                orderCode = ""
            }
        } else if (it == binding.btnSure){
            if (binding.filterDate.isShown){
                // For -1 and 0 no dates are set here. The chip handler or reset already nulled
                // startDate and endDate through initSearchDateView, so both applied dates become
                // null.
                when(indexDate){
                    -1->binding.tvDate.text = "日期"
                    0->binding.tvDate.text = "不限"
                    1->{
                        // Both ends use today's date; endDateString also re-seeds the end picker
                        // fields.
                        startDate = endDateString()
                        endDate = endDateString()
                        binding.tvDate.text = "今日"
                    }
                    2->{
                        startDate = endYesterdayString()
                        endDate = endYesterdayString()
                        binding.tvDate.text = "昨日"
                    }
                    34->{
                        binding.tvDate.text = "自定义"
                        // A custom range is validated only when both ends were picked; with one
                        // end picked, the other stays null and is applied as is. A failed check
                        // returns before anything is applied and leaves the panel open.
                        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)){
                            if (!checkTime()){
                                showFail("小主，结束时间需大于起始时间")
                                return@OnClickListener
                            }
                        }
                    }
                }
                appliedStartDate = startDate
                appliedEndDate = endDate
            }
            if (binding.filterStatus.isShown){
                if (indexStatus==-1){
                    status = ""
                    binding.tvStatus.text = "状态"
                }else{
                    val view = listStatusTextView[indexStatus]
                    binding.tvStatus.text =  view.text
                    // The tag holds the status code set in initView. For example, tapping
                    // tvStatus4 calls changeStatus(1), listStatusTextView[1] is tvStatus4 with tag
                    // 4, and status becomes "4".
                    status = (view.tag as Int).toString()
                }
            }
            if (binding.filterOrderCode.isShown){
                orderCode = binding.edtOrderCode.text.toString()
                CommonUtil.hideSoftKeyboard(binding.edtOrderCode)
            }
            // Reloads with the new filters, then closes the panel without an animation.
            refreshLayoutDelegate.reLoadData()
            binding.llFilter.visibility= View.GONE
        } else if (it == binding.placeHolder){
            hideFilter()
        }
    }
    val listenerDateFilter=View.OnClickListener {
        if (it == binding.llDate){
            // With the panel open, this notes whether the date section was hidden, closes the
            // panel through the placeholder, then clicks the tab again, which now takes the else
            // branch and opens the date section. Tapping Date while Date is open therefore just
            // closes the panel, and tapping it while Status is open switches sections.
            if (binding.llFilter.isShown){
                val show = !binding.filterDate.isShown
                binding.placeHolder.performClick()
                if (show)
                    binding.llDate.performClick()
            }else{
                binding.filterDate.visibility = View.VISIBLE
                binding.filterStatus.visibility = View.GONE
                binding.filterOrderCode.visibility = View.GONE
                showFilter()
            }
        }else if(it == binding.tvNoLimit){
            // Each chip stages its index and clears any staged custom dates; today and yesterday
            // get their dates only on confirm.
            changeDate(0)
            initSearchDateView()
        }else if(it == binding.tvToday){
            changeDate(1)
            initSearchDateView()
        }else if(it == binding.tvYesterday){
            changeDate(2)
            initSearchDateView()
        }
    }
    // Same toggle pattern as the date tab, applied to the status section.
    val listenerStatusFilter=View.OnClickListener {
        if (it == binding.llStatus){
            if (binding.llFilter.isShown){
                val show = !binding.filterStatus.isShown
                binding.placeHolder.performClick()
                if (show)
                    binding.llStatus.performClick()
            }else{
                binding.filterDate.visibility = View.GONE
                binding.filterStatus.visibility = View.VISIBLE
                binding.filterOrderCode.visibility = View.GONE
                showFilter()
            }
        }else if(it == binding.tvStatus3){
            // Only stages and highlights the choice; status itself changes on confirm.
            changeStatus(0)
        }else if(it == binding.tvStatus4){
            changeStatus(1)
        }else if(it == binding.tvStatus5){
            changeStatus(2)
        }
    }
    // Same toggle pattern for the order code section; the typed text is read only on confirm.
    val listenerOrderCodeFilter= View.OnClickListener {
        if (it ==binding.llOrderCode){
            if (binding.llFilter.isShown){
                val show = !binding.filterOrderCode.isShown
                binding.placeHolder.performClick()
                if (show)
                    binding.llOrderCode.performClick()
            }else{
                binding.filterDate.visibility = View.GONE
                binding.filterStatus.visibility = View.GONE
                binding.filterOrderCode.visibility = View.VISIBLE
                showFilter()
            }
        }
    }


    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityPickUpRecordBinding {
        return ActivityPickUpRecordBinding.inflate(inflater,parent,false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs first because it fills the chip lists that changeDate and changeStatus
        // loop over and seeds the picker fields. The LoadSir retry lambda reads
        // refreshLayoutDelegate only when invoked, so it can be registered before the delegate
        // exists.
        initView()
        initLoadSir()
        initSmartRefreshLayoutDelegate()
    }
    fun initView(){
        // Seeds the start and end picker fields (30 days ago and today) before any picker opens.
        initSearchDateView()
        // Insertion order defines the chip indices that changeDate and indexDate use.
        listDateTextView.add(binding.tvNoLimit)
        listDateTextView.add(binding.tvToday)
        listDateTextView.add(binding.tvYesterday)
        binding.llDate.setOnClickListener(listenerDateFilter)
        binding.tvNoLimit.setOnClickListener(listenerDateFilter)
        binding.tvToday.setOnClickListener(listenerDateFilter)
        binding.tvYesterday.setOnClickListener(listenerDateFilter)

        // The tags are the status codes passed to pickUpOrderForPage; confirm converts them to
        // strings.
        binding.tvStatus3.tag = 3
        binding.tvStatus4.tag = 4
        binding.tvStatus5.tag = 5
        listStatusTextView.add(binding.tvStatus3)
        listStatusTextView.add(binding.tvStatus4)
        listStatusTextView.add(binding.tvStatus5)
        binding.llStatus.setOnClickListener(listenerStatusFilter)
        binding.tvStatus3.setOnClickListener(listenerStatusFilter)
        binding.tvStatus4.setOnClickListener(listenerStatusFilter)
        binding.tvStatus5.setOnClickListener(listenerStatusFilter)

        binding.llOrderCode.setOnClickListener(listenerOrderCodeFilter)

        binding.btnReset.setOnClickListener(listenerFilter)
        binding.btnSure.setOnClickListener(listenerFilter)
        binding.placeHolder.setOnClickListener(listenerFilter)
    }

    fun initLoadSir(){
        // Tapping retry on a LoadSir callback page reloads through the delegate.
        loadService = LoadSir.getDefault().register(binding.rvPickUpRecord) {
            refreshLayoutDelegate.reLoadData()
        }
    }
    private fun initSmartRefreshLayoutDelegate() {
        listAdapter = PickUpRecordAdapter()
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // Converts dp sizes to pixels for the item spacing and the list padding.
        val innerMarginTop = SmartUtil.dp2px(50f)
        val innerMargin = SmartUtil.dp2px(10f)
        val verMargin = SmartUtil.dp2px(15f)
        val margin =
            LayoutMarginDecoration(
                innerMargin
            )
        margin.setPadding(binding.rvPickUpRecord, innerMargin, innerMarginTop, verMargin, verMargin)
        binding.rvPickUpRecord.addItemDecoration(margin)
        // The delegate owns paging and pull-to-refresh, and this activity supplies the page
        // request through IFGetData.
        refreshLayoutDelegate = SmartRefreshLayoutDelegate<PickUpRecord>().setRecyclerView(
            binding.rvPickUpRecord, layoutManager, listAdapter
        ).setSmartRefreshLayout(binding.srlPickUpRecord, this)
    }

    override fun getListData() {
        // page and pageSize come from the delegate, status and orderCode are the confirmed
        // filters, and the dates are the applied pair, either of which may be null.
        viewModule.pickUpOrderForPage(refreshLayoutDelegate.page,refreshLayoutDelegate.pageSize,status,orderCode,appliedStartDate,appliedEndDate)
    }


    override fun setObserver() {
        viewModule.refreshListStatus.observe(this,{
            refreshLayoutDelegate.refreshComplete()
        })
        viewModule.recordLiveData.observe(this,{
            // Only an empty first page shows the empty view; an empty later page is still passed
            // to render.
            if (it.isNullOrEmpty()&& refreshLayoutDelegate.isFirstPage){
                loadService.showCallback(EmptyCallback::class.java);
            }else{
               loadService.showSuccess()
                refreshLayoutDelegate.render(it)
            }
        })
    }

    override fun getVmClass(): Class<PickUpRecordViewModel> {
        return PickUpRecordViewModel::class.java
    }

    override fun initTitle(): String {
        return "提货记录"
    }

    override fun onResume() {
        super.onResume()
        // Requests the delegate's current page on every resume, including the first one after
        // onCreate.
        getListData()
    }
    fun hideFilter(){
        binding.llFilter.visibility= View.GONE
    }
    fun showFilter() {
        binding.llFilter.visibility= View.VISIBLE
        // Cancels any running animation so two slides don't compete for translationY.
        if (objectAnimatorShow!=null)
            objectAnimatorShow!!.cancel()
        if (objectAnimatorHide!=null)
            objectAnimatorHide!!.cancel()
        // Slides the panel content down from one full height above its place, over 300 ms. For
        // example, a height of 600 px animates translationY from -600 to 0. If the view has not
        // been laid out yet, its height is 0 and nothing visibly slides.
        objectAnimatorShow = ObjectAnimator.ofFloat(
            binding.nsvFilter, "translationY",
            -binding.nsvFilter.height.toFloat(), 0f
        )
        objectAnimatorShow!!.setDuration(300)
        objectAnimatorShow!!.start()
    }
    /**
     * 初始化筛选日期选择器
     */
    private fun initSearchDateView() {
        // Nulls the staged dates. The two calls below run only to seed the picker fields to 30
        // days ago and today, and their return values are dropped.
        startDate = null
        endDate = null
        startDateString()
        endDateString()
        binding.btnStartTime.text = "选择日期"
        binding.btnEndTime.text = "选择日期"
        // These listeners are set again on every call, and each one replaces the previous one.
        binding.btnStartTime.setOnClickListener {
            showStartDateDialog()
        }
        binding.btnEndTime.setOnClickListener {
            showEndDateDialog()
        }
    }

    /**
     * 比较时间，结束日期不早于开始日期时返回true
     */
    private fun checkTime(): Boolean {
        // Calendar.set(year, month, day) keeps the current time of day, and end is created after
        // start, so equal dates pass the check. For example, a start on day 10 and an end on day 9
        // of the same month returns false.
        val start = Calendar.getInstance()
        start[startYear, startMonth] = startDay
        val end = Calendar.getInstance()
        end[endYear, endMonth] = endDay
        return end.time >= start.time
    }

    /**
     * 开始选择日期
     */
    private fun showStartDateDialog(){
        // The picker opens on the last chosen or seeded start date. The callback's zero-based
        // month is stored as is and printed as month + 1, and changeDate(34) then marks the choice
        // as custom, which clears the chip highlighting.
        showTimePicker(startYear, startMonth, startDay
        ) { view, year, month, day, view1, hour, minute ->
            startDay = day
            startMonth = month
            startYear = year
            startDate = String.format(
                Locale.ENGLISH,
                FORMAT,
                year,
                month + 1,
                day
            )
            binding.btnStartTime.text = startDate
            changeDate(34)
        }
    }

    /**
     * 结束选择日期
     */
    private fun showEndDateDialog(){
        // Mirrors the start picker for the end date, with the same format arguments.
        showTimePicker(endYear, endMonth, endDay
        ) { view, year, month, day, view1, hour, minute ->
            endDay = day
            endMonth = month
            endYear = year
            endDate = java.lang.String.format(
                Locale.ENGLISH,
                FORMAT,
                year,
                month + 1,
                day
            )
            binding.btnEndTime.text = endDate
            changeDate(34)
        }
    }

    /**
     * 筛选日期弹窗
     * @param y
     * @param m
     * @param d
     * @param onTimeSetListener
     */
    private fun showTimePicker(
        y: Int,
        m: Int,
        d: Int,
        onTimeSetListener: DateTimePickerDialog.OnTimeSetListener?
    ) {
        val dateTimePickerDialog =
            DateTimePickerDialog(this, onTimeSetListener)
        // Pre-selects y, m and d before the dialog is shown.
        dateTimePickerDialog.setDatePicker(y, m, d)
        dateTimePickerDialog.setTimePickerUnVisiable()
        dateTimePickerDialog.show()
    }

    /**
     *  获取30天前日期
     * @return
     */
    fun startDateString(): String {
        // 1000L makes the product a Long: 30 days is 2,592,000,000 ms, above Int.MAX_VALUE
        // (2,147,483,647). The unpadded yyyy-M-d text is split on '-', parsed into the start
        // fields with the month made zero-based, then reformatted with padding.
        val startDate =
            SimpleDateFormat("yyyy-M-d").format(System.currentTimeMillis() - 1000L * 60 * 60 * 24 * 30)
        val split = startDate.split("-")
        startYear = split[0].toInt()
        startMonth = split[1].toInt() - 1
        startDay = split[2].toInt()
        return String.format(
            Locale.ENGLISH,
            FORMAT,
            startYear,
            startMonth + 1,
            startDay
        )
    }

    /**
     *  获取今日日期
     * @return
     */
    fun endDateString(): String {
        // Seeds the end picker fields with today. Calendar.MONTH is already zero-based, hence the
        // + 1 when formatting.
        val c = Calendar.getInstance()
        endYear = c[Calendar.YEAR]
        endMonth = c[Calendar.MONTH]
        endDay = c[Calendar.DAY_OF_MONTH]
        return String.format(
            Locale.ENGLISH,
            FORMAT,
            endYear,
            endMonth + 1,
            endDay
        )
    }

    /**
     *  获取昨日日期
     * @return
     */
    fun endYesterdayString(): String {
        val c = Calendar.getInstance()
        // The end picker fields are taken from today before c.add moves the calendar back; only
        // the returned string is yesterday.
        endYear = c[Calendar.YEAR]
        endMonth = c[Calendar.MONTH]
        endDay = c[Calendar.DAY_OF_MONTH]
        // 回退一天，跨月跨年时由Calendar处理
        c.add(Calendar.DAY_OF_MONTH, -1)
        return String.format(
            Locale.ENGLISH,
            FORMAT,
            c[Calendar.YEAR],
            c[Calendar.MONTH] + 1,
            c[Calendar.DAY_OF_MONTH]
        )
    }
    fun changeStatus(index:Int){
        // Highlights the chip at index and greys the rest; with -1, no chip is highlighted.
        indexStatus = index
        for (i in 0 until listStatusTextView.size){
            val tv =  listStatusTextView[i]
            if (i==index){
                tv.setTextColor(Color.parseColor("#DA3A30"))
                tv.setBackgroundResource(R.drawable.shape_fbebea_15)
            }else{
                tv.setTextColor(Color.parseColor("#666666"))
                tv.setBackgroundResource(R.drawable.shape_f7f7f7_15)
            }
        }
    }
    fun changeDate(index:Int){
        // Works like changeStatus for the date chips. Any index outside 0..2, such as -1 or 34,
        // greys all three.
        indexDate = index
        for (i in 0 until listDateTextView.size){
            val tv =  listDateTextView[i]
            if (i==index){
                tv.setTextColor(Color.parseColor("#DA3A30"))
                tv.setBackgroundResource(R.drawable.shape_fbebea_15)
            }else{
                tv.setTextColor(Color.parseColor("#666666"))
                tv.setBackgroundResource(R.drawable.shape_f7f7f7_15)
            }
        }
    }
    // Pads month and day to two digits, so month 5 and day 3 give "-05-03"; a four-digit year
    // prints in full.
    val FORMAT = "%02d-%02d-%02d"
}
