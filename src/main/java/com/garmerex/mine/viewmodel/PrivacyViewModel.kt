/*
 * Fetches an article detail by id and exposes it through privacyDetail, reporting START, SUCCESS,
 * FAIL or ERROR on the inherited status LiveData. It shows no loading indicator or failure
 * message, so the UI must react to status alone.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.mine.api.MineService
import com.garmerex.mine.bean.PrivacyDetail
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.viewmodel.BaseViewModel

class PrivacyViewModel : BaseViewModel() {
    val privacyDetail = MutableLiveData<PrivacyDetail>()

    fun getArticleDetail(id: String) {
        disposables.add(
            rx(
                MineService.apiSta
                    .getArticleDetail(id),
                object : Pipeline<BaseBean<PrivacyDetail>>() {
                    override fun onSuccess(t: BaseBean<PrivacyDetail>) {
                        status.postValue(Status.SUCCESS)
                        // LiveData.setValue must run on the main thread, so this relies on
                        // onSuccess being delivered there. Unlike the sibling view models, a null
                        // result is stored as well, which clears any earlier detail.
                        privacyDetail.value = t.result
                    }

                    override fun onFail(t: BaseBean<PrivacyDetail>) {
                        status.postValue(Status.FAIL)
                    }

                    override fun onError(t: Throwable) {
                        status.postValue(Status.ERROR)
                    }

                    // super.onStart keeps the base Pipeline's start behaviour before START is
                    // posted.
                    override fun onStart() {
                        super.onStart()
                        status.postValue(Status.START)
                    }
                })
        )
    }
}
