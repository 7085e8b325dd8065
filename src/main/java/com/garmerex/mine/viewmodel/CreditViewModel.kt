/*
 * Loads the current user's credit records one page at a time and posts each page's list to
 * creditListLiveData. The status value marks success, server failure or network error.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.mine.api.MineService
import com.garmerex.mine.bean.Credit
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel
import java.util.ArrayList

class CreditViewModel : BaseViewModel() {
    val creditListLiveData: MutableLiveData<ArrayList<Credit>> by lazy { MutableLiveData() }

    fun myCredits(currentPage: Int, pageSize: Int) {
        disposables.add(rx(
            MineService.apiB.myCredits(currentPage, pageSize),
            object : Pipeline<BaseBean<Page<Credit>>>() {
                // Status is posted before the list. A null result leaves the list unchanged but
                // still reports SUCCESS.
                override fun onSuccess(t: BaseBean<Page<Credit>>) {
                    status.postValue(Status.SUCCESS)
                    t.result?.let { creditListLiveData.postValue(it.data) }
                }

                override fun onFail(t: BaseBean<Page<Credit>>) {
                    status.postValue(Status.FAIL)
                    showFail(t.errorMsg)
                }

                // Network errors show a generic toast instead of a server message, because only a
                // Throwable is available here.
                override fun onError(t: Throwable) {
                    status.postValue(Status.ERROR)
                    ToastUtil.showNewWorkError()
                }
            }
        ))
    }
}
