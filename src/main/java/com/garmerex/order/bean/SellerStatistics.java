/*
 * Five seller order counters, three with their states noted inline.
 */
package com.garmerex.order.bean;

import java.io.Serializable;

public class SellerStatistics implements Serializable {

    public int payOrderCnt;//待付款
    public int refundOrderCnt;//待退货
    public int waitDeliveryOrderCnt;//待发货
    public int waitPayOrderCnt;
    public int hasReceivedOrderCnt;
}
