/*
 * Binds each image URL into the row's photo view through GlideUtil, with a preview placeholder
 * drawable; a null item is passed on unchanged.
 */
package com.lorvinix.library.adapter

import com.lorvinix.library.R
import com.lorvinix.library.databinding.ItemImgPreviewBinding
import com.lorvinix.library.util.GlideUtil

class ImagePreviewAdapter:BaseViewBindingQuickAdapter<ItemImgPreviewBinding, String>() {
    override fun convert(helper: BaseViewBindingViewHolder<ItemImgPreviewBinding>, item: String?) {
        GlideUtil.fetchNormalImage(helper.binding.photoView,item,R.drawable.ic_default_placeholder_preview)
    }

}
