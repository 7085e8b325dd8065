/*
 * Binds User entries into ranked rows with avatar, nickname, optional level, credit and monthly
 * order amount, plus a rank label and medal taken from the item's position in the adapter data.
 */
package com.garmerex.mine.adapter

import android.view.View
import com.garmerex.mine.R
import com.garmerex.mine.databinding.ItemChildUserBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.bean.User
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.StringFormatUtil

class MyChildUserAdapter : BaseViewBindingQuickAdapter<ItemChildUserBinding, User>() {
    // 是否显示前3名奖牌
    var showRankImage = false

    override fun convert(helper: BaseViewBindingViewHolder<ItemChildUserBinding>, item: User) {
        GlideUtil.fetchHeadImage(helper.binding.circleImageView, item.head)
        helper.binding.tvNickName.text = item.nickName
        // A null or empty levelName hides the badge and clears its text, so a recycled row never
        // shows a previous user's level.
        if (!item.levelName.isNullOrEmpty()) {
            helper.binding.tvLevelName.visibility = View.VISIBLE
            helper.binding.tvLevelName.text = item.levelName
        } else {
            helper.binding.tvLevelName.visibility = View.GONE
            helper.binding.tvLevelName.text = ""
        }
        helper.binding.tvCredit.text = "积分：${item.credit}"
        helper.binding.tvMonthlyOrderMoney.text =
            "${StringFormatUtil.priceFormatter(item.orderStat?.monthlyOrderMoney ?: 0.0)}元"
        helper.binding.imgRank.visibility = if (showRankImage) View.VISIBLE else View.GONE
        helper.binding.imgRank.setImageResource(
            when (getData().indexOf(item)) {
                0 -> R.drawable.ic_child_first
                1 -> R.drawable.ic_child_second
                2 -> R.drawable.ic_child_third
                else -> R.drawable.ic_child_other
            }
        )
        helper.binding.tvRank.text =
            "第${getData().indexOf(item) + 1}"
    }
}
