/*
 * Binds one Goods line of a retail order: rounded image, name, unit price, quantity and line
 * amount.
 */
package com.garmerex.order.adapter

import com.garmerex.commom.bean.Goods
import com.garmerex.order.R
import com.garmerex.order.databinding.ItemRetailOrderGoodsBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.StringFormatUtil

class RetailOrderGoodsAdapter :
    BaseViewBindingQuickAdapter<ItemRetailOrderGoodsBinding, Goods>() {

    override fun convert(
        helper: BaseViewBindingViewHolder<ItemRetailOrderGoodsBinding>,
        item: Goods
    ) {
        GlideUtil.fetchRoundCornerImageByRadius(
            helper.binding.imgGoods,
            item.imgUrl,
            2
        )
        helper.binding.tvGoodsName.text = item.goodsName
        helper.binding.tvGoodsPrice.text =
            mContext.getString(R.string.rmb_s, StringFormatUtil.priceFormatter(item.price))
        helper.binding.tvGoodsQuantity.text =
            "x ${item.quantity}"
        // The amount uses item.lineAmount as given and does not recompute price times quantity.
        helper.binding.tvGoodsAmount.text =
            mContext.getString(
                R.string.all_money_s,
                StringFormatUtil.priceFormatter
                    (item.lineAmount)
            )
    }
}
