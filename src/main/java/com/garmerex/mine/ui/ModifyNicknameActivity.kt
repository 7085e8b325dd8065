/*
 * Lets the user edit their nickname and sends it to ModifyUserViewModel. nickName is an observable
 * property, so every change, fed by the text watcher, re-runs the save button's validity check. On
 * a SUCCESS status the cached user gets the new nickname, the user is posted to the
 * PersonalDataActivity and MineFragment buses so those screens refresh, and the activity closes.
 * START and FAIL/ERROR only show or hide the loading dialog.
 */
package com.garmerex.mine.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.garmerex.commom.bean.LiveDataEventBus
import com.garmerex.mine.R
import com.garmerex.mine.databinding.ActivityModifyNicknameBinding
import com.garmerex.mine.viewmodel.ModifyUserViewModel
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.UserUtil
import kotlin.properties.Delegates

class ModifyNicknameActivity :
    BaseTitleViewModelActivity<ActivityModifyNicknameBinding, ModifyUserViewModel>() {

    /**
     * Starts from the cached user's nickname when the activity is constructed. The callback runs
     * only on later assignments, not for this initial value.
     */
    var nickName: String by Delegates.observable(initName()) { _, _, _ ->
        setButtonEnable()
    }

    /**
     * The save button is enabled only for 2 to 16 characters, both ends included. For example, "a"
     * disables it, "ab" enables it and a 17-character name disables it again.
     */
    internal fun setButtonEnable() {
        if (TextUtils.isEmpty(nickName)) {
            binding.btnSave.isEnabled = false
            return
        }

        if (nickName.length >= 2 && nickName.length <= 16) {
            binding.btnSave.isEnabled = true
        } else {
            binding.btnSave.isEnabled = false
        }
    }

    private fun initName(): String {
        return UserUtil.getUser().nickName
    }

    override fun setObserver() {
        viewModule.status.observe(this) {
            when (it) {
                Status.SUCCESS -> {
                    val user = UserUtil.getUser()
                    // The same LiveDataEventBus object is posted to both buses, so both screens
                    // receive this one user instance.
                    user.nickName = nickName

                    val bus = LiveDataEventBus()
                    bus.obj = user
                    PersonalDataActivity.bus.value = bus
                    MineFragment.bus.value = bus
                    finish()
                }
                Status.START -> {
                    showLoadingDialog()
                }
                Status.FAIL, Status.ERROR -> {
                    hideLoadingDialog()
                }
                else -> {}
            }

        }
    }

    override fun initTitle(): String {
        return getString(R.string.modify_nickname)
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ActivityModifyNicknameBinding {
        return ActivityModifyNicknameBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // The watcher is added only after this call, so prefilling the field does not assign
        // nickName.
        binding.etNickname.setText(nickName)
        binding.btnSave.setOnClickListener {
            viewModule.setUpDateNickname(nickName)
        }
        binding.etNickname.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Trimming means surrounding spaces neither count toward the 2 to 16 limit nor get
                // sent when saving.
                nickName = s?.toString()!!.trim()
            }

        })
    }

    override fun getVmClass(): Class<ModifyUserViewModel> {
        return ModifyUserViewModel::class.java
    }

}
