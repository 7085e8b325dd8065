/*
 * Fetches the poster product list through HomeService and publishes it on posterListLiveData,
 * while mirroring the request lifecycle into the shared status LiveData and the loading indicator.
 */
package com.garmerex.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.home.api.HomeService
import com.garmerex.home.bean.PosterProduct
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.viewmodel.BaseViewModel

class HomePosterViewModel : BaseViewModel() {
    val posterListLiveData: MutableLiveData<ArrayList<PosterProduct>> = MutableLiveData()

    fun listPosterProduct() {
        // The subscription is kept in the inherited disposables; each terminal callback pairs
        // hideLoading with the showLoading from onStart, so the indicator is dismissed on success,
        // fail and error alike.
        disposables.add(HomeService.apiB.listPosterProduct().rx(object :
            Pipeline<BaseBean<ArrayList<PosterProduct>>>() {
            override fun onStart() {
                showLoading()
                status.postValue(Status.START)
            }

            override fun onSuccess(t: BaseBean<ArrayList<PosterProduct>>) {
                hideLoading()
                status.postValue(Status.SUCCESS)
                // postValue lets these callbacks run off the main thread; the result is posted
                // without a null check.
                posterListLiveData.postValue(t.result)
            }

            override fun onFail(t: BaseBean<ArrayList<PosterProduct>>) {
                hideLoading()
                status.postValue(Status.FAIL)
            }

            override fun onError(t: Throwable) {
                hideLoading()
                status.postValue(Status.ERROR)
            }
        }))
    }
}
