/*
 * Binds each tab label string and registers the label view for child clicks.
 */
package com.garmerex.order.adapter

import com.garmerex.order.R
import com.garmerex.order.databinding.ItemTabBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

class TabAdapter : BaseViewBindingQuickAdapter<ItemTabBinding, String>() {
    override fun convert(helper: BaseViewBindingViewHolder<ItemTabBinding>, item: String) {
        helper.binding.tvTab.setText(item)
        // Registering tvTab on each bind lets the adapter's child-click listener receive taps on
        // the label, identified by R.id.tvTab.
        helper.addOnClickListener(R.id.tvTab)
    }
}
