/*
 * Commission balance figures (available, projected income and amount applied for withdrawal), held
 * as doubles.
 */
package com.garmerex.mine.bean;

import java.io.Serializable;

public class CommissionAmount implements Serializable {
    public double availableAmount;//可用余额
    public double projectedIncomeAmount;//预估收入
    public double withdrawAmount;//申请提现
}
