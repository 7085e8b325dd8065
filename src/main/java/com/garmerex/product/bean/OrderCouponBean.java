/*
 * Pairs an id with a coupon id, for the coupon lists in PayInfo and PlaceOrder.
 */
package com.garmerex.product.bean;

import java.io.Serializable;

public class OrderCouponBean implements Serializable {
    public int id;
    public int couponId;
}
