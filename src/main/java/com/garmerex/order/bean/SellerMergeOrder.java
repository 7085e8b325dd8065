/*
 * Order merge input: IDs held in one string plus a type. The constructor always replaces the
 * default type of 1.
 */
package com.garmerex.order.bean;

import java.io.Serializable;

public class SellerMergeOrder implements Serializable {

    public String ids;
    public int type = 1;

    public SellerMergeOrder(String ids, int type) {
        this.ids = ids;
        this.type = type;
    }
}
