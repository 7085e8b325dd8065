/*
 * Binds each ContractProduct to one table row: a 1-based row number, the product name, the
 * quantity, and the unit price and line total formatted by StringFormatUtil.priceFormatter.
 */
package com.garmerex.contract.adapter

import com.garmerex.contract.bean.ContractProduct
import com.garmerex.contract.databinding.ItemContractOrderTableProductBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.StringFormatUtil

class ContractOrderTableProductAdapter :
    BaseViewBindingQuickAdapter<ItemContractOrderTableProductBinding, ContractProduct>() {
    override fun convert(
        helper: BaseViewBindingViewHolder<ItemContractOrderTableProductBinding>,
        item: ContractProduct
    ) {
        // The row number comes from scanning the adapter's data with indexOf, so an item equal to
        // an earlier one shows that earlier row's number; the first item (index 0) shows 1.
        helper.binding.tvIndex.text = (data.indexOf(item) + 1).toString()
        helper.binding.tvProductName.text = item.productName
        helper.binding.tvProductNum.text = item.productNum.toString()
        helper.binding.tvProductPrice.text = StringFormatUtil.priceFormatter(item.productPrice)
        helper.binding.tvLineTotal.text = StringFormatUtil.priceFormatter(item.lineTotal)
    }
}
