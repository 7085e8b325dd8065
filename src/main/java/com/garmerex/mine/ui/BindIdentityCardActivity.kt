/*
 * Collects a real name, ID number, validity date and two uploaded ID image URLs, then submits them
 * to the view model to bind an identity card. Each of the five observable properties re-checks the
 * bind button whenever it is assigned. On creation the listeners are wired and the existing card
 * info is requested. The card-info observer then shows either a read-only verified panel or the
 * editable form, depending on isPass. Picking a photo uploads it, stores the returned URL and,
 * once both URLs exist, asks for OCR, whose result fills the text fields. A successful bind posts
 * a RefreshTrueName event with the name and ID, then finishes.
 */
package com.garmerex.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garmerex.mine.R
import com.garmerex.mine.databinding.ActivityBindIdentityCardBinding
import com.garmerex.mine.viewmodel.BindIdentityCardViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.listenter.SimpleTextWatcher
import com.lorvinix.library.net.Status
import com.lorvinix.library.ui.ImagePreviewActivity
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.bus.RefreshTrueName
import com.garvario.picture.PhotoSelectorUtil

import kotlin.properties.Delegates

//绑定身份证
@Route(path = "/mine/real_name")
class BindIdentityCardActivity :
    BaseTitleViewModelActivity<ActivityBindIdentityCardBinding, BindIdentityCardViewModel>(),
    View.OnClickListener {

    //真实姓名
    var realName: String by Delegates.observable("") { _, _, _ -> setButtonEnable() }
    //身份证号
    var idCardNo: String by Delegates.observable("") { _, _, _ -> setButtonEnable() }
    //有效期
    var validDate: String by Delegates.observable("") { _, _, _ -> setButtonEnable() }
    //人脸照片
    var faceImgUrl: String by Delegates.observable("") { _, _, _ -> setButtonEnable() }
    //身份证反面
    var backImgUrl: String by Delegates.observable("") { _, _, _ -> setButtonEnable() }

    /**
     * Runs from every property delegate, so the button tracks each assignment. For example,
     * deleting the face image sets faceImgUrl to "" and disables the button even when all three
     * text fields are filled.
     */
    private fun setButtonEnable() {
        binding.btnBind.isEnabled = !TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idCardNo) &&
                !TextUtils.isEmpty(validDate) && !TextUtils.isEmpty(faceImgUrl) &&
                !TextUtils.isEmpty(backImgUrl)
    }

    override fun initTitle(): String {
        return getString(R.string.real_name_auth)
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityBindIdentityCardBinding {
        return ActivityBindIdentityCardBinding.inflate(inflater, parent, false)
    }


    /**
     * initView runs before the card-info request so the text watchers already exist when the
     * observers call setText, letting those values reach the properties.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        getIDCard()
    }

    private fun getIDCard() {
        viewModule.idCardInfo()
    }

    fun initView() {
        binding.imgFaceImgUrl.setOnClickListener(this)
        binding.imgBackImgUrl.setOnClickListener(this)
        binding.imgDeleteFaceImgUrl.setOnClickListener(this)
        binding.imgDeleteBackImgUrl.setOnClickListener(this)
        binding.btnBind.setOnClickListener(this)
        // Each watcher copies the trimmed text into its property, so setText from the card-info
        // and OCR observers also updates the properties and the button. Input made only of spaces
        // trims to "" and keeps the button disabled.
        binding.etRealName.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                realName = s?.toString()!!.trim()
            }
        })
        binding.etIdCardNo.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                idCardNo = s?.toString()!!.trim()
            }
        })
        binding.etValidDate.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validDate = s?.toString()!!.trim()
            }
        })
    }

    override fun setObserver() {
        //绑定结果
        viewModule.status.observe(this) {
            // Only SUCCESS is acted on; other statuses leave the screen open. The posted map
            // carries the trimmed realName and idCardNo.
            if (it == Status.SUCCESS) {
                //绑定身份证成功
                LiveEventBus.get<RefreshTrueName>("refresh_true_name").post(
                    RefreshTrueName(
                        mapOf(
                            "key_true_name" to realName,
                            "key_id_card" to idCardNo
                        )
                    )
                )
                finish()
            }
        }
        //身份信息
        viewModule.idCardLiveData.observe(this) {
            // The verified panel's fields have no watchers, so realName, idCardNo and validDate
            // are not updated here; only the two image URLs are.
            if (it.isPass()) {
                //已经绑定
                binding.llBindId.visibility = View.GONE
                binding.llBindIdPass.visibility = View.VISIBLE

                binding.etRealNamePass.setText(it.trueName)
                binding.etIdCardNoPass.setText(it.idCardNo)
                binding.etValidDatePass.setText(it.validDate)
                if (!TextUtils.isEmpty(it.faceImgUrl)) {
                    faceImgUrl = it.faceImgUrl
                    GlideUtil.fetchNormalImage(
                        binding.imgFaceImgUrlPass,
                        it.faceImgUrl,
                        R.drawable.ic_id_face
                    )
                }
                if (!TextUtils.isEmpty(it.backImgUrl)) {
                    backImgUrl = it.backImgUrl
                    GlideUtil.fetchNormalImage(
                        binding.imgBackImgUrlPass,
                        it.backImgUrl,
                        R.drawable.ic_id_back
                    )
                }
                // The preview list is built only when both URLs exist, with the face image at
                // index 0 and the back at index 1, so each thumbnail opens the preview on its own
                // image.
                if (!TextUtils.isEmpty(it.faceImgUrl) && !TextUtils.isEmpty(it.backImgUrl)) {
                    val list = arrayListOf<String>()
                    list.add(it.faceImgUrl)
                    list.add(it.backImgUrl)
                    binding.imgFaceImgUrlPass.setOnClickListener {
                        ImagePreviewActivity.getInstance(this@BindIdentityCardActivity, list, 0)
                    }
                    binding.imgBackImgUrlPass.setOnClickListener {
                        ImagePreviewActivity.getInstance(this@BindIdentityCardActivity, list, 1)
                    }
                }

            } else {
                // Here the watched fields are filled, so a saved but unverified record with all
                // five values present enables the button straight away.
                binding.llBindId.visibility = View.VISIBLE
                binding.llBindIdPass.visibility = View.GONE
                binding.etRealName.setText(it.trueName)
                binding.etIdCardNo.setText(it.idCardNo)
                binding.etValidDate.setText(it.validDate)
                if (!TextUtils.isEmpty(it.faceImgUrl)) {
                    faceImgUrl = it.faceImgUrl
                    GlideUtil.fetchNormalImage(
                        binding.imgFaceImgUrl,
                        it.faceImgUrl,
                        R.drawable.ic_id_face
                    )
                }
                if (!TextUtils.isEmpty(it.backImgUrl)) {
                    backImgUrl = it.backImgUrl
                    GlideUtil.fetchNormalImage(
                        binding.imgBackImgUrl,
                        it.backImgUrl,
                        R.drawable.ic_id_back
                    )
                }
            }
        }
        //身份证识别结果
        viewModule.ocrLiveData.observe(this) {
            // The OCR result overwrites whatever the user typed, and the change reaches the
            // properties through the watchers.
            binding.etIdCardNo.setText(it.idCardNo)
            binding.etRealName.setText(it.trueName)
            binding.etValidDate.setText(it.validDate)
        }
    }

    //解析身份证图片
    fun parseIdImage() {
        // Parsing needs both images: the first upload alone does nothing, and any later re-upload,
        // once both are present, triggers another parse.
        if (!TextUtils.isEmpty(faceImgUrl) && !TextUtils.isEmpty(backImgUrl)) {
            viewModule.parseIdCardImgInfo(faceImgUrl, backImgUrl)
        }
    }


    override fun getVmClass(): Class<BindIdentityCardViewModel> {
        return BindIdentityCardViewModel::class.java
    }

    override fun onClick(v: View?) {
        // Branches are chosen by comparing the clicked view with the bound views.
        when (v) {
            binding.imgFaceImgUrl -> {//人脸照片
                takePhoto {
                    faceImgUrl = it
                    GlideUtil.fetchNormalImage(binding.imgFaceImgUrl, it)
                    //解析身份证
                    parseIdImage()
                }
            }
            binding.imgBackImgUrl -> {//身份证反面
                takePhoto {
                    backImgUrl = it
                    GlideUtil.fetchNormalImage(binding.imgBackImgUrl, it)
                    //解析身份证
                    parseIdImage()
                }
            }
            // Deleting resets the URL to "" and restores the placeholder image; no parse is
            // requested.
            binding.imgDeleteFaceImgUrl -> {//删除人脸照片
                faceImgUrl = ""
                binding.imgFaceImgUrl.setImageResource(R.drawable.ic_id_face)
            }
            binding.imgDeleteBackImgUrl -> {//删除身份证反面
                backImgUrl = ""
                binding.imgBackImgUrl.setImageResource(R.drawable.ic_id_back)
            }
            binding.btnBind -> {//绑定身份证
                // noQuickClick guards against repeated taps; the current trimmed values are
                // submitted as they stand.
                if (CommonUtil.noQuickClick()) {
                    viewModule.bindIdCard(
                        realName,
                        idCardNo,
                        validDate,
                        faceImgUrl,
                        backImgUrl
                    )
                }
            }
        }
    }

    /**
     * Only the first selected item is used, taking the cropped path when the item was cut. The
     * callback receives the value that uploadImage passes back, and the callers store it as the
     * image URL.
     */
    fun takePhoto(callback: (String) -> Unit) {
        PhotoSelectorUtil.selectPhoto(this, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(selectList: MutableList<LocalMedia>) {
                // An empty selection, like a cancel, does nothing, so the previous URL and image
                // stay in place.
                if (selectList.isNotEmpty()) {
                    val media = selectList[0]
                    val path = if (media.isCut) media.cutPath else media.path
                    viewModule.uploadImage(path) {
                        callback.invoke(it)
                    }
                }
            }

            override fun onCancel() {
            }

        })
    }

}
