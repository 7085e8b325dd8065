/*
 * Backs the receiving-address screens: each method sends one API request through rx, and an
 * anonymous Pipeline routes its outcome into LiveData fields, the inherited status, or toasts. The
 * address list, the default address and the cloud warehouse address each land in their own
 * LiveData. The three changes (set default, delete, select customer address) show loading around
 * the request and post SUCCESS to reloadStatus when it succeeds. No method reads state set by
 * another, so they can be called in any order.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garmerex.commom.api.CommonService
import com.garmerex.commom.bean.Address
import com.garmerex.commom.bean.AddressDefault
import com.garmerex.commom.bean.CloudWarehouseAddress
import com.garmerex.mine.api.MineService
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page
import com.lorvinix.library.net.rx
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.Status.ERROR
import com.lorvinix.library.net.Status.FAIL
import com.lorvinix.library.net.Status.SUCCESS
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

import java.util.ArrayList

/*
 * 描述：收货管理ViewModel
 */
class AddressViewModel : BaseViewModel() {
    /**
     * Filled only by cloudWarehouseGetDefault on success, and it may receive null when the
     * response carries no result.
     */
    val cloudWarehouseAddressLiveData = MutableLiveData<CloudWarehouseAddress>()
    val addressDefaultLiveData = MutableLiveData<AddressDefault>()
    /**
     * Holds only the most recently fetched page, because each post replaces the previous value
     * rather than appending to it.
     */
    val addressListLiveData = MutableLiveData<ArrayList<Address>>()
    /**
     * Set to SUCCESS after a successful set-default, delete or select request. It is kept apart
     * from the inherited status, which getAddressList uses for the list load.
     */
    val reloadStatus = MutableLiveData<Status>()

    /**
     * Status reports SUCCESS, FAIL or ERROR for the load, but the list is posted only when the
     * response has a result. Example: a successful response whose result is null posts SUCCESS and
     * leaves addressListLiveData unchanged.
     */
    fun getAddressList(
        currentPage: Int,
        pageSize: Int,
        addressCategory: Int,
        keyword: String
    ) {
        // The subscription returned by rx goes into the inherited disposables, as in every method
        // here.
        this.disposables.add(
            MineService.apiB.getAddressList(
                currentPage,
                pageSize,
                addressCategory,
                keyword
            ).rx(
                object : Pipeline<BaseBean<Page<Address>>>() {
                    override fun onSuccess(t: BaseBean<Page<Address>>) {
                        status.postValue(SUCCESS)
                        t.result?.let {
                            addressListLiveData.postValue(it.data)
                        }
                    }

                    override fun onFail(t: BaseBean<Page<Address>>) {
                        status.postValue(FAIL)
                        showFail(t.errorMsg)
                    }

                    override fun onError(t: Throwable) {
                        status.postValue(ERROR)
                        // A Throwable carries no server message, so network-level failures get a
                        // generic toast instead of errorMsg.
                        ToastUtil.showNewWorkError()
                    }
                }
            )
        )
    }


    /**
     * 获取默认地址
     */
    fun getDefaultAddress() {
        // Only onSuccess is overridden, so a failed or erroring request is handled only by
        // Pipeline itself. The result is posted as is, null included.
        this.disposables.add(
            CommonService.apiB.getDefaultAddress().rx(
                object : Pipeline<BaseBean<AddressDefault>>() {
                    override fun onSuccess(t: BaseBean<AddressDefault>) {
                        addressDefaultLiveData.postValue(t.result)
                    }
                }
            )
        )
    }


    /**
     * 获取云仓库地址
     */
    fun cloudWarehouseGetDefault() {
        this.disposables.add(
            CommonService.apiB.cloudWarehouseGetDefault().rx(
                object : Pipeline<BaseBean<CloudWarehouseAddress>>() {
                    override fun onSuccess(t: BaseBean<CloudWarehouseAddress>) {
                        cloudWarehouseAddressLiveData.postValue(t.result)
                    }

                    // Both failure callbacks are empty, so a failed lookup leaves
                    // cloudWarehouseAddressLiveData untouched and shows no message from this
                    // class.
                    override fun onError(t: Throwable) {
                    }

                    override fun onFail(t: BaseBean<CloudWarehouseAddress>) {
                    }
                }
            )
        )
    }


    /**
     * 云仓库认证
     */
    fun cloudWarehouseAuthentication() {
        // The Boolean result is ignored, so nothing in this view model records whether
        // authentication succeeded.
        this.disposables.add(
            CommonService.apiB.cloudWarehouseAuthentication().rx(
                object : Pipeline<BaseBean<Boolean>>() {
                    override fun onSuccess(t: BaseBean<Boolean>) {
                    }
                }
            )
        )
    }

    /**
     * 设置默认地址
     * @param addressType Int 地址分类
     * @param id String 地址id
     * @param cloudWarehouseId String 云仓库id
     */
    fun setDefaultAddress(addressType: Int, id: String?, cloudWarehouseId: String?) {
        // Both id and cloudWarehouseId are nullable and are passed through unchanged, null
        // included.
        this.disposables.add(
            MineService.apiB.setDefaultAddress(addressType, id, cloudWarehouseId).rx(
                object : Pipeline<BaseBean<Any>>() {
                    override fun onStart() {
                        showLoading()
                    }

                    // hideLoading is called on each of the three outcomes, so the indicator shown
                    // in onStart is dismissed whichever way the request ends.
                    override fun onSuccess(t: BaseBean<Any>) {
                        hideLoading()
                        reloadStatus.postValue(SUCCESS)
                        // The success toast text is read from errorMsg, the same field shown on
                        // failure.
                        showSuccess(t.errorMsg)
                    }

                    override fun onFail(t: BaseBean<Any>) {
                        hideLoading()
                        showFail(t.errorMsg)
                    }

                    override fun onError(t: Throwable) {
                        hideLoading()
                        ToastUtil.showNewWorkError()
                    }
                }
            )
        )
    }

    /**
     * 删除地址
     * @param addressId String 地址id
     */
    fun deleteAddress(addressId: String) {
        this.disposables.add(
            MineService.apiB.deleteAddress(addressId).rx(
                object : Pipeline<BaseBean<Any>>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: BaseBean<Any>) {
                        hideLoading()
                        reloadStatus.postValue(SUCCESS)
                        showSuccess(t.errorMsg)
                    }

                    override fun onFail(t: BaseBean<Any>) {
                        hideLoading()
                        showFail(t.errorMsg)
                    }

                    override fun onError(t: Throwable) {
                        hideLoading()
                        ToastUtil.showNewWorkError()
                    }
                }
            )
        )
    }


    /**
     * 选择客户地址 选中
     * @param addressId String 地址id
     */
    fun setCustAddress(addressId: String) {
        this.disposables.add(
            MineService.apiB.setCustAddress(addressId).rx(
                object : Pipeline<BaseBean<Any>>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: BaseBean<Any>) {
                        hideLoading()
                        reloadStatus.postValue(SUCCESS)
                        showSuccess(t.errorMsg)
                        // Besides posting to reloadStatus, this broadcasts 1 on the LiveEventBus
                        // channel keyed by Address's simple class name, "Address". Subscribers
                        // outside this view model can therefore react to the selection.
                        LiveEventBus.get<Any>(Address::class.java.simpleName)
                            .post(1)
                    }

                    override fun onFail(t: BaseBean<Any>) {
                        hideLoading()
                        showFail(t.errorMsg)
                    }

                    override fun onError(t: Throwable) {
                        hideLoading()
                        ToastUtil.showNewWorkError()
                    }
                }
            )
        )
    }

}
