/*
 * A smaller order request than PlaceOrder: an address, remarks, an express company and a poster
 * product id, with no product lists, totals or coupons.
 */
package com.garmerex.product.bean;

import com.garmerex.commom.bean.Address;

import java.io.Serializable;

public class PlaceOrder2 implements Serializable {
    public Address orderAddress;
    public String payRemark;
    public String remark; //备注
    public String sellerRemark;
    public String express;
    public String addressId;
    public int addressType;
    public String posterProductId;
}
