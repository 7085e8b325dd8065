/*
 * Renders each Category as a text row whose name style depends on its checked flag, so a checked
 * category stands out with larger, darker text.
 */
package com.garmerex.product.adapter

import android.graphics.Color
import com.garmerex.commom.bean.Category
import com.garmerex.product.databinding.ItemCategoryBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

class CategoryAdapter :
    BaseViewBindingQuickAdapter<ItemCategoryBinding, Category>() {

    override fun convert(helper: BaseViewBindingViewHolder<ItemCategoryBinding>, item: Category) {
        helper.binding.tvName.text = item.name
        // Both branches set size and colour, so a reused row never keeps the style of the item it
        // showed before.
        if (item.isChecked) {
            helper.binding.tvName.textSize = 16f
            helper.binding.tvName.setTextColor(Color.parseColor("#333333"))
        } else {
            helper.binding.tvName.textSize = 14f
            helper.binding.tvName.setTextColor(Color.parseColor("#666666"))
        }
    }
}
