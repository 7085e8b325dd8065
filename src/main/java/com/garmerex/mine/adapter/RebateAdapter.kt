/*
 * Binds rebate summary rows. Avatar, nickname, remark and last reward date are copied straight
 * from the Rebate item, and the paid amount is formatted and placed into the rmb_s string
 * resource.
 */
package com.garmerex.mine.adapter

import com.garmerex.mine.R
import com.garmerex.mine.bean.Rebate
import com.garmerex.mine.databinding.ItemRebateBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.StringFormatUtil

class RebateAdapter : BaseViewBindingQuickAdapter<ItemRebateBinding, Rebate>() {
    override fun convert(helper: BaseViewBindingViewHolder<ItemRebateBinding>, item: Rebate) {
        GlideUtil.fetchHeadImage(helper.binding.circleImageView, item.head)
        helper.binding.tvNickName.text = item.nickName
        helper.binding.tvRemark.text = item.remark
        helper.binding.tvLastRewardDt.text = item.lastRewardDt
        // The price is formatted first and then inserted into the rmb_s template, so the currency
        // wording comes from resources.
        helper.binding.tvPayMoney.text =
            mContext.getString(R.string.rmb_s, StringFormatUtil.priceFormatter(item.payMoney))
    }
}
