/*
 * Static helpers for order screens. Predicates decide which orders in a list get a selectable
 * checkbox, based on the seller or buyer role and the list tab, and getNeedCheckedOrders,
 * getCheckedOrders and getIds build on those predicates to collect selected orders and join their
 * ids. Money helpers sum or multiply with BigDecimal before passing a double to
 * StringFormatUtil.priceFormatter, and the getShow helpers prefix a sign and the currency string.
 * getProducts merges the order's parallel products, productIds and productAmount lists into
 * separate copies, which getOrderDeliver turns into delivery items. The remaining functions
 * compute remaining milliseconds from date strings or wrap an activity and order in action objects
 * typed as function values.
 */
package com.garmerex.order.util

import android.text.TextUtils
import android.util.Log
import com.garmerex.commom.bean.Product
import com.garmerex.order.R
import com.garmerex.order.bean.OrderDeliver
import com.garmerex.order.bean.OrderDeliver.ProductItem
import com.garmerex.order.bean.XwsOrder
import com.garmerex.order.ui.BuyerCancelOrderAction
import com.garmerex.order.ui.CancelErrorOrderAction
import com.garmerex.order.ui.CloudWarehouseCancelOrderAction
import com.garmerex.order.ui.MiniProgramRefundAction
import com.garmerex.order.ui.OrderDetailActivity
import com.garmerex.order.ui.OrderReceiveAction
import com.garmerex.order.ui.TakePhotoResultAction
import com.garmerex.order.ui.ToErrorOrderAction
import com.lorvinix.library.util.GsonUtil
import com.lorvinix.library.util.ResourceUtils
import com.lorvinix.library.util.StringFormatUtil
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap

object OrderUtil {
    /**
     * 判断是不是买家待支付订单
     */
    fun isBuyerOrderUnPaid(
        isSeller: Boolean, orderType: OrderType,
        data: XwsOrder
    ): Boolean {
        // True only for a buyer on the waiting-for-payment tab whose order has an isPay value
        // other than 1.
        return (!isSeller
                && orderType === OrderType.OrderListTypeWaitPay) && data.isPay != 1
    }

    /**
     * 入驻商家订单合单
     */
    fun isSellerOrderMerge(
        isSeller: Boolean, orderType: OrderType,
        data: XwsOrder
    ): Boolean {
        // Collects the conditions that exclude an order from merging; && binds tighter than ||, so
        // mergeOverdue and mergeCanOverdue must both be 1 to count, while any other single
        // condition is enough on its own.
        var b = (data.importHeadOfficeErp || data.ismerge == 1
                || data.mergeOverdue == 1 && data.mergeCanOverdue == 1
                || data.activityOrderType == 18 || data.deliveryType == 1)
        // The order can be merged only for a seller on the waiting-for-delivery tab, and only when
        // none of the excluding conditions held.
        b = isSeller && orderType === OrderType.OrderListTypeWaitDeliver && !b
        return b
    }

    /**
     * 入驻商家主动发起支付订单
     */
    fun isSellerOrderPay(isSeller: Boolean, orderType: OrderType): Boolean {
        // Depends only on role and tab, so on a seller's waiting-for-payment tab every order
        // passes, whatever its own fields hold.
        return isSeller && orderType === OrderType.OrderListTypeWaitPay
    }

    fun getPayMoneySum(orders: ArrayList<XwsOrder>): String {
        // Accumulates in BigDecimal and converts to double only once, for formatting; an empty
        // list formats a zero total.
        var payMoneySum = BigDecimal("0")
        for (order in orders) {
            payMoneySum = payMoneySum.add(BigDecimal(order.paymoney))
        }
        return StringFormatUtil.priceFormatter(payMoneySum.toDouble())
    }

    /**
     * Same accumulation as getPayMoneySum, but over needPayMoney.
     */
    fun getNeedPayMoneySum(orders: ArrayList<XwsOrder>): String {
        var payMoneySum = BigDecimal("0")
        for (order in orders) {
            payMoneySum = payMoneySum.add(BigDecimal(order.needPayMoney))
        }
        return StringFormatUtil.priceFormatter(payMoneySum.toDouble())
    }

    fun getOrderTotalMoney(order: XwsOrder): BigDecimal {
        return BigDecimal(order.totalMoney)
    }

