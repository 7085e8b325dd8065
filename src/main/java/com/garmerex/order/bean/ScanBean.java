/*
 * Rows of the scan list, each tied to a product ID and reporting its view type through
 * MultiItemEntity. A header row carries the product name, image and done counters. A RowScanBB row
 * carries only the box-or-bag flag. An item row holds one code slot plus its flag and amount.
 */
package com.garmerex.order.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garmerex.order.util.Constants;

import java.io.Serializable;

/**
 * 扫码列表bean
 */
public abstract class ScanBean implements Serializable, MultiItemEntity {
    public String productId;

    public ScanBean(String productId) {
        this.productId = productId;
    }


    public static class RowScanHeader extends ScanBean {
        public String name;
        public String img;

        public RowScanHeader(String productId, String name, String img) {
            super(productId);
            this.name = name;
            this.img = img;

        }

        @Override
        public int getItemType() {
            return Constants.TYPE_ROW_SCAN_HEADER;
        }

        /**
         * Kept by ScanProducts: the number of this product's box items and bag items whose code
         * counts as filled.
         */
        public BoxBagNum mBagNum;
        public int boxNumDone;
        public int bagNumDone;
    }

    public static class RowScanBB extends ScanBean {
        //箱或者袋
        public boolean BoxOrBag = false;

        public RowScanBB(String productId, boolean BoxOrBag) {
            super(productId);
            this.BoxOrBag = BoxOrBag;
        }

        @Override
        public int getItemType() {
            return Constants.TYPE_ROW_SCAN_BB;
        }
    }

    public static class RowScanItem extends ScanBean {
        public String index;
        //已经扫的码
        public String code = "";
        //箱或者袋
        public boolean BoxOrBag = false;
        //总数量
        public int amount = 0;

        /**
         * code starts empty, which ScanProducts treats as not yet scanned; BoxOrBag true counts
         * the item toward boxNumDone.
         */
        public RowScanItem(String productId, String index, boolean BoxOrBag, int amount) {
            super(productId);
            this.index = index;
            this.BoxOrBag = BoxOrBag;
            this.amount = amount;
        }

        @Override
        public int getItemType() {
            return Constants.TYPE_ROW_SCAN;
        }
    }

}
