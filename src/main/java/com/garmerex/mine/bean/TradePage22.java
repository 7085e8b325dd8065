/*
 * Standalone page structure that does not extend Page: counts, a Data2Bean summary and a list of
 * DataBean rows. Data2Bean has the same fields as TradePage.Data2 but no getMonth, so month stays
 * as text here.
 */
package com.garmerex.mine.bean;

import java.io.Serializable;
import java.util.List;

public class TradePage22 implements Serializable {

    public int totalCount;
    public int totalPage;
    public Data2Bean data2;
    public List<DataBean> data;

    public static class Data2Bean implements Serializable{

        public String nickName;
        public boolean siBu;
        public String head;
        public String phone;
        public String wechat;
        public String month;
        public double monthTotalMoney;
    }

    public static class DataBean implements Serializable{

        public String nickName;//用户使用名
        public String orderDate;//下单日期
        public String orderCode;//订单id
        public double orderMoney;//订单价格
        public int type;//类型,1：会员推荐费，2：合伙人业绩提成费
        public String userId;//用户id
        /**
         * Paid commission is text, while the order price and percentage are doubles.
         */
        public String payMoney;//实际支付提成费
        public double payPercent;//提成百分比
        public String endDate;//截止日期
        public String orderFromMemberPhone;//订单来源手机号
        public String orderFromMemberNickName;//订单来源昵称
        public int remitStatus;//到账状态,0：未生效，1：已生效，2：进入提现状态，3：提现待
        public String startDate;//开始日期
        public String payDate;//付款日期
        /**
         * Typed as Object, so readers must cast it or call toString before use.
         */
        public Object remitStatusDesc;//到账状态描述
    }
}
