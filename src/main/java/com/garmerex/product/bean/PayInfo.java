/*
 * Groups cart items, freight and chosen coupons. Both lists start empty rather than null, so
 * callers can add to them directly.
 */
package com.garmerex.product.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayInfo implements Serializable {
    public List<RefreshShoppingCartProduct.Item> products = new ArrayList<>();//商品
    public double freight;//运费
    public ArrayList<OrderCouponBean> couponIds = new ArrayList<>();
}
