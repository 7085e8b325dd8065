/*
 * Binds the goods rows of an order being refunded. GlideUtil loads the goods image, and the name,
 * the unit price inside the rmb_s template and the quantity prefixed with "x " are written to the
 * row.
 */
package com.garmerex.mine.adapter

import com.garmerex.commom.bean.Goods
import com.garmerex.mine.R
import com.garmerex.mine.databinding.ItemRefundOrderGoodsBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.StringFormatUtil

class RefundOrderGoodsAdapter : BaseViewBindingQuickAdapter<ItemRefundOrderGoodsBinding, Goods>() {
    override fun convert(
        helper: BaseViewBindingViewHolder<ItemRefundOrderGoodsBinding>,
        item: Goods
    ) {
        GlideUtil.fetchNormalImage(helper.binding.imgGoods, item.imgUrl)
        helper.binding.tvGoodsName.text = item.goodsName
        helper.binding.tvPrice.text =
            mContext.getString(R.string.rmb_s, StringFormatUtil.priceFormatter(item.price))
        helper.binding.tvGoodsAmount.text = "x ${item.quantity}"
    }
}
