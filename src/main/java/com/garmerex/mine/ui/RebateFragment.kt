/*
 * Shows a monthly, paged list of rebate records for either the user or their subordinates, chosen
 * by index, which onAttach reads from the arguments. onViewCreated sets the header tip, fills the
 * month label with the current month, wraps the list in a LoadSir empty-state holder and builds
 * the refresh delegate, then starts the first load. The delegate calls back getListData, which
 * asks the view model for its current page with the month as "yyyyMM". The observers end the
 * refresh, render rows or show the empty layout, and display the month total. Picking a month in
 * the picker updates yearMonth and reloads the list.
 */
package com.garmerex.mine.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.garmerex.mine.R
import com.garmerex.mine.adapter.RebateAdapter
import com.garmerex.mine.bean.Rebate
import com.garmerex.mine.databinding.FragmentRebateBinding
import com.garmerex.mine.viewmodel.RebateViewModel
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseViewModelFragment
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.util.StringFormatUtil
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 返利页面
 */
class RebateFragment : BaseViewModelFragment<FragmentRebateBinding, RebateViewModel>(), IFGetData {

    /**
     * Set only in onAttach from the arguments, so it is already in place when onViewCreated picks
     * the tip text; it is also sent with every list request and passed to the detail screen.
     */
    var index: Int = 0      //0我的返利、1下级返利



    lateinit var listAdapter: RebateAdapter
    lateinit var loadService: LoadService<Any>
    /**
     * Created in initSmartRefreshLayoutDelegate; reading it before that throws
     * UninitializedPropertyAccessException, which is why onViewCreated calls reLoadData last.
     */
    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<Rebate>


    var pvTime: TimePickerView? = null
    /**
     * Always kept as "yyyy-MM"; setYearMonth overwrites this initial value before the first load,
     * and each request strips the dash, so "2021-07" is sent as "202107".
     */
    var yearMonth:String = "2021-07"
    /**
     * Null until the picker first opens; afterwards it holds the last picked date, so the picker
     * reopens on it.
     */
    var selectedDate: Calendar? = null


    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentRebateBinding {
        return FragmentRebateBinding.inflate(inflater, parent, false)
    }


    override fun FragmentRebateBinding.onViewCreated() {
        if(index == 0){
            binding.tvRebateTip.text = "当月奖励总额"
        }else{
            binding.tvRebateTip.text = "当月奖励他人总额"
        }


        initView()
        setYearMonth()
        initLoadSir()
        initSmartRefreshLayoutDelegate()
        // Runs last because it leads to getListData, which reads yearMonth and the delegate set up
        // by the calls above.
        refreshLayoutDelegate.reLoadData()
    }

    fun initView(){
        binding.tvCreateDt.setOnClickListener {
            showSelectCreateDtPop()
        }
    }

    fun initLoadSir() {

        // Wraps rvRebate so that loadService can swap it for the empty layout; the retry callback
        // reloads through the delegate.
        loadService = LoadSir.getDefault().register(binding.rvRebate) {
            refreshLayoutDelegate.reLoadData()
        }

        loadService.setCallBack(EmptyCallback::class.java) { _, view ->
            //空布局距顶部距离
            val iv = view.findViewById<ImageView>(com.kingja.loadsir.R.id.imgEmpty)
            val lp = iv.layoutParams as LinearLayout.LayoutParams
            lp.topMargin = SmartUtil.dp2px(50f)     //空布局距顶部距离 - 空布局图片居中
        }
    }


    private fun initSmartRefreshLayoutDelegate() {
        listAdapter = RebateAdapter()
        // The item's userId goes to the detail screen together with the same index and the
        // dash-free month.
        listAdapter.setOnItemClickListener { _, _, position ->
            val item: Rebate = listAdapter.data[position]
            RebateDetailActivity.getInstance(requireContext(),index,item.userId,yearMonth.replace("-",""))
        }

        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL


        //一般不要给 RecyclerView 添加高度和边距
        //空布局距顶部距离
        val topEmptyMargin = SmartUtil.dp2px(50f)
        //item 间距
        val itemHeight = SmartUtil.dp2px(0f)

        val layoutMarginDecoration = LayoutMarginDecoration(itemHeight)
        layoutMarginDecoration.setPadding(binding.rvRebate, itemHeight, topEmptyMargin, 0, 0)
        binding.rvRebate.addItemDecoration(layoutMarginDecoration)


        // Passing this as IFGetData lets the delegate call back getListData whenever it needs a
        // page.
        refreshLayoutDelegate = SmartRefreshLayoutDelegate<Rebate>()
            .setRecyclerView(
                binding.rvRebate,
                layoutManager,
                listAdapter
            ).setSmartRefreshLayout(binding.srlRebate, this)  //SmartRefreshLayout 事件处理，刷新
    }

