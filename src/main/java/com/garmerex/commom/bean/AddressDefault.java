/*
 * Serializable pair of a regular address and a cloud warehouse address.
 */
package com.garmerex.commom.bean;

import java.io.Serializable;

public class AddressDefault implements Serializable {
    public Address address;
    public CloudWarehouseAddress cloudWarehouseAddress;
}
