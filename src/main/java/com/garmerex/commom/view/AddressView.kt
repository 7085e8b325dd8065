/*
 * A compound view that inflates the address card and switches it between two modes: a delivery
 * address with contact, phone and detail rows, or a cloud warehouse name with a contact line. Each
 * show method sets the visibility of both groups, so whichever is called last decides what is on
 * screen. Both show methods also hide the "please choose" prompt. Every constructor calls
 * initView, so binding is set before any other method can run.
 */
package com.garmerex.commom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.garmerex.commom.R
import com.garmerex.commom.bean.Address
import com.garmerex.commom.bean.AddressDefault
import com.garmerex.commom.databinding.ViewAddressBinding
import com.lorvinix.library.util.UserUtil

class AddressView : LinearLayoutCompat {
    
    lateinit var binding: ViewAddressBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    fun initView(context: Context) {
        // The layout is inflated without attaching and then added once with addView, so its root
        // becomes a child of this view.
        binding = ViewAddressBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun hideArrow() {
        binding.tvAddressEdit.visibility = View.GONE
        hideChooseAddressView()
    }

    fun showChooseAddressView() {
        binding.tvPleaseChooseAddress.visibility = View.VISIBLE
    }

    fun hideChooseAddressView() {
        binding.tvPleaseChooseAddress.visibility = View.GONE
    }

    /**
     * The delivery address is drawn first. When a cloud warehouse address is present, the view
     * then switches to warehouse mode and shows the warehouse name with the user's nickname and
     * phone.
     */
    fun showAddress(addressDefault: AddressDefault) {
        val address = addressDefault.address
        showAddress(address)
        val warehouseAddress = addressDefault.cloudWarehouseAddress
        if (warehouseAddress != null) {
            val user = UserUtil.getUser()
            // showAddressCloudWarehouse on the next line sets this same text again and makes it
            // visible.
            binding.tvAddressCloudWarehouseContactPhone.setText("${user.nickName} ${user.phone}")
            showAddressCloudWarehouse(warehouseAddress.name, "${user.nickName} ${user.phone}")
        }
    }

    fun showAddress(address: Address?) {
        // A null address leaves the view as it was, including a visible prompt.
        if (address != null) {
            hideChooseAddressView()
            binding.clAddress.setBackgroundResource(R.drawable.shape_white_4)
            binding.imgAddress.setImageResource(R.drawable.ic_address_delivery)
            binding.tvAddressCloudWarehouse.visibility = View.GONE
            binding.tvAddressCloudWarehouseContactPhone.visibility = View.GONE
            binding.llAddress.visibility = View.VISIBLE
            binding.tvAddressDetail.visibility = View.VISIBLE
            binding.tvAddressContact.text = address.contact
            binding.tvAddressPhone.text = address.phone
            binding.tvAddressDetail.text = address.detail
        }
    }

    fun showAddressCloudWarehouse(warehouseName: String, contactText: String) {
        hideChooseAddressView()
        binding.clAddress.setBackgroundResource(R.drawable.bg_cloud_address)
        binding.imgAddress.setImageResource(R.drawable.ic_address_delivery)
        binding.llAddress.visibility = View.GONE
        binding.tvAddressDetail.visibility = View.GONE
        binding.tvAddressCloudWarehouse.visibility = View.VISIBLE
        binding.tvAddressCloudWarehouseContactPhone.visibility = View.VISIBLE
        binding.tvAddressCloudWarehouse.text = warehouseName
        binding.tvAddressCloudWarehouseContactPhone.text = contactText
    }

    fun setCloudWarehouseName(name: String?) {
        // A null name shows the fixed label "总部云仓" instead.
        binding.tvAddressCloudWarehouse.text = name ?: "总部云仓"
    }
}
