/*
 * A Page of items that also carries a totalMoney figure.
 */
package com.garmerex.order.bean;

import com.lorvinix.library.bean.Page;

import java.io.Serializable;

public class OrderPage<T> extends Page<T> implements Serializable {
    public double totalMoney;
}
