/*
 * Holds one goods line of a contract: product, quantity, unit price and line amount. lineTotal is
 * stored as given, not computed from productNum and productPrice.
 */
package com.garmerex.contract.bean;

import java.io.Serializable;

/**
 * <p>
 * 合同货物表
 * </p>

 */
public class ContractProduct implements Serializable {

    //合同编号
    public String contractNum;

    public String memberId;

    public String productId;

    public String productName;

    /**
     * 货物数量
     */
    public int productNum;

    /**
     * 商品ERP医药code
     */
    public String erpCode;

    /**
     * 合同货物金额
     */
    public double lineTotal;

    /**
     * 合同货物单价
     */
    public double productPrice;

}
