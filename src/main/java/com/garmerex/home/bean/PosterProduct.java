/*
 * Plain data holder for one poster product: public mutable fields, no logic, and the activity
 * start and end times kept as unparsed strings.
 */
package com.garmerex.home.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding, removing
 * or retyping fields stops earlier serialized instances from being read back.
 */
public class PosterProduct implements Serializable {


    public String id;

    /**
     * 商品id
     */
    public String productId;

    /**
     * 商品图片
     */
    public String productImg;

    /**
     * 市场零售价
     */
    public double productMarketPrice;

    /**
     * 商品名称
     */
    public String productName;

    /**
     * 商品海报图片
     */
    public String productPosterImg;

    /**
     * 原价
     */
    public double productPrice;

    /**
     * 状态
     */
    public int status;

    public int sortIndex;


    /**
     * 活动开始时间
     */
    public String activityStartDt;

    /**
     * 活动结束时间
     */
    public String activityEndDt;


    public int num;

    public double freight;

}
