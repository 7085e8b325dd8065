/*
 * A no-argument callable that passes the whole order and the screen's current isSeller flag to
 * viewModule.cancelErrorOrder when invoked.
 */
package com.garmerex.order.ui

import com.garmerex.order.bean.XwsOrder

/**
 * @description 作废异常单
 */
class CancelErrorOrderAction(private val activity: OrderDetailActivity, private val order: XwsOrder) : () -> Unit {
    override fun invoke() {
        activity.viewModule.cancelErrorOrder(order, activity.isSeller)
    }
}
