/*
 * Serializable pick-up data: products, gifts, delivery address and a seller remark.
 */
package com.garmerex.choudwarehouse.bean;

import com.garmerex.commom.bean.Address;
import com.garmerex.commom.bean.OrderProductListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 云仓提货
 */
public class CloudWarehousePickUp implements Serializable {
    public List<OrderProductListBean> productList = new ArrayList<>();
    public ArrayList<OrderProductListBean> pickUpGiftList = new ArrayList<>();
    /**
     * Address and remark start null, while both lists start empty.
     */
    public Address orderAddress;
    public String sellerRemark;
}
