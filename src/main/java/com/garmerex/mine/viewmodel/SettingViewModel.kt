/*
 * Updates the user's profile settings: it uploads a new avatar image as a multipart request and
 * changes the stored gender. Both methods show loading while the request runs and report server
 * text with showSuccess or showFail. They hand results back through a callback rather than
 * LiveData, and the callback runs only on success.
 */
package com.garmerex.mine.viewmodel

import com.garmerex.mine.api.MineService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class SettingViewModel : BaseViewModel() {

    /**
     * 更新头像
     */
    fun uploadHeader(filePath: String, callback: (avatarPath: String) -> Unit) {
        // File(filePath) does not check that the file exists; OkHttp reads the file only when the
        // request body is written.
        val imgFile: File = File(filePath)
        val requestFile = imgFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The form field name is "image", and the file's own name goes in as the filename.
        val body = MultipartBody.Part.createFormData("image", imgFile.name, requestFile)
        disposables.add(MineService.apiB.updateHead(body)
            .rx(object : Pipeline<BaseBean<String>>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: BaseBean<String>) {
                    hideLoading()
                    showSuccess(t.errorMsg)
                    // A null result skips the callback, so the caller gets no avatar path and no
                    // notice of it.
                    t.result?.let {
                        callback(it)
                    }
                }

                override fun onFail(t: BaseBean<String>) {
                    hideLoading()
                    showFail(t.errorMsg)
                }

                override fun onError(t: Throwable) {
                    hideLoading()
                    ToastUtil.showNewWorkError()
                }
            })
        )
    }

    fun setGender(gender: Int, callback: () -> Unit) {
        // The gender is sent as a one-entry map under the key "gender".
        val map = mapOf("gender" to gender)
        disposables.add(
            MineService.apiB.updateGender(map)
                .rx(object : Pipeline<BaseBean<Any>>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: BaseBean<Any>) {
                        hideLoading()
                        showSuccess(t.errorMsg)
                        callback()
                    }

                    override fun onFail(t: BaseBean<Any>) {
                        hideLoading()
                        showFail(t.errorMsg)
                    }

                    override fun onError(t: Throwable) {
                        hideLoading()
                        ToastUtil.showNewWorkError()
                    }
                })
        )
    }
}
