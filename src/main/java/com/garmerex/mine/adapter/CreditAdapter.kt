/*
 * Binds a Credit record to a row and formats its credit value by sign: a positive amount gets a
 * leading plus in one color, and anything else shows as 0 in a second color.
 */
package com.garmerex.mine.adapter

import android.graphics.Color
import com.garmerex.mine.bean.Credit
import com.garmerex.mine.databinding.ItemCreditBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

class CreditAdapter :
    BaseViewBindingQuickAdapter<ItemCreditBinding, Credit>() {
    override fun convert(
        helper: BaseViewBindingViewHolder<ItemCreditBinding>,
        item: Credit
    ) {
        helper.binding.tvMessage.text = item.message
        helper.binding.tvOrderCode.text = item.orderCode
        helper.binding.tvDate.text = item.date
        // For example, 5 shows +5 while -3 shows 0; the comparison uses the value converted to
        // Double.
        if (item.credit.toDouble() > 0) {
            helper.binding.tvCredit.text = "+${item.credit}"
            helper.binding.tvCredit.setTextColor(Color.parseColor("#DA3A30"))
        } else {
            helper.binding.tvCredit.text = "0"
            helper.binding.tvCredit.setTextColor(Color.parseColor("#999999"))
        }
    }
}
