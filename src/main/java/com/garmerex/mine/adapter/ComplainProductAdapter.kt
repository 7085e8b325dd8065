/*
 * Fills a complaint row from ComplainProduct: code and date appear after fixed label prefixes,
 * while status and content are shown as they are.
 */
package com.garmerex.mine.adapter

import com.garmerex.mine.bean.ComplainProduct
import com.garmerex.mine.databinding.ItemComplainProductBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

class ComplainProductAdapter :
    BaseViewBindingQuickAdapter<ItemComplainProductBinding, ComplainProduct>() {
    override fun convert(
        helper: BaseViewBindingViewHolder<ItemComplainProductBinding>,
        item: ComplainProduct
    ) {
        helper.binding.tvCode.text = "投诉编号: ${item.code}"
        helper.binding.tvActiveStatus.text = item.activeStatus
        helper.binding.tvContent.text = item.content
        helper.binding.tvDate.text = "投诉时间: ${item.date}"
    }
}
