/*
 * Loads a paged BillResult report and posts it to billResultLiveData. The endpoint is either
 * getParentUserReport or getChildUserReport, chosen by whether memberId is empty. The outcome goes
 * to the inherited status LiveData, and failures also show a message.
 */
package com.garmerex.mine.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garmerex.mine.api.MineService
import com.garmerex.mine.bean.BillResult
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

class OrderReportViewModel : BaseViewModel() {


    val billResultLiveData = MutableLiveData<BillResult>()

    fun getUser(
        memberId: String?,
        currentPage: Int,
        pageSize: Int,
        startDt: String?,
        endDt: String?
    ) {
        // TextUtils.isEmpty treats null and "" alike, so both pick getParentUserReport. Any
        // non-empty memberId, such as "42", picks getChildUserReport and is passed as its last
        // argument. startDt and endDt are forwarded as given, even when null.
        var flow  = if(TextUtils.isEmpty(memberId)){
            MineService.apiB.getParentUserReport(currentPage, pageSize, startDt, endDt)
        }else{
            MineService.apiB.getChildUserReport(currentPage, pageSize, startDt, endDt,memberId)
        }

        disposables.add(
            rx(
                flow,
                object : Pipeline<BaseBean<BillResult>>() {
                    override fun onSuccess(t: BaseBean<BillResult>) {
                        status.postValue(Status.SUCCESS)
                        // The BillResult object itself is posted. A null result posts nothing and
                        // leaves the previous report in place.
                        t.result?.run {
                            billResultLiveData.postValue(this)
                        }
                    }

                    override fun onFail(t: BaseBean<BillResult>) {
                        status.postValue(Status.FAIL)
                        showFail(t.errorMsg)
                    }

                    override fun onError(t: Throwable) {
                        status.postValue(Status.ERROR)
                        ToastUtil.showNewWorkError()
                    }
                }))
    }

}
