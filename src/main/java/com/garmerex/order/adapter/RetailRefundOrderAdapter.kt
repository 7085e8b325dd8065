/*
 * Binds one retail refund into the same card layout the retail order list uses, mapping refund
 * code, refund type text, buyer and refund amount onto the order fields. Each refund carries a
 * single goods entry, so the card's goods container is cleared and exactly one refund goods row is
 * inflated into it.
 */
package com.garmerex.order.adapter

import android.view.LayoutInflater

import com.garmerex.order.R
import com.garmerex.order.bean.RetailRefundOrder
import com.garmerex.order.databinding.ItemRetailOrderListBinding
import com.garmerex.order.databinding.ItemRetailRefundGoodsBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.StringFormatUtil

class RetailRefundOrderAdapter :
    BaseViewBindingQuickAdapter<ItemRetailOrderListBinding, RetailRefundOrder>() {

    override fun convert(helper: BaseViewBindingViewHolder<ItemRetailOrderListBinding>, data: RetailRefundOrder) {
        val binding = helper.binding
        binding.tvOrderCode.text = "订单编号:${data.refundOrderCode}"
        // The status slot shows refundTypeText, while the goods row below shows refundStatusText.
        binding.tvOrderStatus.text = data.refundTypeText
        binding.tvBuyerName.text = "买家：${data.buyerName}"
        binding.tvOrderPayMoney.text = mContext.getString(R.string.rmb_s, StringFormatUtil.priceFormatter(data.refundAmount))
        //订单里面的商品
        val goodsLayout = binding.itemGoodsLayout
        // Clearing first keeps a recycled card at one goods row.
        goodsLayout.removeAllViews()
        val orderGoodsBinding =
            ItemRetailRefundGoodsBinding.inflate(
                LayoutInflater.from(mContext), binding.itemGoodsLayout, false
            )
        GlideUtil.fetchNormalImage(orderGoodsBinding.imgGoods, data.goodsImgUrl)
        orderGoodsBinding.tvGoodsName.text = data.goodsName
        orderGoodsBinding.tvGoodsNum.text = "申请数量:${data.goodsNum}"
        orderGoodsBinding.tvRefundStatus.text = data.refundStatusText
        goodsLayout.addView(orderGoodsBinding.root)

    }
}
