/*
 * A no-argument callable that asks the detail screen's viewModule to cancel this order as the
 * buyer, passing the order's id and a fixed 0.
 */
package com.garmerex.order.ui

import com.garmerex.order.bean.XwsOrder

/**
 * @description 买家取消订单
 */
class BuyerCancelOrderAction(private val activity: OrderDetailActivity, private val order: XwsOrder) : () -> Unit {
    override fun invoke() {
        activity.viewModule.buyerCancelOrder(order.id, 0)
    }
}
