/*
 * Shows a paged, pull-to-refresh list of contracts for one contract status, loaded through
 * ContractViewModel. newInstance stores the status and a Contract in the arguments, and onAttach
 * reads them back. onViewCreated builds the LoadSir wrapper and the SmartRefreshLayoutDelegate,
 * which calls getListData with its page and page size. Results come back through the view model's
 * LiveData observed in setObserver, which either renders them or shows the empty page.
 */
package com.garmerex.contract.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmerex.contract.adapter.ContractAdapter
import com.garmerex.contract.bean.Contract
import com.garmerex.contract.databinding.FragmentContractBinding
import com.garmerex.contract.viewmodel.ContractViewModel
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseViewModelFragment
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil
import java.io.Serializable

class ContractFragment : BaseViewModelFragment<FragmentContractBinding, ContractViewModel>(), IFGetData {
    var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Kept as one instance so removeCallbacks can cancel the exact runnable that getData posts.
     */
    val runnable = Runnable { getData() }

    companion object {
        fun newInstance(contractStatus: Int?, identity: Contract): ContractFragment {
            val fragment = ContractFragment()
            val args = Bundle()
            // A null status is stored as null, and onAttach then leaves contractStatus null.
            args.putSerializable(
                key_contract_status,
                contractStatus as Serializable?
            )
            args.putSerializable(
                "key_contract_identity",
                identity
            )
            fragment.arguments = args
            return fragment
        }


        const val key_contract_status = "key_contract_status"
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentContractBinding =
        FragmentContractBinding.inflate(inflater, parent, false)

    override fun getVmClass(): Class<ContractViewModel>  = ContractViewModel::class.java

    var contractType: Int? = null
    var contractStatus: Int? = null
    /**
     * Set true only at the end of onViewCreated, after refreshLayoutDelegate exists; getData
     * checks it before touching the delegate.
     */
    var canGetData = false

    lateinit var loadService: LoadService<Any>
    lateinit var listAdapter: ContractAdapter
    /**
     * Assigned in onAttach from the arguments. It must be set before onViewCreated, since
     * initSmartRefreshLayoutDelegate reads identity.contractType, and reading a lateinit field
     * before assignment throws.
     */
    lateinit var identity: Contract

    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<Contract>


    override fun FragmentContractBinding.onViewCreated() {
        // initLoadSir runs first even though its retry lambda uses refreshLayoutDelegate. The
        // lambda reads that field only when a retry is triggered, and the next line sets it.
        initLoadSir()
        initSmartRefreshLayoutDelegate()
        canGetData = true
    }

    fun initLoadSir() {
        val rvContract = binding.rvContract
        loadService = LoadSir.getDefault()
            .register(rvContract) { refreshLayoutDelegate.reLoadData() }
    }

    private fun initSmartRefreshLayoutDelegate() {
        listAdapter = ContractAdapter(identity.contractType)
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // Converts dp to pixels for the screen density, so 15dp is 30px at density 2.
        val dp15 = SmartUtil.dp2px(15.0f)
        val dp10 = SmartUtil.dp2px(10.0f)
        val decoration = LayoutMarginDecoration(dp10).also {
            it.setPadding(binding.rvContract, dp10, dp15, dp15, dp15)
        }
        binding.rvContract.addItemDecoration(decoration)


        // Passing this as the IFGetData target makes the delegate call getListData whenever it
        // loads a page.
        refreshLayoutDelegate = SmartRefreshLayoutDelegate<Contract>()
            .setRecyclerView(binding.rvContract, layoutManager, listAdapter)
            .setSmartRefreshLayout(binding.srlCoupons, this)
    }

    // Until the view is set up, retry shortly on the main thread.
    fun getData() {
        if (canGetData) {
            refreshLayoutDelegate.reLoadData()
        } else {
            // Removing first leaves at most one pending retry, so repeated calls during setup do
            // not stack up.
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 10)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending retry so getData does not run after the fragment is destroyed.
        handler.removeCallbacks(runnable)
    }

    override fun getListData() {
        viewModule.getContractList(
            refreshLayoutDelegate.page,
            refreshLayoutDelegate.pageSize,
            contractType,
            contractStatus
        )

    }

    override fun setObserver() {
        // Any emission ends the refresh or load-more state; the emitted status value itself is
        // ignored.
        viewModule.status.observe(this) { refreshLayoutDelegate.refreshComplete() }
        viewModule.contractListLiveData.observe(
            this
        ) { list: List<Contract>? ->
            if (list.isNullOrEmpty()&& refreshLayoutDelegate.isFirstPage) {
                // Only an empty first page shows the empty page; an empty later page still goes to
                // render.
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                loadService.showSuccess()
                refreshLayoutDelegate.render(list)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            val status = arguments!!.getSerializable(
                key_contract_status
            )
            if (status != null) {
                // newInstance stored this value as a boxed Int, so the cast holds for arguments
                // built there.
                contractStatus = status as Int
            }
        }
        if (arguments != null) {
            val status = arguments!!.getSerializable(
                "key_contract_identity"
            )
            if (status != null) {
                identity = status as Contract
            }
        }
    }
}
