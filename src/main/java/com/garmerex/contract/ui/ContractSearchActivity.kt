/*
 * Shows the user's contracts in a paged list with a sliding filter panel for date range, status,
 * type and free-text fields, and opens contract creation. Startup registers a LoadSir wrapper
 * around the list and collects the filter tag views. Each identity value from ContractViewModel
 * then rebuilds the adapter and paging delegate, wires the filter tabs and fetches data. Date,
 * status and type choices stay in pending fields until Sure copies them into the query fields, and
 * getListData sends those query fields with the delegate's page to getContractList. List results
 * drive LoadSir's success, empty and error layouts, and resuming the screen or a
 * CONTRACT_SUBMIT_SUCCESS bus event reloads the list.
 */
package com.garmerex.contract.ui

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.garmerex.contract.R
import com.garmerex.contract.adapter.ContractAdapter
import com.garmerex.contract.bean.Contract
import com.garmerex.contract.databinding.ActivityContractSearchBinding
import com.garmerex.contract.viewmodel.ContractViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.callback.ErrorCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.net.Status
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
 * Registered with ARouter under this path so other screens can open it by route. The class is the
 * create button's click listener and is also handed to the refresh delegate as its IFGetData.
 */
@Route(path = "/contract/list")
class ContractSearchActivity : BaseTitleViewModelActivity<ActivityContractSearchBinding, ContractViewModel>(), View.OnClickListener, IFGetData {

    /**
     * attachToParent is false, so the binding's root is not added to parent here.
     */
    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityContractSearchBinding {
        return ActivityContractSearchBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // loadService is lateinit, so this registration has to happen before any status or list
        // result is handled.
        initLoadSir()
        initView()

    }

    /**
     * Collects the tag views of the three filter groups into lists whose positions are the indexes
     * that changeDate, changeContractStatus and changeContractType use. Every child is cast to
     * TextView, so any other view type in these containers throws a ClassCastException.
     */
    fun initView() {

        binding.imgContractCreate.setOnClickListener(this)

        // Date tags get no tag value; the Sure handler builds the date range from indexDate
        // instead.
        var count = binding.flexDate.childCount
        if (count > 0) {
            for (i in 0 until count) {
                val child = binding.flexDate.getChildAt(i)
                listDateTextView.add(child as TextView)
            }
        }

        count = binding.flexContractStatus.childCount
        if (count > 0) {
            for (i in 0 until count) {
                val child = binding.flexContractStatus.getChildAt(i)
                // The child's position becomes its tag, and Sure sends that tag as contractStatus,
                // so the status value queried is the tag's place in the layout, counting from 0.
                child.tag = i
                listContractStatusTextView.add(child as TextView)
            }
        }

        count = binding.flexContractType.childCount
        if (count > 0) {
            for (i in 0 until count) {
                val child = binding.flexContractType.getChildAt(i)
                // Same scheme as status: the position stored as tag becomes contractType on Sure.
                child.tag = i
                listContractTypeTextView.add(child as TextView)
            }
        }
    }

    /**
     * Wraps rvContract so it can be swapped for the success, empty or error layout.
     */
    lateinit var loadService: LoadService<Any>

    fun initLoadSir() {
        // The lambda runs when the user taps a LoadSir layout to reload; it only requests identity
        // again, and the identity observer then rebuilds the list and fetches data.
        loadService = LoadSir.getDefault().register(binding.rvContract) {
            viewModule.getIdentity()
        }
    }

    /**
     * Replaced on every identity emission, because the adapter is built from that identity's
     * contractType.
     */
    lateinit var listAdapter: ContractAdapter

    private fun initSmartRefreshLayoutDelegate(data: Contract) {

        listAdapter = ContractAdapter(data.contractType)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL

        // dp2px turns density-independent units into pixels for this screen, giving a 15dp outer
        // space and a 10dp gap.
        val space = SmartUtil.dp2px(15f)
        val space2 = SmartUtil.dp2px(10f)

        val layoutMarginDecoration = LayoutMarginDecoration(space2)

        layoutMarginDecoration.setPadding(binding.rvContract, space2, space, space, space)
        // Adds the decoration only once; without this check each identity emission would stack
        // another margin decoration on the same RecyclerView.
        if (binding.rvContract.itemDecorationCount == 0) {
            binding.rvContract.addItemDecoration(layoutMarginDecoration)
        }

        // The activity is passed as the delegate's IFGetData, and getListData reads page and page
        // size back from this delegate.
        refreshLayoutDelegate = SmartRefreshLayoutDelegate<Contract>()
            .setRecyclerView(binding.rvContract, layoutManager!!, listAdapter)
            .setSmartRefreshLayout(binding.srlCoupons, this)

    }

