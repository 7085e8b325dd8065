/*
 * Gives a fragment a ViewModel that is created in onCreate. After that, the fragment is registered
 * as the ViewModel's loading dialog handler and setObserver is called.
 */
package com.lorvinix.library.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lorvinix.library.viewmodel.BaseViewModel

/**
 * 带viewModule 的fragment
 */
abstract class BaseViewModelFragment<T : ViewBinding, TViewModel : BaseViewModel> :
    BaseFragment<T>() {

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
        // Passing this scopes the ViewModel to the fragment rather than its activity, so sibling
        // fragments each get their own instance.
        viewModule = ViewModelProvider(this)[getVmClass()]
        viewModule.setLoadingDialogImp(this)
    }

    abstract fun getVmClass(): Class<TViewModel>

    open fun setObserver() {
    }
}
