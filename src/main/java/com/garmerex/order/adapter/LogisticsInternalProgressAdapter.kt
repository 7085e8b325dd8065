/*
 * Renders each logistics progress entry as a node in a vertical timeline. It fills in the progress
 * text and time, then picks the visibility of the connector views, the marker drawable and the
 * text colours from the entry's position in data.
 */
package com.garmerex.order.adapter

import android.graphics.Color
import android.view.View
import com.garmerex.order.R
import com.garmerex.order.bean.IFExpressProgress
import com.garmerex.order.databinding.ItemLogisticsInternalProgressBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

/**
 * 国内部分物流
 */
class LogisticsInternalProgressAdapter :
    BaseViewBindingQuickAdapter<ItemLogisticsInternalProgressBinding, IFExpressProgress>(){
    override fun convert(helper: BaseViewBindingViewHolder<ItemLogisticsInternalProgressBinding>, item: IFExpressProgress)   {
        helper.binding.tvProgress.text = item.progress
        helper.binding.tvCreateDtStr.text = item.time

        //根据在列表中的位置给出节点不同的样式
        val index = data.indexOf(item)
        if(index == 0){
            helper.binding.view.visibility = View.VISIBLE
            helper.binding.line1.visibility = View.INVISIBLE
            helper.binding.line2.visibility = View.VISIBLE
            helper.binding.image.setImageResource(R.drawable.shape_d27d3e_corners_7)
            helper.binding.tvProgress.setTextColor(Color.parseColor("#D27D3E"))
            helper.binding.tvCreateDtStr.setTextColor(Color.parseColor("#333333"))
        }else if(index == data.size -1){
            helper.binding.view.visibility = View.GONE
            helper.binding.line1.visibility = View.VISIBLE
            helper.binding.line2.visibility = View.INVISIBLE
            helper.binding.image.setImageResource(R.drawable.shape_d27d3e_corners_4)
            helper.binding.tvCreateDtStr.setTextColor(Color.parseColor("#999999"))
            helper.binding.tvProgress.setTextColor(Color.parseColor("#999999"))
        }else{
            helper.binding.view.visibility = View.VISIBLE
            helper.binding.line1.visibility = View.VISIBLE
            helper.binding.line2.visibility = View.VISIBLE
            helper.binding.image.setImageResource(R.drawable.shape_d27d3e_corners_4)
            helper.binding.tvCreateDtStr.setTextColor(Color.parseColor("#999999"))
            helper.binding.tvProgress.setTextColor(Color.parseColor("#999999"))
        }
    }
}
