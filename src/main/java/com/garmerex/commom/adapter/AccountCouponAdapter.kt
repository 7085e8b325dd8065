/*
 * Binds coupon rows, filling the scope label, name, discount, rule text and validity range from
 * each Coupon, then choosing the trailing controls from status and type. With status 0 and type 0
 * the row shows a check toggle, and the adapter keeps one selection by clearing the row at
 * checkedPosition before it marks a new one. With status 0 and any other type, a label passes the
 * coupon to the clickToShop callback. Any other status greys the texts and shows a used or expired
 * label. Both mode fields are read at bind time, so changing them only affects rows that are bound
 * again.
 */
package com.garmerex.commom.adapter

import android.graphics.Color
import android.view.View
import com.garmerex.commom.bean.Coupon
import com.garmerex.commom.databinding.ItemAccountCouponBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.StringFormatUtil

/**
 * i is stored as type, which chooses between the selectable toggle (0) and the callback label for
 * usable coupons.
 */
class AccountCouponAdapter(
    i: Int = 0,
    source: Int = 0,    //0-可用，1-已使用，2-已过期
    clickToShop:(coupon:Coupon)->Unit
) :
    BaseViewBindingQuickAdapter<ItemAccountCouponBinding, Coupon>() {
    var type = i
    var status = source
    var callback = clickToShop

    /**
     * Holds the index of the last toggled row. It starts at 0, so the first selection clears row
     * 0's flag before it marks the tapped row.
     */
    var checkedPosition:Int = 0

    override fun convert(helper: BaseViewBindingViewHolder<ItemAccountCouponBinding>, item: Coupon) {
        // Scope codes 0, 1 and 2 get their own labels, and any unknown code falls back to the
        // label for 0.
        when (item.applyType) {
            0 -> helper.binding.tvApplyType.text = "全部商品"
            1 -> helper.binding.tvApplyType.text = "指定商品"
            2 -> helper.binding.tvApplyType.text = "指定分类"
            else -> helper.binding.tvApplyType.text = "全部商品"
        }
        helper.binding.tvCouponName.text = item.couponName
        helper.binding.tvCutMoney.text = StringFormatUtil.priceFormatter(item.cutMoney)
        // Type 1 has no threshold. Type 0 shows fullMoney as a money amount, and any other type
        // shows the same field as an item count.
        if (item.type == 1) {
            helper.binding.tvRule.text = "立减券"
        } else {
            if (item.type == 0) {
                helper.binding.tvRule.text = "满${StringFormatUtil.priceFormatter(item.fullMoney)}元使用"

            } else {
                helper.binding.tvRule.text = "满${StringFormatUtil.priceFormatter(item.fullMoney)}件使用"
            }
        }
        helper.binding.tvStartEnd.text = "有效期${item.startDt}-${item.endDt}"
        if (status == 0) {
            if (type == 0) {
                helper.binding.tvCouponStatus.visibility = View.GONE
                helper.binding.tvCheckCoupon.visibility = View.VISIBLE
                helper.binding.tvCheckCoupon.isChecked = item.isChecked
                helper.binding.tvCheckCoupon.setOnClickListener {
                    // Unchecking also records this row's index, so checkedPosition can point at an
                    // unchecked row, and the next selection simply clears that flag again.
                    if (item.isChecked) {
                        item.isChecked = false
                        checkedPosition = data.indexOf(item)
                        notifyItemChanged(checkedPosition)
                    } else {
                        // The old row is cleared and refreshed before the new one is marked, which
                        // keeps at most one coupon checked. indexOf finds the row by equality with
                        // the bound item.
                        data[checkedPosition].isChecked = false
                        notifyItemChanged(checkedPosition)
                        item.isChecked = true
                        checkedPosition = data.indexOf(item)
                        notifyItemChanged(checkedPosition)
                    }
                }
            } else {
                helper.binding.tvCheckCoupon.visibility = View.GONE
                helper.binding.tvCouponStatus.visibility = View.VISIBLE
                helper.binding.tvCouponStatus.text = "立即使用"
                helper.binding.tvCouponStatus.setOnClickListener {
                    callback(item)
                }
            }
        } else {
            helper.binding.tvCouponStatus.visibility = View.VISIBLE
            helper.binding.tvCheckCoupon.visibility = View.GONE
            helper.binding.tvApplyType.setTextColor(Color.WHITE)
            helper.binding.tvApplyType.setBackgroundColor(Color.parseColor("#CFCFCF"))
            helper.binding.tvCouponName.setTextColor(Color.parseColor("#CFCFCF"))
            helper.binding.tvRmb.setTextColor(Color.parseColor("#CFCFCF"))
            helper.binding.tvCutMoney.setTextColor(Color.parseColor("#CFCFCF"))
            helper.binding.tvRule.setTextColor(Color.parseColor("#CFCFCF"))
            helper.binding.tvStartEnd.setTextColor(Color.parseColor("#CFCFCF"))
            // Status 1 reads as used, and every other non-zero status reads as expired.
            helper.binding.tvCouponStatus.text = if (status == 1) "已使用" else "已过期"
            helper.binding.tvCouponStatus.setTextColor(Color.parseColor("#CFCFCF"))

        }

    }


}
