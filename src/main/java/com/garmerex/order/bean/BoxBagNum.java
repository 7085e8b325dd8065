/*
 * Quantity of one product in boxes (箱) and packs (盒), with value equality over product, box count
 * and pack count.
 */
package com.garmerex.order.bean;

import com.garmerex.commom.bean.Product;

import java.io.Serializable;

public class BoxBagNum implements Serializable {
    public int boxSize;
    public int bagSize;
    public Product product;

    @Override
    public String toString() {
        // Zero boxes prints only the pack count, zero packs only the box count. For example,
        // boxSize 2 with bagSize 3 prints 2箱3盒, and both zero prints 0盒.
        if (boxSize == 0) {
            return bagSize + "盒";
        }
        if (bagSize == 0) {
            return boxSize + "箱";
        }
        return boxSize + "箱" + bagSize + "盒";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        BoxBagNum boxBagNum = (BoxBagNum) o;
        if (boxSize != boxBagNum.boxSize) { return false; }
        if (bagSize != boxBagNum.bagSize) { return false; }
        return product.equals(boxBagNum.product);
    }

    @Override
    public int hashCode() {
        // Mixes product, then boxSize, then bagSize: the same fields equals compares.
        int result = product.hashCode();
        result = 31 * result + boxSize;
        result = 31 * result + bagSize;
        return result;
    }
}
