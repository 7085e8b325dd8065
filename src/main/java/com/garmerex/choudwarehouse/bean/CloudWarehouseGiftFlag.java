/*
 * Serializable list of gift product ids, starting empty rather than null.
 */
package com.garmerex.choudwarehouse.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 赠品id列表
 */
public class CloudWarehouseGiftFlag implements Serializable {
    public List<String> productIdList = new ArrayList<>();
}
