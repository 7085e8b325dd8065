/*
 * Serializable data holder pairing a main product with the product it can be exchanged for, each
 * given by id, name and item code, plus the exchange ratio kept as a string.
 */
package com.garmerex.choudwarehouse.bean;

import java.io.Serializable;

/**
 * Describe: 云仓兑换用/选那个商品
 */
public class CloudWarehouseExchangeProduct implements Serializable {
    /**
     * Numeric record id, separate from the string product ids.
     */
    public int id;
    /**
     * 商品编号（主）
     */
    public String productId;
    /**
     * 商品名称（主）
     */
    public String productName;
    /**
     * 商品的货号（主）
     */
    public String productErpCode;
    /**
     * 兑换商品的商品ID
     */
    public String exchangeProductId;
    /**
     * 兑换商品的名称
     */
    public String exchangeProductName;
    /**
     * 兑换商品货号
     */
    public String exchangeProductErpCode;
    /**
     * 兑换比例
     */
    public String proportion;

}
