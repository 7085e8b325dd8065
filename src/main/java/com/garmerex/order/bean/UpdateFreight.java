/*
 * Freight change for one order: freight as text, carrier name, and system and seller remarks.
 */
package com.garmerex.order.bean;

import java.io.Serializable;

public class UpdateFreight implements Serializable {
    public String orderId;
    public String freight;
    public String expressName;
    public String systemRemark;
    public String sellerRemark;
}
