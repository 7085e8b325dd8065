/*
 * Serializable goods comment holding the author, a star rating, the text, images, a creation time
 * and a total count.
 */
package com.garmerex.commom.bean;

import java.io.Serializable;

public class GoodsComment implements Serializable {
    public String buyerName;
    public String buyerId;
    public String buyerImg;
    public int goodsStar;
    public String commentContent;
    public String commentImgs;
    public String createDt;
    public int total;
}
