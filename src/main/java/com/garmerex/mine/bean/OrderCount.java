/*
 * Order counts per status (awaiting payment, paid, awaiting delivery, refund or return) as plain
 * ints.
 */
package com.garmerex.mine.bean;

import java.io.Serializable;

public class OrderCount implements Serializable {
    public int waitPayOrderCnt;         //待支付
    public int payOrderCnt;             //  已支付
    public int waitDeliveryOrderCnt;    //待发货
    public int refundOrderCnt;          ///  售后/退货
}
