/*
 * Shows a list of image strings, one per row, by passing each string as given to GlideUtil to load
 * into the row's image view.
 */
package com.garmerex.product.adapter

import com.garmerex.product.databinding.ItemFirstOrderBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.GlideUtil

class FirstOrderAdapter: BaseViewBindingQuickAdapter<ItemFirstOrderBinding, String>() {

    override fun convert(
        helper: BaseViewBindingViewHolder<ItemFirstOrderBinding>,
        item: String
    ) {
        GlideUtil.fetchNormalImage(helper.binding.img,item)
    }
}
