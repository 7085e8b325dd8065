/*
 * Flat record of one stock entry: order code, quantity, product name, operation type, creation
 * time as text, remark, buyer and member details, and cancellation flag and status.
 */
package com.garmerex.product.bean;

import java.io.Serializable;

public class StockDetail implements Serializable {
    public String orderCode;
    public int num;
    public String productName;
    public String opType;
    public String createDt;
    public String remark;
    public String buyerMemberId;
    public String buyerNickName;
    public int canCancelExchangeGoods;
    public String cancelStatus;
    public String buyerPhone;
    public String memberNickName;
}
