/*
 * Serializable exchange record: the image, name and amount on each side, plus order code, creation
 * time and status.
 */
package com.garmerex.choudwarehouse.bean;

import java.io.Serializable;

/**
 * Describe:兑换记录
 */
public class ExchangeRecord implements Serializable{

    public String exchangeProductImage;
    public String exchangeProductName;
    public int exchangeProductAmount;
    public int productAmount;
    public String orderCode;
    public String productImage;
    public String productName;
    public String createDt;
    /**
     * Status is kept both as a numeric code and as display text.
     */
    public String statusDesc;
    public int status;
}