    /**
     * Created on the first identity emission, which is why onResume and getListData check identity
     * before touching it.
     */
    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<Contract>

    /**
     * Only the create button is handled here; the filter views use listenerShowFilter and
     * listenerFilter.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.imgContractCreate -> {
                val contract = viewModule.identityLiveData.value
                // With no identity yet, the tap only starts loading it; the user has to tap again
                // once it arrives.
                if (contract == null) {
                    viewModule.getIdentity()
                    return
                }

                // An identity whose contractType is -99 blocks creation, and its contractNum text
                // is what the failure message shows.
                if (contract.contractType == -99) {
                    showFail(contract.contractNum)
                    return
                }

                // Reached only with a loaded identity that is not -99, which is passed to the
                // create screen.
                ContractCreateActivity.newInstance(this, contract);
            }

            else -> {
            }
        }
    }

    /**
     * These observers are bound to the activity as LifecycleOwner, so their callbacks run only
     * while it is at least started.
     */
    override fun setObserver() {
        // Any status other than SUCCESS shows the error layout; the list observer also switches to
        // success when data arrives.
        viewModule.status.observe(this) {
            if (it == Status.SUCCESS) {
                loadService.showSuccess()
            } else {
                loadService.showCallback(ErrorCallback::class.java)
            }
        }

        // Runs for each identity value. Calling setOnClickListener again replaces the earlier
        // listeners, so repeated emissions do not stack handlers.
        viewModule.identityLiveData.observe(this) {
            initSmartRefreshLayoutDelegate(it)
            getListData()
            // The default picker range is set only while no range exists, so a later identity
            // emission keeps a custom range the user picked.
            if (startDate == null && endDate == null) initSearchDateView()

            binding.llDate.setOnClickListener(listenerShowFilter)

            for ((index, value) in listDateTextView.withIndex()) {
                // Tapping a date tag selects it and clears any picked start and end dates,
                // resetting the picker buttons.
                value.setOnClickListener {
                    changeDate(index)
                    initSearchDateView()
                }
            }

            binding.llContractStatus.setOnClickListener(listenerShowFilter)

            for ((index, value) in listContractStatusTextView.withIndex()) {
                value.setOnClickListener {
                    changeContractStatus(index)
                }
            }

            binding.llContractType.setOnClickListener(listenerShowFilter)

            for ((index, value) in listContractTypeTextView.withIndex()) {
                value.setOnClickListener {
                    changeContractType(index)
                }
            }

            binding.btnReset.setOnClickListener(listenerFilter)
            binding.btnSure.setOnClickListener(listenerFilter)
            binding.placeHolder.setOnClickListener(listenerFilter)
            binding.llContractMore.setOnClickListener(listenerShowFilter)

            // Company identities get the type tab and the buyer name and phone fields; for others
            // they are hidden.
            if (it.isCompany()) {
                binding.llContractType.visibility = View.VISIBLE

                binding.tipSearchBuyerName.visibility = View.VISIBLE
                binding.tipSearchBuyerPhone.visibility = View.VISIBLE
                binding.edtBuyerName.visibility = View.VISIBLE
                binding.edtBuyerPhone.visibility = View.VISIBLE

            }else{

                binding.llContractType.visibility = View.GONE

                binding.tipSearchBuyerName.visibility = View.GONE
                binding.tipSearchBuyerPhone.visibility = View.GONE
                binding.edtBuyerName.visibility = View.GONE
                binding.edtBuyerPhone.visibility = View.GONE

            }
        }

        // Any refresh status, success or not, ends the delegate's refresh or load-more state.
        viewModule.refreshListStatus.observe(this) {
            refreshLayoutDelegate.refreshComplete()
        }

        viewModule.contractListLiveData.observe(this) {
            // Null or empty data on the first page shows the empty layout; on a later page it is
            // still passed to render, e.g. an empty third page goes to render as is.
            if ((it == null || it.isEmpty()) && refreshLayoutDelegate.isFirstPage()) {
                loadService.showCallback(EmptyCallback::class.java)
                return@observe
            }
            loadService.showSuccess()
            refreshLayoutDelegate.render(it)
        }

        // Another screen posting CONTRACT_SUBMIT_SUCCESS reloads the list with the current query
        // filters.
        LiveEventBus.get("CONTRACT_SUBMIT_SUCCESS", String::class.java).observe(this) {

            refreshLayoutDelegate.reLoadData()

        }

    }

