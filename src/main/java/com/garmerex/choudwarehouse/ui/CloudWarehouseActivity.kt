/*
 * Shows a member's cloud-warehouse stock totals for one selected month, with a month switcher and
 * a three-column menu that opens related screens. On create it checks a persisted guide flag, then
 * sets up the month controls and menu and asks the view model for the default warehouse. When the
 * address LiveData delivers that warehouse, its id is stored and getData requests the summary for
 * the current yearMonth. The summary LiveData then fills four text fields. Each arrow tap shifts
 * currentYear, currentMonth and yearMonth together and fetches again.
 */
package com.garmerex.choudwarehouse.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.garmerex.choudwarehouse.adapter.MenuAdapter
import com.garmerex.choudwarehouse.bean.Menu
import com.garmerex.choudwarehouse.databinding.ActivityMyCloudWarehouseBinding
import com.garmerex.choudwarehouse.util.Constants
import com.garmerex.choudwarehouse.viewmodel.CloudWarehouseViewModel
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.util.ARouterUtil
import com.tencent.mmkv.MMKV
import java.util.Calendar
import java.util.Locale

@Route(path = "/cloudwarehouse/cloud_warehouse")
class CloudWarehouseActivity :
    BaseTitleViewModelActivity<ActivityMyCloudWarehouseBinding, CloudWarehouseViewModel>() {



    lateinit var serviceCommonAdapter: MenuAdapter
    /**
     * Zero-padded year-month pattern: year 2024 with zero-based month 2 gives "2024-03" once the
     * month is incremented.
     */
    val FORMAT = "%02d-%02d"

    /**
     * Overwritten by getCurrentMonthString in initView before any request is made, since the first
     * fetch only happens after the default-warehouse result arrives.
     */
    var yearMonth = "2021-07"
    /**
     * These filters are passed unchanged to monthMemberStockSummary, and nothing in this class
     * sets them to anything but empty.
     */
    var opType = ""
    var orderFrom = ""
    var productId = ""
    var buyerPhone = ""

    /**
     * -1 marks "not set yet"; currentMonth holds the zero-based Calendar month, so January is 0.
     */
    var currentYear = -1
    var currentMonth = -1

    /**
     * Stays null until the address LiveData delivers, and getData uses it to decide which request
     * to make.
     */
    var cloudWarehouseId: String? = null

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityMyCloudWarehouseBinding {
        return ActivityMyCloudWarehouseBinding.inflate(inflater, parent, false)
    }

    override fun getVmClass(): Class<CloudWarehouseViewModel> {
        return CloudWarehouseViewModel::class.java
    }

    override fun initTitle(): String {
        return "我的云仓"
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Until the guide has been tapped through, it shows first and opens this screen again.
        if (MMKV.defaultMMKV()!!.getBoolean("/cloudwarehouse/guide", true)) {
            ARouterUtil.navigateToCloudWarehouseGuide()
            finish()
            return
        }
        initView()
        initRecyclerView()
        getViewModule().cloudWarehouseGetDefault()
    }

    fun initView() {
        getCurrentMonthString()
        binding.imgLastMonth.setOnClickListener {
            getLastMonthString()
            getData()
        }
        binding.imgNextMonth.setOnClickListener {
            getNextMonthString()
            getData()
        }
    }

    private fun initRecyclerView() {
        serviceCommonAdapter = MenuAdapter()
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        binding.rvMenu.adapter = serviceCommonAdapter
        binding.rvMenu.layoutManager = layoutManager
        serviceCommonAdapter.init()

        serviceCommonAdapter.setOnItemClickListener { _, _, position ->
            val item = serviceCommonAdapter.data[position]
            navigate(item)
        }
    }

    private fun navigate(item: Menu) {
        // Matches on the displayed label text, so a menu item whose text matches none of these
        // branches does nothing when tapped.
        if (item.text == "库存查询") {
            CloudWarehouseProductActivity.newInstance(this, item.text, Constants.CLOUD_WAREHOUSE_STOCK_DETAIL)
        } else if (item.text == "云仓提货") {
            CloudWarehouseProductActivity.newInstance(this, item.text, Constants.CLOUD_WAREHOUSE_PICK_UP)
        } else if (item.text == "云仓换货") {
            CloudWarehouseProductActivity.newInstance(this, item.text, Constants.CLOUD_WAREHOUSE_EXCHANGE)
        } else if (item.text == "我的钱包") {
            ARouterUtil.navigateToWallet()
        } else if (item.text == "提货记录") {
            startActivity(Intent(this, PickUpRecordActivity::class.java))
        } else if (item.text == "换货记录") {
            startActivity(Intent(this, ExchangeRecordActivity::class.java))
        }
    }

    fun getData() {
        // With no warehouse id yet, it requests the default warehouse again; that observer stores
        // the id and calls back here, this time taking the summary branch.
        if (cloudWarehouseId.isNullOrEmpty()) {
            getViewModule().cloudWarehouseGetDefault()
        } else {
            getViewModule().monthMemberStockSummary(cloudWarehouseId ?: "", yearMonth, opType, orderFrom, productId, buyerPhone)
        }
    }


    /**
     * 今天的月份
     */
    fun getCurrentMonthString() {
        val calendar: Calendar = Calendar.getInstance()
        currentYear = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, hence the +1 when formatting.
        currentMonth = calendar[Calendar.MONTH]
        val timetxt = String.format(Locale.ENGLISH, FORMAT, currentYear, currentMonth + 1)
        binding.tvMonth.text = timetxt
        yearMonth = timetxt
    }

    fun getLastMonthString() {
        val calendar: Calendar = Calendar.getInstance()
        if (currentYear != -1) {
            // The day is pinned to 1 first. If today were the 31st and the stored month February,
            // setting MONTH with day 31 would roll over into March, and going back one month would
            // land on February instead of January.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, currentYear)
            calendar.set(Calendar.MONTH, currentMonth)
        }
        // Calendar.add carries across years: January 2024 (month 0) minus one gives December 2023
        // (month 11), shown as "2023-12".
        calendar.add(Calendar.MONTH, -1)
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)

        val timetxt = String.format(Locale.ENGLISH, FORMAT, year, month + 1)
        currentYear = year
        currentMonth = month
        binding.tvMonth.text = timetxt
        yearMonth = timetxt
    }

    fun getNextMonthString() {
        val calendar: Calendar = Calendar.getInstance()
        if (currentYear != -1) {
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, currentYear)
            calendar.set(Calendar.MONTH, currentMonth)
        }
        // December 2023 (month 11) plus one wraps to January 2024 (month 0), shown as "2024-01".
        calendar.add(Calendar.MONTH, 1)
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val timetxt = String.format(Locale.ENGLISH, FORMAT, year, month + 1)
        currentYear = year
        currentMonth = month
        binding.tvMonth.text = timetxt
        yearMonth = timetxt
    }


    override
    fun setObserver() {
        getViewModule().cloudWarehouseStockSummaryLiveData.observe(this, {
            binding.apply {
                // The four stock totals are copied as-is from the summary object into their text
                // views.
                binding.tvPreInWarehouse.text = it.preInWarehouse
                binding.tvInWarehouse.text = it.inWarehouse
                binding.tvOutWarehouse.text = it.outWarehouse
                binding.tvPreWarehouse.text = it.preWarehouse
            }
        })

        getViewModule().cloudWarehouseAddressLiveData.observe(this, {
            // The id is stored before calling getData, so that getData takes the summary branch
            // rather than requesting the default warehouse again.
            cloudWarehouseId = it.id
            getData()
        })

    }


}
