/*
 * Shows recharge amounts with single selection. convert draws the checked or unchecked marker from
 * each item's isChecked. A tap on the marker updates the flags, records the chosen index in
 * checkedPosition and reports a newly chosen amount through callback.
 */
package com.garmerex.mine.adapter

import com.garmerex.mine.R
import com.garmerex.mine.bean.RechargeMoney
import com.garmerex.mine.databinding.ItemRechargeBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.StringFormatUtil

class RechargeAdapter(var callback: (Double) -> Unit) :
    BaseViewBindingQuickAdapter<ItemRechargeBinding, RechargeMoney>() {
    /**
     * Index of the last touched item. It starts at 0, so item 0 is treated as the current
     * selection until another is tapped.
     */
    var checkedPosition = 0

    override fun convert(
        helper: BaseViewBindingViewHolder<ItemRechargeBinding>,
        item: RechargeMoney
    ) {
        helper.binding.tvRechargeMoney.text = "${StringFormatUtil.priceFormatter(item.money)}元"
        if (item.isChecked) {
            helper.binding.imgRechargeChecked.setImageResource(R.drawable.shape_recharge_checked)
        } else {
            helper.binding.imgRechargeChecked.setImageResource(R.drawable.shape_recharge_unchecked)
        }
        helper.binding.imgRechargeChecked.setOnClickListener {
            // Tapping the selected item only unchecks it, which leaves nothing selected; the
            // callback is not invoked.
            if(item.isChecked){
                item.isChecked = false
                checkedPosition = data.indexOf(item)
                notifyItemChanged(checkedPosition)
            }else{
                // Unchecks the previous selection before checking this item. With item 0 selected,
                // tapping item 2 unchecks 0, checks 2, stores 2 and passes item 2's money to
                // callback.
                data[checkedPosition].isChecked = false
                notifyItemChanged(checkedPosition)
                item.isChecked = true
                checkedPosition = data.indexOf(item)
                notifyItemChanged(checkedPosition)
                callback.invoke(item.money)
            }
        }
    }
}
