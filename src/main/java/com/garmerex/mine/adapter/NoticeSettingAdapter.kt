/*
 * Shows one notification setting per row with its name and a check state read from isChecked. Taps
 * on the check view are routed to the host as child clicks. Because convert only reads isChecked,
 * a toggle shows only after the item is changed and the row rebound.
 */
package com.garmerex.mine.adapter

import com.garmerex.mine.R
import com.garmerex.mine.bean.NoticeSetting
import com.garmerex.mine.databinding.ItemNoticeSettingBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder

class NoticeSettingAdapter : BaseViewBindingQuickAdapter<ItemNoticeSettingBinding, NoticeSetting.NoticeSettingBean>() {
    override fun convert(helper: BaseViewBindingViewHolder<ItemNoticeSettingBinding>, item: NoticeSetting.NoticeSettingBean) {
        helper.binding.tvNoticeName.setText(item.name)
        helper.binding.tvCheckNotice.isChecked = item.isChecked
        helper.addOnClickListener(R.id.tvCheckNotice)
    }
}
