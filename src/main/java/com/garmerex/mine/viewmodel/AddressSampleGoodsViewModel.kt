/*
 * Reads and saves the sample goods address, reusing the inherited region data calls.
 * sampleGoodsAddressGet publishes the address and sets status. addressAdd saves a new address and,
 * on success, calls sampleGoodsAddressGet again so observers get the stored address rather than
 * the submitted form values. Both show loading on start and hide it in every outcome.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garmerex.commom.bean.Address
import com.garmerex.mine.api.MineService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil

class AddressSampleGoodsViewModel: AddressDataViewModel() {
    val sampleGoodsAddressLiveData = MutableLiveData<Address>()

    fun sampleGoodsAddressGet() {
        disposables.add(
            rx(MineService.apiB.sampleGoodsAddressGet(false), object : Pipeline<BaseBean<Address>>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: BaseBean<Address>) {
                    hideLoading()
                    status.postValue(Status.SUCCESS)
                    sampleGoodsAddressLiveData.postValue(t.result)
                }

                // Failures here only set status and show no message, unlike addressAdd.
                override fun onFail(t: BaseBean<Address>) {
                    hideLoading()
                    status.postValue(Status.FAIL)
                }

                override fun onError(t: Throwable) {
                    hideLoading()
                    status.postValue(Status.ERROR)
                }
            }
            ))
    }

    /**
     * This takes no address category, calls the sample goods endpoint and posts no event bus
     * message.
     */
    fun addressAdd(isDefault: Int, contact: String?, phone: String?,
                   province: String?, city: String?, area: String?, town: String?, detail: String?, zipCode: String?) {

        disposables.add(
            rx(MineService.apiB.sampleGoodsAddressAdd(
                isDefault = isDefault,
                contact = contact, phone = phone, province = province, city = city, area = area,
                town = town, detail = detail, zipCode = zipCode),
                object : Pipeline<BaseBean<Any>>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: BaseBean<Any>) {
                        hideLoading()
                        showSuccess(t.errorMsg)
                        // The reload starts a second request, so loading shows again, and status
                        // is set by that request's outcome rather than by this save.
                        sampleGoodsAddressGet()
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
