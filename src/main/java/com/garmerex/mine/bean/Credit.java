/*
 * Credit ledger entry: id, message, date text, signed amount text, an integer type and an order
 * code.
 */
package com.garmerex.mine.bean;

import java.io.Serializable;

public class Credit implements Serializable {
    /**
     * id : 14066b9d8dac
     * message : 购买商品
     * date : 2019-09-21 16:25:29
     * credit : -43.00
     */

    public String orderCode;

    public String id;
    public String message;
    public String date;
    /**
     * The amount is text, so callers must parse it before doing arithmetic.
     */
    public String credit;
    public int type;
}
