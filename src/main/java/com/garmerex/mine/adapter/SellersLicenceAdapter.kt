/*
 * Shows seller license images from URL strings, using the plain BaseQuickAdapter with the
 * item_seller_license layout. Each URL is loaded into ivLicense, and that view is registered for
 * the host's item-child click handling.
 */
package com.garmerex.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garmerex.mine.R
import com.lorvinix.library.util.GlideUtil

class SellersLicenceAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_seller_license) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        GlideUtil.fetchImage(helper.getView(R.id.ivLicense),item)
        helper.addOnClickListener(R.id.ivLicense)
    }

}
