/*
 * Lists gifts with a maximum gift count that defaults to 0. Unlike the other beans, the list is
 * not created up front, so it starts null.
 */
package com.garmerex.product.bean;

import com.garmerex.commom.bean.Gift;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopCartGift implements Serializable{
    public ArrayList<Gift> giftItemList;
    public int giftMaxNum = 0;
}
