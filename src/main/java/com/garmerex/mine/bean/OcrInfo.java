package com.garmerex.mine.bean;

import java.io.Serializable;

public class OcrInfo implements Serializable {
    /**
     * Values are raw recognized text; nothing here validates them.
     */
    public String trueName;     //持卡人
     public String validDate;       //  到期日期
     public String idCardNo;     //  身份证号
     public String idCardAddress;       //身份证地址
    /* trueName:用户真实姓名（持卡人）
    validDate:用户身份证过期日期
    idCardNo: 用户身份证号
    idCardAddress    地址*/
}
