/*
 * Shows the change-password screen, titled from the modify_password string with its layout
 * inflated through the generated binding. It adds no behaviour of its own beyond the base class
 * setup.
 */
package com.garmerex.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.garmerex.mine.R
import com.garmerex.mine.databinding.ActivityModifyPasswordBinding
import com.lorvinix.library.base.BaseTitleActivity

/**
 *  描述：修改密码
 */
class ModifyPasswordActivity : BaseTitleActivity<ActivityModifyPasswordBinding>() {

    override fun initTitle(): String {
        return getString(R.string.modify_password)
    }

    /**
     * Passing false inflates the layout without attaching its root to parent.
     */
    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityModifyPasswordBinding {
        return ActivityModifyPasswordBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
}
