/*
 * Shows a fixed menu in which each entry is a text label and an icon drawable. Rows only copy
 * those two fields, and init is what fills the list.
 */
package com.garmerex.choudwarehouse.adapter

import com.garmerex.choudwarehouse.R
import com.garmerex.choudwarehouse.bean.Menu
import com.garmerex.choudwarehouse.databinding.ItemMenuBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

class MenuAdapter : BaseViewBindingQuickAdapter<ItemMenuBinding, Menu>() {
    override fun convert(helper: BaseViewBindingViewHolder<ItemMenuBinding>, item: Menu) {
        helper.binding.tvMenu.text = item.text
        helper.binding.imgMenu.setImageResource(item.drawableId)
    }

    /**
     * Appends six entries without clearing data first, so calling init twice leaves twelve
     * entries, each one duplicated.
     */
    fun init() {
        data.add(Menu("库存查询", R.drawable.ic_cloud_warehouse_stock))
        data.add(Menu("云仓提货", R.drawable.ic_cloud_warehouse_pick_up))
        data.add(Menu("云仓换货", R.drawable.ic_cloud_warehouse_exchange))
        data.add(Menu("我的钱包", R.drawable.ic_cloud_warehouse_wallet))
        data.add(Menu("提货记录", R.drawable.ic_cloud_warehouse_pick_up_record))
        data.add(Menu("换货记录", R.drawable.ic_cloud_warehouse_exchange_record))
        // Needed because data was changed directly, which does not notify the list, so without
        // this the new rows would not be drawn.
        notifyDataSetChanged()
    }
}
