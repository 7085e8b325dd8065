/*
 * Generic page result that adds a data2 summary to Page, with nickname, contact fields, month text
 * and a monthly total.
 */
package com.garmerex.mine.bean;

import com.lorvinix.library.bean.Page;

import java.io.Serializable;

public class TradePage<T> extends Page<T> implements Serializable {
    public Data2 data2;

    public static class Data2 implements Serializable {

        public String nickName;
        public boolean siBu;
        public String head;
        public String phone;
        public String wechat;
        public String month;
        public double monthTotalMoney;

        /**
         * A null month returns the fixed value 201603. Otherwise the text is parsed, so "7" gives
         * 7 and non-numeric text throws NumberFormatException.
         */
        public int getMonth() {
            if (month == null) {
                return 201603;
            }
            return Integer.parseInt(month);
        }
    }
}
