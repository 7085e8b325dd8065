/*
 * Shows the user's complaint feedback as a paged, pull-to-refresh list. The toolbar action opens
 * the submission screen, and tapping a row opens that row's detail screen. onCreate sets up the
 * toolbar, the LoadSir wrapper and the refresh delegate, then asks for the first page. The
 * delegate holds the page counter that getListData reads. The view model's list LiveData is either
 * rendered through the delegate or swaps in the empty view, and a String event under the
 * ComplainProduct class name reloads the list.
 */
package com.garmerex.mine.ui

import android.graphics.Color
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.mine.adapter.ComplainProductAdapter
import com.garmerex.mine.bean.ComplainProduct
import com.garmerex.mine.databinding.ActivityFeedbackListBinding
import com.garmerex.mine.viewmodel.ComplainProductViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil

/**
 * 投诉列表
 */
class ComplainProductListActivity :
        BaseTitleViewModelActivity<ActivityFeedbackListBinding, ComplainProductViewModel>(),
        IFGetData {

    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<ComplainProduct>
    lateinit var loadService: LoadService<Any>
    lateinit var listAdapter: ComplainProductAdapter

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityFeedbackListBinding =
            ActivityFeedbackListBinding.inflate(inflater, parent, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbarRight()
        // LoadSir is registered before the delegate exists, which works because the retry lambda
        // only reads refreshLayoutDelegate when a retry fires.
        initLoadSir()
        initSmartRefreshLayoutDelegate()
        // Must follow initSmartRefreshLayoutDelegate, since it reads the delegate's page and
        // pageSize.
        getListData()
    }

    private fun initToolbarRight() {
        bindingBaseTitle.layoutTittle.tvRightText.visibility = View.VISIBLE
        bindingBaseTitle.layoutTittle.tvRightText.text = "反馈"
        bindingBaseTitle.layoutTittle.tvRightText.setTextColor(Color.parseColor("#333333"))
        bindingBaseTitle.layoutTittle.tvRightText.setOnClickListener {
            startActivity(Intent(this@ComplainProductListActivity, ComplainProductActivity::class.java))
        }
    }

    fun initLoadSir() {
        loadService = LoadSir.getDefault().register(binding.rvFeedback) {
            refreshLayoutDelegate.reLoadData()
        }
    }

    private fun initSmartRefreshLayoutDelegate() {
        listAdapter = ComplainProductAdapter()
        val linearLayoutManager = LinearLayoutManager(this).apply { orientation = RecyclerView.VERTICAL }
        val paddingBottom = SmartUtil.dp2px(50F)
        val margin = SmartUtil.dp2px(10F)
        val layoutMarginDecoration = LayoutMarginDecoration(margin)
        layoutMarginDecoration.setPadding(binding.rvFeedback, margin, paddingBottom, 0, 0)
        binding.rvFeedback.addItemDecoration(layoutMarginDecoration)
        // Passing this activity as the IFGetData hook lets the delegate call back into
        // getListData.
        refreshLayoutDelegate = SmartRefreshLayoutDelegate<ComplainProduct>()
                .setRecyclerView(binding.rvFeedback, linearLayoutManager, listAdapter)
                .setSmartRefreshLayout(binding.srlFeedback, this)
        // position indexes the adapter's current data to pick the row that is handed to the detail
        // screen.
        listAdapter.setOnItemClickListener { _, _, position ->
            val complainProduct = listAdapter.data[position]
            ComplainProductDetailActivity.newInstance(this, complainProduct)
        }
    }

    override fun initTitle(): String = "反馈列表"

    override fun getVmClass() = ComplainProductViewModel::class.java

    override fun getListData() {
        viewModule.feedBackList(refreshLayoutDelegate.page, refreshLayoutDelegate.pageSize)
    }

    override fun setObserver() {
        // Any status value ends the refresh, whether the request succeeded or not.
        viewModule.status.observe(this) {
            refreshLayoutDelegate.refreshComplete()
        }
        viewModule.complainProductListLiveData.observe(this) {
            // Only a null or empty first page shows the empty view: page 1 returning [] shows
            // EmptyCallback, while page 3 returning [] restores the success view and still goes to
            // render.
            if ((it.isNullOrEmpty()) && refreshLayoutDelegate.isFirstPage()) {
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                loadService.showSuccess()
                refreshLayoutDelegate.render(it)
            }
        }
        // Any String posted on this key reloads the list, and the posted value itself is ignored.
        LiveEventBus.get(ComplainProduct::class.java.simpleName, String::class.java).observe(
                this
        ) { refreshLayoutDelegate.reLoadData() }
    }
}
