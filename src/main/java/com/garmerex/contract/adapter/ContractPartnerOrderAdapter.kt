/*
 * Lists partner orders with buyer name, counts, and freight and amount formatted into the rmb_s
 * string, plus a per-row check box for selecting orders unless isLook is set. A toggle flips
 * item.isChecked on the shared item, rebinds that row so the box reflects the new state, then
 * invokes callback so the owner can react to the changed selection.
 */
package com.garmerex.contract.adapter

import android.view.View
import com.garmerex.contract.R
import com.garmerex.contract.bean.ContractPartnerOrder
import com.garmerex.contract.databinding.ItemContractPartnerOrderListBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.StringFormatUtil

class ContractPartnerOrderAdapter(var callback: () -> Unit) :
    BaseViewBindingQuickAdapter<ItemContractPartnerOrderListBinding, ContractPartnerOrder>() {

    /**
     * When true, convert hides the check box and attaches no toggle listeners; a change only shows
     * on rows bound afterwards.
     */
    var isLook = false  //是否查看

    override fun convert(
        helper: BaseViewBindingViewHolder<ItemContractPartnerOrderListBinding>,
        item: ContractPartnerOrder
    ) {
        val binding = helper.binding
        helper.binding.tvBuyerName.text = item.buyerName
        helper.binding.tvContractOrderNum.text = item.contractOrderNum.toString()
        helper.binding.tvContractFreight.text =
            mContext.getString(
                R.string.rmb_s,
                StringFormatUtil.priceFormatter(item.contractFreight)
            )
        helper.binding.tvContractMoney.text =
            mContext.getString(R.string.rmb_s, StringFormatUtil.priceFormatter(item.lineMoney))
        helper.binding.tvContractNum.text = item.contractNum.toString()

        if (!isLook) {
            // Any checked-change listener on a recycled box is removed first, so setting isChecked
            // from the item cannot trigger it.
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.visibility = View.VISIBLE
            binding.checkBox.isChecked = item.isChecked
            // Clicking the footer or the check box toggles the selection
            val listener = View.OnClickListener {
                item.isChecked = !item.isChecked
                // The row is looked up by equality and rebound so convert reapplies isChecked;
                // callback then runs with the flag already updated.
                notifyItemChanged(data.indexOf(item))
                callback()
            }
            binding.layoutFoot.setOnClickListener(listener)
            binding.checkBox.setOnClickListener(listener)
        } else {
            binding.checkBox.visibility = View.GONE
        }
    }
}
