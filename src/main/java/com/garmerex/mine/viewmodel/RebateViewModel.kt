/*
 * Loads a page of rebate entries for an optional month with no member or type filter, choosing
 * between listOtherToMe and listMeToOther. It posts the entry list and the page's data2 to
 * separate LiveData. The outcome goes to the inherited status LiveData, and failures show a
 * message or the network toast.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.mine.api.MineService
import com.garmerex.mine.bean.Rebate
import com.garmerex.mine.bean.TradePage
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel
import java.util.ArrayList

class RebateViewModel : BaseViewModel() {


    val rebateListLiveData = MutableLiveData<ArrayList<Rebate>>()

    val data2LiveData = MutableLiveData<TradePage.Data2>()

    /**
     * month is nullable and forwarded as is, so the service decides what a null month means. index
     * 0 picks listOtherToMe, and any other value, for example 1 or 2, picks listMeToOther.
     */
    fun listRebate(currentPage:Int,pageSize:Int,index:Int,month:String?){
        val flow = if(index==0){
            MineService.apiB.listOtherToMe(currentPage,pageSize,month)
        }else{
            MineService.apiB.listMeToOther(currentPage,pageSize,month)
        }
        disposables.add(
                rx(
                        flow,
                        object : Pipeline<BaseBean<TradePage<Rebate>>>() {

                            override fun onSuccess(t: BaseBean<TradePage<Rebate>>) {
                                status.postValue(Status.SUCCESS)
                                // Observers of both LiveData get two separate updates from this
                                // one response, and a null result posts neither.
                                t.result?.run {
                                    rebateListLiveData.postValue((data))
                                    data2LiveData.postValue(this.data2)
                                }
                            }

                            override fun onFail(t: BaseBean<TradePage<Rebate>>) {
                                status.postValue(Status.FAIL)
                                showFail(t.errorMsg)
                            }

                            // Only the generic network toast is shown. The Throwable is neither
                            // posted nor passed on.
                            override fun onError(t: Throwable) {
                                status.postValue(Status.ERROR)
                                ToastUtil.showNewWorkError()
                            }
                        }))
    }


}
