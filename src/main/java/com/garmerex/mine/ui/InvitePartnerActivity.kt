/*
 * Lets the user pick an invite level from a banner and invite partners at that level, either
 * through a poster dialog or through a shared link. getData asks InviteViewModel for the levels.
 * The level list fills the banner, and the page the user selects is kept in levelInfo for the
 * button handler. Both buttons share onClick, which first requires real-name verification and then
 * acts only when a level has been selected. LoadSir covers the banner with an error view whose
 * retry repeats getData. A String event keyed by ViewSaveUtils' simple name stores that string per
 * user in MMKV and closes the open poster dialog.
 */
package com.garmerex.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.garmerex.commom.bean.LevelInfo
import com.garmerex.commom.bean.SharePoster
import com.garmerex.commom.util.LevelUtil
import com.garmerex.commom.viewmodel.InviteViewModel
import com.garmerex.mine.databinding.ActivityInvitePartnerBinding
import com.garmerex.mine.view.InvitePartnerDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.ErrorCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.UserUtil
import com.lorvinix.library.util.ViewSaveUtils
import com.lorvinix.library.view.ConfirmDialog
import com.pritera.haigou.sdk.util.WXShareUtil
import com.tencent.mmkv.MMKV
import com.youth.banner.loader.ImageLoader

class InvitePartnerActivity : BaseTitleViewModelActivity<ActivityInvitePartnerBinding, InviteViewModel>(),
    View.OnClickListener {

    lateinit var loadService: LoadService<Any>
    /**
     * Assigned only in onPageSelected. While it is null, neither button does anything after the
     * verification check.
     */
    var levelInfo: LevelInfo? = null
    /**
     * Kept as a field so the event-bus observer can dismiss the dialog once the string arrives.
     */
    var inviteDialog: InvitePartnerDialog? = null
    /**
     * Suffix appended to the user's phone to form the MMKV key, so each account gets its own
     * stored value.
     */
    var key = "_invite_partner"

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityInvitePartnerBinding =
        ActivityInvitePartnerBinding.inflate(inflater, parent, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initLoadSir()
        getData()
    }

    fun initView() {
        binding.btnInvitePoster.setOnClickListener(this)
        binding.btnInvitePartner.setOnClickListener(this)
    }

    fun initLoadSir() {
        // The error view's retry calls getData again.
        loadService = LoadSir.getDefault().register(binding.banner) {
            getData()
        }
    }

    override fun setObserver() {
        // Any status other than SUCCESS replaces the banner with the error view.
        viewModule.status.observe(this) {
            if (it == Status.SUCCESS) {
                loadService.showSuccess()
            } else {
                loadService.showCallback(ErrorCallback::class.java)
            }
        }
        viewModule.inviteListLiveData.observe(this@InvitePartnerActivity) {
            setBanner(it)
        }
        LiveEventBus.get(ViewSaveUtils::class.java.simpleName, String::class.java).observe(this) {
            val user = UserUtil.getUser()
            // The key is the current user's phone followed by key. The value is the string carried
            // by the event.
            MMKV.defaultMMKV()?.putString(user.phone + key, it)
            inviteDialog?.dismiss()
        }
    }

    private fun setBanner(list: ArrayList<LevelInfo>) {
        binding.banner.setImageLoader(object : ImageLoader() {
            override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                // Each banner item arrives as one element of the list given to setImages. That
                // list holds only LevelInfo objects, so the cast holds.
                GlideUtil.fetchCustomOne(imageView, (path as LevelInfo).img)
            }
        })
        binding.banner.setImages(list)
        binding.banner.setOnBannerListener {

        }
        binding.banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps levelInfo in step with the visible page. This is the only place the field
                // is set.
                levelInfo = list[position]
            }
        })
        // no indicator
        binding.banner.setBannerStyle(0)
        // The largest Int delay keeps auto-play from turning pages, so the user changes levels by
        // swiping.
        binding.banner.setDelayTime(Int.MAX_VALUE)
        binding.banner.start()
    }

    fun getData() {
        viewModule.listInviteLevel()
    }

    override fun getVmClass(): Class<InviteViewModel> {
        return InviteViewModel::class.java
    }

    override fun onClick(v: View?) {
        // The check runs before the code tells the two buttons apart, so both show the same
        // dialog. Its confirm button opens BindIdentityCardActivity, and the return skips all
        // sharing.
        if (!UserUtil.isTrueNameVerified()) {
            val confirmDialog = ConfirmDialog(this)
            confirmDialog.setSure {
                startActivity(Intent(this, BindIdentityCardActivity::class.java))
            }
            confirmDialog.setTip("小主，您需要完成实名认证，不能邀请批发商")
            confirmDialog.setButton("关闭", "立即认证")
            confirmDialog.show()
            return
        }
        if (v == binding.btnInvitePoster) {
            if (levelInfo != null) {
                // The poster carries a title and one PosterImg built from two empty strings.
                val sharePoster = SharePoster().apply {
                    title = "邀请批发商"
                    posterImg = ArrayList<SharePoster.PosterImg>()
                    posterImg.add(SharePoster.PosterImg("", ""))
                }

                inviteDialog = InvitePartnerDialog(this, sharePoster)
                inviteDialog?.show(
                    levelInfo!!,
                    LevelUtil.getInviteUrl(UserUtil.getUser(), levelInfo!!)
                )
            }
        } else if (v == binding.btnInvitePartner) {
            if (levelInfo != null) {
                // The title embeds the selected level's name.
                val title = "成为哔嗨啵${levelInfo!!.levelName}"
                val url = LevelUtil.getInviteUrl(UserUtil.getUser(), levelInfo!!)
                val desc = "一起哔哔，一起嗨啵"

                // Shares the same per-user, per-level invite URL that the poster dialog uses.
                WXShareUtil.getInstance().shareToWx(this, 0, url, title, desc, null)
            }
        }

    }

    override fun initTitle(): String = "邀请批发商"
}
