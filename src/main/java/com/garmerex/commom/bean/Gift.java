/*
 * Serializable gift product record with price, thumbnail and an enabled flag.
 */
package com.garmerex.commom.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Gift implements Serializable {
    public String productId;
    public String productName;
    public double price;
    public String thumbImg;
    public boolean enable;
    /**
     * Local selection flag and amount start unselected at zero and are stored under their own JSON
     * keys.
     */
    @SerializedName("isCheckedFromNativeUser")
    public boolean isChecked = false;
    @SerializedName("amountFromNativeUser")
    public int amount = 0;
}
