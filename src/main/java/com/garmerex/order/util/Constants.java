/*
 * Shared keys and values for the order screens: string keys for passing extras, int codes for
 * buyer and seller roles and for scan-list row types, string prefixes used to check product codes,
 * and two static maps that hold scan results across screens. Every member is static, so any class
 * reads and writes the same values without making an instance.
 */
package com.garmerex.order.util;

import com.garmerex.order.bean.BoxBagNum;
import com.garmerex.order.bean.ScanBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Constants {
    public static final String EXTRA_KEY_IS_2C = "EXTRA_KEY_IS_2C";
    public static final String EXTRA_KEY_BUYER_ID = "EXTRA_KEY_BUYER_ID";
    public static final String EXTRA_KEY_ORDER_ID = "EXTRA_KEY_ORDER_ID";
    public static final String EXTRA_KEY_ORDER_TYPE = "EXTRA_KEY_MESSAGE_TYPE";
    public static final String EXTRA_KEY_ORDER_TYPE_SUB = "EXTRA_KEY_MESSAGE_TYPE_SUB";
    public static final String EXTRA_KEY_ORDER_OBJ = "EXTRA_KEY_ORDER_OBJ";
    public static final String EXTRA_KEY_PRODUCT_LIST = "EXTRA_KEY_PRODUCT_LIST";
    public static final String EXTRA_KEY_BOOLEAN = "EXTRA_KEY_BOOLEAN";

    /**
     * Shared mutable state that lives as long as the process and is keyed by a string. HashMap is
     * not synchronized, so callers must keep access on one thread.
     */
    public static HashMap<String, List<ScanBean>> scanBeansMap = new HashMap<>();
    public static HashMap<String, HashMap<String, ArrayList<BoxBagNum>>> scanBoxBagNumsMap = new HashMap<>();

    /**
     * Role codes. The values 0 and 1 only need to differ from each other.
     */
    public static final int BUYER = 0;
    public static final int SELLER = 1;

    /**
     * Row-type codes for a scan list. They must stay distinct from each other.
     */
    public static final int TYPE_ROW_SCAN_HEADER = 1;
    public static final int TYPE_ROW_SCAN_BB = 2;
    public static final int TYPE_ROW_SCAN = 3;
    public static final String SELLER_ORDER_CLOSED = "SELLER_ORDER_CLOSED";
    public static final String VALIDATE_PRODUCT_CODE1 = "http://fw.brand.example/?b=";
    public static final String VALIDATE_PRODUCT_CODE2 = "http://kd315.net?b=";

    public static final String expressStart = "expressStart";
    public static final String expressEnd = "expressEnd";
    public static final String TOTAL_FEE = "TOTAL_FEE";
    public static final String ORDER_IDS = "ORDER_IDS";
}
