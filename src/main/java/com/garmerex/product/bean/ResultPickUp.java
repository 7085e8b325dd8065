/*
 * Holds the amount due, freight and gift money, together with the order's code and id.
 */
package com.garmerex.product.bean;

import java.io.Serializable;

public class ResultPickUp implements Serializable {
    public double payMoney;
    public String orderCode;
    public String orderId;
    public double freight;
    public double giftMoney;
}
