/*
 * Lists wallet transactions for one month, with paging, a type filter and a monthly summary line.
 * A SmartRefreshLayoutDelegate drives the list and calls back into getListData, which asks
 * WalletDetailViewModel for the month's entries and its summary. The observers in setObserver feed
 * the results back to the delegate, to the summary text and to a LoadSir wrapper that can swap in
 * an empty view. The month picker and the type dialog each change yearMonth or type and then
 * restart loading from the first page.
 */
package com.garmerex.mine.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.garmerex.mine.R
import com.garmerex.mine.adapter.WalletDetailAdapter
import com.garmerex.mine.bean.WalletDetail
import com.garmerex.mine.databinding.ActivityWalletDetailBinding
import com.garmerex.mine.view.SelectWalletDetailTypeDialog
import com.garmerex.mine.viewmodel.WalletDetailViewModel
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class WalletDetailActivity :
    BaseTitleViewModelActivity<ActivityWalletDetailBinding, WalletDetailViewModel>(),
    IFGetData {
    /**
     * Remembers the last picked month so the picker reopens on it. It stays null until the picker
     * is first opened.
     */
    var selectedDate: Calendar? = null
    var pvTime: TimePickerView? = null

    /**
     * Only an initial value: setYearMonth replaces it with the current month before the first
     * load.
     */
    var yearMonth = "2021-07"
    /**
     * Type filter that the type dialog sets and that every list request sends.
     */
    var type = ""
    lateinit var loadService: LoadService<Any>
    lateinit var listAdapter: WalletDetailAdapter
    lateinit var selectTypeDialog: SelectWalletDetailTypeDialog

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityWalletDetailBinding {
        return ActivityWalletDetailBinding.inflate(inflater, parent, false)
    }

    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<WalletDetail>

    /**
     * Order matters here. yearMonth must be set before reLoadData so that the first request uses
     * the current month. The delegate must also be built before reLoadData, because
     * refreshLayoutDelegate is lateinit. The lambdas in initView and initLoadSir read it only
     * later, when they are invoked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setYearMonth()
        initLoadSir()
        initSmartRefreshLayoutDelegate()
        refreshLayoutDelegate.reLoadData()
    }

    fun initView() {
        selectTypeDialog = SelectWalletDetailTypeDialog(this) {
            type = it
            refreshLayoutDelegate.reLoadData()
        }
        binding.btnSelectWalletType.setOnClickListener {
            selectTypeDialog.show()
        }
        binding.tvCreateDt.setOnClickListener {
            showSelectCreateDtPop()
        }
    }

    fun initLoadSir() {
        // Wraps the list view so LoadSir can replace it with an empty state. The callback reloads
        // from the first page when the user retries from that state.
        loadService = LoadSir.getDefault()
            .register(binding.rvWalletDetail) { refreshLayoutDelegate.reLoadData() }
    }

    private fun initSmartRefreshLayoutDelegate() {
        listAdapter = WalletDetailAdapter()
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // A 50dp top inset and 10dp item spacing are converted to pixels for the margin
        // decoration.
        val topPadding = SmartUtil.dp2px(50f)
        val space = SmartUtil.dp2px(10f)
        val layoutMarginDecoration = LayoutMarginDecoration(space)
        layoutMarginDecoration.setPadding(
            binding.rvWalletDetail,
            space,
            topPadding,
            0,
            0
        )
        binding.rvWalletDetail.addItemDecoration(layoutMarginDecoration)
        // Passing this activity as the IFGetData makes getListData the delegate's data source.
        refreshLayoutDelegate = SmartRefreshLayoutDelegate<WalletDetail>()
            .setRecyclerView(
                binding.rvWalletDetail,
                layoutManager,
                listAdapter
            )
            .setSmartRefreshLayout(binding.srlWalletDetail, this, true, false)
    }

    /**
     * Requests take the month without the dash, so yyyy-MM is sent as yyyyMM. The summary request
     * does not use the type filter.
     */
    override fun getListData() {
        viewModule.listWalletDetails(yearMonth?.replace("-", ""), type)
        viewModule.monthMemberStockSummary(yearMonth?.replace("-", ""))
    }

    private fun setYearMonth() {
        yearMonth = getTime(Date())
        // Displays the month as yyyy年MM by swapping the dash.
        binding.tvCreateDt.text = yearMonth?.replace("-", "年")
    }

    private fun getTime(date: Date): String {
        val format = SimpleDateFormat(
            "yyyy-MM",
            Locale.getDefault()
        )
        return format.format(date)
    }

    private fun showSelectCreateDtPop() {
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance()
        }
        val startDate = Calendar.getInstance()
        // The indexed assignment calls Calendar.set(year, month, day) with a zero-based month.
        // This makes the first month of 1900 the earliest choice, and the end of the range is now.
        startDate[1900, 0] = 1
        val endDate = Calendar.getInstance()
        // The picker is rebuilt each time it opens, and setType keeps only the year and month
        // wheels. Its select callback stores the month, updates the label, records it in
        // selectedDate and reloads from the first page.
        pvTime = TimePickerBuilder(
            this
        ) { date, v ->
            yearMonth = getTime(date!!)
            binding.tvCreateDt.text = yearMonth?.replace("-", "年")
            selectedDate = Calendar.getInstance()
            selectedDate?.time = date
            refreshLayoutDelegate.reLoadData()
        }
            .setLayoutRes(
                R.layout.pickerview_date
            ) { v ->
                val tvTitle =
                    v.findViewById<TextView>(R.id.tip)
                tvTitle.text = "请选择成交时间"
                val tvSubmit =
                    v.findViewById<TextView>(R.id.tv_finish)
                tvSubmit.setTextColor(Color.parseColor("#FF578D"))
                // The custom layout replaces the library's confirm button. returnData must
                // therefore be called here to fire the select callback before the picker is
                // dismissed.
                tvSubmit.setOnClickListener {
                    pvTime?.returnData()
                    pvTime?.dismiss()
                }
            }
            .setType(
                booleanArrayOf(
                    true,
                    true,
                    false,
                    false,
                    false,
                    false
                )
            )
            .setLabel(
                "",
                "",
                "",
                "",
                "",
                ""
            )
            .setDividerColor(Color.parseColor("#FF578D"))
            .setContentTextSize(20)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setOutSideCancelable(true)
            .build()
        pvTime?.show(binding.tvCreateDt)
    }

    override fun setObserver() {
        viewModule.status.observe(this) {
            // Any status update, whether success or failure, tells the delegate that the refresh
            // has finished.
            refreshLayoutDelegate.refreshComplete()
        }
        viewModule.walletCountInfoLiveData.observe(this) {
            binding.tvSummary.text = it.summary
        }
        viewModule.walletDetailListLiveData.observe(this) {
            // An empty result shows the empty view only on the first page. An empty later page is
            // still passed to render, so the rows already loaded stay visible.
            if (it.isNullOrEmpty() && refreshLayoutDelegate.isFirstPage()) {
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                loadService.showSuccess()
                refreshLayoutDelegate.render(it)
            }
        }
    }

    override fun getVmClass(): Class<WalletDetailViewModel> = WalletDetailViewModel::class.java

    override fun initTitle(): String = ("我的钱包")

}
