/*
 * Commission (rebate) record for one order: members, money, dates, type, payout status and its
 * description. getRemitStatusImg picks an icon from the status.
 */
package com.garmerex.mine.bean;

import com.garmerex.mine.R;

import java.io.Serializable;

public class Rebate implements Serializable {
    public String orderFromMemberNickName;
    public String orderFromMemberPhone;
    public String userId;
    public double orderMoney;  //订单总价
    /**
     * Paid amount is text, while the order total is a double.
     */
    public String payMoney; //实付款
    public String orderCode;
    public String endDate;//有效截止日期
    public String startDate;//有效开始日期
    public String lastRewardDt;//最后一次提成时间
    public int type;
    public int remitStatus;
    public double payPercent;
    public int completeTask;
    public String nickName;
    public String head;
    public String fromMemberId;
    public String remitStatusDesc;
    public String remark;
    public String payDate;
    public String orderDate;


    /**
     * Status 0 gives the waiting icon and 4 the failed icon; any other value, such as 1, 2 or 3,
     * falls through to the paid icon.
     */
    public int getRemitStatusImg(){
        if (remitStatus==0){//待支付
            return R.drawable.ic_rebate_wait_pay;
        }else if (remitStatus==4){
            return R.drawable.ic_rebate_failed;
        }
        //默认已支付
        return R.drawable.ic_rebate_paid;
    }

}
