/*
 * Ties plain String items to rows inflated from ItemWithdrawBankCardBinding through the library's
 * view-binding quick adapter; each item reaches convert as a nullable String.
 */
package com.garmerex.mine.adapter

import com.garmerex.mine.databinding.ItemWithdrawBankCardBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

class WithdrawBankCardAdapter : BaseViewBindingQuickAdapter<ItemWithdrawBankCardBinding, String>(){

    override fun convert(helper: BaseViewBindingViewHolder<ItemWithdrawBankCardBinding>, item: String?) {
    }
}
