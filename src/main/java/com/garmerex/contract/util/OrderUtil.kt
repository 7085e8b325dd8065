/*
 * Filters and sums contract order lists for display. The checked orders are picked out by their
 * isChecked flag, and their amounts are added up as doubles. StringFormatUtil.priceFormatter turns
 * each sum into price text, and getHtmlString wraps a count and that text in colored markup. The
 * object holds no state, so its methods can be called in any order.
 */
package com.garmerex.contract.util

import androidx.core.text.HtmlCompat

import com.garmerex.contract.bean.ContractOrder
import com.garmerex.contract.bean.ContractPartnerOrder
import com.garmerex.contract.bean.ContractProduct
import com.lorvinix.library.util.StringFormatUtil

object OrderUtil {

    /**
     * 计算订单合计 SUM 用于显示勾选订单金额
     */
    fun getTotalMoneySum(orders: ArrayList<ContractOrder>): String {

        // Starts at 0.0, so an empty list formats as a zero price.
        var preTotal = 0.0

        orders.forEach { order -> preTotal += order.totalMoney }

        return StringFormatUtil.priceFormatter(preTotal)
    }

    /**
     * 计算合同合作人行金额
     */
    fun getPartnerContractMoneySum(orders: java.util.ArrayList<ContractPartnerOrder>): String {

        var preTotal = 0.0

        // Uses each partner order's getLineMoney() rather than a stored total field.
        orders.forEach { order -> preTotal += order.getLineMoney() }

        return StringFormatUtil.priceFormatter(preTotal)
    }

    /**
     * 过滤所有勾选的订单
     */
    fun getCheckedOrders(list: List<ContractOrder>): ArrayList<ContractOrder> {

        // Builds a new list in input order and leaves the input list unchanged.
        val checkedOrders: ArrayList<ContractOrder> = arrayListOf()

        list.forEach { order ->
            if (order.isChecked) {
                checkedOrders.add(order)
            }
        }

        return checkedOrders
    }

    /**
     * 过滤所有勾选的合同合作人订单
     */
    fun getCheckedPartnerOrders(list: List<ContractPartnerOrder>): ArrayList<ContractPartnerOrder> {

        val checkedOrders: ArrayList<ContractPartnerOrder> = arrayListOf()

        list.forEach { order ->
            if (order.isChecked) {
                checkedOrders.add(order)
            }
        }

        return checkedOrders
    }

    /**
     * 计算合同合计
     */
    fun getCalcOrderMoneySum(products: ArrayList<ContractProduct>, freight: Double, coupon: Double):String {
        // Starts from freight minus coupon. For example, freight 10.0, coupon 3.0 and line totals
        // 100.0 and 50.0 give 157.0. With no products the result is just freight minus coupon,
        // which can be below zero.
        var orderMoneySum: Double = freight - coupon
        products.forEach { product ->
            orderMoneySum += product.lineTotal
        }

        return StringFormatUtil.priceFormatter(orderMoneySum)
    }

    fun getHtmlString(size: Int, money: String): CharSequence {
        // FROM_HTML_MODE_LEGACY turns the font tags into color spans around the count and the
        // total.
        return HtmlCompat.fromHtml("已选<font color='#ff0000'>${size}个</font>订单，共计<font color='#ff0000'>${money}</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

}