    override fun onResume() {
        super.onResume()

        // Refreshes the list from the first page each time the screen returns. Before identity is
        // loaded, this only requests it.
        if (viewModule.identityLiveData.value == null) getListData() else refreshLayoutDelegate.reLoadData()

    }

    /**
     * Sends the query fields, not the pending ones, so dates picked but not confirmed with Sure
     * never reach getContractList; null fields are passed as null.
     */
    override fun getListData() {

        // Without identity the delegate may not exist yet, so only identity is requested; its
        // observer calls back here once it arrives.
        if (viewModule.identityLiveData.value == null) {
            viewModule.getIdentity()
            return
        }

        viewModule.getContractList(
            refreshLayoutDelegate.getPage(), refreshLayoutDelegate.getPageSize(),
            contractType, contractStatus, contractNum, buyerName, buyerPhone, appliedStartDate, appliedEndDate
        )

    }

    /**
     * Kept so showFilter can cancel a running slide before starting another.
     */
    var objectAnimatorShow: ObjectAnimator? = null

    var objectAnimatorHide: ObjectAnimator? = null

    fun hideFilter() {
        binding.llFilter.visibility = View.GONE
    }

    /**
     * Makes the panel visible, then slides nsvFilter from one panel height above its place down to
     * 0 over 300 ms; for example, a 600px panel animates translationY from -600 to 0.
     */
    fun showFilter() {
        binding.llFilter.visibility = View.VISIBLE

        // Cancelling first stops an earlier animation from still writing translationY while the
        // new one runs.
        objectAnimatorShow?.cancel()
        objectAnimatorHide?.cancel()

        objectAnimatorShow = ObjectAnimator.ofFloat(
            binding.nsvFilter,
            "translationY",
            -binding.nsvFilter.height.toFloat(),
            0f
        )

        objectAnimatorShow?.duration = 300
        objectAnimatorShow?.start()
    }

