/*
 * Order search input: a keyword and a creation-time range as start and end strings.
 */
package com.garmerex.order.bean;

public class SearchOrderKeyword {

    public String keyword;
    /**
     * 创建订单的时间范围-开始
     */
    public String startDt;
    /**
     * 创建订单的时间范围-结束
     */
    public String endDt;

    public SearchOrderKeyword(String keyword, String startDt, String endDt) {
        this.keyword = keyword;
        this.startDt = startDt;
        this.endDt = endDt;
    }
}
