/*
 * Goods comment extended with the commented goods' id, image, name, price and count.
 */
package com.garmerex.commom.bean;

import java.io.Serializable;

public class MyComment  extends GoodsComment implements Serializable{
    public String goodsId;
    public String goodsImg;
    public String goodsName;
    public double goodsPrice;
    public int goodsNum;
}
