/*
 * Serializable pair of a bank's display name and icon value.
 */
package com.garmerex.mine.bean;

import java.io.Serializable;

/**
 * 银行名称与图标
 */
public class Bank implements Serializable {
    public String bankIcon;
    public String bankName;
}
