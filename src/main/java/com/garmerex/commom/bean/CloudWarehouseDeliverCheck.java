/*
 * Serializable record carrying an order's code and id together with its payment amount, freight
 * and gift money.
 */
package com.garmerex.commom.bean;

import java.io.Serializable;

public class CloudWarehouseDeliverCheck implements Serializable {
    public String orderCode;
    public String orderId;
    public double payMoney;
    public double freight;
    public double giftMoney;
}
