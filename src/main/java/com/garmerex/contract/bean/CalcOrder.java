/*
 * Holds computed freight and coupon totals with the contract's goods-type summaries and product
 * lines.
 */
package com.garmerex.contract.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 计算出来的，物流费，优惠总金额
 */
public class CalcOrder implements Serializable {
    public double contractFreight;
    public double contractCoupon;
    public List<ContractOrderType> contractOrders;
    public List<ContractProduct> contractProducts;
}
