package com.garmerex.order.bean;

import java.io.Serializable;

public class RefundOrder implements Serializable {

    /**
     * memberNickName : 下单买手名
     * orderCode : 订单编号
     * productImgUrl : 商品图片
     * productName : 商品名称
     * productNum : 商品数量
     * productPrice : 商品价格
     * refundCode : 退货单号
     * refundDt : 退货单确认时间
     * refundType : 退货方式
     * refundTypeDesc : 退货方式描述
     * remark : 备注
     */

    public String memberNickName;
    public String orderCode;
    public String productImgUrl;
    public String productName;
    public int productNum;
    public String productPrice;
    public String refundCode;
    public String refundDt;
    /**
     * refundType has no fixed type. Its text form comes in refundTypeDesc.
     */
    public Object refundType;
    public String refundTypeDesc;
    public String remark;
}
