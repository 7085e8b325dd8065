package com.garmerex.mine.bean;

import java.io.Serializable;

public class Feedback implements Serializable {
    /**
     * A float that defaults to 0 when absent.
     */
    public float score;
    /**
     * id : 14066b9d8dac 售后单号
     * date : 2019-09-21 16:25:29  售后日期
     * type : 客户关系管理-订单追踪-保价理赔  设备类型/客户反馈/订单追踪/售后服务反馈 等
     * code : FKJCYW20190925 订单号
     * content : 保价理赔内容 反馈问题
     * image : 保价理赔图片1 图片集合
     *
     * 激活状态 默认0  -1 未激活 1 激活
     */

    public String activeStatus;

    public String activeResult;
    /**
     * 激活日期
     */
    public String activeDate;
    /**
     * 激活类型
     */
    public int activeType;
    public String id;
    public String date;
    public String type;
    public String code;
    public String content;
    /**
     * A single image string, unlike ComplainProduct's six slots.
     */
    public String image;
}
