package com.garmerex.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Two-level choice list: each category has a name and a list of product names, and each product
 * name holds its own list of strings.
 */
public class ComplainProductCategory implements Serializable {
    public String name;
    public List<ProductName> list;

    public static class ProductName implements Serializable {
        public String name;
        public List<String> list;
    }
}
