/*
 * Order summary row with its code, dates, money figures as doubles, a payment remark, up to six
 * payment image slots, and the status as text.
 */
package com.garmerex.mine.bean;

import java.io.Serializable;

public class OrderReport implements Serializable {

    public String orderCode;
    public String createDt;
    public String payDt;
    public double orderMoney;
    public double freight;
    public double payMoney;
    public String payRemark;
    public String payImage;
    public String payImage2;
    public String payImage3;
    public String payImage4;
    public String payImage5;
    public String payImage6;
    public String orderStatus;
    public String orderId;
}
