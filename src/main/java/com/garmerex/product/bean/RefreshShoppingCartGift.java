/*
 * Holds purchased cart items as product id and quantity pairs, in a list that starts empty.
 */
package com.garmerex.product.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 授权购，刷新礼品
 */

public class RefreshShoppingCartGift implements Serializable{
    public ArrayList<RefreshShoppingCartProduct.Item> purchaseProductList = new ArrayList<>();
}
