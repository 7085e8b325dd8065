/*
 * Serializable gift line for pick-up: product name, id, count and listed price.
 */
package com.garmerex.choudwarehouse.bean;

import java.io.Serializable;

public class GiftPickUp implements Serializable{

    public String productName;
    public String productId;
    public int num;

    //商品标价
    public double price;
}
