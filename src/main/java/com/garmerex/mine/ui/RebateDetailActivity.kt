/*
 * Shows one member's paged rebate records for a month, with a header holding that member's profile
 * and monthly total. The launcher passes an index, a member id and a year-month as extras, which
 * onCreate reads before it wires the radio group, the LoadSir wrapper and the refresh delegate and
 * then starts the first load. The delegate calls getListData, which asks the view model for a page
 * with the current type. The observers show an empty state for an empty first page, render the
 * other pages and end the refresh on each status emission.
 */
package com.garmerex.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.mine.R
import com.garmerex.mine.adapter.RebateDetailAdapter
import com.garmerex.mine.bean.Rebate
import com.garmerex.mine.databinding.ActivityRebateDetailBinding
import com.garmerex.mine.viewmodel.RebateDetailViewModel
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.StringFormatUtil
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil

class RebateDetailActivity : BaseTitleViewModelActivity<ActivityRebateDetailBinding, RebateDetailViewModel>(),
    IFGetData {

    var index: Int = 0
    var memberId = ""
    /**
     * Set to 1 or 2 by the radio buttons, sent with every listRebate call and used to pick the
     * header label's wording.
     */
    var type: Int = 1
    /**
     * onCreate overwrites this with the launcher's extra, so the default is only seen before then.
     */
    var yearMonth = "2021-06"

    private val checkBoxMap = HashMap<Int, Boolean>()
    lateinit var listAdapter: RebateDetailAdapter
    lateinit var loadService: LoadService<Any>
    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<Rebate>

    companion object {

        var key_rebate_index = "key_rebate_index"
        var key_from_member_id = "key_from_member_id"
        var key_year_month = "key_year_month"

        // Returns nothing and instead starts the activity with the three extras onCreate reads.
        // With a null context the safe call skips startActivity and nothing opens.
        fun getInstance(context: Context?, index: Int, memberId: String, yearMonth: String) {
            val intent = Intent(context, RebateDetailActivity::class.java)
            intent.putExtra(key_rebate_index, index)
            intent.putExtra(key_from_member_id, memberId)
            intent.putExtra(key_year_month, yearMonth)
            context?.startActivity(intent)
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityRebateDetailBinding {
        return ActivityRebateDetailBinding.inflate(inflater, parent, false)
    }

    override fun initTitle(): String {
        return "奖励明细"
    }

    override fun getVmClass(): Class<RebateDetailViewModel> {
        return RebateDetailViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing index falls back to -1, but a missing memberId or yearMonth makes the !!
        // throw, so launches must supply both extras.
        index = intent.getIntExtra(key_rebate_index, -1)
        memberId = intent.getStringExtra(key_from_member_id)!!
        yearMonth = intent.getStringExtra(key_year_month)!!
        // Both lambdas set up here use refreshLayoutDelegate, which is only created on the next
        // lines. This is fine because they run later, but reLoadData itself must stay after
        // initSmartRefreshLayoutDelegate.
        initView()
        initLoadSir()
        initSmartRefreshLayoutDelegate()
        refreshLayoutDelegate.reLoadData()
    }

    fun initView() {
        // Changing the tab clears checkBoxMap, stores the new type and reloads the list so the
        // rows match that type.
        binding.rgRebate.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rbRebateType1 -> {
                    checkBoxMap.clear()
                    type = 1
                    refreshLayoutDelegate.reLoadData()
                }
                R.id.rbRebateType2 -> {
                    checkBoxMap.clear()
                    type = 2
                    refreshLayoutDelegate.reLoadData()
                }
            }
        }
    }

    fun initLoadSir() {

        // Wraps the list in LoadSir, and its retry action reloads through the delegate.
        loadService = LoadSir.getDefault().register(binding.rvRebate) {
            refreshLayoutDelegate.reLoadData()
        }
        // Moves the empty-state image 50dp down inside the default empty layout.
        loadService.setCallBack(EmptyCallback::class.java) { context, view ->
            val imgEmpty = view.findViewById<ImageView>(com.kingja.loadsir.R.id.imgEmpty)
            (imgEmpty.layoutParams as LinearLayout.LayoutParams).topMargin = SmartUtil.dp2px(50f)
        }
    }

    private fun initSmartRefreshLayoutDelegate() {
        listAdapter = RebateDetailAdapter()
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL

        val end = SmartUtil.dp2px(50f)
        val startAndTop = SmartUtil.dp2px(10f)
        LayoutMarginDecoration(0).apply {
            setPadding(binding.rvRebate, startAndTop, end, 0, 0)
            binding.rvRebate.addItemDecoration(this)
        }

        // Passes this activity as the IFGetData source, so the delegate triggers getListData when
        // it needs data.
        refreshLayoutDelegate = SmartRefreshLayoutDelegate<Rebate>()
            .setRecyclerView(binding.rvRebate, layoutManager, listAdapter)
            .setSmartRefreshLayout(binding.srlRebate, this)
    }


    override fun getListData() {

        viewModule.listRebate(
            refreshLayoutDelegate.page,
            refreshLayoutDelegate.pageSize,
            index,
            yearMonth,
            memberId,
            type
        )
    }

    override fun setObserver() {
        // Ends the refresh animation whenever status emits, whatever the value is.
        viewModule.status.observe(this, {
            refreshLayoutDelegate.refreshComplete()
        })

        viewModule.rebateListLiveData.observe(this, {
            // The empty view appears only when the first page has no rows; an empty later page
            // still goes to render.
            if (it.isNullOrEmpty() && refreshLayoutDelegate.isFirstPage()) {
                loadService.showCallback(EmptyCallback::class.java)
                return@observe
            }
            loadService.showSuccess()
            refreshLayoutDelegate.render(it)
        })

        viewModule.data2LiveData.observe(this, {
            GlideUtil.fetchHeadImage(binding.circleImageView, it.head)
            binding.tvNickName.text = it.nickName
            binding.tvWechat.text = "微信号码: ${it.wechat}"
            binding.tvPhone.text = "手机号码: ${it.phone}"
            // month is encoded as yyyyMM
            val year = it.getMonth() / 100
            val month = it.getMonth() % 100
            // The wording follows the type at the moment the data arrives; any other type leaves
            // the earlier text in place.
            when (type) {
                1 -> {
                    binding.tvRebateTip.text = "${year}年${month}月应得奖励总额:"
                }
                2 -> {
                    binding.tvRebateTip.text = "${year}年${month}月减扣奖励总额:"
                }
            }
            // The price is formatted first and then put into the rmb_s string resource.
            binding.tvMonthTotalMoney.text =
                getString(
                    R.string.rmb_s,
                    StringFormatUtil.priceFormatter(it.monthTotalMoney)
                )
        })
    }
}
