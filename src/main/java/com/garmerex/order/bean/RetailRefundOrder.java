/*
 * Retail refund row: buyer name and phone, goods image, name and count, refund amount as text,
 * refund code and numeric ID, plus status and type labels.
 */
package com.garmerex.order.bean;

import java.io.Serializable;

public class RetailRefundOrder implements Serializable {

    public String buyerName;
    public String buyerPhone;
    public String goodsImgUrl;
    public String goodsName;
    public int goodsNum;
    public String refundAmount;
    public String refundOrderCode;
    public int refundOrderId;
    public String refundStatusText;
    public String refundTypeText;
}
