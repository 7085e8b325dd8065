/*
 * A no-argument callable that hands the whole order, not just its id, to the detail screen's
 * viewModule.makeToErrorOrder.
 */
package com.garmerex.order.ui

import com.garmerex.order.bean.XwsOrder

/**
 * @description 转为异常单
 */
class ToErrorOrderAction(private val activity: OrderDetailActivity, private val order: XwsOrder) : () -> Unit {
    override fun invoke() {
        activity.viewModule.makeToErrorOrder(order)
    }

}
