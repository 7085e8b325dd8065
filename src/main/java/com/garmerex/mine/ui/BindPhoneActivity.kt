/*
 * Screen titled from R.string.change_phone that inflates ActivityBindPhoneBinding and ties it to
 * ModifyActivityViewModel through the base class hooks getVmClass, onCreateBinding and initTitle;
 * onCreate runs the base setup and then initView.
 */
package com.garmerex.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.garmerex.mine.R
import com.garmerex.mine.databinding.ActivityBindPhoneBinding
import com.garmerex.mine.viewmodel.ModifyActivityViewModel
import com.lorvinix.library.base.BaseTitleViewModelActivity

class BindPhoneActivity : BaseTitleViewModelActivity<ActivityBindPhoneBinding, ModifyActivityViewModel>() {

    override fun initTitle(): String = getString(R.string.change_phone)

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityBindPhoneBinding =
        ActivityBindPhoneBinding.inflate(inflater, parent, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
    }


    override fun getVmClass(): Class<ModifyActivityViewModel> = ModifyActivityViewModel::class.java

    override fun setObserver() {
    }

}
