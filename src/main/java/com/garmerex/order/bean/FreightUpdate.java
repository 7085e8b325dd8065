/*
 * Two money amounts: the total including freight, and the amount to pay.
 */
package com.garmerex.order.bean;

import java.io.Serializable;

public class FreightUpdate implements Serializable {
    public double totalMoney;//运费+商品金额
    public double payMoney;//需支付金额
}
