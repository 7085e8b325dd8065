/*
 * Writes each bank name into its row's text view. BaseViewBindingQuickAdapter supplies the list
 * handling and hands each row's binding in through the holder.
 */
package com.garmerex.mine.adapter

import com.garmerex.mine.databinding.ItemBankBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

/** One bank name per row. */
class BankAdapter : BaseViewBindingQuickAdapter<ItemBankBinding, String>() {
    override fun convert(helper: BaseViewBindingViewHolder<ItemBankBinding>, item: String) {
        helper.binding.tvBankName.text = item
    }
}
