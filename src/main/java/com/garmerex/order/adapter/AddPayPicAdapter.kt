/*
 * Backs a grid of payment proof pictures that holds image strings plus an optional add tile marked
 * by PLUS_FLAG, capped at MAX pictures. The host calls one of the init overloads first to seed the
 * add tile, then passes the chosen image to add after the callback fires. clickPosition carries
 * which tile was tapped from convert over to add. When canAddPic is false the grid is read-only,
 * and tapping a picture opens a preview instead.
 */
package com.garmerex.order.adapter

import android.content.Context
import android.view.View
import com.garmerex.order.R
import com.garmerex.order.databinding.ItemAddPayPicBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.ui.ImagePreviewActivity
import com.lorvinix.library.util.GlideUtil

/**
 * 申请凭证图片
 */
class AddPayPicAdapter(var context: Context, var callback: () -> Unit) :
    BaseViewBindingQuickAdapter<ItemAddPayPicBinding, String>() {
    private var clickPosition = 0
    var PLUS_FLAG = "plus_symbol"
    val MAX = 6
    var canAddPic = true

    /**
     * Joins every entry except the add tile, each followed by a comma, so [a, b, add tile] gives
     * "a,b,"; with no pictures the result is an empty string.
     */
    fun getAlreadyHasList(): String {
        val buffer = StringBuffer()
        for (item in data) {
            if (item != PLUS_FLAG) {
                buffer.append("${item},")
            }
        }
        return buffer.toString()
    }

    fun getAlreadyHasList2(): ArrayList<String> {
        val list = ArrayList<String>()
        for (item in data) {
            if (item != PLUS_FLAG) {
                list.add(item.toString())
            }
        }
        return list
    }

    fun init() {
        data.add(PLUS_FLAG)
        notifyDataSetChanged()
    }

    fun init(list: ArrayList<String>) {
        data.addAll(list)
        // The add tile is appended only below MAX, so six preloaded pictures get no
        // add tile.
        if (data.size < MAX) {
            data.add(PLUS_FLAG)
        }
        notifyDataSetChanged()
    }

    /**
     * The new image overwrites the tapped slot. Example with MAX 6: five pictures plus the add
     * tile, a tap on the tile at index 5 stores the sixth picture there, a tile is appended to
     * make seven items, and since seven exceeds MAX the tile is removed again, leaving six
     * pictures.
     */
    fun add(str: String) {
        //保证列表的最大数量，[0,MAX]
        if (data.size <= MAX) {
            //1.先把item里面的+号干掉
            data[clickPosition] = str
            //2.然后判断
            //如果最后一项没有+号，就增加+号
            if (data[data.size - 1] != PLUS_FLAG) {
                data.add(PLUS_FLAG)
            }
            //超过最大数量时，把+号移除掉
            if (data.size > MAX) {
                data.remove(PLUS_FLAG)
            }
            notifyDataSetChanged()
        }
    }

    fun deleteData(str: String) {
        if (str.isEmpty()) return
        // remove deletes only the first equal entry, so one of two identical pictures survives.
        // Deleting one of six pictures leaves five, and the add tile is appended again.
        data.remove(str)
        //如果最后一项没有+号，就增加+号
        if (data[data.size - 1] != PLUS_FLAG) {
            data.add(PLUS_FLAG)
        }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewBindingViewHolder<ItemAddPayPicBinding>, item: String) {
        if (canAddPic) {
            //重置
            helper.binding.imgPic.visibility = View.GONE
            helper.binding.imgDelete.visibility = View.GONE
            if (PLUS_FLAG == item) {
                helper.binding.imgPic.visibility = View.VISIBLE
                helper.binding.imgPic.setImageResource(R.drawable.ic_add_pay_pic)
            } else {
                helper.binding.imgPic.visibility = View.VISIBLE
                helper.binding.imgDelete.visibility = View.VISIBLE
                GlideUtil.fetchRoundCornerImageByRadius(helper.binding.imgPic, item, 4)
                helper.binding.imgDelete.setImageResource(R.drawable.picture_icon_delete_photo)
                helper.binding.imgDelete.setOnClickListener {
                    // indexOf returns the first matching position, and that position decides which
                    // slot a later add overwrites.
                    clickPosition = data.indexOf(item)
                    deleteData(item)
                }
            }
            helper.binding.imgPic.setOnClickListener {
                clickPosition = data.indexOf(item)
                callback.invoke()
            }
        } else {
            helper.binding.imgDelete.visibility = View.GONE
            GlideUtil.fetchRoundCornerImageByRadius(helper.binding.imgPic, item, 4)
            helper.binding.imgPic.setOnClickListener {
                val index = data.indexOf(item)
                ImagePreviewActivity.getInstance(mContext, data, index)
            }
        }
    }
}
