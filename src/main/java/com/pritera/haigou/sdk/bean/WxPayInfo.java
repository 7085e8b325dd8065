package com.pritera.haigou.sdk.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Serializable WeChat payment parameters; getPartnerId derives a bare id from prepayId.
 */
public class WxPayInfo implements Serializable {

    public String appId;
    public String nonceStr;
    public String mchId;
    public String txSn;
    public String signType;
    public String prepayId;
    public String paySign;
    public int timeStamp;

    public String getPartnerId() {
        // Removes every "prepay_id=" occurrence, so "prepay_id=wx123" gives "wx123"; a null or
        // empty prepayId gives an empty string.
        if (!TextUtils.isEmpty(prepayId)) {
            return prepayId.replace("prepay_id=", "");
        }
        return "";
    }
}
