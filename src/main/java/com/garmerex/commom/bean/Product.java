/*
 * Serializable product record with pricing, stock, images, spec data and labels. It can hold child
 * products of the same type.
 */
package com.garmerex.commom.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Product implements Serializable {
    public String id;
    public String name;
    public String brand;
    public String size;
    public String specCode;
    public String thumbImg;
    public String shareText;
    public String markerImg;
    public String videoUrl;
    public String categoryId;
    public double price;
    public double freight;
    public int stock;
    public String specValue;
    public int giftFlag;
    public String giftDesc;
    public String detail;
    public String info;
    public int boxNum;
    public ArrayList<String> bannelImgs;
    public ArrayList<String> bannelThumbImgs;
    public ArrayList<String> levelImgs;
    public double marketPrice;
    public boolean hasSpec;
    public String[] labelList;
    public String preShip;
    /**
     * Defaults to true when the input does not set it.
     */
    public boolean needQrcode = true;
    /**
     * Local selection flag and amount start selected at zero and use their own JSON keys.
     */
    @SerializedName("isCheckedFromNativeUser")
    public boolean isChecked = true;
    @SerializedName("amountFromNativeUser")
    public int amount = 0;
    /**
     * Children are Product instances too, so the structure can nest to any depth; the field stays
     * null when no children are given.
     */
    public List<Product> childList;

    public Product() {
    }

    /**
     * Builds a product known only by its id and leaves every other field at its default.
     */
    public Product(String id) {
        this.id = id;
    }
}
