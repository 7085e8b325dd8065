/*
 * Carries one order's buyer, recipient address, up to six payment images, shipping, money, ERP and
 * transfer fields, with its line items in the nested SubOrdersBean list. The class has no
 * behavior, only public fields that Gson maps from JSON.
 */
package com.garmerex.contract.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 订单表
 * 等同于 Order
 * </p>
 */
public class ContractOrder implements Serializable {

    /**
     * 订单id
     */
    public String orderId;
    /**
     * 订单号
     */
    public String orderCode;
    /**
     * 0未支付，1已支付
     */
    public int payType;

    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives in its default form: a number
     * becomes a Double, an object a map, and null stays null.
     */
    public Object orderStatus;
    /**
     * 0 未开箱 1 0 0 ，不可零售  2 0  0，可零售  3 0  0，0  ,只接收 不提货，转云仓
     */
    public int receiveType;
    public Object receiveTypeTagImg;

    /**
     * 1 2 枚码 0条码
     */
    public int refundType;
    public Object refundRemark;
    public String refundDt;
    /**
     * 会员id
     */
    public String memberId;
    /**
     * 如果转单 垫付人id
     */
    public String toMemberId;

    /**
     * 昵称
     */
    public String nickName;
    /**
     * 会员联系电话
     */
    public String memberPhone;

    /**
     * 收件人
     */
    public String contact;
    /**
     * 收件电话
     */
    public String phone;
    /**
     * 收件地址
     */
    public String address;
    /**
     * 省
     */
    public String province;
    /**
     * 市
     */
    public String city;
    /**
     * 地区
     */
    public String area;
    /**
     * 付款图片
     */
    public String payImage;
    /**
     * Extra payment image slots after payImage; nothing here gathers them into a list.
     */
    public String payImage2;
    public String payImage3;
    public String payImage4;
    public String payImage5;
    public String payImage6;
    /**
     * 订单生成时间
     */
    public String createDt;

    /**
     * 订单更新实际
     */
    public String updateDt;
    /**
     * 运送方式
     */
    public String expressId;

    /**
     * 快递名称
     */
    public String expressName;
    /**
     * 运单号
     */
    public String expressCode2;

    public int deliveryType;

    /**
     * 订单金额
     */
    public double totalMoney;

    /**
     * 运费
     */
    public double freight;

    public String shipDt;
    /**
     * 买家备注
     */
    public Object buyerRemark;
    /**
     * 收货备注
     */
    public Object receiveRemark;
    /**
     * 卖家备注
     */
    public Object sellerRemark;
    /**
     * 支付备注
     */
    public Object payRemark;

    /**
     * 订单付款时间
     */
    public String payDt;
    /**
     * 订单收货时间
     */
    public Object receiveDt;
    /**
     * 订单附加邮编
     */
    public String zipCode;

    /**
     * 优惠券金额
     */
    public Object couponAmount;

    public int orderFrom;//0:订单来自自己，1订单来自线上系统 ,2订单来自H5，3订单来自ios,4订单来自Android 5订单来自小程序
    public double payMoney;


    public String memberHeadImg;

    public double premium;

    public boolean erpDownload;

    public Object erpDownloadDt;

    public boolean erpImport;

    public Object erpImportDt;

    /**
     * isPay, isShip and isReceived are separate booleans; nothing in this class keeps them in step
     * with payType or the date fields.
     */
    public boolean isPay;

    public boolean isShip;

    public boolean isReceived;

    public int deleteFlag;//0 未删除，1已删除

    public String preShipDt;

    public Object erpOrderCode;//独资企业订单号

    public String tranToOrderId;
    public Object tranFromOldOrderId;
    public boolean isTranToOrder;//是否转单了
    /**
     * Gson reads and writes this field under the JSON key isCheckedFromNativeUser, so renaming the
     * Java field leaves the wire name unchanged.
     */
    @SerializedName("isCheckedFromNativeUser")
    public boolean isChecked;

    public Object expressCode;
    public Object receiveCloudWarehouseId;

    /**
     * Null unless the JSON carried this key.
     */
    public List<SubOrdersBean> subOrders;

    /**
     * One line item of the order, stored as received: lineTotal is not computed from price and
     * purchaseQuantity, and shippedQuantity is not bounded by purchaseQuantity here.
     */
    public static class SubOrdersBean implements Serializable {
        public String productId;
        public String thumbImg;
        public String erpCode;
        public String productName;
        public String order1Id;
        public int purchaseQuantity;
        public double price;
        public double lineTotal;
        public int shippedQuantity;
        public int sortIndex;
        public boolean gift;

        /**
         * A separate string from order1Id; no link to the outer order's orderId is enforced.
         */
        public String orderId;
    }

}
