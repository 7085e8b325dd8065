package com.garmerex.contract.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>
 * 下级伙伴订单表
 * </p>
 */
public class ContractPartnerOrder implements Serializable {

    public String id;//订单id

    public String contractNum;//合同号

    public String buyerMemberId;//买家会员id

    /**
     * 0,合同待创建 1：待买家确认(买家)/待卖家确认（卖家）(已经被买家同意待卖家确认) 2一方已解约(买方解约/卖方解约)    3:待买家发货（买家/卖家)
     * 4，待收货 4买方拒收,要求退款 5，已签收 6待合同过期（合同过期之前，卖方先填写物流信息或开箱信息,然后才能同时填写物流信息和
     * 开箱信息 ），7完成合同
     */
    public int status;

    public String buyerConfirmDt;//买方确认时间

    public String buyerName;//买方姓名

    public String buyerPhone;//买方电话

    public String sellerMemberId;//卖方会员id

    public String sellerName;//卖方姓名

    public String sellerPhone;//卖方电话

    public double contractMoney;//合同总金额

    public double contractCoupon;//优惠券总金额

    public double contractFreight;//物流金额

    public int contractOrderNum;//货物数量


    public int contractType;//合同类型 0-公司合同  1-伙伴合同

    public Object contractClause;//合同条款 富文本格式

    public Object contractUrl;//合同下载地址

    public String sellerConfirmDt;


    public String payImgUrl;

    public String payImgUrl1;

    public String payImgUrl2;

    public Object payMethod;//财务审核有效付款方式，1：银行（线下） 2：支付宝（线上）  3：微信（线上）  4：货到付款

    public String createDt;//创建时间

    /**
     * Unlike the typed lists in Contract, these are Object, so Gson yields raw lists and maps.
     * Their elements are not ContractProduct or ContractOrderType objects.
     */
    public Object contractProducts;//货物信息

    public Object contractOrders;//仓库信息

    /**
     * Read from the JSON key isCheckedFromNativeUser.
     */
    @SerializedName("isCheckedFromNativeUser")
    public boolean isChecked;

    /**
     * Same formula as Contract.getCalcContractMoney, for example 200.0 + 10.0 - 30.0 = 180.0.
     */
    public double getLineMoney() {
        return contractMoney + contractFreight - contractCoupon;
    }
}
