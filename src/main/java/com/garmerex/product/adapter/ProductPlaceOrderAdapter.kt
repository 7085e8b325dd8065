/*
 * Binds each Product of the payment list as a read-only row showing thumbnail, name, unit price,
 * quantity and line total. No listeners are attached, and amount is only read.
 */
package com.garmerex.product.adapter

import com.garmerex.commom.bean.Product
import com.garmerex.product.R
import com.garmerex.product.databinding.ItemProductPlaceOrderBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.StringFormatUtil

/**
 * 支付页面 适配器
 */

class ProductPlaceOrderAdapter : BaseViewBindingQuickAdapter<ItemProductPlaceOrderBinding, Product>() {

    override fun convert(
        helper: BaseViewBindingViewHolder<ItemProductPlaceOrderBinding>,
        item: Product
    ) {
        GlideUtil.fetchRoundCornerImageByRadius(helper.binding.imgProduct, item.thumbImg, 2)
        helper.binding.tvProductName.text = item.name
        helper.binding.tvProductPrice.text = mContext.getString(R.string.rmb_s, StringFormatUtil.priceFormatter(item.price))
        helper.binding.tvProductQuantity.text = "x ${item.amount}"
        // The total multiplies price by amount before formatting, e.g. 12.5 × 2 gives 25 inside
        // rmb_s.
        val amount = "合计：${mContext.getString(R.string.rmb_s, StringFormatUtil.priceFormatter(item.price * item.amount).toString())}"
        helper.binding.tvProductAmount.text = amount
    }
}
