/*
 * One recharge amount option with a checked flag; the constructor overwrites both field defaults.
 */
package com.garmerex.mine.bean;

import java.io.Serializable;

/**
 * 充值金额
 */
public class RechargeMoney implements Serializable {
    public double money = 0;
    public boolean isChecked = false;

    public RechargeMoney(double money, boolean isChecked) {
        this.money = money;
        this.isChecked = isChecked;
    }
}
