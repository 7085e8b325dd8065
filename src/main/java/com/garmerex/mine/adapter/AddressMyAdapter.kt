/*
 * Binds Address items into rows whose controls depend on two flags. With chooseAddres set, the
 * list acts as a picker with one checkbox per row; otherwise rows offer edit and delete. Picker
 * mode, or addressCategory 1, also hides the default-address bar. Clicks are only registered here
 * with addOnClickListener, and handling them is left to the adapter's listener.
 */
package com.garmerex.mine.adapter

import android.view.View
import com.garmerex.commom.bean.Address
import com.garmerex.mine.R
import com.garmerex.mine.databinding.ItemAddressMyBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

class AddressMyAdapter(var addressCategory: Int, var chooseAddres: Boolean) :
    BaseViewBindingQuickAdapter<ItemAddressMyBinding, Address>() {
    /**
     * Holds the address picked in chooseAddres mode; rows compare against it with ==, so null
     * leaves every checkbox unchecked.
     */
    var addressChecked: Address? = null
    override fun convert(
        helper: BaseViewBindingViewHolder<ItemAddressMyBinding>,
        item: Address
    ) {
        helper.binding.tvAddressContact.text = item.contact
        helper.binding.tvAddressPhone.text = item.phone
        helper.binding.tvAddressDetail.text = item.detail
        // Each branch sets visibility explicitly, because a recycled row keeps the state left by
        // the item bound before it.
        if (addressCategory == 1 || chooseAddres) {
            helper.binding.llBottom.visibility = View.GONE
        } else {
            helper.binding.llBottom.visibility = View.VISIBLE
            helper.binding.tvCheckAddress.isChecked = item.isDefault == 1
            helper.addOnClickListener(R.id.tvCheckAddress)
            helper.addOnClickListener(R.id.tvSetCustomerAddress)
        }
        if (chooseAddres) {
            helper.binding.ckAddress.visibility = View.VISIBLE
            helper.binding.tvAddressEdit.visibility = View.GONE
            helper.binding.line.visibility = View.GONE
            helper.binding.tvAddressDelete.visibility = View.GONE
            // After a pick, addressChecked must be updated and the rows rebound for the checkmark
            // to move.
            helper.binding.ckAddress.isChecked = item == addressChecked
            helper.addOnClickListener(R.id.ckAddress)
        } else {
            helper.binding.ckAddress.visibility = View.GONE
            helper.binding.tvAddressEdit.visibility = View.VISIBLE
            helper.binding.line.visibility = View.VISIBLE
            helper.binding.tvAddressDelete.visibility = View.VISIBLE
            helper.addOnClickListener(R.id.tvAddressEdit)
            helper.addOnClickListener(R.id.tvAddressDelete)
        }
    }
}
