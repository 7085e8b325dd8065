/*
 * Loads a page of rebate entries for one member, month and type in one of two directions. The
 * response is split into the entry list for rebateListLiveData and the page's data2 part for
 * data2LiveData. Both values come from the same response but arrive as two separate LiveData
 * updates. Status and failure handling match the other list view models.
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

class RebateDetailViewModel : BaseViewModel() {


    val rebateListLiveData = MutableLiveData<ArrayList<Rebate>>()

    /**
     * Carries the data2 field of the same TradePage whose data fills rebateListLiveData.
     */
    val data2LiveData = MutableLiveData<TradePage.Data2>()

    /**
     * 指定会员的返点明细
     */
    fun listRebate(currentPage:Int,pageSize:Int,index:Int,month:String,memberId:String,type:Int){
        // index 0 selects listOtherToMeMoney, and every other value, including 1 or a negative
        // number, selects listMeToOtherMoney. month, memberId and type are forwarded unchanged.
        val flow = if(index==0){
            MineService.apiB.listOtherToMeMoney(currentPage,pageSize,month,memberId,type)
        }else{
            MineService.apiB.listMeToOtherMoney(currentPage,pageSize,month,memberId,type)
        }
        disposables.add(
                rx(
                        flow,
                        object : Pipeline<BaseBean<TradePage<Rebate>>>() {

                            override fun onSuccess(t: BaseBean<TradePage<Rebate>>) {
                                status.postValue(Status.SUCCESS)
                                // Both posts come from one result, so a null result updates
                                // neither and the previous list and data2 both stay.
                                t.result?.run {
                                    rebateListLiveData.postValue((data))
                                    data2LiveData.postValue(data2)
                                }
                            }

                            override fun onFail(t: BaseBean<TradePage<Rebate>>) {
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
