/*
 * Keeps the regular shopping cart in MMKV as a JSON array of Product, under a key scoped to the
 * current user or a shared temp key. Every method reloads the full list, edits it in memory and
 * writes it back, so nothing is cached between calls. Entries are matched by id, and the checked
 * and amount fields drive checkout reads and cleanup.
 */
package com.garmerex.commom.util

import android.text.TextUtils
import com.garmerex.commom.bean.Product
import com.lorvinix.library.util.GsonUtil
import com.lorvinix.library.util.UserUtil
import com.tencent.mmkv.MMKV
import java.util.ArrayList

object DataHelper {

    /**
     * The key is recomputed per call, so carts follow the logged-in user, and entries saved before
     * a user id exists stay under the temp key.
     */
    private fun getKey(): String {
        val user = UserUtil.getUser()
        return if (TextUtils.isEmpty(user.id)) {
            "temp_shop_cart_list"
        } else {
            "${user.id}_shop_cart_list"
        }
    }

    /**
     * Returns the stored entry with the same id, or the argument when none is stored.
     */
    fun getNativeProduct(product: Product): Product {
        val nativeProductList = getNativeProductList() as ArrayList<Product>
        var tag = -1
        // No break, so with duplicate ids the last matching index is used.
        nativeProductList.forEachIndexed { index, o ->
            if (o.id.equals(product.id)) {
                tag = index
            }
        }
        return if (tag == -1) {
            product
        } else {
            nativeProductList[tag]
        }
    }

    fun getNativeProductList(): MutableList<Product> {
        val mmkv = MMKV.defaultMMKV()
        return GsonUtil.arrayToListBean(mmkv!!.getString(getKey(), "[]"), Product::class.java)
    }

    fun saveNativeProductList(list: List<Product>) {
        val mmkv = MMKV.defaultMMKV()
        mmkv!!.putString(getKey(), GsonUtil.toJSON(list))
    }

    fun saveNativeProduct(product: Product) {
        val mmkv = MMKV.defaultMMKV()
        val nativeProductList = getNativeProductList() as ArrayList<Product>
        var tag = -1
        nativeProductList.forEachIndexed { index, o ->
            if (o.id.equals(product.id)) {
                tag = index
            }
        }

        // A missing id is appended, and a known id is replaced at its original position.
        if (tag == -1) {
            nativeProductList.add(product)
        } else {
            nativeProductList[tag] = product;
        }
        mmkv!!.putString(getKey(), GsonUtil.toJSON(nativeProductList))

    }

    fun deleteNativeProduct(product: Product) {
        val mmkv = MMKV.defaultMMKV()
        val nativeProductList = getNativeProductList() as ArrayList<Product>
        var tag = -1
        nativeProductList.forEachIndexed { index, o ->
            if (o.id.equals(product.id)) {
                tag = index
            }
        }

        // The list is written back even when the id is not found, which rewrites the same content.
        if (tag != -1) {
            nativeProductList.removeAt(tag)
        }

        mmkv!!.putString(getKey(), GsonUtil.toJSON(nativeProductList))
    }

    fun clearNativeProductList() {
        val mmkv = MMKV.defaultMMKV()
        mmkv!!.putString(getKey(), GsonUtil.toJSON(arrayListOf<Product>()))
    }

    /**
     * Totals amount across all entries, including unchecked ones.
     */
    fun getAllAmount(): Int {
        var amout = 0
        getNativeProductList().forEach {
            amout += it.amount
        }
        return amout
    }

    /**
     * Returns entries that are checked with an amount above zero, read straight from storage.
     */
    fun getNativeProductListChecked(): ArrayList<Product> {
        val mmkv = MMKV.defaultMMKV()
        val all = GsonUtil.arrayToListBean(mmkv!!.getString(getKey(), "[]"), Product::class.java)
        val filter = arrayListOf<Product>()
        all.forEach {
            if (it.isChecked && it.amount > 0) {
                filter.add(it)
            }
        }
        return filter
    }

    /**
     * Drops every checked entry whatever its amount, for example after the checked items are
     * ordered.
     */
    fun deleteNativeProductListChecked() {
        val mmkv = MMKV.defaultMMKV()
        val all = GsonUtil.arrayToListBean(mmkv!!.getString(getKey(), "[]"), Product::class.java)
        val filter = arrayListOf<Product>()
        all.forEach {
            if (!it.isChecked) {
                filter.add(it)
            }
        }
        mmkv.putString(getKey(), GsonUtil.toJSON(filter))
    }


    /**
     * Keeps only entries with an amount above zero. For amounts [2, 0, -1], only the entry with 2
     * remains.
     */
    fun deleteNativeProductAmoutZero() {
        val mmkv = MMKV.defaultMMKV()
        val all = GsonUtil.arrayToListBean(mmkv!!.getString(getKey(), "[]"), Product::class.java)
        val filter = arrayListOf<Product>()
        all.forEach {
            if (it.amount > 0) {
                filter.add(it)
            }
        }
        mmkv.putString(getKey(), GsonUtil.toJSON(filter))
    }
}
