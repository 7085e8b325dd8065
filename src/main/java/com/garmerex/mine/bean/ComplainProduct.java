/*
 * Complaint record with product category, name, question, content and activation details, plus up
 * to six image slots. images() gathers the filled slots into a list.
 */
package com.garmerex.mine.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ComplainProduct implements Serializable {
    public String id;
    public String code;
    public String date;

    public String productCategory;
    public String productName;
    public String productQuestion;
    public String content;

    /**
     * 激活状态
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
    public String image;
    public String image2;
    public String image3;
    public String image4;
    public String image5;
    public String image6;

    /**
     * Builds a new list each call and walks the slots in order, skipping null or empty ones. With
     * image="a", image2=null and image3="c" it returns [a, c]; if all six are blank it returns an
     * empty list.
     */
    public List<String> images() {
        List<String> images = new ArrayList<>();
        if (image != null && image.length() >0) {
            images.add(this.image);
        }
        if (image2 != null && image2.length() >0) {
            images.add(this.image2);
        }
        if (image3 != null && image3.length() >0) {
            images.add(this.image3);
        }
        if (image4 != null && image4.length() >0) {
            images.add(this.image4);
        }
        if (image5 != null && image5.length() >0) {
            images.add(this.image5);
        }
        if (image6 != null && image6.length() >0) {
            images.add(this.image6);
        }
        return images;
    }
}
