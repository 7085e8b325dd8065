/*
 * Holds three distinct integer codes, 0 to 2, for the pick-up, exchange and stock-detail modes.
 */
package com.garmerex.choudwarehouse.util

object Constants {
    /**
     * 现仓自提
     */
    const val CLOUD_WAREHOUSE_PICK_UP = 0
    /**
     * 现仓兑货
     */
    const val CLOUD_WAREHOUSE_EXCHANGE = 1
    /**
     * 库存明细
     */
    const val CLOUD_WAREHOUSE_STOCK_DETAIL = 2
}
