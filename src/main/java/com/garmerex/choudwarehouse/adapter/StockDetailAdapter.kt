/*
 * Binds stock detail entries with the product name, order code, buyer nickname and phone, date, a
 * signed quantity and a label chosen by opType, the remark, and a cancel button. The adapter-wide
 * orderFrom value decides whether every row shows tvOrderFrom. The cancel button's visibility,
 * text and click registration depend on canCancelExchangeGoods and cancelStatus together.
 */
package com.garmerex.choudwarehouse.adapter

import android.graphics.Color
import android.view.View
import com.garmerex.choudwarehouse.R
import com.garmerex.choudwarehouse.bean.StockDetail
import com.garmerex.choudwarehouse.databinding.ItemMyStockDetailBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

class StockDetailAdapter : BaseViewBindingQuickAdapter<ItemMyStockDetailBinding, StockDetail>() {

    /**
     * Shared by all rows. When set to "2", every row shows tvOrderFrom, and the empty default
     * hides it. A change affects only rows bound afterward unless the list is refreshed.
     */
    var orderFrom: String = ""

    override fun convert(helper: BaseViewBindingViewHolder<ItemMyStockDetailBinding>, item: StockDetail) {
        helper.binding.tvProductName.text = item.productName
        helper.binding.tvOrderCode.text = "订单号：${item.orderCode}"
        helper.binding.tvBuyerNickName.text = "买家昵称：${item.buyerNickName}（${item.buyerPhone}）"
        helper.binding.tvCreateDt.text = item.createDt
        if (orderFrom == "2") {
            helper.binding.tvOrderFrom.visibility = View.VISIBLE
        } else {
            helper.binding.tvOrderFrom.visibility = View.GONE
        }
        // opType codes "0".."5": the sign and colour follow the direction of the stock change
        when (item.opType) {
            "0" -> {
                // Codes "0", "3" and "4" get a plus sign, while "1", "2" and "5" get a minus sign.
                // For example, opType "1" with a num of 5 shows -5.
                helper.binding.tvNum.text = "+${item.num}"
                helper.binding.tvNum.setTextColor(Color.parseColor("#4EC339"))
            }
            "1" -> {
                helper.binding.tvNum.text = "-${item.num}"
                helper.binding.tvNum.setTextColor(Color.parseColor("#FF5C60"))
            }
            "2" -> {
                helper.binding.tvNum.text = "-${item.num}"
                helper.binding.tvNum.setTextColor(Color.parseColor("#FF5C60"))
            }
            "3" -> {
                helper.binding.tvNum.text = "+${item.num}"
                helper.binding.tvNum.setTextColor(Color.parseColor("#4EC339"))
            }
            "4" -> {
                helper.binding.tvNum.text = "+${item.num}"
                helper.binding.tvNum.setTextColor(Color.parseColor("#4EC339"))
            }
            "5" -> {
                helper.binding.tvNum.text = "-${item.num}"
                helper.binding.tvNum.setTextColor(Color.parseColor("#FF5C60"))
            }
        }
        // An opType outside "0".."5" matches no branch in either when block, so tvNum and tvOpType
        // keep whatever a reused holder last showed.
        when (item.opType) {
            "0" -> helper.binding.tvOpType.text = "已入仓"
            "1" -> helper.binding.tvOpType.text = "已出仓"
            "2" -> helper.binding.tvOpType.text = "待出仓(预扣)"
            "3" -> helper.binding.tvOpType.text = "待入仓"
            "4" -> helper.binding.tvOpType.text = "取消预扣"
            "5" -> helper.binding.tvOpType.text = "取消入仓"
        }
        // The remark is copied as given on every bind, so nothing from a previous item survives
        // here.
        helper.binding.tvRemark.text = item.remark
        // Hidden first because holders are reused; for the same reason a cancellable row sets its
        // text again. Only canCancelExchangeGoods == 0 registers the click on it.
        helper.binding.tvCancel.visibility = View.GONE
        if (item.canCancelExchangeGoods == 0) {
            helper.binding.tvCancel.visibility = View.VISIBLE
            helper.binding.tvCancel.text = "撤销"
            helper.addOnClickListener(R.id.tvCancel)
        }
        // A non-empty cancelStatus shows the button even when canCancelExchangeGoods is not 0 and
        // replaces its text. In that case no click listener is registered for the row.
        if (!item.cancelStatus.isNullOrEmpty()) {
            helper.binding.tvCancel.visibility = View.VISIBLE
            helper.binding.tvCancel.text = item.cancelStatus
        }
    }
}
