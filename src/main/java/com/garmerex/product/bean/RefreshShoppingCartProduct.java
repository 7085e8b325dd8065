/*
 * Holds a list of cart items, each a product id with a purchase quantity. Other beans reuse the
 * nested Item, and RefreshShoppingCartFreight extends this class.
 */
package com.garmerex.product.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RefreshShoppingCartProduct implements Serializable{
    public ArrayList<Item> products = new ArrayList<>();

    public static class Item implements Serializable{
        public String productId;
        public int purchaseQuantity;
    }
}
