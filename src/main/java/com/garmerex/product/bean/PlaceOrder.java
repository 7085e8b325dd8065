/*
 * Serializable order request with the address, product id and amount lists, totals, remarks,
 * coupons, gift options and a cloud warehouse target. Its three lists start empty rather than
 * null.
 */
package com.garmerex.product.bean;

import com.garmerex.commom.bean.Address;

import java.io.Serializable;
import java.util.ArrayList;

public class PlaceOrder implements Serializable {

    public Address orderAddress;
    public ArrayList<String> productIds = new ArrayList<>();
    public ArrayList<Integer> productAmount = new ArrayList<>();
    public double orderTotalMoney;
    public double payMoney;//应该支付金额
    public String payRemark;

    public String addressId;
    public int addressType;
    public int ver;
    public String express;//快递公司
    public double freight;//运费
    public ArrayList<OrderCouponBean> couponList = new ArrayList<>();
    public String remark; //备注
    public String sellerRemark;


    public int needGift;
    public String giftEnterCloudWarehouse;

    /**
     * Declared int, unlike the double premium in OrderPrice, so copying that value here needs a
     * cast that drops the fraction, e.g. 12.5 becomes 12.
     */
    public int premium;
    /**
     * Typed as Object, so any value can be assigned and it is not checked at compile time.
     */
    public Object receiveCloudWarehouseId;
}
