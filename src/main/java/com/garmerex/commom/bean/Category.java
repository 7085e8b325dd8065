/*
 * Serializable category record whose identity is its categoryId alone.
 */
package com.garmerex.commom.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Category implements Serializable {
    public String categoryId;
    public int typeId;
    public String name;
    public String imageUrl;
    public String imageUrl2;
    public String backImgurl;
    public int sortIndex;
    public boolean publishFlag;
    /**
     * The Gson name maps this selection flag to a JSON key of its own, so it round-trips under
     * that key rather than under isChecked.
     */
    @SerializedName("isCheckedFromNativeUser")
    public boolean isChecked;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Category category = (Category) o;
        // Categories with the same id are equal even when names, images or checked state differ;
        // two null ids also count as equal.
        return Objects.equals(categoryId, category.categoryId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(categoryId);
    }
}
