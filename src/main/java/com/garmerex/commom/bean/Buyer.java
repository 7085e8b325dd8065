package com.garmerex.commom.bean;

import java.io.Serializable;

/**
 * A buyer of the current member. toString() holds both name and phone, so typed text matches
 * either (AutoCompleteBuyerAdapter filters on it).
 */
public class Buyer implements Serializable {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String toString() {
        return name + " " + phone;
    }
}
