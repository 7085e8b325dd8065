/*
 * Serializable pick-up record: an order header with code, date and status, holding a list of
 * per-product detail lines.
 */
package com.garmerex.choudwarehouse.bean;

import java.io.Serializable;
import java.util.List;

public class PickUpRecord implements Serializable{

    public String orderCode;
    public String orderDt;
    public int status;
    public String statusDesc;
    /**
     * Not initialised, so null until assigned.
     */
    public List<DetailListBean> detailList;

    public static class DetailListBean implements Serializable{
        public String orderCode;
        public String productId;
        public String productImage;
        public String productName;
        public int productAmount;

    }
}
