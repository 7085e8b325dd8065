/*
 * Keeps a list of image URLs that, in edit mode, ends with a sentinel cell drawn as an add button.
 * set turns edit mode on and appends the sentinel. A tap stores the cell's index in clickPosition
 * and fires callback, and add then writes the chosen URL into that slot. Delete icons call
 * deleteData, and the getters return the URLs without the sentinel.
 */
package com.lorvinix.library.adapter

import android.content.Context
import android.view.View
import com.lorvinix.library.R
import com.lorvinix.library.databinding.ItemAddPicBinding
import com.lorvinix.library.ui.ImagePreviewActivity
import com.lorvinix.library.util.GlideUtil

class AddPicAdapter(
    var context: Context,
    var callback: () -> Unit, // 添加图片回调
) : BaseViewBindingQuickAdapter<ItemAddPicBinding, String>() {

    /**
     * The index that add overwrites. Tapping the sentinel replaces it with the new image, and
     * tapping an image replaces that image.
     */
    private var clickPosition = 0
    private var canAddPic = false // 是否可以新增图片，默认false；true [可新增、可删除]，false [仅可查看预览]
    private var PLUS_FLAG = "plus_symbol" // 最后一个加号图标的值
    private var MAX = 3 // 设置最大能添加的图片数量 默认为 3

    // 获取不含加号图标的图片数据
    fun getDataNoPlusFlag(): MutableList<String> {
        val tempList = mutableListOf<String>()
        data.forEach {
            if (it != PLUS_FLAG) {
                tempList.add("$it")
            }
        }
        return tempList
    }

    // 得到已经选择了的数据列表
    fun getAlreadyHasList(): String {
        var allUrl = StringBuffer()
        data.forEach {
            if (it != PLUS_FLAG) {
                // Every URL gets a trailing comma, so ["a","b",sentinel] gives "a,b,". A list with
                // no URLs gives an empty string.
                allUrl.append(it + ",")
            }
        }
        return allUrl.toString()
    }

    /** The same as the two functions above, for callers that read them as properties. */
    @get:JvmName("dataNoPlusFlagValue")
    val dataNoPlusFlag: MutableList<String>
        get() = getDataNoPlusFlag()

    /**
     * JvmName keeps these property getters from clashing on the JVM with the getDataNoPlusFlag and
     * getAlreadyHasList functions.
     */
    @get:JvmName("alreadyHasListValue")
    val alreadyHasList: String
        get() = getAlreadyHasList()

    fun set(mMax: Int) {
        MAX = mMax
        canAddPic = true
        data.add(PLUS_FLAG)
        notifyDataSetChanged()
    }

    // 添加照片
    fun add(url: String) {
        if (data.size <= MAX) {
            // 在得到图片后，将加号图标移除
            data[clickPosition] = url
            // With MAX 3, tapping index 2 of ["a","b",sentinel] first gives ["a","b","c"]. The
            // sentinel is then added back as a fourth item and removed again because the size
            // exceeds MAX.
            if (data[data.size - 1] != PLUS_FLAG) {
                data.add(PLUS_FLAG)
            }
            if (data.size > MAX) {
                data.remove(PLUS_FLAG)
            }
            notifyDataSetChanged()
        }
    }

    fun deleteData(url: String){
        if (url.isEmpty()) return
        data.remove(url)
        // Removes only the first matching URL, then restores a trailing sentinel if one is
        // missing.
        if (data.lastOrNull() != PLUS_FLAG) {
            data.add(PLUS_FLAG)
        }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewBindingViewHolder<ItemAddPicBinding>, item: String) {
        if (canAddPic) {
            helper.binding.apply {
                imgPic.visibility = View.GONE
                imgDelete.visibility = View.GONE
                if (PLUS_FLAG == item) {
                    imgPic.visibility = View.VISIBLE
                    imgPic.setImageResource(R.drawable.ic_add_photo)
                }else{
                    helper.binding.imgPic.visibility = View.VISIBLE
                    helper.binding.imgDelete.visibility = View.VISIBLE
                    GlideUtil.fetchNormalImage(helper.binding.imgPic,item)
                    helper.binding.imgDelete.setImageResource(R.drawable.ic_delete_photo)
                    helper.binding.imgDelete.setOnClickListener {
                        // indexOf returns the first match, so duplicate URLs all resolve to the
                        // earliest position.
                        clickPosition = data.indexOf(item)
                        deleteData(item)
                    }
                }

                helper.binding.imgPic.setOnClickListener {
                    clickPosition = data.indexOf(item)
                    callback()
                }
            }
        }else{
            helper.binding.apply {
                imgDelete.visibility = View.GONE
                GlideUtil.fetchNormalImage(helper.binding.imgPic,item)

                helper.binding.imgPic.setOnClickListener {
                    // 预览
                    // Preview opens over the whole list, starting at this image.
                    ImagePreviewActivity.getInstance(this@AddPicAdapter.mContext, data,data.indexOf(item))
                }
            }

        }
    }
}
