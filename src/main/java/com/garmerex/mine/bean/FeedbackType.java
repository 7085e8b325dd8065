/*
 * A feedback type label paired with a checked flag that starts false.
 */
package com.garmerex.mine.bean;

import java.io.Serializable;

public class FeedbackType implements Serializable {
    /**
     * type : 客户关系管理-订单追踪-保价理赔
     * checked : false
     */

    public String type;
    public boolean checked;
}
