/*
 * Binds each recommended HomeConfig.Model.ListBean in item_recommend by loading its imgUrl into
 * imgGoodsRecommend through GlideUtil.fetchCustomOne.
 */
package com.garmerex.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garmerex.home.R
import com.garmerex.home.bean.HomeConfig
import com.lorvinix.library.util.GlideUtil

class RecommendAdapter:BaseQuickAdapter<HomeConfig.Model.ListBean,BaseViewHolder>(R.layout.item_recommend) {
    override fun convert(helper: BaseViewHolder, item: HomeConfig.Model.ListBean) {
        GlideUtil.fetchCustomOne(helper.itemView.findViewById(R.id.imgGoodsRecommend),item.imgUrl)
    }
}
