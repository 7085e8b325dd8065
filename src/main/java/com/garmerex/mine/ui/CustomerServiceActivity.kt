/*
 * Offers three customer service actions through one click listener, which compares the clicked
 * view against the binding's views. The phone entry opens the dialer, while the online and update
 * entries both open the same chat session for the stored user.
 */
package com.garmerex.mine.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garmerex.mine.databinding.ActivityCustomerServiceBinding
import com.lorvinix.library.base.BaseTitleActivity
import com.lorvinix.library.util.UserUtil
import com.pritera.haigou.sdk.util.MeiQiaUtil

/**
 * 客户客服
 */
class CustomerServiceActivity : BaseTitleActivity<ActivityCustomerServiceBinding>(), View.OnClickListener {
    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityCustomerServiceBinding =
            ActivityCustomerServiceBinding.inflate(inflater, parent, false)

    override fun initTitle(): String = "客户服务"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvCustomerService400.setOnClickListener(this)
        binding.tvCustomerServiceOnline.setOnClickListener(this)
        binding.tvCustomerServiceUpdate.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.tvCustomerService400) {
            // ACTION_DIAL only fills in the number in the dialer; the user still places the call,
            // so no call permission is needed.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-00000000")))
        } else if (v == binding.tvCustomerServiceOnline) {
            MeiQiaUtil.getInstance().openMeiQia(this, UserUtil.getUser())
        } else if (v == binding.tvCustomerServiceUpdate) {
            MeiQiaUtil.getInstance().openMeiQia(this, UserUtil.getUser())
        }
    }
}
