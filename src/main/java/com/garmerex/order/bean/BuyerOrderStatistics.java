/*
 * Buyer-side order counts by status, plus this month's order total, in one serializable record.
 */
package com.garmerex.order.bean;

import java.io.Serializable;

public class BuyerOrderStatistics implements Serializable {

    public int buyerWaitPayOrderCnt;//买手待付款订单数
    public int buyerWaitCheckOrderCnt;//买手待审核订单数
    public int buyerWaitShipOrderCnt;//买手待发货订单数
    public int buyerHasShipOrderCnt;//买手已发货订单数
    public int buyerHasReceivedOrderCnt;//买手已收货订单数
    public float monthlyOrderMoney;//买手本月下单总额


}
