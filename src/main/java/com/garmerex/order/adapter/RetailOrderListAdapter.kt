/*
 * Binds one retail order card: header fields come from the Order, then one child goods row per
 * entry in data.goods is built into itemGoodsLayout. The child rows are inflated here rather than
 * by a nested list, so the container is emptied before each bind. Without that, a recycled card
 * would keep the previous order's goods.
 */
package com.garmerex.order.adapter

import android.view.LayoutInflater

import com.garmerex.commom.bean.Order
import com.garmerex.order.R
import com.garmerex.order.databinding.ItemRetailOrderGoodsBinding
import com.garmerex.order.databinding.ItemRetailOrderListBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.StringFormatUtil

class RetailOrderListAdapter : BaseViewBindingQuickAdapter<ItemRetailOrderListBinding, Order>() {

    override fun convert(
        helper: BaseViewBindingViewHolder<ItemRetailOrderListBinding>,
        data: Order
    ) {
        val binding = helper.binding

        binding.tvOrderCode.text = "订单编号:${data.orderCode}"
        binding.tvOrderStatus.text = data.statusText
        binding.tvBuyerName.text = "买家：${data.buyerName}"
        binding.tvOrderPayMoney.text =
            mContext.getString(R.string.rmb_s, StringFormatUtil.priceFormatter(data.payMoney))
        //订单里面的商品
        val goodsLayout = binding.itemGoodsLayout
        goodsLayout.removeAllViews()
        // An empty goods list leaves the container empty. Each row is inflated without attaching
        // and added only after its fields are set.
        for (item in data.goods) {
            val orderGoodsBinding =
                ItemRetailOrderGoodsBinding.inflate(
                    LayoutInflater.from(mContext), binding.itemGoodsLayout, false
                )
            // Images here load without rounded corners, unlike the rows built by the standalone
            // goods adapters.
            GlideUtil.fetchNormalImage(orderGoodsBinding.imgGoods, item.imgUrl)
            orderGoodsBinding.tvGoodsName.text = item.goodsName
            orderGoodsBinding.tvGoodsPrice.text =
                mContext.getString(
                    R.string.rmb_s,
                    StringFormatUtil.priceFormatter(item.price)
                )
            orderGoodsBinding.tvGoodsQuantity.text = "x" + item.quantity
            // The line amount is wrapped in rmb_s and then prefixed with a total label.
            orderGoodsBinding.tvGoodsAmount.text = "合计：${
                mContext.getString(
                    R.string.rmb_s, StringFormatUtil.priceFormatter(
                        item.lineAmount
                    )
                )
            }"
            goodsLayout.addView(orderGoodsBinding.root)
        }
    }
}
