/*
 * Serializable holder for an order's money figures, plus a premium amount and a seller remark that
 * goes with it.
 */
package com.garmerex.product.bean;

import java.io.Serializable;

public class OrderPrice implements Serializable {
    public double payMoney;//应该支付金额
    public double discountAmount;//折扣金额
    public double couponMoney;//优惠卷金额
    public String sellerRemarkWithPremium;
    public double premium;
}
