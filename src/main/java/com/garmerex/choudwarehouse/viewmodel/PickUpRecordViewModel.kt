/*
 * Loads pages of pick-up records for a screen to observe. pickUpOrderForPage passes its paging and
 * filter arguments unchanged to the service through rx and registers the subscription in the
 * inherited disposables. It maps the Pipeline callbacks onto refreshListStatus: SUCCESS, FAIL for
 * a failure response, and ERROR for a thrown exception. Only success also posts data, so
 * recordLiveData keeps its previous list after FAIL or ERROR.
 */
package com.garmerex.choudwarehouse.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.choudwarehouse.bean.PickUpRecord
import com.garmerex.commom.viewmodel.BuyerListViewModel
import com.garmerex.product.api.CloudWarehouseService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page
import com.lorvinix.library.net.rx
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status

class PickUpRecordViewModel : BuyerListViewModel() {

    val recordLiveData = MutableLiveData<ArrayList<PickUpRecord>>()
    val refreshListStatus = MutableLiveData<Status>()

    fun pickUpOrderForPage(currentPage: Int,
                           pageSize: Int,
                           orderFrom: String,
                           productId: String,
                           startDt: String?,
                           endDt: String?){
        disposables.add(
            rx(
                CloudWarehouseService.apiB.pickUpOrderForPage(
                    currentPage,
                    pageSize,
                    orderFrom,
                    productId,
                    startDt,
                    endDt
                ),object : Pipeline<BaseBean<Page<PickUpRecord>>>(){
                    override fun onSuccess(t: BaseBean<Page<PickUpRecord>>) {
                        refreshListStatus.postValue(Status.SUCCESS)
                        // Posts null when the response carries no result, replacing the previous
                        // list.
                        recordLiveData.postValue(t.result?.data)
                    }

                    override fun onFail(t: BaseBean<Page<PickUpRecord>>) {
                        refreshListStatus.postValue(Status.FAIL)
                    }

                    override fun onError(t: Throwable) {
                        refreshListStatus.postValue(Status.ERROR)
                    }
                })
        )
    }
}
