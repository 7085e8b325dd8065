/*
 * Base for view models: holds a Status LiveData for observers and a CompositeDisposable that is
 * cleared in onCleared, and forwards loading and toast calls to an injected ILoadingDialog and
 * ToastUtil.
 */
package com.lorvinix.library.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lorvinix.library.App
import com.lorvinix.library.base.ILoadingDialog
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.ToastUtil

import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel() {

    @JvmField
    val status = MutableLiveData<Status>()

    /** Java-style access, as some callers write it. */
    fun getStatus(): MutableLiveData<Status> = status

    protected val disposables = CompositeDisposable()

    private var loadingDialogImp: ILoadingDialog? = null

    /**
     * Until this is set, or once it is set to null, showLoading and hideLoading do nothing.
     */
    fun setLoadingDialogImp(loadingDialogImp: ILoadingDialog?) {
        this.loadingDialogImp = loadingDialogImp
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun showLoading() {
        loadingDialogImp?.showLoadingDialog()
    }

    fun hideLoading() {
        loadingDialogImp?.hideLoadingDialog()
    }

    /**
     * A null message falls back to a fixed default text, and the toast is shown through
     * App.instance.
     */
    fun showFail(string: String?) {
        ToastUtil.showCustomerView(App.instance,false,string?:"出错了")
    }

    fun showSuccess(string: String?) {
        ToastUtil.showCustomerView(App.instance,true,string?:"操作成功")
    }
}
