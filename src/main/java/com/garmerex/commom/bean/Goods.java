/*
 * Serializable goods record with a coupon list and helpers that derive a refundable count, a cart
 * number label and detail HTML.
 */
package com.garmerex.commom.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Goods implements Serializable {
    public String id;
    public String goodsId;
    public String name;
    public String goodsName;
    public String shareProductId;
    public String shareTitle;
    public String shareText;
    public String info;
    public String imgUrl;
    public String thumbImg;
    public String shareImg;
    public double price;
    public double retailPrice;
    public double marketPrice;
    public double lineAmount;
    public int quantity;
    public String categoryIcon;
    public int categoryId;
    public String categoryName;
    public String categoryInter;
    public String detail;
    public String purchaseInstructions;
    public String markerImg;
    public String qualification;
    public int refundNum;
    public int shoppingCartProductNum;
    public List<String> bannelImgs;

    /**
     * Quantity minus units already refunded, so 5 bought and 2 refunded gives 3; the result is not
     * clamped at zero.
     */
    public int canRefundNum() {
        return this.quantity - this.refundNum;
    }

    /**
     * Starts empty rather than null.
     */
    public ArrayList<Coupon> couponList = new ArrayList<>();

    public Goods() {
    }

    public static String getShoppingCartGoodsNumber(int number) {
        // Numbers up to 99 print unchanged, and larger ones print in full with a plus appended, so
        // 120 gives "120+".
        if (number <= 99) {
            return number + "";
        } else {
            return number + "+";
        }
    }

    public String getMoreDetails() {
        // With no instructions the detail comes back unchanged and may be null. Otherwise the
        // instructions value becomes an image source placed after a line break in the HTML.
        if (TextUtils.isEmpty(purchaseInstructions)) {
            return detail;
        } else {
            return detail + "<br/> <img src=\"" + purchaseInstructions + "\" />";
        }
    }

}
