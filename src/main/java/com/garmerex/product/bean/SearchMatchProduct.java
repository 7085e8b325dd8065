/*
 * Holds matched products as name and id pairs plus a version string. The list starts empty rather
 * than null.
 */
package com.garmerex.product.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchMatchProduct implements Serializable {
    public List<ProductNamesItem> productNames = new ArrayList<>();
    public String version;

    public static class ProductNamesItem implements Serializable {
        public String productName;
        public String productId;
    }
}
