/*
 * A no-argument callable that passes this order's id to the detail screen's
 * viewModule.miniProgramOrderRefundMoney when it is invoked.
 */
package com.garmerex.order.ui

import com.garmerex.order.bean.XwsOrder

/**
 * @description 小程序退款
 */
class MiniProgramRefundAction(private val activity: OrderDetailActivity, private val order: XwsOrder) : () -> Unit {
    override fun invoke() {
        activity.viewModule.miniProgramOrderRefundMoney(order.id)
    }
}
