/*
 * Paged bill listing: order rows in data, the paging counts totalCount and totalPage, and
 * aggregate money figures in ordersStat.
 */
package com.garmerex.mine.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BillResult implements Serializable {
    public OrdersStat ordersStat;
    public ArrayList<OrderReport> data;
    public int totalCount;
    public int totalPage;

    /**
     * Aggregate money figures for the listing, all held as doubles.
     */
    public static class OrdersStat implements Serializable {
        public double orderMoney; //订单总额
        public double freight;//运费
        public double totalMoney;//合计
        public double payMoney;//总折扣
    }
}
