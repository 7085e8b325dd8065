/*
 * A fragment that shows a paged, searchable list of child users, filtered by three integer
 * arguments carried in its Bundle. newInstance packs the arguments, and onAttach reads them back
 * before the view exists. onViewCreated then wires the search box, builds the refresh delegate
 * with an adapter picked by hasFirstOrder, registers LoadSir, and requests the first page.
 * getListData sends the delegate's page, page size and the current keyword to the view model. The
 * observers in setObserver end the refresh and either show the empty state or render the returned
 * page.
 */
package com.garmerex.mine.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.garmerex.mine.adapter.MyChildUserAdapter
import com.garmerex.mine.adapter.MyChildUserWaitActivateAdapter
import com.garmerex.mine.databinding.FragmentChildUsersBinding
import com.garmerex.mine.viewmodel.ChildUsersViewModel
import com.kingja.loadsir.R
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.base.BaseViewModelFragment
import com.lorvinix.library.bean.User
import com.lorvinix.library.listenter.SimpleTextWatcher
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil

class ChildUsersFragment : BaseViewModelFragment<FragmentChildUsersBinding, ChildUsersViewModel>(),IFGetData {
    companion object {//type 0全部            1 未激活   2有效   3无效
                        //hasFirstOrder         // 0 未激活 1 已激活
                        //cpsType 0正常品销客   1顶级品销客
        fun newInstance(type: Int, hasFirstOrder: Int,cpsType:Int): ChildUsersFragment {
            val fragment = ChildUsersFragment()
            val bundle = Bundle()
            // These keys must match the ones read in onAttach, because the Ints are stored as
            // Serializable and cast back to Int there.
            bundle.putSerializable("key_child_user_type", type)
            bundle.putSerializable("key_has_first_order", hasFirstOrder)
            bundle.putSerializable("key_cps_type", cpsType)

            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * This is registered on the recycler view in initLoadSir, and its retry callback calls
     * getListData again.
     */
    lateinit var loadService: LoadService<Any>
    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<User>
    private var childUserType: Int = 0
    private var hasFirstOrder: Int = 0

    private var cpsType:Int=0
    /**
     * The text watcher updates this on every edit and trims characters up to ' ', so the search
     * button uses whatever text is typed at that moment.
     */
    private var keyword: String = ""

    lateinit var listAdapter: BaseViewBindingQuickAdapter<ViewBinding, User>

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChildUsersBinding {
        return FragmentChildUsersBinding.inflate(inflater, container, false)
    }

    /**
     * The order matters here: getListData reads the lateinit listAdapter and
     * refreshLayoutDelegate, so initSmartRefreshLayoutDelegate must run before it.
     */
    override fun FragmentChildUsersBinding.onViewCreated() {
        initSearchView()
        initSmartRefreshLayoutDelegate()
        initLoadSir()
        getListData()
    }

    fun initSearchView() {
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = v.text.toString().trim { it <= ' ' }
                refreshLayoutDelegate.reLoadData()
                CommonUtil.closeKeyboard(requireActivity())
                // Both branches return false, so the IME action is never reported as consumed.
                return@setOnEditorActionListener false
            } else {
                return@setOnEditorActionListener false
            }
        }

        binding.etSearch.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable) {
                keyword = s.toString().trim { it <= ' ' }
            }
        })

        binding.tvSearch.setOnClickListener {
            refreshLayoutDelegate.reLoadData()
            CommonUtil.closeKeyboard(requireActivity())
        }
    }

    fun initLoadSir() {
        loadService = LoadSir.getDefault().register(binding.rvChildUsers) {
            getListData()
        }
        // This pushes the empty-state image 80dp down, and the cast assumes its parent lays it out
        // with LinearLayout.LayoutParams.
        loadService.setCallBack(EmptyCallback::class.java) { context, view ->
            val imgEmpty = view.findViewById<ImageView>(R.id.imgEmpty)
            val layoutParams = imgEmpty.layoutParams
            (layoutParams as LinearLayout.LayoutParams).topMargin = SmartUtil.dp2px(80f)
        }
    }

    private fun initSmartRefreshLayoutDelegate() {
        // A value of 1 selects MyChildUserAdapter and any other value selects the wait-activate
        // adapter. Both are cast unchecked to the shared base type.
        if(hasFirstOrder==1){
            listAdapter = MyChildUserAdapter() as BaseViewBindingQuickAdapter<ViewBinding, User>

        }else{
            listAdapter = MyChildUserWaitActivateAdapter() as BaseViewBindingQuickAdapter<ViewBinding, User>

        }
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val user = listAdapter.data[position]
            ChildUserDetailActivity.newInstance(requireContext(), childUserType, user)
        }

        val padding = SmartUtil.dp2px(15f)
        val space = SmartUtil.dp2px(10f)
        val layoutMarginDecoration = LayoutMarginDecoration(space)
        // Left and right padding are 15dp and top is 50dp. Bottom is 5dp for the activated list
        // and 15dp otherwise.
        layoutMarginDecoration.setPadding(binding.rvChildUsers, padding, SmartUtil.dp2px(50f), padding, if(hasFirstOrder==1) SmartUtil.dp2px(5f) else SmartUtil.dp2px(15f) )
        binding.rvChildUsers.addItemDecoration(layoutMarginDecoration)

        val manager = LinearLayoutManager(context)
        // This local shadows the field, and the field takes the result of the chained setters,
        // with this fragment passed as the IFGetData source.
        val refreshLayoutDelegate = SmartRefreshLayoutDelegate<User>()
        this.refreshLayoutDelegate = refreshLayoutDelegate.setRecyclerView(binding.rvChildUsers, manager, listAdapter)
            .setSmartRefreshLayout(binding.srlChildUsers, this)
    }

    override fun getListData() {
        // This cast is valid only because initSmartRefreshLayoutDelegate picks MyChildUserAdapter
        // under the same hasFirstOrder == 1 test. Rank images show only when no keyword is set.
        if(hasFirstOrder==1){
            (listAdapter as MyChildUserAdapter).showRankImage=TextUtils.isEmpty(keyword)
        }
        viewModule.getChildUsers(
            childUserType,
            refreshLayoutDelegate.page,
            refreshLayoutDelegate.pageSize,
            hasFirstOrder,
            cpsType,
            keyword
        )
    }

    override fun setObserver() {
        // Any status emission ends the refresh, whatever value it carries.
        viewModule.status.observe(this, Observer { data ->
            refreshLayoutDelegate.refreshComplete()
        })
        viewModule.childUsersLiveData.observe(this, Observer { data ->
            if (data.isNullOrEmpty() && refreshLayoutDelegate.isFirstPage()) {
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                loadService.showSuccess()
                refreshLayoutDelegate.render(data)
            }
        })

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing argument keeps the default 0, which is the first value listed in the companion
        // comments for each field.
        arguments?.getSerializable("key_child_user_type")?.let { it ->
            childUserType = (it as Int)
        }
        arguments?.getSerializable("key_has_first_order")?.let { it ->
            hasFirstOrder = (it as Int)
        }
        arguments?.getSerializable("key_cps_type")?.let { it ->
            cpsType = (it as Int)
        }

    }

    /**
     * This supplies the class from which the base fragment creates viewModule.
     */
    override fun getVmClass(): Class<ChildUsersViewModel> {
        return ChildUsersViewModel::class.java
    }


}
