/*
 * Backs a list of service entries, each a text label and a drawable resource id. The host fills it
 * by calling initServiceCommon or initServiceOther, and convert only copies the label and icon
 * into each row.
 */
package com.garmerex.mine.adapter

import com.garmerex.commom.util.LevelUtil
import com.garmerex.mine.R
import com.garmerex.mine.bean.MyService
import com.garmerex.mine.databinding.ItemMyServiceBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

class MyServiceAdapter : BaseViewBindingQuickAdapter<ItemMyServiceBinding, MyService>() {
    override fun convert(helper: BaseViewBindingViewHolder<ItemMyServiceBinding>, item: MyService) {
        helper.binding.tvMyServiceName.setText(item.text)
        helper.binding.imgMyService.setImageResource(item.drawableId)
    }

    /**
     * Appends the four common entries and refreshes the whole list. data is not cleared first, so
     * calling this again, or after initServiceOther, appends another copy of the entries.
     */
    fun initServiceCommon() {
        data.add(MyService("云仓提货", R.drawable.ic_service_common_0))
        data.add(MyService("我的云仓", R.drawable.ic_service_common_1))
        data.add(MyService("我的批发商", R.drawable.ic_service_common_3))
        data.add(MyService("客服服务", R.drawable.ic_service_common_5))
        notifyDataSetChanged()
    }

    /**
     * Appends the other-service entries and refreshes. The list gains eight or nine rows depending
     * on the contract check below.
     */
    fun initServiceOther() {
        data.add(MyService("我的优惠券", R.drawable.ic_service_other_1))
        data.add(MyService("我的地址", R.drawable.ic_service_other_2))
        data.add(MyService("实名认证", R.drawable.ic_service_other_3))
        data.add(MyService("授权证书", R.drawable.ic_service_other_4))
        data.add(MyService("我的零售商", R.drawable.ic_service_other_5))
        data.add(MyService("协议规则", R.drawable.ic_service_other_6))
        data.add(MyService("投诉反馈", R.drawable.ic_service_other_7))
        // The contract entry is added only when LevelUtil.showMyContract() is true. When it is
        // left out, the anti-counterfeit entry takes its position, so position-based click
        // handling must not assume fixed indexes.
        if (LevelUtil.showMyContract()) {
            data.add(MyService("我的合同", R.drawable.ic_service_other_10))
        }
        data.add(MyService("防伪码", R.drawable.ic_service_other_11))
        notifyDataSetChanged()
    }

}
