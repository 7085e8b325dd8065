/*
 * Shows category images in a RecyclerView that appears to scroll without end. Once data exists,
 * getItemCount reports Int.MAX_VALUE, and getRealPosition maps each adapter position back into
 * mData by modulo. Every item is sized to the width and height given to the constructor and loads
 * its image through GlideUtil. Clicks are passed to the optional OnItemClickListener with the
 * mapped index rather than the raw adapter position.
 */
package com.garmerex.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.commom.bean.Category
import com.garmerex.home.R
import com.lorvinix.library.util.GlideUtil

class LoopHomeBrandAdapter(var mContext: Context, var width: Int, var height: Int) :
        RecyclerView.Adapter<LoopHomeBrandAdapter.Holder>() {
    var mData = ArrayList<Category>()

    /**
     * 替换数据，传入的就是当前列表时不清空
     */
    fun replaceData(data: Collection<Category>) {
        // If data is the same object as mData, clearing mData would empty the source before
        // addAll, so the copy is skipped and only the refresh runs.
        if (data !== mData) {
            mData!!.clear()
            mData!!.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_brand_goods, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(helper: Holder, position: Int) {
        val category: Category = mData!![getRealPosition(position)]
        val params = LinearLayout.LayoutParams(width, height)
        helper.itemView.layoutParams = params
        GlideUtil.fetchNormalImage(helper.itemView.findViewById(R.id.imgBrandGoods),category.imageUrl)
        helper.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(getRealPosition(position))
            }
        }
    }

    override fun getItemCount(): Int {
        return if (mData!!.isEmpty()) {
            0
        } else Int.MAX_VALUE
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * 获取真实的position
     *
     * @param position position
     * @return int
     */
    private fun getRealPosition(position: Int): Int {
        /**
         * Example with 3 items: position 7 maps to 7 % 3 = 1. Position 0 returns 0 directly, which
         * matches 0 % size anyway.
         */
        if (position == 0) return position
        return if (mData!!.isEmpty()) position else position % mData!!.size
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
