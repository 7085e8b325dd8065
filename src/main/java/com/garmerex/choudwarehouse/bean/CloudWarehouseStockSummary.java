package com.garmerex.choudwarehouse.bean;

import java.io.Serializable;

/**
 * Describe: 进出库统计
 */
public class CloudWarehouseStockSummary implements Serializable {

    //期转
    public String preWarehouse;
    //出库
    public String outWarehouse;
    //期初
    public String preInWarehouse;
    //入库
    public String inWarehouse;
}
