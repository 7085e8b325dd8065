/*
 * Binds one Product row of an order detail: rounded thumbnail, name, unit price, quantity and line
 * amount. The unit price goes through priceFormatter into rmb_s, while the amount text comes from
 * OrderUtil.getOrderDetailItemAmount and is placed into all_money_s.
 */
package com.garmerex.order.adapter

import com.garmerex.commom.bean.Product
import com.garmerex.order.R
import com.garmerex.order.databinding.ItemRetailOrderGoodsBinding
import com.garmerex.order.util.OrderUtil
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.StringFormatUtil

class ProductOrderDetailAdapter :
    BaseViewBindingQuickAdapter<ItemRetailOrderGoodsBinding, Product>() {

    override fun convert(
        helper: BaseViewBindingViewHolder<ItemRetailOrderGoodsBinding>,
        item: Product
    ) {
        GlideUtil.fetchRoundCornerImageByRadius(
            helper.binding.imgGoods,
            item.thumbImg,
            2
        )
        helper.binding.tvGoodsName.text = item.name
        helper.binding.tvGoodsPrice.text =
            mContext.getString(R.string.rmb_s, StringFormatUtil.priceFormatter(item.price))
        // Quantity comes from item.amount with an x prefix; an amount of 3 shows as x 3.
        helper.binding.tvGoodsQuantity.text =
            "x ${item.amount}"
        helper.binding.tvGoodsAmount.text = mContext.getString(
            R.string.all_money_s,
            OrderUtil.getOrderDetailItemAmount(item)
        )
    }
}
