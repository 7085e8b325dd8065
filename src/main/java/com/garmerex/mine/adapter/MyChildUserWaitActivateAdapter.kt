/*
 * Binds one invited child user per RecyclerView row. For each bound position, convert loads the
 * avatar and writes the nickname, an optional level label and the invitation time from the User
 * item into the row binding.
 */
package com.garmerex.mine.adapter

import android.view.View
import com.garmerex.mine.databinding.ItemChildUserWaitActivateBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.bean.User
import com.lorvinix.library.util.GlideUtil

class MyChildUserWaitActivateAdapter :
    BaseViewBindingQuickAdapter<ItemChildUserWaitActivateBinding, User>() {
    override fun convert(
        helper: BaseViewBindingViewHolder<ItemChildUserWaitActivateBinding>,
        item: User
    ) {
        GlideUtil.fetchHeadImage(helper.binding.circleImageView, item.head)
        helper.binding.tvNickName.text = item.nickName
        // Rows are recycled, so the empty case must hide the label and clear its text, or the
        // level of the user shown earlier in this row would stay visible.
        if (!item.levelName.isNullOrEmpty()) {
            helper.binding.tvLevelName.visibility = View.VISIBLE
            helper.binding.tvLevelName.text = item.levelName
        } else {
            helper.binding.tvLevelName.visibility = View.GONE
            helper.binding.tvLevelName.text = ""
        }
        helper.binding.tvCreateDt.text = "邀请时间:${item.createDt}"
    }
}
