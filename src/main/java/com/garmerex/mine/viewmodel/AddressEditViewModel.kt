/*
 * Saves and deletes user addresses on top of the inherited region data calls. Each request shows
 * loading on start and hides it in every outcome. Server failures show errorMsg, and thrown errors
 * show the generic network toast. A successful add or update sets status to SUCCESS, shows the
 * server message and posts the address category on the LiveEventBus channel named after Address's
 * simple class name, so observers of that channel can refresh. A delete reports through its own
 * LiveData instead.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garmerex.commom.bean.Address
import com.garmerex.mine.api.MineService
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil

class AddressEditViewModel: AddressDataViewModel() {
    /**
     * This is kept apart from status so an observer can tell a finished delete from a finished
     * save.
     */
    val deleteStatusLiveData = MutableLiveData<Status>()

    fun addressAdd(addressCategory: Int, isDefault: Int, contact: String?, phone: String?,
        province: String?, city: String?, area: String?, town: String?, detail: String?, zipCode: String?) {

        // Named arguments keep the ten values matched to the right API parameters despite the run
        // of nullable strings.
        disposables.add(
            rx(MineService.apiB.addressAdd(
                addressCategory = addressCategory,
                isDefault = isDefault,
                contact = contact, phone = phone, province = province, city = city, area = area,
                town = town, detail = detail, zipCode = zipCode),
            object : Pipeline<BaseBean<Any>>() {
                override fun onStart() {
                    showLoading()
                }

                // Status is posted before the event bus message. The value sent on the bus is the
                // category passed in, not anything from the response.
                override fun onSuccess(t: BaseBean<Any>) {
                    hideLoading()
                    status.postValue(Status.SUCCESS)
                    // The success toast uses errorMsg, the same field that carries the failure
                    // text.
                    showSuccess(t.errorMsg)
                    LiveEventBus.get<Any>(Address::class.java.simpleName).post(addressCategory)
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
            ))
    }

    /**
     * Unlike addressAdd, this call passes its thirteen arguments by position, so their order must
     * match the API method's parameter order exactly.
     */
    fun addressUpdate(addressId: String?, addressType: Int, memberId: String?, addressCategory: Int,
                      isDefault: Int, contact: String?, phone: String?, province: String?,
                      city: String?, area: String?, town: String?, detail: String?, zipCode: String?) {
        disposables.add(
            rx(MineService.apiB.addressUpdate(addressId, addressType, memberId, addressCategory, isDefault, contact,
                phone, province, city, area, town, detail, zipCode),
                object : Pipeline<BaseBean<Any>>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: BaseBean<Any>) {
                        hideLoading()
                        status.postValue(Status.SUCCESS)
                        showSuccess(t.errorMsg)
                        LiveEventBus.get<Any>(Address::class.java.simpleName).post(addressCategory)
                    }

                    override fun onFail(t: BaseBean<Any>) {
                        hideLoading()
                        showFail(t.errorMsg)
                    }

                    override fun onError(t: Throwable) {
                        hideLoading()
                        ToastUtil.showNewWorkError()
                    }
                }))
    }

    fun deleteAddress(addressId: String) {
        disposables.add(
            rx(MineService.apiB.deleteAddress(addressId), object : Pipeline<BaseBean<Any>>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: BaseBean<Any>) {
                    hideLoading()
                    // No event bus message follows a delete; only deleteStatusLiveData changes,
                    // and status is untouched.
                    showSuccess(t.errorMsg)
                    deleteStatusLiveData.postValue(Status.SUCCESS)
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
            ))
    }
}
