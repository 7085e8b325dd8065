/*
 * Adds a second ViewModel to the title activity. After the parent sets up the first one, the
 * second comes from the same activity-scoped provider and uses this activity's loading dialog.
 */
package com.lorvinix.library.base

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.lorvinix.library.viewmodel.BaseViewModel

/**
 *  [TViewModel]对应父类的[BaseViewModel]
 *  [TViewModel2]为扩展ViewMode
 */
abstract class BaseBiTitleViewModelActivity<T : ViewBinding, TViewModel : BaseViewModel, TViewModel2 :BaseViewModel>:BaseTitleViewModelActivity<T, TViewModel>() {

    lateinit var viewModule2: TViewModel2

    abstract fun getVmClass2(): Class<TViewModel2>

    override fun initViewModule() {
        super.initViewModule()
        viewModule2 = ViewModelProvider(this).get(getVmClass2())
        viewModule2.setLoadingDialogImp(this)
    }
}
