/*
 * Serializable wrapper around a list of order product lines that starts empty rather than null.
 */
package com.garmerex.commom.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AbleCoupon implements Serializable {

    public List<OrderProductListBean> orderProductList = new ArrayList<>();

}
