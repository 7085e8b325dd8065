/*
 * Freight input: an order ID, a province, and product IDs with their amounts.
 */
package com.garmerex.order.bean;

import java.io.Serializable;
import java.util.List;

public class Freight implements Serializable {
    public String orderId;
    public String province;
    public List<Product> products;

    public static class Product implements Serializable {
        public String productId;
        public int amount;

    }

}
