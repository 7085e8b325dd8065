/*
 * Holds one payment option: method code plus payee name and account.
 */
package com.garmerex.contract.bean;

import java.io.Serializable;

/**
 * 付款方式
 */
public class ContractPayMethod implements Serializable {

    public int id;
    public String payMethod;//1：银行卡，2：支付宝，3微信，
    public String payeeName;
    public String payeeAccount;
}
