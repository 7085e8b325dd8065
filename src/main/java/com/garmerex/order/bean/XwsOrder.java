/*
 * Order record with address, buyer, money amounts, status, merge and delivery flags, express
 * details, and lists of products, product IDs and product amounts. Gson reads isChecked from a
 * differently named key. Two helpers interpret delivery fields: one tells whether logistics is the
 * only delivery option, the other whether receiveType marks cloud warehouse shipping.
 */
package com.garmerex.order.bean;

import com.garmerex.commom.bean.Address;
import com.garmerex.commom.bean.Product;
import com.google.gson.annotations.SerializedName;
import com.lorvinix.library.bean.User;

import java.io.Serializable;
import java.util.ArrayList;

public class XwsOrder implements Serializable {
    public Address address;
    public double couponAmount;
    public String id;
    public String code;
    public User user;
    public String contact;
    public String zipCode;
    public String area;
    public double totalMoney;
    public double freight;
    public double needPayMoney;
    public double paymoney;
    public double discountAmount;
    public String remark;
    public String sellerRemark;
    public String systemRemark;
    public int isPay;
    public String status;
    public int statusCode;
    //是否可以合单
    public int ismerge;
    public String createTime;
    public String serverTime;
    public int version;
    public int orderFrom;
    public int mergeOverdue;//0是强制合单，1是不强制合单
    public int mergeCanOverdue;//是否支持强制合单（1是不支持）
    public String mergeOverdueTime;
    public int canCancelWarehouseDeliver;//是否支持取消出库/0不可以/1可以
    public boolean canModifyAddress;
    //物流
    public String expressStart;
    //快递单号
    public String express;
    //物流公司
    public String expressEnd;
    //预售备注
    public String preShipRemark;
    //预计发货时间
    public String preShipDate;
    public boolean importHeadOfficeErp;
    public String importHeadOfficeErpImg;//华东ERP标识
    public int canReceiveGood;
    public int canDeliverGood;

    public String payRemark;
    /**
     * 凭证图片
     */
    public ArrayList<String> payimages =new ArrayList<>();
    /**
     * These lists start empty rather than null, unlike deliveryTypeOptionalList, which may stay
     * null.
     */
    public ArrayList<Product> products = new ArrayList<>();
    /**
     * 商品id数组
     */
    public ArrayList<String> productIds = new ArrayList<>();

    //商品数量
    public ArrayList<Integer> productAmount = new ArrayList<>();

    public int receiveType;//取货方式
    public int deliveryType;//-1 物流，1 本人本地自提; -2(云仓发货)

    public String orderCloseTime;//订单关闭时间
    public int orderCanClose;//是否可以关闭订单  1 可以 0 不可以
    /**
     * 可选的配送方式
     */
    public ArrayList<Integer> deliveryTypeOptionalList;


    public int receiveCloudWarehouseId;

    //详情页显示 订单来源
    public int activityOrderType;//0 默认 1 680套系订单
    public String orderTypeImg;// 订单来源图片


    /**
     * 详情页显示 配送图标
     */
    public String receiveTypeTagImg;
    /**
     * Gson maps the JSON key isCheckedFromNativeUser to this field.
     */
    public @SerializedName("isCheckedFromNativeUser")
    boolean isChecked;//选框是否check

    public boolean deliveryCan(){
        // True only for a list of exactly one entry equal to -1 (logistics). For example, [-1]
        // gives true, while [-1, 1], an empty list or null give false.
        return deliveryTypeOptionalList!=null && deliveryTypeOptionalList.size()==1 && deliveryTypeOptionalList.get(0)==-1;
    }


    public boolean deliveryByCloudWareHouseInOrderDetailsPage()// 值仅在详情页读取 返回订单是否由云仓发货
    {
        // Reads receiveType, not deliveryType; any value other than 1 gives false.
        return receiveType == 1;
    }
}
