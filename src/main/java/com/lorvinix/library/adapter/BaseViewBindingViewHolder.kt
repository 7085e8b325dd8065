package com.lorvinix.library.adapter

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseViewHolder

/**
 * A holder over a view binding; the item view is the binding's root.
 */
open class BaseViewBindingViewHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root)
