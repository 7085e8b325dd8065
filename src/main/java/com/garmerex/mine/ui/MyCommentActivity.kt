/*
 * Shows the user's comments as a paged list with pull-to-refresh. onCreate first builds the
 * adapter and refresh delegate, then wraps llMyComment in a LoadSir service, then asks the view
 * model for the delegate's current page and page size. The observers in setObserver react to the
 * view model's results: they end the refresh, then either show the empty state or render the
 * returned rows. Tapping a comment's image area opens a preview of that comment's images.
 * initSmartRefreshLayoutDelegate must run before getListData, because getListData reads the
 * lateinit refreshLayoutDelegate and would throw if it were unset.
 */
package com.garmerex.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garmerex.commom.bean.MyComment
import com.garmerex.mine.R
import com.garmerex.mine.adapter.MyCommentAdapter
import com.garmerex.mine.databinding.ActivityMyCommentBinding
import com.garmerex.mine.viewmodel.MyCommentViewModel
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.ui.ImagePreviewActivity
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil

/**
 *  描述：我的评论
 */
@Route(path = "/mine/my_comment")
class MyCommentActivity : BaseTitleViewModelActivity<ActivityMyCommentBinding, MyCommentViewModel>(), IFGetData {

    /**
     * Filled by the refresh delegate and also read by position in the child click listener.
     */
    lateinit var listAdapter: MyCommentAdapter
    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<MyComment>

    /**
     * Swaps llMyComment's content between the real list and the empty state.
     */
    lateinit var loadService: LoadService<Any>

    override fun initTitle(): String {
        return getString(R.string.my_comment)
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityMyCommentBinding {
        return ActivityMyCommentBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSmartRefreshLayoutDelegate()
        initLoadSir()
        getListData()
    }

    fun initLoadSir() {
        // The retry reloads using the delegate's current page and page size.
        loadService = LoadSir.getDefault().register(binding.llMyComment) {
            //点击重试
            getListData()
        }
        // Replaces the default empty-state tip and icon with text and an image specific to
        // comments.
        loadService.setCallBack(EmptyCallback::class.java) { _, view ->
            val content = view.findViewById<TextView>(com.kingja.loadsir.R.id.tvEmptyTip)
            content.text = getString(R.string.you_have_no_comment)

            val icon = view.findViewById<ImageView>(com.kingja.loadsir.R.id.imgEmpty)
            icon.setImageResource(R.drawable.ic_default_empty_common)
        }
    }

    override fun getListData() {
        // Also handed to the delegate as its IFGetData in setSmartRefreshLayout, so the delegate's
        // page and pageSize decide which page is requested.
        viewModule.myComments(refreshLayoutDelegate.page, refreshLayoutDelegate.pageSize)
    }

    private fun initSmartRefreshLayoutDelegate() {
        listAdapter = MyCommentAdapter()
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        // Both sizes are converted to pixels. On a 3x density screen, 50 dp becomes 150 px and 10
        // dp becomes 30 px.
        val offset=SmartUtil.dp2px(50f)
        val space=SmartUtil.dp2px(10f)
        val decoration= LayoutMarginDecoration(space)
        decoration.setPadding(binding.rvMyComment,space,offset,0,0)
        binding.rvMyComment.addItemDecoration(decoration)

        refreshLayoutDelegate = SmartRefreshLayoutDelegate<MyComment>()
            .setRecyclerView(binding.rvMyComment, manager, listAdapter)
            .setSmartRefreshLayout(binding.srlMyComment, this)
        listAdapter.setOnItemClickListener { _, _, _ ->
        }
        // Only taps on flCommentImages react. The tapped comment's image list is copied into a new
        // ArrayList, which is handed to the preview screen.
        listAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.flCommentImages) {
                val imageArrays = arrayListOf<String>()
                val data = listAdapter.getItem(position)
                imageArrays.addAll(CommonUtil.getImageList(data?.commentImgs))
                ImagePreviewActivity.getInstance(this, imageArrays, 0)
            }
        }
    }

    override fun setObserver() {
        // Every status value ends the refresh or load-more animation, whether the request
        // succeeded or failed.
        viewModule.status.observe(this, { refreshLayoutDelegate.refreshComplete() })
        viewModule.commentListLiveData.observe(this, { commentBeans ->
            //数据为空或者列表为空，展示emptyView
            if ((commentBeans == null || commentBeans.isEmpty()) && refreshLayoutDelegate.isFirstPage()) {
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                loadService.showSuccess()
                refreshLayoutDelegate.render(commentBeans)
            }
        })
    }

    override fun getVmClass(): Class<MyCommentViewModel> {
        return MyCommentViewModel::class.java
    }
}
