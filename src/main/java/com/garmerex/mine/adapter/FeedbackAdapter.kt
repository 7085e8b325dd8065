/*
 * Binds Feedback items to rows in the same way as ComplainProductAdapter: code and date after
 * fixed label prefixes, status and content shown directly.
 */
package com.garmerex.mine.adapter

import com.garmerex.mine.bean.Feedback
import com.garmerex.mine.databinding.ItemFeedbackBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

class FeedbackAdapter : BaseViewBindingQuickAdapter<ItemFeedbackBinding, Feedback>() {
    override fun convert(helper: BaseViewBindingViewHolder<ItemFeedbackBinding>, item: Feedback) {
        helper.binding.tvCode.text = "投诉编号: ${item.code}"
        helper.binding.tvActiveStatus.text = item.activeStatus
        helper.binding.tvContent.text = item.content
        helper.binding.tvDate.text = "投诉时间: ${item.date}"
    }
}
