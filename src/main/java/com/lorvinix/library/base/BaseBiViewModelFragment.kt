/*
 * Fragment counterpart of the two-ViewModel activity. The second ViewModel is fragment-scoped, is
 * created after the first, and drives this fragment's loading dialog.
 */
package com.lorvinix.library.base

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lorvinix.library.viewmodel.BaseViewModel

abstract class BaseBiViewModelFragment<T : ViewBinding, TViewModel : BaseViewModel, TViewModel2: BaseViewModel>:BaseViewModelFragment<T, TViewModel>() {
    lateinit var viewModule2: TViewModel2

    abstract fun getVmClass2(): Class<TViewModel2>

    override fun initViewModule() {
        super.initViewModule()
        viewModule2 = ViewModelProvider(this).get(getVmClass2())
        viewModule2.setLoadingDialogImp(this)
    }
}
