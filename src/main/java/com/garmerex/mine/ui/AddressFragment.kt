/*
 * Shows a paged, searchable list of my addresses or customer addresses. It can also show a cloud
 * warehouse address row, and in choose mode it lets the user pick one address and send it back.
 * onAttach reads the arguments, and onViewCreated wires the views, LoadSir, search and the refresh
 * delegate before starting the first load. The delegate calls getListData, which asks viewModule
 * for data, and the observers in setObserver feed the results back to the delegate and LoadSir. In
 * choose mode the adapter's addressChecked and binding.ckAddress are kept mutually exclusive, so
 * at most one of them is selected at a time.
 */
package com.garmerex.mine.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.commom.bean.Address
import com.garmerex.commom.bean.AddressDefault
import com.garmerex.mine.adapter.AddressMyAdapter
import com.garmerex.mine.databinding.FragmentAddressBinding
import com.garmerex.mine.viewmodel.AddressViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.R
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseViewModelFragment
import com.lorvinix.library.listenter.SimpleTextWatcher
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.util.UserUtil
import com.lorvinix.library.view.ConfirmDialog
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil

/**
 * 我的地址列表
 */
class AddressFragment : BaseViewModelFragment<FragmentAddressBinding, AddressViewModel>(),
    IFGetData {

    /**
     * Built in initSmartRefreshLayoutDelegate. The LoadSir retry lambda and the click listeners
     * set up earlier only read it when they fire, which is after it exists.
     */
    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<Address>

    /**
     * Holds the list data and addressChecked, the single list address currently picked in choose
     * mode.
     */
    lateinit var listAdapterMy: AddressMyAdapter

    //0：表示我的地址 1：表示客户地址
    var addressCategory = 0

    //是否显示云仓库地址
    var showCloudWarehouseAddress: Boolean = false

    //是否选择收货地址
    var chooseAddress = false

    /**
     * Wraps rvAddress so the list can be swapped for the empty page.
     */
    lateinit var loadService: LoadService<Any>

    /**
     * Trimmed search text passed to getAddressList on every load, including pull-to-refresh and
     * load-more.
     */
    var keyword = ""

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) = FragmentAddressBinding.inflate(inflater, parent, false)

    /**
     * Order matters: the delegate must exist before reLoadData, and initView only reads
     * listAdapterMy inside click listeners.
     */
    override fun FragmentAddressBinding.onViewCreated() {
        initView()
        initLoadSir()
        initSearchView()
        initSmartRefreshLayoutDelegate()
        refreshLayoutDelegate.reLoadData()
    }

    private fun initView() {
        // In choose mode, ckAddress acts as the selector for the cloud warehouse address. Tapping
        // it clears any list selection and redraws that row.
        if (showCloudWarehouseAddress) {
            binding.llAddressCloud.visibility = View.VISIBLE
            if (chooseAddress) {
                binding.llBottom.visibility = View.GONE
                binding.ckAddress.visibility = View.VISIBLE
                binding.ckAddress.setOnClickListener {
                    if (listAdapterMy.addressChecked != null) {
                        val old = listAdapterMy.addressChecked
                        listAdapterMy.addressChecked = null
                        val oldIndex = listAdapterMy.data.indexOf(old)
                        listAdapterMy.notifyItemChanged(oldIndex)
                    }
                    binding.ckAddress.isChecked = true
                }
            } else {
                binding.llBottom.visibility = View.VISIBLE
                binding.ckAddress.visibility = View.GONE
                // Outside choose mode, this makes the cloud warehouse address the default with
                // setDefaultAddress(1, null, id). It does nothing until
                // cloudWarehouseAddressLiveData holds a value.
                binding.tvCheckAddress.setOnClickListener {
                    viewModule.cloudWarehouseAddressLiveData.value?.apply {
                        viewModule.setDefaultAddress(1, null, this.id)
                    }
                }
            }
        } else {
            binding.llAddressCloud.visibility = View.GONE
        }
        // The confirm button exists only in choose mode.
        if (chooseAddress) {
            binding.btnBottom.visibility = View.VISIBLE
            binding.btnBottom.setOnClickListener {
                backCheckAddress()
            }
        } else {
            binding.btnBottom.visibility = View.GONE
        }
    }

    /**
     * The cloud warehouse address is returned only for category 0 with ckAddress checked.
     * Otherwise the picked list address is required. The result is posted under the AddressDefault
     * simple-name key, and the host activity is finished.
     */
    private fun backCheckAddress() {
        val cloudWarehouseAddress = viewModule.cloudWarehouseAddressLiveData.value
        if (addressCategory == 0) {
            if (binding.ckAddress.isChecked) {
                val addressDefault =
                    AddressDefault()
                addressDefault.cloudWarehouseAddress = cloudWarehouseAddress
                LiveEventBus.get<Any>(AddressDefault::class.java.simpleName).post(addressDefault)
                activity?.finish()
            } else {
                backNormalAddress()
            }
        } else {
            backNormalAddress()
        }
    }

    /**
     * Refuses to return anything until a list row has been picked, and shows a failure message
     * instead.
     */
    private fun backNormalAddress() {
        if (listAdapterMy.addressChecked == null) {
            showFail("请选择收货地址")
        } else {
            val addressDefault =
                AddressDefault()
            addressDefault.address = listAdapterMy.addressChecked
            LiveEventBus.get<Any>(AddressDefault::class.java.simpleName).post(addressDefault)
            activity?.finish()
        }
    }

    /**
     * Registers on rvAddress, so the empty page replaces only the list. Retry reloads through the
     * delegate. The empty callback rewrites the tip text and image and pushes the image down by
     * 80dp.
     */
    fun initLoadSir() {
        loadService = LoadSir.getDefault().register(binding.rvAddress) { refreshLayoutDelegate.reLoadData() }
        loadService.setCallBack(EmptyCallback::class.java) { context: Context?, view: View ->
            val tv: TextView = view.findViewById<TextView>(R.id.tvEmptyTip)
            tv.text = "请添加你的收货地址吧～"
            val imageView: ImageView = view.findViewById<ImageView>(R.id.imgEmpty)
            imageView.setImageResource(com.garmerex.mine.R.drawable.ic_default_empty_address)
            val layoutParams = imageView.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = SmartUtil.dp2px(80f)
        }
    }

    /**
     * The adapter receives the category and choose flag. The decoration is given 10dp and 50dp
     * converted to pixels. Passing this as IFGetData makes refresh and load-more call getListData.
     */
    private fun initSmartRefreshLayoutDelegate() {
        listAdapterMy = AddressMyAdapter(addressCategory, chooseAddress)
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        val marginHorizontal = SmartUtil.dp2px(50f)
        val marginVertical = SmartUtil.dp2px(10f)
        val layoutMarginDecoration = LayoutMarginDecoration(marginVertical)
        layoutMarginDecoration.setPadding(binding.rvAddress, marginVertical, marginHorizontal, 0, 0)
        binding.rvAddress.addItemDecoration(layoutMarginDecoration)
        refreshLayoutDelegate = SmartRefreshLayoutDelegate<Address>()
            .setRecyclerView(binding.rvAddress, layoutManager, listAdapterMy)
            .setSmartRefreshLayout(binding.srlAddress, this)
        // Child clicks are dispatched by view id, and position indexes the adapter's current data.
        listAdapterMy.setOnItemChildClickListener { adapter, view, position ->
            val address = listAdapterMy.data[position]
            when (view.id) {
                // Requests a new default only when the row is not already default (isDefault !=
                // 1). It passes the row's addressType and addressId and no cloud id.
                com.garmerex.mine.R.id.tvCheckAddress -> if (address.isDefault != 1) {
                    viewModule.setDefaultAddress(
                        address.addressType,
                        address.addressId,
                        null
                    )
                }
                com.garmerex.mine.R.id.tvAddressEdit -> {
                    // Opens the edit screen with a title chosen by category.
                    AddressEditActivity.newInstance(
                        requireContext(),
                        if (addressCategory == 0) "编辑我的地址" else "编辑客户地址",
                        addressCategory,
                        address
                    )
                }
                com.garmerex.mine.R.id.tvAddressDelete -> {
                    // Deletion runs only after the user confirms in the dialog.
                    ConfirmDialog(requireContext()).apply {
                        setSure { viewModule.deleteAddress(address.addressId) }
                        setTip("是否删除当前收货地址")
                    }.show()
                }
                com.garmerex.mine.R.id.tvSetCustomerAddress -> {
                    viewModule.setCustAddress(address.addressId)
                }
                // Moves the selection. For example, with row 2 picked, tapping row 4 clears and
                // redraws row 2, marks and redraws row 4, and unchecks the cloud option.
                com.garmerex.mine.R.id.ckAddress -> {
                    if (listAdapterMy.addressChecked != null) {
                        val old = listAdapterMy.addressChecked
                        listAdapterMy.addressChecked = null
                        val oldIndex = listAdapterMy.data.indexOf(old)
                        listAdapterMy.notifyItemChanged(oldIndex)
                    }
                    val mAddressChecked = listAdapterMy.data[position]
                    listAdapterMy.addressChecked = mAddressChecked
                    listAdapterMy.notifyItemChanged(position)
                    binding.ckAddress.isChecked = false
                }
            }
        }
    }

    /**
     * Returning false leaves the search action unconsumed, so the editor's default handling still
     * runs.
     */
    fun initSearchView() {
        binding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming with it <= ' ' strips spaces and control characters at both ends.
                keyword = v.text.toString().trim { it <= ' ' } + ""
                search()
                return@setOnEditorActionListener false
            } else {
                return@setOnEditorActionListener false
            }
        }
        // Keeps keyword in step with typing, so tapping imgSearch uses the latest text without
        // pressing the IME search key.
        binding.etSearch.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(editable: Editable) {
                keyword = editable.toString().trim { it <= ' ' } + ""
            }
        })
        binding.imgSearch.setOnClickListener { v -> search() }
    }

    /**
     * Drops focus and hides the keyboard before reloading with the current keyword.
     */
    fun search() {
        binding.etSearch.clearFocus()
        CommonUtil.closeKeyboard(requireActivity())
        refreshLayoutDelegate.reLoadData()
    }

    /**
     * Called by the delegate for each page. For my addresses with the cloud row enabled, it also
     * requests the cloud default, the default address and the authentication. Page and page size
     * come from the delegate.
     */
    override fun getListData() {
        if (addressCategory == 0 && showCloudWarehouseAddress) {
            viewModule.cloudWarehouseGetDefault()
            viewModule.getDefaultAddress()
            viewModule.cloudWarehouseAuthentication()
        }
        viewModule.getAddressList(
            refreshLayoutDelegate.getPage(),
            refreshLayoutDelegate.getPageSize(),
            addressCategory,
            keyword
        )
    }

    /**
     * All observers use the fragment as lifecycle owner.
     */
    override fun setObserver() {
        // Any status value ends the delegate's refresh or load-more state.
        viewModule.status.observe(this, Observer {
            refreshLayoutDelegate.refreshComplete()
        })
        // Makes the cloud row visible whenever a value arrives. The contact line is the current
        // user's nickName and phone.
        viewModule.cloudWarehouseAddressLiveData.observe(this, Observer {
            binding.llAddressCloud.visibility = View.VISIBLE
            val user = UserUtil.getUser()
            binding.tvAddressCloudWarehouse.text = it.name
            binding.tvAddressCloudWarehouseContactPhone.text = user.nickName + " " + user.phone
        })
        // For my addresses, a cloud default checks tvCheckAddress, but a normal default address
        // unchecks it again. So when both are present, the normal address wins.
        viewModule.addressDefaultLiveData.observe(this, Observer {
            if (addressCategory == 0) {
                val cloudWarehouseAddress = it.cloudWarehouseAddress
                if (cloudWarehouseAddress != null) {
                    binding.tvCheckAddress.isChecked = true
                    binding.tvAddressCloudWarehouse.setText(cloudWarehouseAddress.name)
                }
                if (it.address != null) {
                    binding.tvCheckAddress.isChecked = false
                }
            }
        })

        // The empty page appears only for an empty or null first page. Later pages, even empty
        // ones, go to render.
        viewModule.addressListLiveData.observe(this, Observer {
            if ((it == null || it.isEmpty()) && refreshLayoutDelegate.isFirstPage) {
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                loadService.showSuccess()
                refreshLayoutDelegate.render(it)
            }
        })

        // Any reloadStatus value triggers a full reload.
        viewModule.reloadStatus.observe(this, {
            refreshLayoutDelegate.reLoadData()
        })

        // Address events carry a category number, and only the matching category reloads. A
        // fragment showing the other category ignores the event.
        LiveEventBus.get(Address::class.java.simpleName, Int::class.java)
            .observe(this, { t ->
                if (t != null && t == addressCategory) {
                    refreshLayoutDelegate.reLoadData()
                }
            })
    }

    /**
     * Arguments are read here, before onViewCreated, so initView and the adapter see the final
     * flags. Without arguments, all three fields keep their defaults.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val arguments = this.arguments
        if (arguments != null) {
            addressCategory = arguments.getInt(KEY_CATEGORY)
            showCloudWarehouseAddress = arguments.getBoolean(KEY_SHOW_CLOUD_WAREHOUSE_ADDRESS, false)
            chooseAddress = arguments.getBoolean(KEY_CHOOSE_ADDRESS, false)
        }
    }

    override fun getVmClass(): Class<AddressViewModel> = AddressViewModel::class.java

    companion object {
        private const val KEY_SHOW_CLOUD_WAREHOUSE_ADDRESS = "key_show_cloud_warehouse_address"
        private const val KEY_CATEGORY = "key_category"
        private const val KEY_CHOOSE_ADDRESS = "key_choose_address"

        /**
         * Values stored with putSerializable are read back by getInt and getBoolean because the
         * Bundle holds them as boxed Integer and Boolean.
         */
        fun newInstance(
            addressCategory: Int,
            showCloudWarehouseAddress: Boolean,
            chooseAddress: Boolean
        ): AddressFragment {
            val args = Bundle()
            args.putSerializable(KEY_CATEGORY, addressCategory)
            args.putSerializable(KEY_SHOW_CLOUD_WAREHOUSE_ADDRESS, showCloudWarehouseAddress)
            args.putSerializable(KEY_CHOOSE_ADDRESS, chooseAddress)
            val fragment = AddressFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
