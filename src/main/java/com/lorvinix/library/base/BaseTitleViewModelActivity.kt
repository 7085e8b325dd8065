/*
 * Adds a ViewModel to the titled activity. Once the parent has built the title and content,
 * onCreate fetches the instance of getVmClass, hands it this activity as the loading dialog
 * handler, and then calls setObserver. Because of this order, observers can use both binding and
 * viewModule.
 */
package com.lorvinix.library.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lorvinix.library.viewmodel.BaseViewModel

/**
 * 带标题和 viewModule 的activity
 */
abstract class BaseTitleViewModelActivity<T : ViewBinding, TViewModel : BaseViewModel> :
    BaseTitleActivity<T>() {
    @get:JvmName("viewModule")
    lateinit var viewModule: TViewModel

    /** Java-style access, as some callers write it. */
    fun getViewModule(): TViewModel = viewModule

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModule()
        setObserver()
    }


    open fun initViewModule() {
        // The provider is scoped to this activity, so the same instance comes back after a
        // configuration change.
        viewModule = ViewModelProvider(this)[getVmClass()]
        viewModule.setLoadingDialogImp(this)
    }

    abstract fun getVmClass(): Class<TViewModel>

    open fun setObserver() {
    }
}
