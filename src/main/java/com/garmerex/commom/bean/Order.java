/*
 * Serializable order record. It carries buyer and seller details, delivery address parts, int
 * status codes, timestamps kept as strings, money amounts, express and refund details, and the
 * goods it contains.
 */
package com.garmerex.commom.bean;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {
    public String id;
    public String orderCode;
    public String buyerId;
    public String buyerName;
    public String buyerPhone;
    public String sellerId;
    public String buyerRemark;
    public String sellerRemark;
    public String contact;
    public String province;
    public String city;
    public String address;
    public String area;
    public String town;
    public String phone;
    public int status;
    public int payType;
    public String payDt;
    public String createDt;
    public String colseDt;
    public String deliveryDt;
    public String shipDt;
    /**
     * Money amounts are doubles, while the total share commission is an int.
     */
    public double totalMoney;
    public double payMoney;
    public double freight;
    public String expressCode;
    public String expressName;
    public String openId;
    public int refundStatus;
    public String refundId;
    public String refundRecvAccout;
    public String outRefundNo;
    public int ifShip;
    public String orderStatusTitle;
    public int supportRefundType;
    public double couponTotalAmount;
    public int totalShareCommission;
    public String shareMemberId;
    public String statusText;
    /**
     * Line items reuse Goods, so each one's quantity and refundNum feed canRefundNum for that
     * line.
     */
    public List<Goods> goods;
}