    fun getDate(date: String?): Long {
        val closeDate: Long
        val currentDate: Long
        try {
            // Input must match this pattern and is parsed in the default time zone; a null or
            // malformed string throws and is caught below.
            val formatter = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss"
            )
            val date2 = formatter.parse(date)
            // The deadline is 24 hours after the parsed time: 24*60*60*1000 = 86,400,000 ms, which
            // fits in an Int before it is added to the Long.
            closeDate = date2.time + 24 * 60 * 60 * 1000
            currentDate = System.currentTimeMillis()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("时间解析异常", "Time resolved anomaly")
            // Returning 0 on failure makes a parse error look the same as a deadline that falls
            // exactly now.
            return 0
        }
        // Positive while time remains and negative once the deadline has passed, measured against
        // the device clock.
        return closeDate - currentDate
    }

    fun getDate2(orderCloseTimeString: String, serverTimeString: String): Long {
        val closeDate: Long
        val serverDate: Long
        try {
            val formatter = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss"
            )
            // Both strings are parsed with the same format, so the result does not depend on the
            // device clock; if either fails to parse, the result is 0.
            val orderCloseTime = formatter.parse(orderCloseTimeString)
            val serverTime = formatter.parse(serverTimeString)
            closeDate = orderCloseTime.time
            serverDate = serverTime.time
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("时间解析异常", "Time resolved anomaly")
            return 0
        }
        // Example: a close time of 10:30:00 and a server time of 10:00:00 on the same day give
        // 1,800,000 ms.
        return closeDate - serverDate
    }

    /**
     * 订单详情全部是不可合并的 订单金额就是商品信息的
     */
    fun getOrderDetailItemAmount(p: Product): String {
        // Example: price 2.5 and amount 3 give 7.5 before formatting.
        return StringFormatUtil.priceFormatter(BigDecimal(p.price)
            .multiply(BigDecimal(p.amount)).toDouble())
    }

    fun getShowFreight(d: Double?): String {
        // A null value appends a literal 0 instead of passing through priceFormatter.
        return if (d == null) {
            "+" + ResourceUtils.getString(R.string.rmb) + "0"
        } else "+" + ResourceUtils.getString(R.string.rmb) + StringFormatUtil.priceFormatter(d)
    }

    fun getShowDiscountAmount(d: Double?): String {
        // Same shape as getShowFreight, but with a minus prefix.
        return if (d == null) {
            "-" + ResourceUtils.getString(R.string.rmb) + "0"
        } else "-" + ResourceUtils.getString(R.string.rmb) + StringFormatUtil.priceFormatter(d)
    }

    fun getShowCouponAmount(d: Double?): String {
        return if (d == null) {
            "-" + ResourceUtils.getString(R.string.rmb) + "0"
        } else "-" + ResourceUtils.getString(R.string.rmb) + StringFormatUtil.priceFormatter(d)
    }

    fun getShowPayMoney(d: Double?): String {
        return if (d == null) {
            "+" + ResourceUtils.getString(R.string.rmb) + "0"
        } else "+" + ResourceUtils.getString(R.string.rmb) + StringFormatUtil.priceFormatter(d)
    }

    fun getShowTotalMoney(d: Double?): String {
        return if (d == null) {
            "+" + ResourceUtils.getString(R.string.rmb) + "0"
        } else "+" + ResourceUtils.getString(R.string.rmb) + StringFormatUtil.priceFormatter(d)
    }

    fun getOrderDeliver(order: XwsOrder): OrderDeliver {
        val orderDeliver =
            OrderDeliver()
        val products = ArrayList<ProductItem>()
        // getProducts supplies copies with merged price and amount and has already dropped items
        // whose amount is not positive.
        for (good in getProducts(order)) {
            val productItem =
                ProductItem()
            productItem.amount = good.amount
            productItem.price = good.price
            productItem.productId = good.id
            // Both code lists start empty rather than null.
            productItem.qrcodeList = ArrayList()
            productItem.qrcodeList2 = ArrayList()
            products.add(productItem)
        }
        orderDeliver.products = products
        orderDeliver.id = order.id
        orderDeliver.express = order.express
        orderDeliver.expressStart = order.expressStart
        orderDeliver.expressEnd = order.expressEnd
        orderDeliver.freight = order.freight
        orderDeliver.sellerRemark = order.sellerRemark
        return orderDeliver
    }

    /**
     * 按商品id整理每个商品的价格和数量，返回数量大于0的商品副本
     */
    fun getProducts(order: XwsOrder): ArrayList<Product> {
        // map holds the amount and map3 the price for each product id; when ids repeat, the later
        // index overwrites the earlier one.
        val map = HashMap<String, Int>()
        val map3 = HashMap<String, Double>()
        val size = order.products.size
        // A do-while runs its body before testing, so the size check keeps it from indexing an
        // empty list; productIds and productAmount must be at least as long as products.
        if (size > 0) {
            var i = 0
            do {
                val good = order.products[i]
                map3[order.productIds[i]] = good.price
                map[order.productIds[i]] = order.productAmount[i]
                // This writes the amount into the order's own Product objects, so the caller's
                // order changes too.
                good.amount = order.productAmount[i]
                i++
            } while (i < size)
        }
        val ret = ArrayList<Product>()
        // Both lists follow productIds order and skip empty or unknown ids, so they stay
        // index-aligned with products only when every id is non-empty. Example: ids a, b, a with
        // amounts 1, 2, 3 give amounts 3, 2, 3.
        val floatListFroMap =
            getFloatListFromMap(order.productIds, map3)
        val integerListFroMap =
            getIntegerListFromMap(order.productIds, map)
        val size3 = order.products.size
        if (size3 > 0) {
            var i = 0
            do {
                val good = order.products[i]
                val amount = integerListFroMap[i]
                // Items with a zero or negative amount are left out of the result.
                if (amount > 0) {
                    // The JSON round trip makes a separate Product, so setting price and amount
                    // below leaves the order's entries as they are.
                    val clone = GsonUtil.toJSON(
                        good
                    )
                    val cloneGood =
                        GsonUtil.toBean(
                            clone,
                            Product::class.java
                        )
                    cloneGood.price = floatListFroMap[i]
                    cloneGood.amount = amount
                    ret.add(cloneGood)
                }
                i++
            } while (i < size3)
        }
        return ret
    }

    fun getFloatListFromMap(productIds: ArrayList<String>,
                            map: HashMap<String, Double>): MutableList<Double> {
        val list = ArrayList<Double>()
        for (key in productIds) {
            // Entries are skipped rather than padded, so the result can be shorter than
            // productIds; the containsKey check runs before the !!.
            if (!TextUtils.isEmpty(key) && map.containsKey(key)) {
                list.add(map[key]!!)
            }
        }
        return list
    }

    fun getIntegerListFromMap(productIds: ArrayList<String>,
                              map: HashMap<String, Int>): MutableList<Int> {
        val list = ArrayList<Int>()
        for (key in productIds) {
            // Same filtering as getFloatListFromMap, applied to amounts.
            if (!TextUtils.isEmpty(key) && map.containsKey(key)) {
                list.add(map[key]!!)
            }
        }
        return list
    }

    /**
     * 需要勾选的订单：买家待支付、卖家待支付和可合单的
     */
    fun getNeedCheckedOrders(
        isSeller: Boolean, orderType: OrderType,
        list: List<XwsOrder>
    ): ArrayList<XwsOrder> {
        // An order is included if any of the three predicates holds for it.
        val ret = ArrayList<XwsOrder>()
        for (order in list) {
            if (isBuyerOrderUnPaid(
                    isSeller, orderType, order
                )
                || isSellerOrderPay(isSeller, orderType)
                || isSellerOrderMerge(isSeller, orderType, order)
            ) {
                ret.add(order)
            }
        }
        return ret
    }

    fun getCheckedOrders(
        isSeller: Boolean, orderType: OrderType,
        list: List<XwsOrder>
    ): ArrayList<XwsOrder> {
        val ret = ArrayList<XwsOrder>()
        for (order in list) {
            // Same eligibility test as getNeedCheckedOrders, so an isChecked flag left on an
            // ineligible order is ignored.
            if (isSellerOrderPay(isSeller, orderType)
                || isBuyerOrderUnPaid(isSeller, orderType, order)
                || isSellerOrderMerge(
                    isSeller,
                    orderType,
                    order
                )
            ) {
                if (order.isChecked) { //卖家的待支付订单 和可合单的 买家的未支付
                    ret.add(order)
                }
            }
        }
        return ret
    }

    fun getIds(
        isSeller: Boolean, orderType: OrderType,
        list: List<XwsOrder>
    ): String {
        val checkedOrders = getCheckedOrders(isSeller, orderType, list)
        val ids = StringBuilder()
        for (order in checkedOrders) {
            ids.append(order.id)
                .append(',')
        }
        val length = ids.length
        // Removes the trailing comma. Example: ids 5 and 9 give "5,9"; with no checked orders the
        // result is an empty string.
        if (length > 1) {
            ids.deleteCharAt(length - 1)
        }
        return ids.toString()
    }

    /**
     * Each factory wraps the activity and order in an action object that the caller can invoke
     * later as a no-argument function.
     */
    fun cancelOrderAction(activity: OrderDetailActivity, order: XwsOrder): () -> Unit = BuyerCancelOrderAction(activity, order)

    fun refundAction(activity: OrderDetailActivity, order: XwsOrder): () -> Unit = MiniProgramRefundAction(activity, order)

    fun confirmReceiptAction(activity: OrderDetailActivity, order: XwsOrder): () -> Unit = OrderReceiveAction(activity, order)

    fun makeErrorOrderAction(activity: OrderDetailActivity, order: XwsOrder): () -> Unit = ToErrorOrderAction(activity, order)

    fun cloudWarehouseCancelAction(activity: OrderDetailActivity, order: XwsOrder): () -> Unit =
        CloudWarehouseCancelOrderAction(activity, order)

    fun restoreOrderAction(activity: OrderDetailActivity, order: XwsOrder): () -> Unit = CancelErrorOrderAction(activity, order)

    /**
     * Unlike the other factories, this callback takes a String and needs only the activity.
     */
    fun takePhotoUploadCallback(activity: OrderDetailActivity): (String) -> Unit = TakePhotoResultAction(activity)
}
