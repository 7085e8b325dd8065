/*
 * Loads wallet detail records and monthly wallet totals from MineService.apiB and publishes them
 * through LiveData for the screen to observe. Each request is subscribed with rx and a Pipeline,
 * and the returned subscription is kept in the inherited disposables. listWalletDetails also
 * reports its outcome on the shared status LiveData, while monthMemberStockSummary only updates
 * walletCountInfoLiveData.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.mine.api.MineService
import com.garmerex.mine.bean.WalletCountInfo
import com.garmerex.mine.bean.WalletDetail
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

class WalletDetailViewModel :BaseViewModel(){

  val walletDetailListLiveData = MutableLiveData<ArrayList<WalletDetail>>()
  val walletCountInfoLiveData = MutableLiveData<WalletCountInfo>()

  fun listWalletDetails(createDt: String?, type: String){
    disposables.add(
      MineService.apiB.listWalletDetails(createDt,type)
        .rx(object : Pipeline<BaseBean<ArrayList<WalletDetail>>>() {

          override fun onSuccess(t: BaseBean<ArrayList<WalletDetail>>) {
            status.postValue(Status.SUCCESS)
            val result = t.result
            // A successful reply with a null result still posts SUCCESS but leaves the previously
            // posted list in place.
            if (result != null) {
              walletDetailListLiveData.postValue(result)
            }
          }

          override fun onFail(t: BaseBean<ArrayList<WalletDetail>>) {
            status.postValue(Status.FAIL)
            showFail(t.errorMsg)
          }

          override fun onError(t: Throwable) {
            status.postValue(Status.ERROR)
            ToastUtil.showNewWorkError()
          }
        })
    )
  }

  //按月份查询钱包统计信息
  fun monthMemberStockSummary(createDt: String?){
    disposables.add(
      MineService.apiB.walletCountInfo(createDt)
        .rx(object : Pipeline<BaseBean<WalletCountInfo>>() {

          override fun onSuccess(t: BaseBean<WalletCountInfo>) {
            // Unlike the list request, the result is posted without a null check, so observers can
            // receive null, and no status is posted.
            walletCountInfoLiveData.postValue(t.result)
          }

          override fun onFail(t: BaseBean<WalletCountInfo>) {

          }

          override fun onError(t: Throwable) {

          }
        })
    )
  }
}