    /**筛选面板按钮（重置、确定、遮罩）点击事件*/
    val listenerFilter = View.OnClickListener {
        when (it) {
            // Reset clears only the visible section and triggers no reload. Date, status and type
            // go back to no selection until Sure, while the More fields are set to null in the
            // query fields at once.
            binding.btnReset -> {
                if (binding.filterDate.isShown) {
                    changeDate(-1)
                    initSearchDateView()
                }

                if (binding.filterContractStatus.isShown) {
                    changeContractStatus(-1)
                }

                if (binding.filterContractType.isShown) {
                    changeContractType(-1)
                }

                if (binding.filterContractMore.isShown) {
                    binding.edtContractNum.setText("")
                    binding.edtBuyerName.setText("")
                    binding.edtBuyerPhone.setText("")
                    contractNum = null
                    buyerName = null
                    buyerPhone = null
                }
            }

            // Sure applies only the visible section; listenerShowFilter shows one section at a
            // time, so the other query values stay as last applied.
            binding.btnSure -> {
                if (binding.filterDate.isShown) {
                    // For -1 and 0, startDate and endDate are null at this point, because every
                    // way of reaching those indexes goes through initSearchDateView, so no date
                    // bound is applied.
                    when (indexDate) {

                        -1 -> {
                            binding.tvDate.setText("日期")
                        }

                        0 -> {
                            //不限
                            binding.tvDate.setText("不限")
                        }

                        1 -> {
                            //今日
                            startDate = endDateString()
                            // Both bounds become today; endDateString also resets the end picker
                            // fields to today.
                            endDate = endDateString()
                            binding.tvDate.setText("今日")
                        }

                        2 -> {
                            // Both bounds become yesterday, while endYesterdayString leaves the
                            // end picker fields at today.
                            startDate = endYesterdayString()
                            endDate = endYesterdayString()
                            binding.tvDate.setText("昨日")
                        }

                        // The date pickers select index 34 through changeDate(34), so this branch
                        // handles a custom range. With only one end picked there is no order
                        // check, and the other bound stays null.
                        34 -> {
                            binding.tvDate.setText("自定义")

                            if (!TextUtils.isEmpty(startDate) &&
                                !TextUtils.isEmpty(endDate)
                            ) {
                                // checkTime compares the picker fields, not these strings. A
                                // failure returns before anything is applied or reloaded, leaving
                                // the panel open.
                                if (!checkTime()) {
                                    showFail("小主，结束时间需大于起始时间")
                                    return@OnClickListener
                                }
                            }
                        }

                        else -> {
                        }
                    }
                    // Only here do picked dates become the range getListData sends.
                    appliedStartDate = startDate
                    appliedEndDate = endDate
                }

                if (binding.filterContractStatus.isShown) {
                    if (indexStatus == -1) {
                        contractStatus = null
                        binding.tvContractStatus.setText("状态")
                    } else {
                        // indexStatus indexes listContractStatusTextView, and the tag set in
                        // initView is the status value sent.
                        val textView = listContractStatusTextView[indexStatus]
                        binding.tvContractStatus.text = textView.text
                        contractStatus = textView.tag as Int
                    }
                }

                if (binding.filterContractType.isShown) {
                    if (indexType == -1) {
                        contractType = null
                        binding.tvContractType.setText("类型")
                    } else {
                        val textView = listContractTypeTextView[indexType]
                        binding.tvContractType.text = textView.text
                        contractType = textView.tag as Int
                    }
                }

                if (binding.filterContractMore.isShown) {
                    // An empty phone skips validation. Non-empty input must pass
                    // CommonUtil.isMobile, or the whole confirmation stops with the panel still
                    // open.
                    val phone = binding.edtBuyerPhone.text.toString()

                    if (!TextUtils.isEmpty(phone)) {
                        if (!CommonUtil.isMobile(phone)) {
                            showFail("请输入正确的手机号码")
                            return@OnClickListener
                        }
                    }
                    // Text is stored as typed, so cleared fields become empty strings rather than
                    // the nulls Reset writes.
                    contractNum = binding.edtContractNum.text.toString()
                    buyerName = binding.edtBuyerName.text.toString()
                    buyerPhone = phone

                    CommonUtil.hideSoftKeyboard(binding.edtBuyerPhone)
                }

                // Reloads with the applied filters, then closes the panel without animation.
                refreshLayoutDelegate.reLoadData()

                binding.llFilter.visibility = View.GONE
            }

            binding.placeHolder -> {
                // Tapping the placeholder closes the panel without applying pending choices.
                hideFilter()
            }
        }
    }

    /**
     * Highlights the tag at index and unhighlights the rest. An index of -1, or one past the last
     * tag, unhighlights every tag while still storing the index in indexDate.
     */
    fun changeDate(index: Int) {
        indexDate = index
        for ((i, e) in listDateTextView.withIndex()) {
            if (i == index) {
                e.setTextColor(Color.parseColor("#DA3A30"))
                e.setBackgroundResource(R.drawable.shape_fbebea_15)
            } else {
                e.setTextColor(Color.parseColor("#666666"))
                e.setBackgroundResource(R.drawable.shape_f7f7f7_15)
            }
        }
    }

    /**
     * Same highlighting as changeDate, storing indexStatus for Sure.
     */
    fun changeContractStatus(index: Int) {
        indexStatus = index
        for ((i, e) in listContractStatusTextView.withIndex()) {
            if (i == index) {
                e.setTextColor(Color.parseColor("#DA3A30"))
                e.setBackgroundResource(R.drawable.shape_fbebea_15)
            } else {
                e.setTextColor(Color.parseColor("#666666"))
                e.setBackgroundResource(R.drawable.shape_f7f7f7_15)
            }
        }
    }

    /**
     * Same highlighting as changeDate, storing indexType for Sure.
     */
    fun changeContractType(index: Int) {
        indexType = index
        for ((i, e) in listContractTypeTextView.withIndex()) {
            if (i == index) {
                e.setTextColor(Color.parseColor("#DA3A30"))
                e.setBackgroundResource(R.drawable.shape_fbebea_15)
            } else {
                e.setTextColor(Color.parseColor("#666666"))
                e.setBackgroundResource(R.drawable.shape_f7f7f7_15)
            }
        }
    }

    //自定义时间
    var startDate: String? = null
    /**
     * startDate and endDate are the pending range as strings built with FORMAT; null means no
     * bound on that side.
     */
    var endDate: String? = null
    /**
     * The range getListData actually sends; only the Sure handler writes these.
     */
    private var appliedStartDate: String? = null
    private var appliedEndDate: String? = null

