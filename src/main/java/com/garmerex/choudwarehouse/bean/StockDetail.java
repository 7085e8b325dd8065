package com.garmerex.choudwarehouse.bean;

import java.io.Serializable;

public class StockDetail implements Serializable{

    public String createDt;
    public String buyerMemberId;
    public String opType;
    public String memberNickName;
    public String productName;
    /**
     * The cancelStatus codes below are stored as text, so compare against "0" to "3", not ints.
     */
    public int    num;
    //撤单状态 0 没撤单 1 撤单申请中 2 已经撤销 3 撤单驳回
    public String    cancelStatus;
    //撤单驳回理由
    public String    remark;
    //唯一流水号
    public String orderCode;

    //买家
    public String buyerNickName;
    public String buyerPhone;

    //是否可以撤单 0 可以 否则不可以
    public int canCancelExchangeGoods;
}
