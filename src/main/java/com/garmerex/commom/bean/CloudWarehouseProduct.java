/*
 * Serializable warehouse product record with price, stock counts and an available quota.
 */
package com.garmerex.commom.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CloudWarehouseProduct implements Serializable  {
    public String productId;
    public String productName;
    public double price;
    public String productImgUrl;
    public int preInStockNum;
    public int preOutStockNum;
    public int stockNum;
    public int availableQuota;
    public boolean showExchangeBtn = false;
    /**
     * Local selection state starts selected, with a zero amount, and Gson reads and writes both
     * fields under their own JSON keys.
     */
    @SerializedName("isCheckedFromNativeUser")
    public boolean isChecked = true;
    @SerializedName("amountFromNativeUser")
    public int amount = 0;
}
