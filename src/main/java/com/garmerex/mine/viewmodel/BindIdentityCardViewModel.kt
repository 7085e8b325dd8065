/*
 * Drives the identity-card binding screen: it uploads card photos, asks the server to read the two
 * uploaded images, loads the card already bound and submits a new binding. Each method builds one
 * MineService.apiB request, wraps it with rx and a Pipeline whose callbacks route the outcome, and
 * keeps the subscription in disposables. Results reach the screen through ocrLiveData,
 * idCardLiveData, the inherited status, the upload callback and toast messages.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.commom.viewmodel.UploadViewModel
import com.garmerex.mine.api.MineService
import com.garmerex.mine.bean.IDCard
import com.garmerex.mine.bean.OcrInfo
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.User
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.util.UserUtil
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class BindIdentityCardViewModel : UploadViewModel() {
    /**
     * Receives the recognised card fields from parseIdCardImgInfo; the LiveData is created lazily
     * on first access.
     */
    val ocrLiveData: MutableLiveData<OcrInfo> by lazy { MutableLiveData() }

    /**
     * Receives the bound card returned by idCardInfo.
     */
    val idCardLiveData: MutableLiveData<IDCard> by lazy { MutableLiveData() }

    /**
     * 绑定身份证
     *
     */
    fun bindIdCard(realName: String,
                   idCardNo: String,
                   validDate: String,
                   faceImgUrl: String, backImgUrl: String) {
        // The five fields are sent as one map under these exact keys, with no local validation of
        // any of them.
        disposables.add(rx(
            MineService.apiB.bindIdCard(
                mapOf("realName" to realName,
                    "idCardNo" to idCardNo,
                    "validDate" to validDate,
                    "faceImgUrl" to faceImgUrl,
                    "backImgUrl" to backImgUrl)),
            object : Pipeline<BaseBean<Any>>() {
                override fun onStart() {
                    showLoading()
                }

                // hideLoading comes first in every terminal callback so the indicator shown in
                // onStart is dismissed. On success the server's errorMsg is shown as the
                // confirmation text. The locally cached user then gets the submitted name and
                // number and is saved, so other screens can read them without reloading. SUCCESS
                // is posted last.
                override fun onSuccess(t: BaseBean<Any>) {
                    hideLoading()
                    showSuccess(t.errorMsg)
                    val user = UserUtil.getUser()
                    user.trueName = realName
                    user.idCard = idCardNo
                    UserUtil.saveUser(user)
                    status.postValue(Status.SUCCESS)
                }

                // Neither failure path posts to status, so observers of status only ever see
                // SUCCESS from this call.
                override fun onFail(t: BaseBean<Any>) {
                    hideLoading()
                    showFail(t.errorMsg)
                }

                override fun onError(t: Throwable) {
                    hideLoading()
                    ToastUtil.showNewWorkError()
                }
            }
        ))
    }

    /**
     * 查看身份认证
     */
    fun idCardInfo() {
        disposables.add(rx(
            MineService.apiB.idCardInfo(),
            object : Pipeline<BaseBean<IDCard>>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: BaseBean<IDCard>) {
                    hideLoading()
                    // The result is posted as received, without the null check used in the other
                    // view models.
                    idCardLiveData.postValue(t.result)
                }

                override fun onFail(t: BaseBean<IDCard>) {
                    hideLoading()
                    showFail(t.errorMsg)
                }

                override fun onError(t: Throwable) {
                    hideLoading()
                    ToastUtil.showNewWorkError()
                }
            }
        ))
    }

    /**
     * 上传图片 无Progress
     */
    fun uploadIdCard(filePath: String, callback: (string: String) -> Unit) {
        // The path is not checked here. OkHttp reads the file when the body is written, and the
        // part is named image, with the file's own name as the filename.
        val file = File(filePath)
        val requestBody: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val body = MultipartBody.Part.createFormData("image", file.name, requestBody)
        disposables.add(rx(
            MineService.apiB.uploadIdCard(body),
            object : Pipeline<BaseBean<Any>>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: BaseBean<Any>) {
                    hideLoading()
                    // The server result is cast straight to String, so it must be a string for the
                    // callback to run; the callback is not invoked on failure or error.
                    callback.invoke(t.result as String)
                }

                override fun onFail(t: BaseBean<Any>) {
                    hideLoading()
                    showFail(t.errorMsg)
                }

                override fun onError(t: Throwable) {
                    hideLoading()
                    ToastUtil.showNewWorkError()
                }
            }))
    }

    /**
     * 识别正反面照片
     */
    fun parseIdCardImgInfo(faceImgUrl: String, backImgUrl: String) {
        disposables.add(rx(
            MineService.apiB.parseIdCardImgInfo(faceImgUrl, backImgUrl),
            object : Pipeline<BaseBean<OcrInfo>>() {
                // Recognition runs without a loading indicator and without touching status; only
                // ocrLiveData or a message reports the outcome.
                override fun onSuccess(t: BaseBean<OcrInfo>) {
                    ocrLiveData.postValue(t.result)
                }

                override fun onFail(t: BaseBean<OcrInfo>) {
                    showFail(t.errorMsg)
                }

                override fun onError(t: Throwable) {
                    ToastUtil.showNewWorkError()
                }
            }
        ))
    }
}
