/*
 * Lists the camera, album and location permissions with each one's current state, and links each
 * to an agreement article. Tapping a link asks PrivacyViewModel for the article by id. The view
 * model's status then shows or hides a loading dialog. On SUCCESS the article body is wrapped in
 * HTML, saved to MMKV, and WebViewActivity is started. Permission states are read again in every
 * onResume, and tapping any of the three rows opens the settings screen through PermissionUtils.
 */
package com.garmerex.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.garmerex.mine.R
import com.garmerex.mine.databinding.ActivityPrivacyBinding
import com.garmerex.mine.viewmodel.PrivacyViewModel
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.net.Status
import com.lorvinix.library.ui.WebViewActivity
import com.lorvinix.library.util.PermissionUtils
import com.lorvinix.library.util.SpannableTextViewUtil
import com.tencent.mmkv.MMKV

class PrivacyActivity : BaseTitleViewModelActivity<ActivityPrivacyBinding, PrivacyViewModel>(), View.OnClickListener {
    override fun initTitle(): String {
        return getString(R.string.privacy_setting)
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityPrivacyBinding {
        return ActivityPrivacyBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The camera and album labels are format strings filled in with the app name.
        binding.tvCamera.text = getString(R.string.permit_camera, getString(R.string.app_name))

        binding.tvAlbum.text = getString(R.string.permit_album, getString(R.string.app_name))

        SpannableTextViewUtil.showAgreement(binding.tvAlbumAgreement, getString(R.string.agreement_album)) {
            // Each agreement span requests its own article id, and the page opens only once status
            // reaches SUCCESS in setObserver.
            viewModule.getArticleDetail("8684")
        }

        SpannableTextViewUtil.showAgreement(binding.tvCameraAgreement, getString(R.string.agreement_camera)) {
            viewModule.getArticleDetail("8683")
        }

        SpannableTextViewUtil.showAgreement(binding.tvLocationAgreement, getString(R.string.agreement_location)) {
            viewModule.getArticleDetail("8685")
        }
        binding.llCamera.setOnClickListener(this)
        binding.llAlbum.setOnClickListener(this)
        binding.llLocation.setOnClickListener(this)
    }

    override fun setObserver() {
        viewModule.status.observe(this, Observer {
            when (it) {
                Status.SUCCESS -> {
                    hideLoadingDialog()
                    // Both !! reads assume privacyDetail already holds the article when status
                    // turns SUCCESS; a null value here throws.
                    toWebView(viewModule.privacyDetail.value!!.title, viewModule.privacyDetail.value!!.content)
                }
                Status.START -> {
                    showLoadingDialog()
                }
                // FAIL and ERROR only close the loading dialog, and no page opens.
                Status.FAIL, Status.ERROR -> {
                    hideLoadingDialog()
                }
                else -> {}
            }
        })
    }

    /**
     * Takes the article title and its body, which arrives as url, and builds a complete page
     * around that body.
     */
    fun toWebView(title: String, url: String) {
        //网页内容没包含html标签 这里手动加上
        val mmkv = MMKV.defaultMMKV()!!
        // The page is stored in the default MMKV store under key_url_base, and the launch call
        // itself gets an empty string as its third argument. The img rule scales images down to
        // the page width.
        mmkv.putString(
            "key_url_base",
            "<html>\n" +
                    "<head>\n" +
                    "    <style>\n" +
                    "        img{\n" +
                    "           width: 100%;\n" +
                    "        \tmax-width: 100%;\n" +
                    "        }\n" +
                    "    </style>" +
                    "</head>\n" +
                    "<body>" +
                    url +
                    "</body>\n" +
                    "</html>"
        )
        WebViewActivity.getInstance(this, title, "")
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a permission granted or revoked in system settings shows as
        // soon as the user comes back.
        var missing: Boolean = PermissionUtils.lacksPermission(this, "android.permission.CAMERA")

        setState(missing, binding.tvCameraState, binding.llCamera)


        // The album row reflects READ_EXTERNAL_STORAGE and the location row reflects
        // ACCESS_COARSE_LOCATION.
        missing = PermissionUtils.lacksPermission(this, "android.permission.READ_EXTERNAL_STORAGE")
        setState(missing, binding.tvAblumState, binding.llAlbum)


        missing = PermissionUtils.lacksPermission(this, "android.permission.ACCESS_COARSE_LOCATION")
        setState(missing, binding.tvLocationState, binding.llLocation)

    }

    override fun onClick(v: View?) {
        if (v == binding.llAlbum || v == binding.llCamera || v == binding.llLocation) {
            // All three rows open the same settings screen, and toSetting is given no hint of
            // which permission was tapped.
            PermissionUtils.toSetting(this)
        }

    }

    /**
     * A missing permission gets the black_333333 color with the label pointing to settings, and a
     * granted one gets the gray_999999 color.
     */
    fun setState(missing: Boolean, textview: TextView, linearlayout: LinearLayout) {
        if (missing) {
            textview.text = "去设置"
            textview.setTextColor(ContextCompat.getColor(this, R.color.black_333333))
            linearlayout.isClickable = true
        } else {
            textview.text = "已开启"
            textview.setTextColor(ContextCompat.getColor(this, R.color.gray_999999))
            linearlayout.isClickable = true
        }
    }

    override fun getVmClass(): Class<PrivacyViewModel> {
        return PrivacyViewModel::class.java
    }
}
