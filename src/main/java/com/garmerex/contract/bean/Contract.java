/*
 * Holds one contract's parties, amounts, status, payment images and goods lists as public
 * serializable fields. Its helpers collect the set payment image URLs, test the contract type and
 * work out the payable total.
 */
package com.garmerex.contract.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 合同表
 * </p>
 *
 */
public class Contract implements Serializable {

    public int id;

    public String contractNum;

    public String buyerMemberId;

    public String buyerName;

    public String buyerPhone;

    public String sellerMemberId;

    public String sellerName;

    public String sellerPhone;

    /**
     * 合同总金额
     */
    public double contractMoney;

    /**
     * 优惠券总金额
     */
    public double contractCoupon;

    /**
     * 物流金额
     */
    public double contractFreight;

    /**
     * 货物数量
     */
    public int contractOrderNum;


    /**
     * 合同类型 0-公司合同  1-伙伴合同
     */
    public int contractType;

    /**
     * 合同条款 富文本格式
     */
    public Object contractClause;

    /**
     * 合同下载地址
     */
    public String contractUrl;

    /**
     * 0-正常执行中 1-未选择合同类型 2-未选择合同条款 3-未上传合同附件 4-未上传付款凭证 5-未确认收货  6-确认收货
     * 7-关闭合同
     */
    public int status;

    public String buyerConfirmDt;

    public String sellerConfirmDt;

    /**
     * 付款凭证
     */
    public String payImgUrl;

    public String payImgUrl1;

    public String payImgUrl2;

    public String payMethod;

    public String createDt;

    public List<ContractProduct> contractProducts;

    public List<ContractOrderType> contractOrders;

    public int cloudReceiveGoodsNum;//放在云仓中的货
    public int ownReceiveGoodsNum;//自己收货的货

    /**
     * Collects the three image fields in the fixed order payImgUrl, payImgUrl1, payImgUrl2 and
     * skips any that is null or empty. With only payImgUrl2 set, the list has one element; with
     * none set, it is empty, never null.
     */
    public List<String> payImgUrls() {
        List<String> urls = new ArrayList<>();
        if (payImgUrl != null && payImgUrl.length() > 0) {
            urls.add(payImgUrl);
        }
        if (payImgUrl1 != null && payImgUrl1.length() > 0) {
            urls.add(payImgUrl1);
        }
        if (payImgUrl2 != null && payImgUrl2.length() > 0) {
            urls.add(payImgUrl2);
        }
        return urls;
    }

    /**
     * 是否公司合同
     */
    public boolean isCompany() {
        // Only type 0 counts as company; any other value, not just 1, gives false.
        return contractType == 0;
    }

    /**
     * Goods money plus freight minus coupon, e.g. 100 + 12.5 - 20 = 92.5.
     */
    public double getCalcContractMoney() {
        return contractMoney + contractFreight - contractCoupon;
    }
}
