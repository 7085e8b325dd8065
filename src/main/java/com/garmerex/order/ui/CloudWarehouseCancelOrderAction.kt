/*
 * A no-argument callable that passes only the order's id to the detail screen's
 * viewModule.warehouseDeliverCancel when invoked.
 */
package com.garmerex.order.ui

import com.garmerex.order.bean.XwsOrder

/**
 * @description 云仓取消订单
 */
class CloudWarehouseCancelOrderAction(private val activity: OrderDetailActivity, private val order: XwsOrder) : () -> Unit {
    override fun invoke() {
        activity.viewModule.warehouseDeliverCancel(order.id)
    }
}
