/*
 * Binds one order-status entry: its text, its icon and a count badge that appears only when the
 * count is positive.
 */
package com.garmerex.order.adapter

import android.view.View

import com.garmerex.order.bean.OrderStatus
import com.garmerex.order.databinding.ItemOrderStatusBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

class OrderStatusAdapter : BaseViewBindingQuickAdapter<ItemOrderStatusBinding, OrderStatus>() {
    override fun convert(helper: BaseViewBindingViewHolder<ItemOrderStatusBinding>, item: OrderStatus) {
        helper.binding.tvOrderStatusText.setText(item.text);
        helper.binding.imgOrderStatus.setImageResource(item.drawableId)
        // A zero or negative count hides the badge and clears its text, so a recycled view never
        // shows an old number.
        if (item.num > 0) {
            helper.binding.tvOrderStatusNum.visibility = View.VISIBLE
            helper.binding.tvOrderStatusNum.setText("${item.num}")
        } else {
            helper.binding.tvOrderStatusNum.visibility = View.GONE
            helper.binding.tvOrderStatusNum.setText("")
        }
    }
}
