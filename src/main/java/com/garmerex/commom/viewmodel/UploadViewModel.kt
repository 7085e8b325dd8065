/*
 * Uploads one image file as a multipart form part named file and hands the returned string to a
 * caller-supplied callback. A loading indicator covers the request. A server failure shows its
 * error message and a transport error shows the network-error toast; in both cases the callback is
 * never invoked.
 */
package com.garmerex.commom.viewmodel

import com.garmerex.commom.api.CommonService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

open class UploadViewModel : BaseViewModel() {
    open fun uploadImage(
        filePath: String,
        callback: (String) -> Unit
    ) {
        val file = File(filePath)
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

        // The part keeps the file's own name as its filename.
        val imagePart = MultipartBody.Part
            .createFormData("file", file.name, requestFile)

        disposables.add(
            CommonService.apiB.uploadImageFile( imagePart).rx(object : Pipeline<BaseBean<String>>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: BaseBean<String>) {
                    hideLoading()
                    // A success whose result is null ends silently, without calling back or
                    // showing any message.
                    t.result?.let { callback(it) }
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
}
