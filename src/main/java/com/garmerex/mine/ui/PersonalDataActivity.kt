/*
 * Shows the user's ID, nickname, head image and gender, and lets the user change the head image,
 * nickname and gender. initView first fills the views from UserUtil.getUser(). setObserver then
 * refreshes them whenever a User arrives on the shared bus. Head image and gender changes go
 * through SettingViewModel, and its callbacks update only the matching view. Nickname editing is
 * handed to ModifyNicknameActivity.
 */
package com.garmerex.mine.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.garmerex.commom.bean.LiveDataEventBus
import com.garmerex.mine.R
import com.garmerex.mine.databinding.ActivityPersonalDataBinding
import com.garmerex.mine.view.GenderDialog
import com.garmerex.mine.viewmodel.SettingViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.bean.User
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.UserUtil
import com.garvario.picture.PhotoSelectorUtil

class PersonalDataActivity : BaseTitleViewModelActivity<ActivityPersonalDataBinding, SettingViewModel>(),
    View.OnClickListener {

    companion object {
        /**
         * Process-wide LiveData held in the companion object, so other code can post a
         * LiveDataEventBus to refresh this screen. Its obj must be a User, or the cast in
         * setObserver throws.
         */
        var bus = MutableLiveData<LiveDataEventBus>()
    }

    override fun initTitle(): String {
        return getString(R.string.personal_data)
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityPersonalDataBinding {
        return ActivityPersonalDataBinding.inflate(inflater, parent, false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setObserver()
    }
    override fun setObserver() {
        // Delivery is tied to this activity's lifecycle, and a value posted earlier reaches it
        // once the activity starts, replacing the user set in initView. Events whose obj is null
        // are ignored.
        bus.observe(this, {
            it.obj?.let {
                show(it as User)
            }
        })
    }

    fun show(user: User) {
        binding.tvID.text = user.id
        binding.tvNickname.text = user.nickName
        GlideUtil.fetchHeadImage(binding.circleImg, user.head)
        showGender(user.male)
    }

    /**
     * Maps the gender code to text: 0 gives the female string, 1 gives the male string, and any
     * other value, such as 2 or -1, clears the label.
     */
    fun showGender(male: Int) {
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

    private fun initView() {
        val user = UserUtil.getUser()
        show(user)
        binding.llProfilePhoto.setOnClickListener(this)
        binding.llNickname.setOnClickListener(this)
        binding.llGender.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.llProfilePhoto) {
            takePhoto()
        } else if (v == binding.llNickname) {
            startActivity(Intent(this, ModifyNicknameActivity::class.java))
        } else if (v == binding.llGender) {
            // The label changes only when setGender calls back, and it shows the code passed to
            // that callback.
            val dialog = GenderDialog(this) {
                viewModule.setGender(it) {
                    showGender(it)
                }
            }
            dialog.show()
        }
    }

    fun takePhoto() {
        PhotoSelectorUtil.selectAvatar(this, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(selectList: MutableList<LocalMedia>) {
                // An empty result is ignored, and only the first selected item is uploaded.
                if (selectList.isNotEmpty()) {
                    val localMedia = selectList[0]
                    // A cropped image is uploaded from cutPath, an uncropped one from path.
                    val filePath = if (localMedia.isCut) {
                        localMedia.cutPath
                    } else {
                        localMedia.path
                    }
                    // The callback's value goes straight to GlideUtil to redraw the round head
                    // image, and the other fields stay as they are.
                    viewModule.uploadHeader(filePath){
                        GlideUtil.fetchHeadImage(binding.circleImg,it)
                    }
                }
            }

            override fun onCancel() {

            }

        })

    }

    override fun getVmClass(): Class<SettingViewModel> {
        return SettingViewModel::class.java
    }
}
