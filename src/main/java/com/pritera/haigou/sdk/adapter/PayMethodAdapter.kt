/*
 * Binds each PayMethod to a list row by loading its payIcon into the icon view through GlideUtil,
 * showing its payName, and setting the check box from isChecked.
 */
package com.pritera.haigou.sdk.adapter

import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.GlideUtil
import com.pritera.haigou.sdk.bean.PayMethod
import com.pritera.haigou.sdk.databinding.ItemPayMethodBinding

class PayMethodAdapter :
    BaseViewBindingQuickAdapter<ItemPayMethodBinding, PayMethod>() {

    override fun convert(
        helper: BaseViewBindingViewHolder<ItemPayMethodBinding>,
        item: PayMethod
    ) {
        GlideUtil.fetchNormalImage(helper.binding.imgPayIcon, item.payIcon)
        helper.binding.tvPayName.text = item.payName
        // Rows are reused, so the checked state is written on every bind, both true and false.
        helper.binding.tvCheckPay.isChecked = item.isChecked
    }
}
