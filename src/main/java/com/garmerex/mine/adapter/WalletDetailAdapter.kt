/*
 * Binds WalletDetail records to wallet history rows: time, title and flow number as text, an
 * optional note, and the amount coloured by its leading sign, with the view's layout colours kept
 * in its tag on first bind.
 */
package com.garmerex.mine.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.garmerex.mine.bean.WalletDetail
import com.garmerex.mine.databinding.ItemWalletDetailBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

class WalletDetailAdapter : BaseViewBindingQuickAdapter<ItemWalletDetailBinding, WalletDetail>() {
    override fun convert(helper: BaseViewBindingViewHolder<ItemWalletDetailBinding>, item: WalletDetail) {
        helper.binding.tvCreateDt.text = "时间：" + item.createDt
        helper.binding.title.text = item.title
        helper.binding.tvFlowSn.text = item.flowSn
        if (TextUtils.isEmpty(item.refundName)) {
            helper.binding.note.visibility = View.GONE
        } else {
            // Set back to VISIBLE explicitly, because a reused holder may still carry GONE from an
            // earlier record.
            helper.binding.note.visibility = View.VISIBLE
            helper.binding.note.text = item.note
        }
        // actionMoney supplies both the text and, through its first character, the colour, so it
        // must be non-empty or that index throws.
        helper.binding.tvMoney.text = item.actionMoney
        // Keep the layout's own colour for amounts that carry no sign
        if (helper.binding.tvMoney.tag == null) helper.binding.tvMoney.tag = helper.binding.tvMoney.textColors
        // Colour the amount by its sign
        when (item.actionMoney[0]) {
            '+' -> {
                helper.binding.tvMoney.setTextColor(Color.parseColor("#13A408"))
            }
            '-' -> {
                helper.binding.tvMoney.setTextColor(Color.parseColor("#FD0E57"))
            }
            else -> {
                // Holders are reused, so a row bound to "+20.00" and later to "15.00" would keep
                // the '+' colour without this reset.
                helper.binding.tvMoney.setTextColor(helper.binding.tvMoney.tag as ColorStateList)
            }
        }
    }
}
