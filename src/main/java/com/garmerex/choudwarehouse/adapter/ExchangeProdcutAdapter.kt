/*
 * Lists exchange products as single-choice rows. The row whose id matches itemChecked is shown as
 * checked, and taps on its check view are registered as child clicks so the host can change the
 * selection.
 */
package com.garmerex.choudwarehouse.adapter

import com.garmerex.choudwarehouse.R
import com.garmerex.choudwarehouse.bean.CloudWarehouseExchangeProduct
import com.garmerex.choudwarehouse.databinding.ItemSwapProductBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

class ExchangeProdcutAdapter : BaseViewBindingQuickAdapter<ItemSwapProductBinding, CloudWarehouseExchangeProduct>() {


    var itemChecked: CloudWarehouseExchangeProduct? = null

    override fun convert(helper: BaseViewBindingViewHolder<ItemSwapProductBinding>, item: CloudWarehouseExchangeProduct) {
        helper.binding.tvProductName.text = item.exchangeProductName
        // Each row is reset first because holders are recycled; otherwise a row checked earlier
        // would stay checked.
        helper.binding.tvCheckProduct.isChecked = false
        itemChecked?.let {
            if (it.id == item.id) {
                helper.binding.tvCheckProduct.isChecked = true
            }
        }
        helper.addOnClickListener(R.id.tvCheckProduct)
    }

}
