/*
 * One wallet transaction line: member, type and state codes, descriptions, order and flow numbers,
 * a note and the changed amount.
 */
package com.garmerex.mine.bean;

import java.io.Serializable;

public class WalletDetail implements Serializable {

    public String memberId;
    public String phone;
    public String createDt;
    public int type;  //  类型  1=充值,2=预扣款,3=真实扣款,4=申诉,5=申请退款,6=退款主动,7=退款被动,8=返还,9=补扣
    public String stateDesc;     //  类型描述
     public int state    ;              //    状态
     public String title;    //      标题
     public String orderCode;    // 订单号
     public String flowSn;   //流水号
     public String refundName;
     public String note;    //  备注 有文字直接显示   为空针对订单类型显示相应的内容 为每个订单类型做个文字
     public String stringCreateDt;
    /**
     * The changed amount is kept as text, not as a number.
     */
    public String actionMoney;  //    变动金额
}
