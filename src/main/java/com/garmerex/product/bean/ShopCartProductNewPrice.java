/*
 * Maps string keys to Double prices. The map starts null until it is assigned.
 */
package com.garmerex.product.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 购物车商品刷新
 */

public class ShopCartProductNewPrice implements Serializable {
    public HashMap<String,Double> productPriceMap;
}
