package com.garmerex.contract.bean;

import java.io.Serializable;

/**
 * 合同所含货物类型
 * <p>
 * 0 未开箱 1 0 0 ，不可零售  2 0  0，可零售  3 0  0，0  ,只接收 不提货，转云仓
 */
public class ContractOrderType implements Serializable {

    /**
     * 0 未开箱 1 0 0 ，不可零售  2 0  0，可零售  3 0  0，0  ,只接收 不提货，转云仓
     */
    public int type;

    /**
     * These are totals for the goods of this type within the contract.
     */
    public int orderNum;//数量
    public double totalOrderMoney;//总金额
}
