/*
 * Loads the coupons of one status into a paged, refreshable list and shows an empty page when
 * there are none. When its view is created, it registers the list with LoadSir, builds the refresh
 * delegate around the adapter and starts the first load. The delegate calls back into getListData
 * with its current page and page size, and the view model fetches the data. The observers in
 * setObserver then end the refresh and either render the list or show the empty state. After each
 * list result, the fragment reports a count through callback so the host can label its tab.
 */
package com.garmerex.mine.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmerex.commom.adapter.AccountCouponAdapter
import com.garmerex.commom.bean.Coupon
import com.garmerex.mine.databinding.FragmentAccountCouponsBinding
import com.garmerex.mine.viewmodel.AccountCouponsViewModel
import com.kingja.loadsir.R
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseViewModelFragment
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil

/**
 * The callback comes in through the constructor, not the arguments Bundle, so only status survives
 * in arguments. A page that the system restores is built with no callback, and its activity hands
 * it one.
 */
class AccountCouponsFragment(var callback: (Int) -> Unit = {}) : BaseViewModelFragment<FragmentAccountCouponsBinding, AccountCouponsViewModel>() , IFGetData{
    // Set from the arguments in onAttach, and stays 0 if the arguments or the key are absent. It
    // goes with every list request and to the adapter.
    var status = 0
    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<Coupon>
    lateinit var listAdapter: AccountCouponAdapter
    lateinit var loadService: LoadService<Any>

    companion object {
        // Status is stored as a Serializable Int under key_coupon_status, the key that onAttach
        // reads back.
        fun newInstance(status: Int, callback: (Int) -> Unit) = AccountCouponsFragment(callback).apply {
            arguments = Bundle().apply {
                putSerializable("key_coupon_status", status)
            }
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentAccountCouponsBinding {
        return FragmentAccountCouponsBinding.inflate(inflater, parent, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reading in onAttach means status is known before onViewCreated builds the adapter and
        // sends the first request.
        arguments?.let {
            (it.getSerializable("key_coupon_status") as Int?)?.let { value ->
                status = value
            }
        }
    }

    override fun FragmentAccountCouponsBinding.onViewCreated() {
        // LoadSir is registered first because the observers use loadService. Its retry lambda
        // reads refreshLayoutDelegate only when it runs, by which time the delegate exists.
        initLoadSir()
        initSmartRefreshLayoutDelegate()
        // Must come after the delegate is built; the delegate reaches getListData, so the first
        // request uses the delegate's starting page.
        refreshLayoutDelegate.reLoadData()
    }


    fun initLoadSir() {
        loadService = LoadSir.getDefault().register(
            binding.rvCoupons
        ) {
            refreshLayoutDelegate.reLoadData()
        }
        // Customises the empty layout for this list with tip text and a coupon image; the view ids
        // come from LoadSir's own resources.
        loadService.setCallBack(EmptyCallback::class.java) { context, view ->
            val tipTextView = view.findViewById<TextView>(R.id.tvEmptyTip)
            tipTextView.text = "暂时没有优惠券～"

            val emptyImageView = view.findViewById<ImageView>(R.id.imgEmpty)
            emptyImageView.setImageResource(com.garmerex.mine.R.drawable.ic_default_empty_coupon)
        }
    }

    private fun initSmartRefreshLayoutDelegate() {
        listAdapter =
            AccountCouponAdapter(i = -1, source = status, clickToShop = {
                ARouterUtil.navigateToMain(0)
            })

        val vLayoutManager = LinearLayoutManager(requireContext())
        vLayoutManager.orientation = LinearLayoutManager.VERTICAL

        // LayoutMarginDecoration gets a 10dp margin, and setPadding gets 10dp followed by 13dp for
        // its other three values.
        val bottom = SmartUtil.dp2px(13f)
        val borderSize = SmartUtil.dp2px(10f)
        binding.rvCoupons.addItemDecoration(
            LayoutMarginDecoration(borderSize).apply {
                setPadding(binding.rvCoupons, borderSize, bottom, bottom, bottom)
            })
        // Passing this fragment as the IFGetData source is how the delegate's requests reach
        // getListData.
        refreshLayoutDelegate = SmartRefreshLayoutDelegate<Coupon>().setRecyclerView(
            binding.rvCoupons,
            vLayoutManager,
            listAdapter
        ).setSmartRefreshLayout(binding.srlCoupons, this)

        listAdapter.setOnItemClickListener { adapter, view, position -> }
    }

    override fun getVmClass(): Class<AccountCouponsViewModel> {
        return AccountCouponsViewModel::class.java
    }

    override fun setObserver() {
        // Any status update ends the running refresh, whatever the result.
        viewModule.status.observe(this) {
            refreshLayoutDelegate.refreshComplete()
        }
        viewModule.couponListLiveData.observe(this) {

            // The empty page shows only when the first page is empty. An empty later page still
            // goes to render, so paging can end. In the empty case the callback reports a count
            // of zero.
            if (it.isNullOrEmpty() && refreshLayoutDelegate.isFirstPage) {
                loadService.showCallback(EmptyCallback::class.java)
                callback(0)
            } else {
                loadService.showSuccess()
                refreshLayoutDelegate.render(it)
                // Reports the size of the adapter's whole list after render, not the size of the
                // page just received.
                callback(listAdapter.data.size)
            }
        }
    }

    override fun getListData() {
        // Page and page size come from the delegate, which tracks paging; status chooses which
        // coupons the view model asks for.
        viewModule.userCouponList(refreshLayoutDelegate.page, refreshLayoutDelegate.pageSize, status)
    }
}
