/*
 * Plain binding activity with a ViewModel. onCreate sets up the view first, then fetches the
 * getVmClass instance, registers this activity as its loading dialog handler, and calls
 * setObserver, which can rely on both fields.
 */
package com.lorvinix.library.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lorvinix.library.viewmodel.BaseViewModel

/**
 * 带viewModule 的activity
 */
abstract class BaseViewModelActivity<T : ViewBinding, TViewModel : BaseViewModel> :
    BaseViewBindingActivity<T>() {

    @get:JvmName("viewModule")
    lateinit var viewModule: TViewModel

    /** Java-style access, as some callers write it. */
    fun getViewModule(): TViewModel = viewModule

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModule()
        setObserver()
    }

    /**
     * Not open, unlike the other ViewModel bases, so subclasses cannot change how the instance is
     * obtained.
     */
    fun initViewModule() {
        viewModule = ViewModelProvider(this)[getVmClass()]
        viewModule.setLoadingDialogImp(this)
    }

    abstract fun getVmClass(): Class<TViewModel>

    open fun setObserver() {
    }

}
