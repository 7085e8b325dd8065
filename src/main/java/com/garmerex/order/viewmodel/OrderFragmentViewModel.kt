/*
 * Loads data for the order screen over the network: the current city activity plus buyer, seller
 * and retail order statistics. Each has its own method and its own LiveData. Every request is
 * wrapped by rx with a Pipeline callback, and its subscription is added to the inherited
 * disposables. The three statistics methods all report outcomes through the shared status
 * LiveData, so an observer of status cannot tell which request a value came from.
 */
package com.garmerex.order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.order.api.OrderService.apiB
import com.garmerex.order.bean.BuyerOrderStatistics
import com.garmerex.order.bean.CurrentCityActivity
import com.garmerex.order.bean.SellerOrderStatistics
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.rx
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.viewmodel.BaseViewModel

class OrderFragmentViewModel : BaseViewModel() {
    val currentCityActivityLiveData = MutableLiveData<CurrentCityActivity>()
    val buyerOrderStatisticsLiveData = MutableLiveData<BuyerOrderStatistics>()
    val sellerOrderStatisticsLiveData = MutableLiveData<SellerOrderStatistics>()
    val retailOrderStatisticsLiveData = MutableLiveData<BuyerOrderStatistics>()

    /**
     * Only success is handled; a failure or error leaves both currentCityActivityLiveData and
     * status untouched.
     */
    fun getCurrentCityActivity(){
        disposables.add(
            apiB.getCurrentCityActivity()
                .rx(object : Pipeline<BaseBean<CurrentCityActivity>>() {
                    override fun onSuccess(t: BaseBean<CurrentCityActivity>) {
                        // The result is posted as it is, with no null check.
                        currentCityActivityLiveData.postValue(t.result)
                    }
                })
        )
    }

    fun buyerOrderStatistics() {
        disposables.add(apiB.buyerOrderStatistics(null).rx(object :
            Pipeline<BaseBean<BuyerOrderStatistics>>() {
            override fun onSuccess(t: BaseBean<BuyerOrderStatistics>) {
                // SUCCESS is posted before the data, so status observers run before the statistics
                // observers see the new value.
                status.postValue(Status.SUCCESS)
                buyerOrderStatisticsLiveData.postValue(t.result)
            }

            override fun onFail(t: BaseBean<BuyerOrderStatistics>) {
                status.postValue(Status.FAIL)
            }

            override fun onError(t: Throwable) {
                status.postValue(Status.ERROR)
            }


        }))
    }

    fun sellerOrderStatistics() {
        // Unlike the buyer and retail calls, success here posts only the data and no status.
        disposables.add(apiB.sellerOrderStatistic().rx(object :
            Pipeline<BaseBean<SellerOrderStatistics>>() {
            override fun onSuccess(t: BaseBean<SellerOrderStatistics>) {
                sellerOrderStatisticsLiveData.postValue(t.result)
            }

            override fun onFail(t: BaseBean<SellerOrderStatistics>) {
                status.postValue(Status.FAIL)
            }

            override fun onError(t: Throwable) {
                status.postValue(Status.ERROR)
            }
        }))
    }

    /**
     * Calls the same endpoint as buyerOrderStatistics but passes orderType instead of null. It
     * writes to retailOrderStatisticsLiveData, so both results can be observed side by side.
     */
    fun retailOrderStatistics(orderType:Int) {
        disposables.add(apiB.buyerOrderStatistics(orderType).rx(object :
            Pipeline<BaseBean<BuyerOrderStatistics>>() {
            override fun onSuccess(t: BaseBean<BuyerOrderStatistics>) {
                status.postValue(Status.SUCCESS)
                retailOrderStatisticsLiveData.postValue(t.result)
            }

            override fun onFail(t: BaseBean<BuyerOrderStatistics>) {
                status.postValue(Status.FAIL)
            }

            override fun onError(t: Throwable) {
                status.postValue(Status.ERROR)
            }

        }))
    }
}
