/*
 * Binds each protocol entry, an array of strings, to a row by showing its first element as the row
 * text, so every array needs at least one element.
 */
package com.garmerex.mine.adapter

import com.garmerex.mine.databinding.ItemAboutProtocolBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

class AboutProtocolAdapter : BaseViewBindingQuickAdapter<ItemAboutProtocolBinding, Array<String>>() {
    override fun convert(
        helper: BaseViewBindingViewHolder<ItemAboutProtocolBinding>,
        item: Array<String>
    ) {
        helper.binding.tvProtocol.text = item[0]
    }
}