    override fun getListData() {
        // page and pageSize are read from the delegate's current state, so the delegate decides
        // which page is fetched.
        viewModule.listRebate(refreshLayoutDelegate.page,refreshLayoutDelegate.pageSize,index,yearMonth.replace("-",""))
    }

    private fun setYearMonth(){
        yearMonth = getTime(Date())
        // The dash becomes "年", so "2021-07" is shown as "2021年07".
        binding.tvCreateDt.text = yearMonth.replace("-", "年")
    }

    private fun getTime(date: Date): String { //可根据需要自行截取数据显示
        return SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(date)
    }

    private fun showSelectCreateDtPop() {
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance()
        }
        val startDate = Calendar.getInstance()
        // Calendar months start at 0, so the range begins on 1 January 1900; endDate stays at the
        // current time, which blocks future months.
        startDate.set(1900, 0, 1)
        val endDate = Calendar.getInstance()
        pvTime = TimePickerBuilder(
            activity
        ) { date, v ->
            yearMonth = getTime(date)
            binding.tvCreateDt.text = yearMonth.replace("-", "年")
            // A fresh Calendar holding the picked date, so the next opening of the picker starts
            // from it.
            selectedDate = Calendar.getInstance()
            selectedDate?.time = date
            refreshLayoutDelegate.reLoadData()
        }
            .setLayoutRes(R.layout.pickerview_date) { v ->

                val tip = v.findViewById<TextView>(R.id.tip)
                tip.text = "请选择成交时间"
                val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                tvFinish.setTextColor(Color.parseColor("#FF578D"))
                // The custom finish button must call returnData to deliver the selection to the
                // select listener above before dismissing.
                tvFinish.setOnClickListener {
                    pvTime?.returnData()
                    pvTime?.dismiss()
                }
            }
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setLabel("", "", "", "", "", "") //设置空字符串以隐藏单位提示   hide label
            .setDividerColor(Color.parseColor("#FF578D"))
            .setContentTextSize(20)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setOutSideCancelable(true) //是否能点击Dialog外部取消
            .build()
        pvTime?.show(binding.tvCreateDt)
    }


    override fun setObserver() {
        // Any status update ends the refresh or load-more animation, whatever the outcome.
        viewModule.status.observe(this){
            refreshLayoutDelegate.refreshComplete()
        }


        viewModule.rebateListLiveData.observe(this) { list ->
            //判空
            if ((list == null || list.isEmpty()) && refreshLayoutDelegate.isFirstPage) {
                //空布局
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                // Reached when the list has items, or when a later page comes back null or empty;
                // in that case render gets the list as is, and the empty layout is not shown.
                loadService.showSuccess()
                refreshLayoutDelegate.render(list)
            }
        }

        viewModule.data2LiveData.observe(this){
            // The total is formatted by priceFormatter and then placed into the rmb_s string
            // resource.
            binding.tvMonthTotalMoney.text = getString(R.string.rmb_s,StringFormatUtil.priceFormatter(it.monthTotalMoney))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.run {
            // The bundle must hold an Int under "key_rebate_type", as newInstance puts it. A
            // missing key throws here, and any other type fails the cast.
            val type: Serializable = getSerializable("key_rebate_type")!!
            index = type as Int
        }
    }

    override fun getVmClass(): Class<RebateViewModel> = RebateViewModel::class.java


    companion object {
        fun newInstance(type: Int): RebateFragment {
            val fragment = RebateFragment()
            val bundle = Bundle()
            // The Int is boxed as a Serializable, matching the getSerializable read and cast in
            // onAttach.
            bundle.putSerializable("key_rebate_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
