/*
 * Batch payment submission for several orders: IDs, amount, remark and payment images.
 * OrderPaySubmit adds no fields of its own.
 */
package com.garmerex.order.bean;

import java.io.Serializable;
import java.util.List;

public class MultiOrderUpload implements Serializable {
    public List<String> orderIds;
    public double payMoney;
    public String payRemark;
    public List<String> payImages;

    //订单批量支付提交
    public static class OrderPaySubmit extends MultiOrderUpload {
    }

}
