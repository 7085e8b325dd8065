/*
 * Serializable warehouse address holding an id, a name and an address type.
 */
package com.garmerex.commom.bean;

import java.io.Serializable;

public class CloudWarehouseAddress implements Serializable {
    public String id;
    public String name;
    public int addressType;
}
