/*
 * A serializable request that holds a nullable list of order ID strings, any of which may also be
 * null.
 */
package com.garmerex.order.bean

import java.io.Serializable

class ReqConfirmMoney : Serializable {
    var orderIds//订单ID
            : List<String?>? = null
}
