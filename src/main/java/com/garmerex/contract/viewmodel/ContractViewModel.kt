/*
 * Loads contract lists and the current identity through ContractService.apiB, wrapping each call
 * with rx and a Pipeline whose callbacks publish results into LiveData for the screen to observe.
 * Every subscription is added to the inherited disposables. The two getContractList overloads feed
 * the same contractListLiveData but report their outcome on different status fields: the filtered
 * one on refreshListStatus, the plain one on the inherited status. getIdentity posts to
 * identityLiveData on both success and server failure, so an observer receives a Contract value
 * for either outcome.
 */
package com.garmerex.contract.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.contract.api.ContractService
import com.garmerex.contract.bean.Contract
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

/**
 * Describe：合同viewmodel
 *
 */
open class ContractViewModel : BaseViewModel() {

    /**
     * Holds the data list of the latest page; it is replaced, not appended, each time either
     * getContractList overload succeeds with a non-null result.
     */
    val contractListLiveData=MutableLiveData<ArrayList<Contract>>()

    val identityLiveData = MutableLiveData<Contract>()

    /**
     * 刷新列表状态
     */
    val refreshListStatus = MutableLiveData<Status>()

    /**
     * 获取合同列表
     */
    fun getContractList(
        currentPage: Int,
        pageSize: Int,
        contractType: Int? = null,
        contractStatus: Int? = null,
        contractNum: String?,
        buyerName: String?,
        buyerPhone: String?,
        startDt: String?,
        endDt: String?,
    ) {
        // Only this overload passes the number, buyer and date filters, and it reports its outcome
        // on refreshListStatus so a refresh indicator can be driven separately from the shared
        // status.
        disposables.add(rx(
            ContractService.apiB.getContractList(currentPage, pageSize, contractType, contractStatus,contractNum,buyerName,buyerPhone,startDt,endDt),
            object : Pipeline<BaseBean<Page<Contract>>>() {
                override fun onSuccess(t: BaseBean<Page<Contract>>) {
                    refreshListStatus.postValue(Status.SUCCESS)
                    // A success with a null result still posts SUCCESS but leaves the previous
                    // list in place.
                    t.result?.let { contractListLiveData.postValue(it.data) }
                }

                override fun onFail(t: BaseBean<Page<Contract>>) {
                    refreshListStatus.postValue(Status.FAIL)
                    showFail(t.errorMsg)
                }

                override fun onError(t: Throwable) {
                    refreshListStatus.postValue(Status.ERROR)
                    ToastUtil.showNewWorkError()
                }
            }
        ))
    }
    fun getContractList(
            currentPage: Int,
            pageSize: Int,
            contractType: Int? = null,
            contractStatus: Int? = null
    ){
        disposables.add(rx(
            ContractService.apiB.getContractList(currentPage, pageSize, contractType, contractStatus),
            object : Pipeline<BaseBean<Page<Contract>>>() {
                override fun onSuccess(t: BaseBean<Page<Contract>>) {
                    status.postValue(Status.SUCCESS)
                    t.result?.let {
                        contractListLiveData.postValue(it.data)
                    }
                }
                override fun onFail(t: BaseBean<Page<Contract>>) {
                    status.postValue(Status.FAIL)
                    showFail(t.errorMsg)
                }
                override fun onError(t: Throwable) {
                    status.postValue(Status.ERROR)
                    ToastUtil.showNewWorkError()
                }
            }
        ))
    }

    fun getIdentity() {
        disposables.add(rx(
            ContractService.apiB.getIdentity(false),
            object : Pipeline<BaseBean<Contract>>() {
                override fun onSuccess(t: BaseBean<Contract>) {
                    status.postValue(Status.SUCCESS)
                    identityLiveData.postValue(t.result)
                }
                override fun onFail(t: BaseBean<Contract>) {
                    status.postValue(Status.SUCCESS)
                    // A server failure becomes a marker Contract whose contractType is -99 and
                    // whose contractNum carries the error message, so observers of
                    // identityLiveData can tell it apart from a real identity by checking
                    // contractType.
                    identityLiveData.postValue(Contract().apply {
                        contractType=-99
                        contractNum=t.errorMsg
                    })
                    showFail(t.errorMsg)
                }
                // Left empty, so nothing is done when this request starts.
                override fun onStart() {

                }

                override fun onError(t: Throwable) {
                    status.postValue(Status.ERROR)
                    ToastUtil.showNewWorkError()
                }
            }
        ))
    }
}
