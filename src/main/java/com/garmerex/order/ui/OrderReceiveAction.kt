/*
 * A no-argument callable that confirms receipt by passing this order's id to the detail screen's
 * viewModule.orderReceive2.
 */
package com.garmerex.order.ui

import com.garmerex.order.bean.XwsOrder

/**
 * @description 确认收货
 */
class OrderReceiveAction(private val activity: OrderDetailActivity, private val order: XwsOrder) : () -> Unit {
    override fun invoke() {
        activity.viewModule.orderReceive2(order.id)
    }

}
