/*
 * Binds one contract card in a list: its status badge, contract kind, counterparty, payable
 * amount, creation date and number, plus a detail link that opens ContractConfirmActivity.
 * contractType, given at construction, tells which side is viewing; it only matters for team
 * contracts, where it picks whether the seller or the buyer is shown. Status codes 0 to 4 each set
 * the badge background, icon, label and colour. Any other code leaves those views as last bound,
 * which may be another item's values when the holder is reused.
 */
package com.garmerex.contract.adapter

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.garmerex.contract.R
import com.garmerex.contract.bean.Contract
import com.garmerex.contract.databinding.ItemContractBinding
import com.garmerex.contract.ui.ContractConfirmActivity
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.StringFormatUtil

/**
 * 功能：合同列表的adapter
 */
class ContractAdapter(var contractType: Int)
    : BaseViewBindingQuickAdapter<ItemContractBinding, Contract>() {

    override fun convert(helper: BaseViewBindingViewHolder<ItemContractBinding>, item: Contract) {

        // Statuses 0 and 1 share the red pending style and differ only in label (awaiting
        // confirmation vs awaiting supplier confirmation); 2 withdrawn, 3 completed and 4 pulled
        // by ERP share the grey style, with 3 and 4 using the same icon.
        when (item.status) {
            0 -> {//0待确认
                helper.binding.llContractStatus.setBackgroundResource(R.drawable.shape_fbebea_4_4_0_0)
                helper.binding.imgContractStatus.setImageResource(R.drawable.ic_contract_status_0)
                helper.binding.tvContractStatus.text = "待确认"
                helper.binding.tvContractStatus.setTextColor(Color.parseColor("#DA3A30"))
            }
            1 -> {
                helper.binding.llContractStatus.setBackgroundResource(R.drawable.shape_fbebea_4_4_0_0)
                helper.binding.imgContractStatus.setImageResource(R.drawable.ic_contract_status_0)
                helper.binding.tvContractStatus.text = "供方待确认"
                helper.binding.tvContractStatus.setTextColor(Color.parseColor("#DA3A30"))
            }
            2 -> {
                helper.binding.llContractStatus.setBackgroundResource(R.drawable.shape_eeeeee_4_4_0_0)
                helper.binding.imgContractStatus.setImageResource(R.drawable.ic_contract_status_2)
                helper.binding.tvContractStatus.text = "已撤销"
                helper.binding.tvContractStatus.setTextColor(Color.parseColor("#333333"))
            }
            3 -> {//3已完成
                helper.binding.llContractStatus.setBackgroundResource(R.drawable.shape_eeeeee_4_4_0_0)
                helper.binding.imgContractStatus.setImageResource(R.drawable.ic_contract_status_3)
                helper.binding.tvContractStatus.text = "已完成"
                helper.binding.tvContractStatus.setTextColor(Color.parseColor("#333333"))

            }
            4 -> {//4已拉取
                helper.binding.llContractStatus.setBackgroundResource(R.drawable.shape_eeeeee_4_4_0_0)
                helper.binding.imgContractStatus.setImageResource(R.drawable.ic_contract_status_3)
                helper.binding.tvContractStatus.text = "ERP已拉取"
                helper.binding.tvContractStatus.setTextColor(Color.parseColor("#333333"))

            }
        }
        // Contract kind 0 is a company contract and 1 a team contract; other values leave the type
        // label unchanged.
        when (item.contractType) {
            0 -> {//公司合同
                helper.binding.tvContractType.text = "公司合同"
            }
            1 -> {//团队合同
                helper.binding.tvContractType.text = "团队合同"
            }
        }

        // Company contracts always show the seller; for team contracts, an adapter built with
        // contractType 1 shows the seller and any other value shows the buyer's name.
        if (item.contractType == 0) {// 公司合同 对自己是卖家
            helper.binding.tvIdentity.text = "卖家："
            helper.binding.tvSellerName.text = item.sellerName
        } else {// 团队合同
            if (contractType == 1) {// 卖家端显示
                helper.binding.tvIdentity.text = "卖家："
                helper.binding.tvSellerName.text = item.sellerName
            } else {//买家端显示
                helper.binding.tvIdentity.text = "买家："
                helper.binding.tvSellerName.text = item.buyerName
            }
        }

        // The displayed amount is goods plus freight minus coupon, e.g. 100 + 10 - 5 gives 105
        // before it is formatted into the currency string.
        helper.binding.tvContractMoney.text = mContext.getString(
            R.string.rmb_s,
            StringFormatUtil.priceFormatter(item.contractMoney + item.contractFreight - item.contractCoupon)
        )
        helper.binding.tvCreateDt.text = item.createDt
        helper.binding.tvContractNum.text = item.contractNum


        // Withdrawn contracts (2) get no detail link. The underline flag is added to the
        // existing paint flags.
        if (item.status == 2) {//动态隐藏下划线查看详情
            helper.binding.tvLookDetail.visibility = View.GONE
        } else {
            helper.binding.tvLookDetail.visibility = View.VISIBLE
            helper.binding.tvLookDetail.paint.flags = helper.binding.tvLookDetail.paint.flags or Paint.UNDERLINE_TEXT_FLAG
            ///跳转到合同确认页面
            helper.binding.tvLookDetail.setOnClickListener {
                ContractConfirmActivity.newInstance(mContext, item.contractNum)
            }
        }
    }
}
