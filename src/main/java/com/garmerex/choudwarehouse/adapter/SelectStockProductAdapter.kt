/*
 * Lists cloud warehouse products for selection, binding only each product's name into its row. No
 * other field of the item is shown, and no click is registered here.
 */
package com.garmerex.choudwarehouse.adapter

import com.garmerex.choudwarehouse.databinding.ItemSelectStockProductBinding
import com.garmerex.commom.bean.CloudWarehouseProduct
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

class SelectStockProductAdapter : BaseViewBindingQuickAdapter<ItemSelectStockProductBinding, CloudWarehouseProduct>() {
    override fun convert(
        helper: BaseViewBindingViewHolder<ItemSelectStockProductBinding>,
        item: CloudWarehouseProduct
    ) {
        helper.binding.tvProductName.text = item.productName
    }
}
