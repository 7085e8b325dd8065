package com.garmerex.mine.adapter

import com.garmerex.mine.databinding.ItemRefundSimpleBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

/**
 * Shows each refund reason string as one row. A null item sets null text, which a TextView
 * displays as empty.
 */
class RefundSimpleAdapter : BaseViewBindingQuickAdapter<ItemRefundSimpleBinding, String>() {
    override fun convert(helper: BaseViewBindingViewHolder<ItemRefundSimpleBinding>, item: String?) {
        helper.binding.tvRefundReason.text = item
    }
}
