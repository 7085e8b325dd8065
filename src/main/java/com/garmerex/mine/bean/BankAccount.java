/*
 * Payment account record holding the region, holder name, account number, account type and phone.
 * It also holds an integer status code and the reason a verification failed.
 */
package com.garmerex.mine.bean;

import java.io.Serializable;

public class BankAccount implements Serializable {
    public String area;     //区
     public String city;     //市
     public String detail;       //收款账号名称
     public String phone;    //手机号码
     public String acountNumber;       //收款账号
     public String failReason;                 //账号认证失败原因
    public String province;     //省
     public String acountClass;                     //账号类型
    public int acountStatus;                            //账号状态
     public String name;           //所属银行
}
