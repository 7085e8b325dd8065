/*
 * One order-status entry: label text, count, drawable resource ID and its OrderType, all set by
 * the single constructor.
 */
package com.garmerex.order.bean;

import com.garmerex.order.util.OrderType;

import java.io.Serializable;

public class OrderStatus implements Serializable {
    //状态文本
    public String text;
    //数量
    public int num;
    //资源图片id
    public int drawableId;
    //订单类型
    public OrderType orderType;

    public OrderStatus(String text, int num, int drawableId, OrderType orderType) {
        this.text = text;
        this.num = num;
        this.drawableId = drawableId;
        this.orderType = orderType;
    }
}
