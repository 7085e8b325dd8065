/*
 * Serializable order line pairing a product id with an amount and a purchase quantity.
 */
package com.garmerex.commom.bean;

import java.io.Serializable;

public class OrderProductListBean implements Serializable {

    public String productId;
    public int amount;
    public int purchaseQuantity;
}
