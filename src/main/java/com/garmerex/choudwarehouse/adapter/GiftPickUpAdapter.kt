/*
 * Binds each gift pick-up item into a row showing the product name, the price in parentheses and
 * the quantity prefixed with x, so a num of 3 shows as x3.
 */
package com.garmerex.choudwarehouse.adapter

import com.garmerex.choudwarehouse.R
import com.garmerex.choudwarehouse.bean.GiftPickUp
import com.garmerex.choudwarehouse.databinding.ItemGiftPickUpBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.StringFormatUtil

class GiftPickUpAdapter : BaseViewBindingQuickAdapter<ItemGiftPickUpBinding, GiftPickUp>() {
    override fun convert(
        helper: BaseViewBindingViewHolder<ItemGiftPickUpBinding>,
        item: GiftPickUp
    ) {
        // The price is formatted by priceFormatter and then inserted into the rmb_s string
        // resource. The result is wrapped in parentheses below.
        var price = mContext.getString(R.string.rmb_s, StringFormatUtil.priceFormatter(item.price))
        helper.binding.tvProductName.text = item.productName
        helper.binding.tvPrice.text =  "($price)"
        helper.binding.tvAmount.text = "x${item.num}"
    }
}
