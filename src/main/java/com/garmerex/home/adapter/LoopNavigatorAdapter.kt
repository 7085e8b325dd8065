package com.garmerex.home.adapter

import android.content.Context
import android.graphics.Color
import com.garmerex.commom.bean.Category
import com.scwang.smartrefresh.layout.util.SmartUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Describe：首页导航的adapter
 */
class LoopNavigatorAdapter(var list: ArrayList<Category>) : CommonNavigatorAdapter() {
    /**
     * The count is read from list on every call, so changes to list only show after the navigator
     * is notified.
     */
    override fun getCount(): Int {
        return if(list.isEmpty()){
            0
        }else{
            list.size
        }
    }
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return SimplePagerTitleView(context)
    }

    override fun getIndicator(context: Context): IPagerIndicator { // 绘制指示器中的线，默认两边的圆角是半圆
        val indicator = LinePagerIndicator(context)

        val height: Float = SmartUtil.dp2px(2f).toFloat()
        val offset: Float = SmartUtil.dp2px(2f).toFloat()
        // The line is drawn at the full height and raised by the offset. roundRadius and yOffset
        // both follow these values, so changing height or offset also changes the rounding and
        // position.
        val lineHeight = height
        indicator.lineHeight = lineHeight
        // 设置指示器线的圆角为高度的一半
        indicator.roundRadius = lineHeight / 2
        indicator.yOffset = offset
        // A single color is used for the indicator at every index.
        indicator.setColors(Color.parseColor("#333333"))
        return indicator
    }
}
