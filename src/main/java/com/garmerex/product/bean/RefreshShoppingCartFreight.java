/*
 * Adds an address type and a province name to the inherited cart item list. They default to 0 and
 * an empty name rather than null.
 */
package com.garmerex.product.bean;

import java.io.Serializable;

public class RefreshShoppingCartFreight extends RefreshShoppingCartProduct implements Serializable{
    public int addressType = 0;
    public String provinceName = "";
}
