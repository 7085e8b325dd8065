/*
 * Ties a SmartRefreshLayout's pull-to-refresh and load-more gestures to a page counter and a
 * BaseQuickAdapter list. A refresh resets the page to FIRST_PAGE and then asks IFGetData for data.
 * A load-more asks for data without touching the page, so the loader reads whatever page the last
 * render left. The caller hands each result to render, which stops both indicators, then replaces
 * or appends the adapter data and advances the page only when items arrived. Both setters must run
 * before any gesture or render, because those read the lateinit fields.
 */
package com.lorvinix.library.refresh

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvinix.library.util.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * <pre>
 *      desc  :下拉刷新 和 上拉加载 的代理处理类
 * </pre>
 */
class SmartRefreshLayoutDelegate<T> {

    private lateinit var mSwipeLayout: SmartRefreshLayout
    private lateinit var mLoadDataImp: IFGetData
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: BaseQuickAdapter<T, out BaseViewHolder>
    private var mPullRefreshEnabled: Boolean = true
    private var mLoadingMoreEnabled: Boolean = true

    /**
     *
     * 初始化 SmartRefreshLayout
     *
     */
    fun setSmartRefreshLayout(
        swipeLayout: SmartRefreshLayout,
        loadDataImp: IFGetData,
        pullRefreshEnabled: Boolean = true,
        loadingMoreEnabled: Boolean = true
    ): SmartRefreshLayoutDelegate<T> {
        this.mSwipeLayout = swipeLayout
        this.mLoadDataImp = loadDataImp
        this.mPullRefreshEnabled = pullRefreshEnabled
        this.mLoadingMoreEnabled = loadingMoreEnabled
        // With pull refresh off, no listener is attached and the gesture is only disabled.
        if (pullRefreshEnabled) {
            swipeLayout.setOnRefreshListener {
                reLoadData()
            }
        } else {
            swipeLayout.setEnableRefresh(mPullRefreshEnabled)
        }

        // Same rule as above: with load-more off, no listener is attached and the gesture is only
        // disabled.
        if (mLoadingMoreEnabled) {
            mSwipeLayout.setOnLoadMoreListener {
                // The page is not changed here; the loader uses the page that the previous render
                // already advanced.
                mLoadDataImp.getListData()
            }
        } else {
            mSwipeLayout.setEnableLoadMore(mLoadingMoreEnabled)
        }
        return this
    }

    /**
     *
     * 设置 RecyclerView 的 LayoutManager 与 Adapter
     *
     */
    fun setRecyclerView(
        recyclerView: RecyclerView,
        layoutManager: RecyclerView.LayoutManager,
        adapter: BaseQuickAdapter<T, out BaseViewHolder>
    ): SmartRefreshLayoutDelegate<T> {
        mRecyclerView = recyclerView
        mAdapter = adapter
        recyclerView.layoutManager = layoutManager
        mRecyclerView.adapter = mAdapter
        return this
    }

    companion object {
        val FIRST_PAGE = 1
    }

    @JvmField
    var page: Int = FIRST_PAGE
    @JvmField
    var pageSize: Int = 25

    /** Java-style access, as some callers write it. */
    fun getPage(): Int = page

    fun getPageSize(): Int = pageSize

    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }

    fun reLoadData() {
        page = FIRST_PAGE
        mLoadDataImp.getListData()
    }

    /**
     * Example: at page 1, 25 items replace the list and page becomes 2; 10 items at page 2 are
     * appended and page becomes 3; an empty result at page 3 leaves the list and page as they are.
     */
    fun render(list: List<T>?) {
        refreshComplete()
        // An empty first page clears the adapter so rows from an earlier load disappear, while an
        // empty later page keeps what is shown.
        if (list.isNullOrEmpty()) {
            if (page <= FIRST_PAGE) {
                mAdapter.replaceData(arrayListOf())
            }
        } else {
            Logger.d("当前页码 $page")
            if (page <= FIRST_PAGE) {
                mAdapter.replaceData(list)
            } else {
                mAdapter.addData(list)
            }
            pagePlus()
        }
    }

    /**
     * Works like render(list), but the caller sets the page first; for example, render(1, list)
     * always replaces the adapter contents.
     */
    fun render(nextPage: Int, list: List<T>?) {
        this.page = nextPage
        refreshComplete()
        if (list.isNullOrEmpty()) {
            if (page <= FIRST_PAGE) {
                mAdapter.replaceData(arrayListOf())
            }
        } else {
            if (page <= FIRST_PAGE) {
                mAdapter.replaceData(list)
            } else {
                mAdapter.addData(list)
            }
            pagePlus()
        }
    }


    /**
     * 页码递增
     */
    private fun pagePlus() {
        // The guard stops page from overflowing past Int.MAX_VALUE.
        if (page < Int.MAX_VALUE - 1) {
            page++
        }
    }

    /**
     * Steps back one page and resets only when the result is negative, so from 1 it yields 0,
     * which isFirstPage still treats as first.
     */
    fun pageReduce() {
        page--
        if (page < 0) {
            page = FIRST_PAGE
        }
    }

    /**
     * Both indicators are finished whichever one was running, so one call suits both refresh and
     * load-more.
     */
    fun refreshComplete() {
        mSwipeLayout.finishRefresh()
        mSwipeLayout.finishLoadMore()
    }


    fun isFirstPage(): Boolean {
        return page <= FIRST_PAGE
    }

    /** The same as isFirstPage(), for callers that read it as a property. */
    @get:JvmName("isFirstPageValue")
    val isFirstPage: Boolean
        get() = isFirstPage()


}
