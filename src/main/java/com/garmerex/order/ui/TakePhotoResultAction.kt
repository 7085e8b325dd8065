/*
 * A callback that adds each string it receives to the detail screen's addPicAdapter.
 */
package com.garmerex.order.ui

/**
 * @description 添加照片
 */
class TakePhotoResultAction(private val activity: OrderDetailActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.addPicAdapter.add(it)
    }
}
