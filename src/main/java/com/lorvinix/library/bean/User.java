/*
 * Serializable profile record for a user, with nested order-count and credit statistics. It has
 * public fields only and no logic, so every value comes from the code that fills it.
 */
package com.lorvinix.library.bean;

import java.io.Serializable;

public class User implements Serializable {

    /**
     * Java serialization writes the whole object graph, which is why each nested bean also
     * implements Serializable.
     */
    public String id;
    public int activateStatus;
    public int memberStatus;
    public String nickName;
    public String trueName;
    public String phone;
    public String email;
    public String qq;
    public String wechat;
    public String idCard;
    public String head;
    public String positionDesc;
    public int sortIndex;
    public int levelIndex;
    public String levelName;
    public int credit;
    public int rank;
    public int male;
    public String createDt;
    public int updateReal;
    public int quota;
    public int needConfirm;
    /**
     * Fields typed Object must hold serializable values at run time, or serializing a User throws
     * NotSerializableException.
     */
    public Object unionId;
    public int needFirstOrder;
    public String levelId;
    public String nextLevelName;
    public int nextCredit;
    public String registerDays;
    public int currentLevelIndex;
    public boolean showAuthPage;
    public int canRecycleProduct;
    public String creditScaleText;
    public Object topMemberId;
    public Object notDealerLevelName;
    public String advertisingDesc;
    public Object upgradeLevelText;
    /**
     * User Order Stat bean.
     */
    public OrderStatBean orderStat;
    /**
     * User Credit Stat bean.
     */
    public CreditStatBean creditStat;


    /**
     * User Credit Stat bean.
     */
    public static class CreditStatBean implements Serializable {

        /**
         * These totals are doubles, so arithmetic on them is subject to floating-point rounding.
         */
        public double totalCredit;
        public double totalVMoney;
        public double freezeVMoney;
        public double usedVMoney;
        public double availableVMoney;
    }

    /**
     * User Order Stat bean.
     */
    public static class OrderStatBean implements Serializable {

        /**
         * A count that is never set reads as 0, the same as a real count of zero.
         */
        public int buyerWaitingPayOrderCount;
        public int buyerWaitingOrderCount;
        public int buyerShipOrderCount;
        public int buyerShopOrderCount;
        public int buyerClosedOrderCount;
        public int sellerWaitingOrderCount;
        public int sellerShipOrderCount;
        public int sellerWaitingPayOrderCount;
        public int sellerShopOrderCount;
        public int sellerClosedOrderCount;
        public double monthlyOrderMoney;
        public double monthlyHasShipOrderMoney;
        public double monthlySaleMoney;
        public double monthlyRetailMoney;
    }
}
