/*
 * Wallet balance snapshot: usable, frozen and running money totals as doubles, plus the member,
 * level and timestamp fields.
 */
package com.garmerex.mine.bean;

import java.io.Serializable;

public class Wallet implements Serializable {

    public double useableMoney;//可用余额
    public double freezeMoney;//冻结金额
    public double amountMoney;//累计入账
    public double spendMoney;//累计支出
    public String createDt;
    /**
     * levelId is text even though its documented default is 0.
     */
    public String levelId;        //  默认是0，   0：目前除管理员外其他账号（包含普通会员）
    public String phone;
    public String memberId;
    public String nickName;
    public String updateDt;
    public double secondOfMoney;             //   累计补扣
    public double tempMoney;                 //   临时金额
    public double returnToUser;              //   累计返还到用户余额
    public double beforehandReduce;             //  累计真实扣款金额
    public double rechargeMoney;             //  累计充值金额
    /**
     * The 0 and 1 status codes are held in a double, so checks on them compare doubles.
     */
    public double state;                     //  余额状态：0:正常，1:异常

}
