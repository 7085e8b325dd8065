/*
 * Binds one refund-order row: refund code, the other party's nickname, product image, price, name
 * and count. queryBuyerRefund is fixed when the adapter is built and only decides whether the
 * nickname carries the seller or the buyer label.
 */
package com.garmerex.order.adapter

import com.garmerex.order.R
import com.garmerex.order.bean.RefundOrder
import com.garmerex.order.databinding.ItemRefundOrderBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.StringFormatUtil

class RefundOrderAdapter(var queryBuyerRefund: Boolean) :
    BaseViewBindingQuickAdapter<ItemRefundOrderBinding, RefundOrder>() {

    override fun convert(
        helper: BaseViewBindingViewHolder<ItemRefundOrderBinding>,
        data: RefundOrder
    ) {
        val binding = helper.binding
        binding.tvOrderCode.text = "退货单号：${data.refundCode}"
        // When the adapter lists buyer refunds, memberNickName is labelled as the seller;
        // otherwise the same field is labelled as the buyer.
        if (queryBuyerRefund) {
            //卖家
            binding.tvNickName.text = "卖家：${data.memberNickName}"
        } else {
            //买家
            binding.tvNickName.text = "买家：${data.memberNickName}"
        }
        GlideUtil.fetchRoundCornerImageByRadius(
            binding.imgProduct,
            data.productImgUrl,
            2
        )
        binding.tvProductPrice.text = mContext.getString(
            R.string.rmb_s,
            StringFormatUtil.priceFormatter
                (data.productPrice)
        )
        binding.tvProductName.text = data.productName
        // The count is shown as plain text with no prefix.
        binding.tvProductNum.text = data.productNum.toString()
    }
}
