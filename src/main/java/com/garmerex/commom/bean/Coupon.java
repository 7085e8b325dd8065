/*
 * Serializable coupon record holding its amounts, type codes, validity times as strings, status
 * and a selection flag.
 */
package com.garmerex.commom.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Coupon implements Serializable {
    public int id;
    public String memberId;
    public String orderCode;
    public int couponId;
    public String couponName;
    public int type;
    public int putType;
    public int applyType;
    public double cutMoney;
    public double fullMoney;
    public int status;
    public String startDt;
    public String endDt;
    public String createDt;
    public String useDt;
    public String singleProductId;
    public boolean isSingle;
    /**
     * The element type is Object, so entries carry no product type of their own.
     */
    public List<Object> ableProducts;
    /**
     * Selection flag stored under its own JSON key; false unless set.
     */
    @SerializedName("isCheckedFromNativeUser")
    public boolean isChecked;
}
