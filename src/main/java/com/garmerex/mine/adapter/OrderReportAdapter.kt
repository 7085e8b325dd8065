/*
 * Lists order report rows. The order code and creation time get fixed Chinese prefixes, while the
 * order, payment and freight amounts each pass through StringFormatUtil.priceFormatter before
 * display.
 */
package com.garmerex.mine.adapter

import com.garmerex.mine.bean.OrderReport
import com.garmerex.mine.databinding.ItemOrderReportBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.StringFormatUtil

class OrderReportAdapter : BaseViewBindingQuickAdapter<ItemOrderReportBinding, OrderReport>() {
    override fun convert(helper: BaseViewBindingViewHolder<ItemOrderReportBinding>, item: OrderReport) {
        helper.binding.tvOrderCode.text = "订单编号：${item.orderCode}"
        helper.binding.tvCreateDt.text = "下单时间: ${item.createDt}"
        // setText picks its overload from the type of orderStatus: an Int is read as a string
        // resource id, while a CharSequence is shown as is.
        helper.binding.tvOrderStatus.setText(item.orderStatus)
        helper.binding.tvOrderMoney.setText(StringFormatUtil.priceFormatter(item.orderMoney))
        helper.binding.tvPayMoney.setText(StringFormatUtil.priceFormatter(item.payMoney))
        helper.binding.tvFreight.setText(StringFormatUtil.priceFormatter(item.freight))
    }
}
