/*
 * Keeps the current user's gift list in the default MMKV store as one JSON array string. Every
 * change reads the whole list, edits it in memory and writes the whole list back. Items are
 * matched by productId, and the last match in the list is the one read, replaced or removed.
 */
package com.garmerex.commom.util

import android.text.TextUtils
import com.garmerex.commom.bean.Gift
import com.lorvinix.library.util.GsonUtil
import com.lorvinix.library.util.UserUtil
import com.tencent.mmkv.MMKV

object GiftDataHelper {
    private fun getKey(): String {
        val user = UserUtil.getUser()
        // With a user id of "42" the key is "42_shop_cart_gift_list"; an empty id falls back to
        // one shared temp key, so each logged-in user's list is stored apart.
        return if (TextUtils.isEmpty(user.id)) "temp_shop_cart_gift_list" else "${user.id}_shop_cart_gift_list"
    }

    fun getNativeProduct(product: Gift): Gift {
        val productList = getNativeProductList()
        val k = productList.indexOfLast { it.productId.equals(product.productId) }
        // Returns the stored item with the same productId when there is one, so callers see its
        // saved state; otherwise the argument comes back unchanged.
        return if (k == -1) {
            product
        } else {
            productList[k]
        }
    }

    fun getNativeProductList(): MutableList<Gift> {
        val localDB = MMKV.defaultMMKV()
        // A missing key reads as "[]", so a user with nothing saved gets an empty list.
        val string = localDB!!.getString(getKey(), "[]")
        return GsonUtil.arrayToListBean(string, Gift::class.java)
    }

    fun saveNativeProductList(list: List<Gift>) {
        val localDB = MMKV.defaultMMKV()
        localDB!!.putString(getKey(), GsonUtil.toJSON(list))
    }

    fun saveNativeProduct(product: Gift) {
        val localDB = MMKV.defaultMMKV()
        val productList = getNativeProductList()
        val k = productList.indexOfLast { it.productId.equals(product.productId) }
        // A new productId is appended at the end, while an existing one is replaced in place, so
        // list order is kept.
        if (k == -1) {
            productList.add(product)
        } else {
            productList[k] = product
        }
        localDB!!.putString(getKey(), GsonUtil.toJSON(productList))
    }

    fun deleteNativeProduct(product: Gift) {
        val localDB = MMKV.defaultMMKV()
        val productList = getNativeProductList()
        val k = productList.indexOfLast { it.productId.equals(product.productId) }
        if (k != -1) {
            productList.removeAt(k)
        }
        localDB!!.putString(getKey(), GsonUtil.toJSON(productList))
    }

    fun clearNativeProductList() {
        val localDB = MMKV.defaultMMKV()
        localDB!!.putString(getKey(), GsonUtil.toJSON(mutableListOf<Gift>()))
    }

    fun getAllAmount(): Int {
        // Sums amount over all stored items, checked or not; an empty list gives 0.
        return getNativeProductList().sumOf { it.amount }
    }

    /**
     * 获取选中的
     */
    fun getNativeProductListChecked(): MutableList<Gift> {
        val localDB = MMKV.defaultMMKV()
        val string = localDB!!.getString(getKey(), "[]")
        val productList = GsonUtil.arrayToListBean(string, Gift::class.java)
        return productList.filter { it.isChecked }.toMutableList()
    }

    /**
     * 删除选中的
     */
    fun deleteNativeProductListChecked() {
        val localDB = MMKV.defaultMMKV()
        val string = localDB!!.getString(getKey(), "[]")
        val productList = GsonUtil.arrayToListBean(string, Gift::class.java)
        // Keeps only unchecked items; when nothing is checked, the same list is written back.
        localDB.putString(getKey(), GsonUtil.toJSON(productList.filter { !it.isChecked }))
    }
}
