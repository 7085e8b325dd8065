/*
 * Serializable level record that keeps every value as a string, including the sort index and money
 * amounts.
 */
package com.garmerex.commom.bean;

import java.io.Serializable;

public class LevelInfo implements Serializable {
    public String img;
    public String levelId;
    public String levelName;
    public String inviteMember;
    public String needIntegrate;
    public String sellMoney;
    public String sortIndex;
    public String upgradeMoney;
    public String retailSellMoney;
}
