/*
 * Loads one page of the user's coupons filtered by a status code and publishes that page's items
 * through couponListLiveData. The inherited status LiveData reports success, failure or network
 * error. The request's subscription is added to the inherited disposables.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garmerex.commom.bean.Coupon
import com.garmerex.mine.api.MineService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

class AccountCouponsViewModel: BaseViewModel() {
    val couponListLiveData = MutableLiveData<ArrayList<Coupon>>()

    fun userCouponList(currentPage:Int, pageSize:Int, couponStatus:Int) {
        disposables.add(
            rx(MineService.apiB.userCouponList(currentPage, pageSize, couponStatus), object :
                Pipeline<BaseBean<Page<Coupon>>>() {

                // Status becomes SUCCESS before the list is posted, even when result is null. In
                // that case no list is posted, so observers keep the last page they received.
                override fun onSuccess(t: BaseBean<Page<Coupon>>) {
                    this@AccountCouponsViewModel.status.postValue(Status.SUCCESS)
                    t.result?.run {
                        couponListLiveData.postValue(data)
                    }
                }

                // A server-side failure shows its errorMsg. A thrown error instead shows the
                // generic network toast.
                override fun onFail(t: BaseBean<Page<Coupon>>) {
                    this@AccountCouponsViewModel.status.postValue(Status.FAIL)
                    this@AccountCouponsViewModel.showFail(t.errorMsg)
                }

                override fun onError(t: Throwable) {
                    status.postValue(Status.ERROR)
                    ToastUtil.showNewWorkError()
                }
            }

            )
        )
    }
}
