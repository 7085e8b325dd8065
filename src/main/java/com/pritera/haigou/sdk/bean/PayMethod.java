package com.pritera.haigou.sdk.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable payment option with an id, a name, icon fields and a selected flag.
 */
public class PayMethod implements Serializable {
    public int id;
    public String payName;
    public int drawableId;
    public String payIcon;
    /**
     * Gson reads and writes this field under the JSON key isCheckedFromNativeUser, not under its
     * field name.
     */
    @SerializedName("isCheckedFromNativeUser")
    public boolean isChecked;

    public PayMethod(int id, String payName, boolean isChecked) {
        this.id = id;
        this.payName = payName;
        this.isChecked = isChecked;
    }
}
