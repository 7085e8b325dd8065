/*
 * Binds rebate detail rows, each with a summary and a collapsible detail panel. convert colours
 * and labels the amount by type and fills the order, date, percentage and buyer fields. It then
 * resets the panel to collapsed and the arrow to 0 degrees, and wires a click that toggles the
 * panel while rotating the arrow between 0 and 90 degrees.
 */
package com.garmerex.mine.adapter

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator
import com.garmerex.mine.R
import com.garmerex.mine.bean.Rebate
import com.garmerex.mine.databinding.ItemRebateDetailBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.util.StringFormatUtil

class RebateDetailAdapter : BaseViewBindingQuickAdapter<ItemRebateDetailBinding, Rebate>() {
    override fun convert(helper: BaseViewBindingViewHolder<ItemRebateDetailBinding>, item: Rebate) {
        // Type 1 is shown in green with the earned-reward label. Every other value, including
        // unexpected ones, gets the red deduction label.
        if(item.type == 1){
            helper.binding.tvPayMoney.setTextColor(Color.parseColor("#068107"))
            helper.binding.tvPayMoney.text =
                "应得奖励：${item.payMoney}"
        }else {
            helper.binding.tvPayMoney.setTextColor(Color.parseColor("#ff6367"))
            helper.binding.tvPayMoney.text =
                "减扣奖励：${item.payMoney}"
        }
        helper.binding.tvOrderCode.text = item.orderCode
        helper.binding.tvPayDate.text = item.payDate
        helper.binding.tvStartDate.text = "${item.startDate}-${item.endDate}"
        // Replaces the plain order code set above with the prefixed text, so only the prefixed
        // form is displayed.
        helper.binding.tvOrderCode.setText("订单编号：${item.orderCode}")
        helper.binding.tvOrderMoney.setText("订单金额："+mContext.getString(R.string.rmb_s,StringFormatUtil.priceFormatter(item.orderMoney)))
        // payPercent is a fraction scaled by 100 before formatting. For example, 0.05 becomes 5.0,
        // which goes through priceFormatter and is followed by a percent sign.
        helper.binding.tvPayPercent.setText("比例：${StringFormatUtil.priceFormatter(item.payPercent*100)}%")
        helper.binding.tvOrderDate.setText("下单时间：${item.orderDate}")
        helper.binding.tvOrderFromMemberNickName.setText("下单人：${item.orderFromMemberNickName}")
        helper.binding.tvOrderFromMemberPhone.setText("电话号码：${item.orderFromMemberPhone}")
        helper.binding.imgRemitStatus.setImageResource(item.getRemitStatusImg())
        // A recycled row may have been expanded for another item, so every bind collapses the
        // panel and resets the arrow. Expansion is not remembered per item.
        helper.binding.llRebateDetail.visibility = View.GONE
        helper.binding.imgShow.rotation = 0f
        helper.binding.imgShow.setOnClickListener {
            // A shown panel is hidden and the arrow rotated from 90 back to 0 over 300 ms;
            // otherwise the panel is shown and the arrow rotated from 0 to 90. isShown is also
            // false when an ancestor is not visible.
            if(helper.binding.llRebateDetail.isShown){
                helper.binding.llRebateDetail.visibility = View.GONE
                val animator = ObjectAnimator.ofFloat(helper.binding.imgShow, "rotation", 90f, 0f)
                animator.setDuration(300)
                animator.setInterpolator(LinearInterpolator())
                animator.start()
            }else{
                helper.binding.llRebateDetail.visibility = View.VISIBLE
                val animator = ObjectAnimator.ofFloat(helper.binding.imgShow, "rotation", 0f, 90f)
                animator.setDuration(300)
                animator.setInterpolator(LinearInterpolator())
                animator.start()
            }
        }
        // Copies the bare order code, without the display prefix shown in tvOrderCode.
        helper.binding.imgCopy.setOnClickListener {
            CommonUtil.copyText(mContext,item.orderCode)
        }
    }
}
