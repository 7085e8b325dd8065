/*
 * Backs the product-complaint screens: it loads the complaint categories, submits a complaint with
 * up to six image strings and pages through submitted complaints. Each call builds a
 * MineService.apiB request and routes the Pipeline callbacks to LiveData, status and toasts. A
 * successful submission also posts on a LiveEventBus channel so that other screens listening on it
 * can react.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.commom.viewmodel.UploadViewModel
import com.garmerex.mine.api.MineService
import com.garmerex.mine.bean.ComplainProduct
import com.garmerex.mine.bean.ComplainProductCategory
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page
import com.lorvinix.library.bean.User
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import java.util.ArrayList

class ComplainProductViewModel : UploadViewModel() {
    /**
     * Filled by supportComplainTypes with the category list exactly as returned.
     */
    val categoryListLiveData: MutableLiveData<ArrayList<ComplainProductCategory>> by lazy { MutableLiveData() }

    val parentUserLiveData: MutableLiveData<User> by lazy { MutableLiveData() }

    val complainProductListLiveData: MutableLiveData<ArrayList<ComplainProduct>> by lazy { MutableLiveData() }

    /**
     * 商品投诉类别
     */
    fun supportComplainTypes() {
        // Only onSuccess is overridden, so this class adds no loading indicator, status change or
        // message for this call.
        disposables.add(rx(
            MineService.apiB.supportComplainTypes(),
            object : Pipeline<BaseBean<ArrayList<ComplainProductCategory>>>() {
                override fun onSuccess(t: BaseBean<ArrayList<ComplainProductCategory>>) {
                    categoryListLiveData.postValue(t.result)
                }
            }
        ))
    }

    /**
     * 商品投诉反馈
     */
    fun feedbackAdd(productCategory: String?,
               productName: String?,
               productQuestion: String?,
               content: String?, image: String?, image2: String?,
               image3: String?, image4: String?, image5: String?,
               image6: String?) {
        // All ten values are passed positionally and may be null; their order must match the
        // parameters of addComplain, from image through image6.
        disposables.add(rx(
            MineService.apiB.addComplain(productCategory, productName, productQuestion, content,
                image, image2, image3, image4, image5, image6),
            object : Pipeline<BaseBean<Any>>() {
                override fun onStart() {
                    showLoading()
                }

                // After the success message, an empty string is posted on the channel named after
                // ComplainProduct's simple class name. The payload carries nothing, so subscribers
                // react only to the post itself.
                override fun onSuccess(t: BaseBean<Any>) {
                    hideLoading()
                    status.postValue(Status.SUCCESS)
                    showSuccess(t.errorMsg)
                    val bind = LiveEventBus.get(ComplainProduct::class.java.simpleName, String::class.java)
                    bind.post("")
                }

                // Failure and error both hide the indicator shown in onStart, then post their
                // status and show a message.
                override fun onFail(t: BaseBean<Any>) {
                    hideLoading()
                    status.postValue(Status.FAIL)
                    showFail(t.errorMsg)
                }

                override fun onError(t: Throwable) {
                    hideLoading()
                    status.postValue(Status.ERROR)
                    ToastUtil.showNewWorkError()
                }
            }
        ))
    }

    /**
     * 反馈列表
     */
    fun feedBackList(currentPage: Int, pageSize: Int) {
        disposables.add(rx(
            MineService.apiB.listComplains(currentPage, pageSize),
            object : Pipeline<BaseBean<Page<ComplainProduct>>>() {
                // Each page's data list replaces the previous LiveData value; a null result still
                // posts SUCCESS.
                override fun onSuccess(t: BaseBean<Page<ComplainProduct>>) {
                    status.postValue(Status.SUCCESS)
                    t.result?.let { complainProductListLiveData.postValue(it.data) }
                }

                override fun onFail(t: BaseBean<Page<ComplainProduct>>) {
                    status.postValue(Status.FAIL)
                    showFail(t.errorMsg)
                }

                override fun onError(t: Throwable) {
                    status.postValue(Status.ERROR)
                    ToastUtil.showNewWorkError()
                }
            }
        ))
    }
}
