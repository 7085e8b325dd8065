/*
 * Seller-side order counts by status, plus this month's sales total, in one serializable record.
 */
package com.garmerex.order.bean;

import java.io.Serializable;

public class SellerOrderStatistics implements Serializable {

    public int sellerWaitPayOrderCnt;//卖手待付款订单数
    public int sellerWaitCheckOrderCnt;//卖手待审核订单数
    public int sellerWaitShipOrderCnt;//卖手待发货订单数
    public int sellerHasShipOrderCnt;//卖手已发货订单数
    public int sellerHasReceivedOrderCnt;//卖手已收货订单数
    public float monthlySaleMoney;//卖手本月实现销售总额



}
