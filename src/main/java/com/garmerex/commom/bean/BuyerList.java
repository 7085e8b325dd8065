package com.garmerex.commom.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The member's buyers with the version of that list; the version is sent back to ask whether it
 * changed.
 */
public class BuyerList implements Serializable {
    public Long version;
    public List<Buyer> data;
}
