/*
 * Binds one cloud warehouse product row for the exchange screen. For each item it loads the
 * product image into the row's image view, shows the product name as a string and shows the
 * current stock number after a Chinese label.
 */
package com.garmerex.choudwarehouse.adapter

import com.garmerex.choudwarehouse.databinding.ItemCloudWarehouseExchangeBinding
import com.garmerex.commom.bean.CloudWarehouseProduct
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.StringFormatUtil

class CloudWarehouseExchangeAdapter :
    BaseViewBindingQuickAdapter<ItemCloudWarehouseExchangeBinding, CloudWarehouseProduct>() {

    override fun convert(
        helper: BaseViewBindingViewHolder<ItemCloudWarehouseExchangeBinding>,
        item: CloudWarehouseProduct
    ) {
        GlideUtil.fetchNormalImage(helper.binding.imgProduct, item.productImgUrl)
        StringFormatUtil.priceFormatter(item.price)
        helper.binding.tvProductName.text = item.productName.toString()
        helper.binding.tvStockNum.text = "当前库存：" + item.stockNum
    }


}
