/*
 * Identity card details: both image URLs, the number, the holder's name and the validity date.
 * isPass reports whether all five are present.
 */
package com.garmerex.mine.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class IDCard implements Serializable {
    public String backImgUrl;
    public String faceImgUrl;
    public String idCardNo;
    public String trueName;
    public String validDate;

    /**
     * True only when all five fields are non-null and non-empty; TextUtils.isEmpty treats null and
     * "" alike, so a value of " " still counts as filled.
     */
    public boolean isPass() {
        return !TextUtils.isEmpty(backImgUrl)
                && !TextUtils.isEmpty(faceImgUrl)
                && !TextUtils.isEmpty(idCardNo)
                && !TextUtils.isEmpty(trueName)
                && !TextUtils.isEmpty(validDate);
    }
}
