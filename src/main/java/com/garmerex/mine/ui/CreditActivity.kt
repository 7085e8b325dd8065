/*
 * Shows the user's credit balance and a paged list of credit records, with a help link that opens
 * a web page. The balance is read once from UserUtil when the screen is created and is not
 * refreshed along with the list. onCreate wires up the refresh delegate and requests the first
 * page. The view model's list LiveData is rendered through the delegate, and its status ends the
 * refresh.
 */
package com.garmerex.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.mine.adapter.CreditAdapter
import com.garmerex.mine.bean.Credit
import com.garmerex.mine.databinding.ActivityCreditBinding
import com.garmerex.mine.viewmodel.CreditViewModel
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.ui.WebViewActivity
import com.lorvinix.library.util.UserUtil
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil

/**
 * 积分明细
 */
class CreditActivity : BaseTitleViewModelActivity<ActivityCreditBinding, CreditViewModel>(),
        IFGetData {

    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<Credit>
    lateinit var listAdapter: CreditAdapter

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityCreditBinding =
            ActivityCreditBinding.inflate(inflater, parent, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initSmartRefreshLayoutDelegate()
        // Must follow initSmartRefreshLayoutDelegate, because it reads the delegate's page and
        // pageSize.
        getListData()
    }

    fun initView() {
        binding.tvCredit.text = UserUtil.getUser().credit.toString()
        binding.tvCreditHelp.setOnClickListener {
            WebViewActivity.getInstance(this, "如何赚取积分", "http://h5.shop.example/#/help/4?isapp=1")
        }
    }

    fun initLoadSir() {
    }

    private fun initSmartRefreshLayoutDelegate() {
        listAdapter = CreditAdapter()
        val linearLayoutManager = LinearLayoutManager(this).apply { orientation = RecyclerView.VERTICAL }
        val paddingBottom = SmartUtil.dp2px(50F)
        val margin = SmartUtil.dp2px(10F)
        // This 15dp value is passed for the last two padding arguments, alongside the 10dp and
        // 50dp values.
        val padding = SmartUtil.dp2px(15F)
        val creditItemOffsetDecoration = LayoutMarginDecoration(margin)
        creditItemOffsetDecoration.setPadding(binding.rvCredit, margin, paddingBottom, padding, padding)
        binding.rvCredit.addItemDecoration(creditItemOffsetDecoration)
        // The activity is handed over as the IFGetData callback used for paging.
        refreshLayoutDelegate = SmartRefreshLayoutDelegate<Credit>()
                .setRecyclerView(binding.rvCredit, linearLayoutManager, listAdapter)
                .setSmartRefreshLayout(binding.srlCredit, this)
    }

    override fun initTitle(): String = "积分明细"

    override fun getVmClass() = CreditViewModel::class.java

    override fun getListData() {
        viewModule.myCredits(refreshLayoutDelegate.page, refreshLayoutDelegate.pageSize)
    }

    override fun setObserver() {
        // Every status value ends the refresh, whether the request succeeded or not.
        viewModule.status.observe(this, Observer {
            refreshLayoutDelegate.refreshComplete()
        })
        viewModule.creditListLiveData.observe(this) {
            // A null or empty first page is dropped with no empty view, leaving the list as it
            // was; on any later page, even an empty result is passed to render.
            if (!it.isNullOrEmpty() || !refreshLayoutDelegate.isFirstPage())
                refreshLayoutDelegate.render(it)
        }
    }
}
