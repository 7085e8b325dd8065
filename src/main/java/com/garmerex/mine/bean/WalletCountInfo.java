/*
 * Wallet totals stored as ints in hundredths. getSummary turns them into one labelled text line.
 */
package com.garmerex.mine.bean;

import com.lorvinix.library.util.StringFormatUtil;

import java.io.Serializable;

public class WalletCountInfo implements Serializable {
    public int rechargeMoney;
    public int beforehandMoney;
    public int realReduceMoney;
    public int withdrawMoney;
    public int returnMoney;
    public int secondOfMoney;//补扣

    /*"rechargeMoney" 充值 , "beforehandMoney" 预扣款 , "realReduceMoney" 真实扣款  "  returnMoney" 返还
            ,"secondOfMoney" 补扣, "withdrawMoney" 申请退款*/
    public String getSummary() {
        // Each int is multiplied by 0.01 before formatting, so rechargeMoney 12345 becomes 123.45.
        // The six labelled parts always appear in the same order, separated by spaces.
        return "充值：" + StringFormatUtil.priceFormatter(rechargeMoney *0.01)
                + " 预扣款：" + StringFormatUtil.priceFormatter(beforehandMoney*0.01)
                + " 真实扣款：" + StringFormatUtil.priceFormatter(realReduceMoney*0.01)
                + " 申请退款：" + StringFormatUtil.priceFormatter(withdrawMoney*0.01)
                + " 返还：" + StringFormatUtil.priceFormatter(returnMoney*0.01)
                + " 补扣：" + StringFormatUtil.priceFormatter(secondOfMoney*0.01);
    }

}
