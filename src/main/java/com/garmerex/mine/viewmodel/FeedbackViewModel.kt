/*
 * Each call subscribes one request and adds it to disposables. Results arrive in the LiveData
 * fields, which the screen observes. getParentUser and feedbackTypes override only onSuccess.
 * feedbackAdd and feedBackList share StatusPipeline, which wraps the request in the loading state.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.commom.viewmodel.UploadViewModel
import com.garmerex.mine.api.MineService
import com.garmerex.mine.bean.Feedback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page
import com.lorvinix.library.bean.User
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil

/**
 * Complaints about the wholesaler: who it is, the types to choose from, adding one and the list.
 * Only feedbackAdd and feedBackList post status; a new complaint posts the "Feedback" event too.
 */
class FeedbackViewModel : UploadViewModel() {
    /**
     * Posted only when the answer carries a user. A null result leaves the last value in place.
     */
    val parentUserLiveData = MutableLiveData<User>()
    val feedbackTypeList = MutableLiveData<ArrayList<String>>()
    val feedbackListLiveData = MutableLiveData<ArrayList<Feedback>>()

    fun getParentUser() {
        disposables.add(MineService.apiB.getParentUser().rx(object : Pipeline<BaseBean<User>>() {
            override fun onSuccess(t: BaseBean<User>) {
                t.result?.let { parentUserLiveData.postValue(it) }
            }
        }))
    }

    fun feedbackTypes() {
        disposables.add(MineService.apiB.feedBackSupportTypes().rx(object : Pipeline<BaseBean<ArrayList<String>>>() {
            override fun onSuccess(t: BaseBean<ArrayList<String>>) {
                // A null result posts an empty list, so observers still receive a value.
                feedbackTypeList.postValue(t.result ?: arrayListOf())
            }
        }))
    }

    /**
     * content and image may be null and are passed on as given, along with score and type.
     */
    fun feedbackAdd(score: Int, type: String, content: String?, image: String?) {
        disposables.add(MineService.apiB.feedbackAdd(score, type, content, image).rx(object : StatusPipeline<Any>() {
            override fun onSuccess(t: BaseBean<Any>) {
                hideLoading()
                showSuccess(t.errorMsg)
                status.postValue(Status.SUCCESS)
                // The event key is the simple class name of Feedback, and the payload is an empty
                // string that observers only need to receive.
                LiveEventBus.get<String>(Feedback::class.java.simpleName).post("")
            }
        }))
    }

    fun feedBackList(page: Int, pageSize: Int) {
        disposables.add(MineService.apiB.feedBackList(page, pageSize).rx(object : StatusPipeline<Page<Feedback>>() {
            override fun onSuccess(t: BaseBean<Page<Feedback>>) {
                hideLoading()
                status.postValue(Status.SUCCESS)
                // The result is copied into a new ArrayList. A missing page or missing data posts
                // an empty list.
                feedbackListLiveData.postValue(ArrayList(t.result?.data ?: listOf()))
            }
        }))
    }

    /**
     * Shared onStart, onFail and onError handlers. Each subclass supplies onSuccess and must hide
     * the loading itself.
     */
    private abstract inner class StatusPipeline<T> : Pipeline<BaseBean<T>>() {
        override fun onStart() {
            showLoading()
            status.postValue(Status.START)
        }

        override fun onFail(t: BaseBean<T>) {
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
}
