/*
 * Shows the user's feedback entries as a paged list in a RecyclerView inside a SmartRefreshLayout.
 * The SmartRefreshLayoutDelegate owns the adapter, page number and page size. getListData asks the
 * view model for the delegate's current page, and setObserver routes the returned list back
 * through the delegate or to LoadSir's empty state. onCreate must build the LoadSir wrapper and
 * the delegate before the first getListData call, because that call reads the page from the
 * delegate. Any String event posted under Feedback's simple class name reloads the list.
 */
package com.garmerex.mine.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.garmerex.mine.adapter.FeedbackAdapter
import com.garmerex.mine.bean.Feedback
import com.garmerex.mine.databinding.ActivityFeedbackListBinding
import com.garmerex.mine.viewmodel.FeedbackViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil

class FeedbackListActivity : BaseTitleViewModelActivity<ActivityFeedbackListBinding, FeedbackViewModel>(),
    IFGetData {
    /**
     * Wraps rvFeedback so the list area can switch between the empty state and the content.
     */
    lateinit var loadService: LoadService<Any>
    lateinit var listAdapter: FeedbackAdapter
    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<Feedback>
    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityFeedbackListBinding =
        ActivityFeedbackListBinding.inflate(inflater, parent, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbarRight()
        initLoadSir()
        initSmartRefreshLayoutDelegate()
        getListData()
    }

    private fun initToolbarRight() {
        bindingBaseTitle.layoutTittle.run {
            tvRightText.visibility = View.VISIBLE
            tvRightText.text = "投诉"
            tvRightText.setTextColor(Color.parseColor("#333333"))
            tvRightText.setOnClickListener {
                startActivity(Intent(this@FeedbackListActivity, FeedbackActivity::class.java))
            }
        }
    }

    fun initLoadSir() {
        // Tapping the empty state retries through the delegate, so the page bookkeeping stays in
        // one place.
        loadService = LoadSir.getDefault().register(binding.rvFeedback) {
            refreshLayoutDelegate.reLoadData()
        }
    }

    private fun initSmartRefreshLayoutDelegate() {
        listAdapter = FeedbackAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // The 50dp and 10dp sizes are converted to pixels here, then passed to the decoration's
        // setPadding with zeros for the remaining two sides.
        val topMargin = SmartUtil.dp2px(50f)
        val margin10 = SmartUtil.dp2px(10f)
        val listLayoutMarginDecoration = LayoutMarginDecoration(margin10)
        listLayoutMarginDecoration.setPadding(binding.rvFeedback, margin10, topMargin, 0, 0)
        binding.rvFeedback.addItemDecoration(listLayoutMarginDecoration)
        // The activity is passed as the IFGetData implementation, the interface whose getListData
        // fetches pages.
        refreshLayoutDelegate =
            SmartRefreshLayoutDelegate<Feedback>()
                .setRecyclerView(binding.rvFeedback, linearLayoutManager, listAdapter)
                .setSmartRefreshLayout(binding.srlFeedback, this)
        listAdapter.setOnItemClickListener { _, _, position ->
            val feedback: Feedback = this@FeedbackListActivity.listAdapter.data[position]
            FeedbackDetailActivity.newInstance(this@FeedbackListActivity, feedback)
        }
    }

    override fun getListData() {
        viewModule.feedBackList(refreshLayoutDelegate.getPage(), refreshLayoutDelegate.getPageSize())
    }

    override fun setObserver() {
        // Every status value ends the refresh or load-more animation, whether the request
        // succeeded or failed.
        viewModule.status.observe(this) {
            refreshLayoutDelegate.refreshComplete()
        }
        viewModule.feedbackListLiveData.observe(this) {
            // The empty state is shown only for the first page. For example, page 1 with 0 items
            // shows EmptyCallback, while a later page with 0 items (or null) goes to render and
            // leaves earlier rows in place.
            if (it.isNullOrEmpty() && refreshLayoutDelegate.isFirstPage) {
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                loadService.showSuccess()
                refreshLayoutDelegate.render(it)
            }
        }
        // The event's string payload is ignored. Any post on this key reloads the list through the
        // delegate.
        LiveEventBus.get(Feedback::class.java.simpleName, String::class.java).observe(this) {
            refreshLayoutDelegate.reLoadData()
        }
    }

    override fun getVmClass() = FeedbackViewModel::class.java

    override fun initTitle(): String = "投诉列表"
}
