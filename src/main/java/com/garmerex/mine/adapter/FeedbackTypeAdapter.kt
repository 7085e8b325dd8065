/*
 * Shows each feedback type with a checkbox drawn from its checked flag on every bind. The click is
 * registered with the adapter's listener, so that listener must update checked for the state to
 * persist.
 */
package com.garmerex.mine.adapter

import com.garmerex.mine.R
import com.garmerex.mine.bean.FeedbackType
import com.garmerex.mine.databinding.ItemFeedbackTypeBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

class FeedbackTypeAdapter : BaseViewBindingQuickAdapter<ItemFeedbackTypeBinding, FeedbackType>() {
    override fun convert(
        helper: BaseViewBindingViewHolder<ItemFeedbackTypeBinding>,
        item: FeedbackType
    ) {
        helper.binding.tvType.text = item.type
        helper.binding.ckType.isChecked = item.checked
        helper.addOnClickListener(R.id.ckType)
    }
}
