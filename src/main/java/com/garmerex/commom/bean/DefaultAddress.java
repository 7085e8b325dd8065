/*
 * Serializable wrapper holding a single address, which may be null.
 */
package com.garmerex.commom.bean;

import java.io.Serializable;

public class DefaultAddress implements Serializable {
    public Address address;
}
