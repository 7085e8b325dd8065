/*
 * Sets each Category row's name label to 16sp with dark gray text when the category is checked,
 * and to 14sp with lighter gray when it is not.
 */
package com.garmerex.choudwarehouse.adapter

import android.graphics.Color
import com.garmerex.choudwarehouse.databinding.ItemMyCategoryBinding
import com.garmerex.commom.bean.Category
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

class CategoryAdapter : BaseViewBindingQuickAdapter<ItemMyCategoryBinding, Category>() {

    override fun convert(helper: BaseViewBindingViewHolder<ItemMyCategoryBinding>, item: Category) {
        helper.binding.tvName.text = item.name
        // Both branches set size and color, so a recycled holder never keeps the previous row's
        // checked styling.
        if(item.isChecked){
            helper.binding.tvName.setTextSize(16f)
            helper.binding.tvName.setTextColor(Color.parseColor("#333333"))
        }else{
            helper.binding.tvName.setTextSize(14f)
            helper.binding.tvName.setTextColor(Color.parseColor("#666666"))
        }
    }
}
