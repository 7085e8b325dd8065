/*
 * Shows the stored user's profile and sends each row tap to its edit screen. Labels are filled
 * once from UserUtil when the screen is created. Edits made on other screens come back as
 * LiveEventBus events, and each handler writes the new value into the stored user and onto its
 * label. The avatar is picked, uploaded through the view model and redrawn from the value the
 * upload returns. Logout saves the phone number, then clears the user and opens the login screen.
 */
package com.garmerex.mine.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.garmerex.mine.R
import com.garmerex.mine.databinding.ActivitySettingBinding
import com.garmerex.mine.viewmodel.SettingViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.ui.WebViewActivity
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.UserUtil
import com.lorvinix.library.view.ConfirmDialog
import com.pritera.haigou.sdk.SdkUtil
import com.tencent.mmkv.MMKV
import com.garvario.picture.PhotoSelectorUtil

class SettingActivity :
    BaseTitleViewModelActivity<ActivitySettingBinding, SettingViewModel>(),
    View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEventBus()
    }

    override fun initTitle(): String {
        return getString(R.string.setting)
    }

    private fun initView() {
        // Read only once here. Later changes reach the screen only through the handlers in
        // initEventBus or the avatar upload callback.
        val user = UserUtil.getUser()
        GlideUtil.fetchHeadImage(binding.circleImg, user.head)
        // Here only 1 shows 男; every other value shows 女.
        binding.tvGender.text = if (user.male == 1) "男" else "女"
        binding.tvNickName.text = user.nickName
        binding.tvRealName.text = user.trueName
        binding.tvPhone.text = user.phone
        binding.tvWechat.text = user.wechat

        binding.circleImg.setOnClickListener(this)
        binding.llNickName.setOnClickListener(this)
        binding.llGender.setOnClickListener(this)
        binding.llWechat.setOnClickListener(this)
        binding.llAddress.setOnClickListener(this)
        binding.llRealName.setOnClickListener(this)
        binding.llBankCard.setOnClickListener(this)
        binding.llPassword.setOnClickListener(this)
        binding.llAboutUs.setOnClickListener(this)
        binding.llHelp.setOnClickListener(this)
        binding.btnLogout.setOnClickListener(this)
    }

    /**
     * One handler serves all the rows registered in initView. Each branch compares the clicked
     * view with a binding field.
     */
    override fun onClick(v: View?) {
        if (v == binding.circleImg) {
            takePhoto()
        } else if (v == binding.llNickName) {
            startActivity(Intent(this, EditNickNameActivity::class.java))
        } else if (v == binding.llGender) {
            startActivity(Intent(this, EditGenderActivity::class.java))
        } else if (v == binding.llWechat) {
            startActivity(Intent(this, EditWechatActivity::class.java))
        } else if (v == binding.llAddress) {
            ARouterUtil.navigateToAddress(0, true, false)
        } else if (v == binding.llRealName) {
            startActivity(Intent(this, BindIdentityCardActivity::class.java))
        } else if (v == binding.llBankCard) {
            startActivity(Intent(this, BindBankCardActivity::class.java))
        } else if (v == binding.llPassword) {
            ResetPasswordActivity.getInstance(this, ResetPasswordActivity.modify)
        } else if (v == binding.llAboutUs) {
            startActivity(Intent(this, AboutActivity::class.java))
        } else if (v == binding.llHelp) {
            // Opens the help page in the shared web view, titled 使用帮助.
            WebViewActivity.getInstance(this, "使用帮助", "http://wechat.shop.example/#/help/1?isapp=1")
        } else if (v == binding.btnLogout) {
            val confirmDialog = ConfirmDialog(this)
            // Logout runs only inside the setSure callback; no other button is given an action
            // here.
            confirmDialog.setSure {
                // The phone is read and saved under last_user_phone before UserUtil.logout runs,
                // so it is taken from the user who is still logged in.
                val phone: String = UserUtil.getUser().phone
                val mmkv = MMKV.defaultMMKV()!!
                mmkv.putString("last_user_phone", phone)

                UserUtil.logout()
                SdkUtil.logoutThirdSdk()
                // The login screen is started and this one is finished, so settings is not left
                // behind it in the stack.
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
            confirmDialog.setButton("再来一单", "下次再来")
            confirmDialog.setTip("是否退出当前账号？")
            confirmDialog.show()
        }
    }

    /**
     * 更换头像
     */
    fun takePhoto() {
        // Only the first selected item is used; an empty list and a cancel both do nothing.
        PhotoSelectorUtil.selectAvatar(this, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(selectList: MutableList<LocalMedia>) {
                if (selectList.isNotEmpty()) {
                    val media = selectList[0]
                    // The cropped file is used when the picker reports a crop; otherwise the
                    // original path is used.
                    val path = if (media.isCut) media.cutPath else media.path
                    // The value handed back by the upload is what gets drawn into the avatar view,
                    // not the local file.
                    viewModule.uploadHeader(path) {
                        GlideUtil.fetchHeadImage(binding.circleImg, it)
                    }
                }
            }

            override fun onCancel() {

            }

        })
    }

    /**
     * Maps an edited gender code to a label: 0 is female, 1 is male, and anything else leaves it
     * blank. For example, an event carrying 1 shows R.string.male.
     */
    private fun showGender(male: Int) {
        when (male) {
            0 -> {
                binding.tvGender.text = getString(R.string.female)
            }
            1 -> {
                binding.tvGender.text = getString(R.string.male)
            }
            else -> {
                binding.tvGender.text = ""
            }
        }
    }

    /**
     * Handlers fire only for posts made under the same string key and type: String for nickname
     * and WeChat, Int for gender.
     */
    private fun initEventBus() {
        // eventKey is reused for all three registrations. Each get call takes its value at that
        // moment, so reassigning it does not move earlier observers.
        var eventKey = "EDIT_NICK_NAME_SUCCESS"
        LiveEventBus.get(eventKey, String::class.java).observe(this, Observer {
            // Each handler loads the stored user, changes one field and saves it back before
            // updating the label. That way the next UserUtil.getUser call sees the edit.
            val userInfo = UserUtil.getUser()
            userInfo.nickName = it
            UserUtil.saveUser(userInfo)
            binding.tvNickName.text = it
        })

        eventKey = "EDIT_GENDER_SUCCESS"
        LiveEventBus.get(eventKey, Int::class.java).observe(this, Observer {
            val userInfo = UserUtil.getUser()
            userInfo.male = it
            UserUtil.saveUser(userInfo)
            showGender(it)
        })

        eventKey = "EDIT_WECHAT_SUCCESS"
        LiveEventBus.get(eventKey, String::class.java).observe(this, Observer {
            val userInfo = UserUtil.getUser()
            userInfo.wechat = it
            UserUtil.saveUser(userInfo)
            binding.tvWechat.text = it
        })
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(inflater, parent, false)
    }

    override fun getVmClass(): Class<SettingViewModel> {
        return SettingViewModel::class.java
    }
}