    /**
     * Filled once in initView, in the containers' child order.
     */
    private val listDateTextView = ArrayList<TextView>()
    private val listContractStatusTextView = ArrayList<TextView>()
    private val listContractTypeTextView = ArrayList<TextView>()

    /**
     * -1 means nothing selected; Sure reads these to set the query fields.
     */
    private var indexDate = -1
    private var indexStatus = -1
    private var indexType = -1

    /**
     * Filters passed to getContractList; null means no filter on that field.
     */
    private var contractType: Int? = null
    private var contractStatus: Int? = null
    private var contractNum: String? = null
    private var buyerName: String? = null
    private var buyerPhone: String? = null

    /**
     * Clears the pending range and resets the picker defaults: startDateString sets the start
     * fields to 30 days ago and endDateString sets the end fields to today; their returned strings
     * are not used. The button listeners are reassigned each call, which replaces the earlier
     * ones.
     */
    private fun initSearchDateView() {
        startDate = null
        endDate = null

        startDateString()
        endDateString()

        binding.btnStartTime.setText("选择日期")
        binding.btnEndTime.setText("选择日期")

        binding.btnStartTime.setOnClickListener {
            showStartDateDialog()
        }

        binding.btnEndTime.setOnClickListener {
            showEndDateDialog()
        }
    }

    /**
     * Builds two Calendars from the picker fields and returns true when end is on or after start.
     * Each keeps the time of day from its own getInstance, and the end one is created second, so
     * equal days give 0 or more. Example: start month 2 day 10 against end month 2 day 9 compares
     * negative and returns false.
     */
    private fun checkTime(): Boolean {
        var calendar = Calendar.getInstance()
        calendar.set(startYear, startMonth, startDay);

        var calendar2 = Calendar.getInstance()
        calendar2.set(endYear, endMonth, endDay);

        val startTime = calendar.time
        val endTime = calendar2.time

        val result = endTime.compareTo(startTime)
        if (result >= 0) {
            return true
        }
        return false
    }

    /**
     * The picker opens on the current start fields. A pick stores the day in those fields for
     * checkTime and in startDate, shows it on the button and moves the date selection to custom
     * index 34.
     */
    private fun showStartDateDialog() {
        val listener: DateTimePickerDialog.OnTimeSetListener =
            DateTimePickerDialog.OnTimeSetListener { datePicker, year, month, day, timePicker, hour, minute ->
                startDay = day
                startMonth = month
                startYear = year
                // The picker's month is zero-based, hence the +1; month 0, day 5 formats with
                // "-01-05" after the year.
                startDate = String.format(Locale.ENGLISH, FORMAT, year, month + 1, day)
                binding.btnStartTime.setText(startDate)

                changeDate(34)
            }

        showTimePicker(startYear, startMonth, startDay, listener)

    }

    /**
     * Mirrors the start dialog for the end bound.
     */
    private fun showEndDateDialog() {
        val listener: DateTimePickerDialog.OnTimeSetListener =
            DateTimePickerDialog.OnTimeSetListener { datePicker, year, month, day, timePicker, hour, minute ->
                endDay = day
                endMonth = month
                endYear = year

                endDate = String.format(Locale.ENGLISH, FORMAT, year, month + 1, day)
                binding.btnEndTime.setText(endDate)
                changeDate(34)
            }

        showTimePicker(endYear, endMonth, endDay, listener)

    }

    /**
     * Opens on the given zero-based month with the time part hidden, so only a date is picked.
     */
    private fun showTimePicker(
        year: Int, month: Int, day: Int,
        listener: DateTimePickerDialog.OnTimeSetListener
    ) {
        val dialog = DateTimePickerDialog(this, listener)
        dialog.setDatePicker(year, month, day)
        dialog.setTimePickerUnVisiable()
        dialog.show()
    }

    //三十天前
    var startYear: Int = 0
    var startMonth: Int = 0
    var startDay: Int = 0

    /**
     * Formats now minus 30 days (30 × 86,400,000 ms) as unpadded year-month-day, splits it on '-',
     * and stores the parts with the month made zero-based for Calendar and the picker. Example:
     * month text "3" becomes startMonth 2 and prints back as "03".
     */
    fun startDateString(): String {
        val string = SimpleDateFormat("yyyy-M-d").format(System.currentTimeMillis() - 30 * 86400000L)

        val dates = string.split("-")
        startYear = dates[0].toInt()
        startMonth = dates[1].toInt() - 1
        startDay = dates[2].toInt()
        return String.format(Locale.ENGLISH, FORMAT, startYear, startMonth + 1, startDay)
    }

