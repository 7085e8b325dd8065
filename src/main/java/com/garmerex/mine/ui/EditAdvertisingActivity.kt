/*
 * Lets the user edit their advertising text with a live character count and saves it through the
 * view model. On success it posts the edited text on a LiveEventBus key and closes, while any
 * other status leaves the screen open.
 */
package com.garmerex.mine.ui

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.garmerex.mine.databinding.ActivityEditAdvertisingBinding
import com.garmerex.mine.viewmodel.EditAdvertisingViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.listenter.SimpleTextWatcher
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.UserUtil

/**
 * 编辑广告语
 */

class EditAdvertisingActivity : BaseTitleViewModelActivity<ActivityEditAdvertisingBinding, EditAdvertisingViewModel>() {

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup) = ActivityEditAdvertisingBinding.inflate(inflater, parent, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // The watcher is registered before setText below, so filling in the stored text also fires
        // it and shows the initial length.
        binding.edtAdvertisingDesc.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val desc = s.toString()
                // Shows the character count of the current text; for example, "abc" shows 3.
                binding.tvLength.text = desc.length.toString()
            }
        })
        binding.btnSave.setOnClickListener {
            val desc = binding.edtAdvertisingDesc.text.toString()
            // The text is sent as is, with no length or emptiness check here.
            viewModule.updateAdvertisingDesc(desc)
        }
        val user = UserUtil.getUser()
        binding.edtAdvertisingDesc.setText(user.advertisingDesc)
    }

    override fun setObserver() {
        viewModule.status.observe(this, Observer {
            if (it == Status.SUCCESS) {
                val desc = binding.edtAdvertisingDesc.text.toString()
                // The text is read from the field again at success time rather than kept from the
                // moment of the save click.
                LiveEventBus.get<Any>("EDIT_ADVERTISING_SUCCESS")
                        .post(desc)
                finish()
            }
        })
    }

    override fun getVmClass() = EditAdvertisingViewModel::class.java

    override fun initTitle() ="修改广告语"
}
