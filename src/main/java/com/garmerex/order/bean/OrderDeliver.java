/*
 * Groups one delivery confirmation into a single Serializable object: the order's id, the express
 * details, freight and seller remark, and a ProductItem per product with its id, amount, price and
 * two code lists. The fields are public and nothing is checked here.
 */
package com.garmerex.order.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 确认发货请求体：快递信息与每个商品的防伪码（qrcodeList 为盒，qrcodeList2 为箱）
 */
public class OrderDeliver implements Serializable {
    public String id;
    public String express;
    public String expressStart;
    public String expressEnd;
    public double freight;
    public String sellerRemark;
    public ArrayList<ProductItem> products;

    public static class ProductItem implements Serializable {
        public String productId;
        public int amount;
        public double price;
        public ArrayList<String> qrcodeList;
        public ArrayList<String> qrcodeList2;
    }
}