    //今日
    var endYear: Int = 0
    var endMonth: Int = 0
    var endDay: Int = 0
    /**
     * Stores today's year, zero-based month and day in the end picker fields and returns today
     * formatted with FORMAT.
     */
    fun endDateString(): String {
        val calendar = Calendar.getInstance()
        endYear = calendar.get(Calendar.YEAR)
        endMonth = calendar.get(Calendar.MONTH)
        endDay = calendar.get(Calendar.DAY_OF_MONTH)

        return String.format(Locale.ENGLISH, FORMAT, endYear, endMonth + 1, endDay)
    }

    /**
     * Sets the end picker fields to today, then moves the calendar back one day and returns that.
     * Calendar.add rolls month and year, so the first day of a month gives the previous month's
     * last day.
     */
    fun endYesterdayString(): String {
        val calendar = Calendar.getInstance()
        endYear = calendar.get(Calendar.YEAR)
        endMonth = calendar.get(Calendar.MONTH)
        endDay = calendar.get(Calendar.DAY_OF_MONTH)

        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return String.format(
            Locale.ENGLISH, FORMAT,
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * %02d pads to at least two digits, so the year keeps all its digits and one-digit months and
     * days get a leading zero.
     */
    val FORMAT = "%02d-%02d-%02d"

    override fun getVmClass(): Class<ContractViewModel> {
        return ContractViewModel::class.java
    }

    override fun initTitle(): String {
        return "我的合同"
    }

    /**筛选标签点击事件，切换对应的筛选面板*/
    val listenerShowFilter = View.OnClickListener {
        when (it) {
            binding.llDate -> {
                if (binding.llFilter.isShown) {
                    // willOpen is read before the placeholder click hides llFilter, since isShown
                    // is false afterwards. Tapping the open panel's own tab only closes it.
                    // Tapping another tab closes it, then clicks that tab again, which lands in
                    // the else branch and opens that tab's panel.
                    var willOpen = !binding.filterDate.isShown
                    binding.placeHolder.performClick()
                    if (willOpen) {
                        binding.llDate.performClick()
                    }
                } else {
                    // With the panel closed, shows only the date section and slides the panel in.
                    binding.filterDate.visibility = View.VISIBLE
                    binding.filterContractStatus.visibility = View.GONE
                    binding.filterContractType.visibility = View.GONE
                    binding.filterContractMore.visibility = View.GONE
                    showFilter()
                }
            }

            // Same open and switch behaviour as the date tab, for the status section.
            binding.llContractStatus -> {
                if (binding.llFilter.isShown) {
                    var willOpen = !binding.filterContractStatus.isShown
                    binding.placeHolder.performClick()
                    if (willOpen) {
                        binding.llContractStatus.performClick()
                    }
                } else {
                    binding.filterDate.visibility = View.GONE
                    binding.filterContractStatus.visibility = View.VISIBLE
                    binding.filterContractType.visibility = View.GONE
                    binding.filterContractMore.visibility = View.GONE
                    showFilter()
                }
            }

            // Same open and switch behaviour as the date tab, for the type section.
            binding.llContractType -> {
                if (binding.llFilter.isShown) {
                    var willOpen = !binding.filterContractType.isShown
                    binding.placeHolder.performClick()
                    if (willOpen) {
                        binding.llContractType.performClick()
                    }
                } else {
                    binding.filterDate.visibility = View.GONE
                    binding.filterContractStatus.visibility = View.GONE
                    binding.filterContractType.visibility = View.VISIBLE
                    binding.filterContractMore.visibility = View.GONE
                    showFilter()
                }
            }

            // Same open and switch behaviour as the date tab, for the section with the contract
            // number and buyer fields.
            binding.llContractMore -> {
                if (binding.llFilter.isShown) {
                    var willOpen = !binding.filterContractMore.isShown
                    binding.placeHolder.performClick()
                    if (willOpen) {
                        binding.llContractMore.performClick()
                    }
                } else {
                    binding.filterDate.visibility = View.GONE
                    binding.filterContractStatus.visibility = View.GONE
                    binding.filterContractType.visibility = View.GONE
                    binding.filterContractMore.visibility = View.VISIBLE
                    showFilter()
                }
            }
        }
    }
}
