/*
 * Binds each SuggestionKeyword to a row: the title in one view, and in the other province, city
 * and district run together with no separators, then the address on a second line.
 */
package com.garmerex.mine.adapter

import com.garmerex.mine.bean.SuggestionKeyword
import com.garmerex.mine.databinding.ItemSuggestionKeywordBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

class SuggestionKeywordAdapter : BaseViewBindingQuickAdapter<ItemSuggestionKeywordBinding, SuggestionKeyword>() {
    override fun convert(helper: BaseViewBindingViewHolder<ItemSuggestionKeywordBinding>, item: SuggestionKeyword) {
        helper.binding.tvTitle.text = item.title
        helper.binding.tvDetail.text = "" + item.province + item.city + item.district + "\n" + item.address
    }
}
