/*
 * Drives the pick-up screen: it loads the default consignee and the default shipping address, asks
 * for gifts tied to the locally checked products, and places the pick-up order. Placing an order
 * has two stages. cloudWarehousePickUpProduct sends the request and receives a check result. When
 * freight and gift money are both zero, it chains straight into
 * submitCloudWarehouseDeliverDirectSubmit, whose reply lands in resultLiveData; otherwise the
 * check goes to deliverCheckDataLiveData for the screen to settle. The checked products are read
 * from CloudWarehouseDataHelper rather than passed in.
 */
package com.garmerex.choudwarehouse.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garmerex.choudwarehouse.bean.CloudWarehousePickUp
import com.garmerex.choudwarehouse.bean.GiftPickUp
import com.garmerex.commom.api.CommonService
import com.garmerex.commom.bean.AddressDefault
import com.garmerex.commom.bean.CloudWarehouseAddress
import com.garmerex.commom.bean.CloudWarehouseDeliverCheck
import com.garmerex.commom.bean.OrderProductListBean
import com.garmerex.commom.util.CloudWarehouseDataHelper
import com.garmerex.product.api.CloudWarehouseService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.viewmodel.BaseViewModel

import java.util.ArrayList

class CloudWarehousePickUpViewModel : BaseViewModel() {
    val addressDefaultLiveData = MutableLiveData<AddressDefault>()
    val cloudWarehouseAddressLiveData = MutableLiveData<CloudWarehouseAddress>()
    val giftListLiveData = MutableLiveData<ArrayList<GiftPickUp>>()
    val resultLiveData = MutableLiveData<BaseBean<Any>>()
    /**
     * Set only when a check reports non-zero freight or gift money; a zero-cost check never
     * reaches it.
     */
    val deliverCheckDataLiveData = MutableLiveData<CloudWarehouseDeliverCheck>()

    /**
     * 获取默认收货人信息
     */
    fun cloudWarehouseGetDefault() {
        disposables.add(
            rx(
                CommonService.apiB.cloudWarehouseGetDefault(),
                object : Pipeline<BaseBean<CloudWarehouseAddress>>() {
                    override fun onSuccess(t: BaseBean<CloudWarehouseAddress>) {
                        cloudWarehouseAddressLiveData.postValue(t.result)
                    }
                })
        )
    }

    /**
     * 获取默认快递地址
     */
    fun getDefaultAddress() {
        disposables.add(
            rx(
                CommonService.apiB.getDefaultAddress(),
                object : Pipeline<BaseBean<AddressDefault>>() {
                    override fun onSuccess(t: BaseBean<AddressDefault>) {
                        addressDefaultLiveData.postValue(t.result)
                    }
                })
        )
    }

    /**
     * 获取选中商品的赠品列表，没有选中商品时发送null
     */
    fun getPickUpGiftList() {
        val nativeProductListChecked = CloudWarehouseDataHelper.getNativeProductListChecked()
        val pickUp = CloudWarehousePickUp()
        nativeProductListChecked.forEach {
            // Each checked local item becomes one request line, with its amount copied into both
            // amount and purchaseQuantity.
            val orderProductListBean = OrderProductListBean()
            orderProductListBean.amount = it.amount
            orderProductListBean.productId = it.productId
            orderProductListBean.purchaseQuantity = it.amount
            pickUp.productList.add(orderProductListBean)
        }

        // With nothing checked, the network call is skipped entirely. Observers see the same null
        // that a reply without a result would also produce.
        if (pickUp.productList.size == 0) {
            giftListLiveData.postValue(null)
        } else {
            disposables.add(
                rx(
                    CloudWarehouseService.apiB.getPickUpGiftList(pickUp),
                    object : Pipeline<BaseBean<ArrayList<GiftPickUp>>>() {
                        override fun onSuccess(t: BaseBean<ArrayList<GiftPickUp>>) {
                            giftListLiveData.postValue(t.result)
                        }

                        // Failures are reported to the user but post nothing, so giftListLiveData
                        // keeps whatever list it held before.
                        override fun onFail(t: BaseBean<ArrayList<GiftPickUp>>) {
                            hideLoading()
                            showFail(t.errorMsg)
                        }

                        override fun onError(t: Throwable) {
                            hideLoading()
                            ToastUtil.showNewWorkError()
                        }
                    })
            )
        }
    }

    /**
     * 提货
     * @param body 要提货的商品，及该商品提货的数量
     * @param deliveryCloudWarehouseId 要提货的仓库id
     *
     * deliverCheck.freight是快递费。deliverCheck.giftMoney是赠送费用。
     * 两者都为0时直接提交提货单，否则把校验结果交给页面处理
     */
    fun cloudWarehousePickUpProduct(body: CloudWarehousePickUp, deliveryCloudWarehouseId: String) {
        disposables.add(
            rx(
                CloudWarehouseService.apiB.cloudWarehousePickUpProduct(body),
                object : Pipeline<BaseBean<CloudWarehouseDeliverCheck>>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: BaseBean<CloudWarehouseDeliverCheck>) {
                        hideLoading()
                        // A success with a null result ends here: loading is hidden, nothing is
                        // posted and no submit follows.
                        val deliverCheck = t.result
                        deliverCheck?.let {
                            // The comparison with 0.0 is exact. For example, freight 0.0 and
                            // giftMoney 0.0 chain into the direct submit with giftDeductCloudStock
                            // 0, while freight 8.0 with giftMoney 0.0 hands the whole check to the
                            // screen.
                            if (deliverCheck.freight == 0.0 && deliverCheck.giftMoney == 0.0) {
                                // The chained call shows its own loading indicator and reports
                                // through resultLiveData, so the outcome of a zero-cost pick-up
                                // appears there and never in deliverCheckDataLiveData.
                                submitCloudWarehouseDeliverDirectSubmit(
                                    deliverCheck.orderId,
                                    deliveryCloudWarehouseId,
                                    0
                                )
                            } else {
                                // t.result is the same non-null object as deliverCheck at this
                                // point.
                                deliverCheckDataLiveData.postValue(t.result)
                            }
                        }
                    }

                    override fun onFail(t: BaseBean<CloudWarehouseDeliverCheck>) {
                        hideLoading()
                        showFail(t.errorMsg)
                    }

                    override fun onError(t: Throwable) {
                        hideLoading()
                        ToastUtil.showNewWorkError()
                    }
                })
        )
    }

    /**
     * 提货单直接提交
     * @param orderId 来自cloudWarehousePickUpProduct接口返回的数据
     * @param deliveryCloudWarehouseId 要提货的仓库id
     */
    private fun submitCloudWarehouseDeliverDirectSubmit(
        orderId: String,
        deliveryCloudWarehouseId: String,
        giftDeductCloudStock: Int
    ) {
        // giftDeductCloudStock is forwarded unchanged; the only caller in this class passes 0.
        disposables.add(
            rx(
                CloudWarehouseService.apiB.submitCloudWarehouseDeliverDirectSubmit(
                    orderId,
                    deliveryCloudWarehouseId,
                    giftDeductCloudStock
                ),
                object : Pipeline<BaseBean<Any>>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: BaseBean<Any>) {
                        hideLoading()
                        // Unlike the exchange submit, no success message is shown, so the screen
                        // must react to resultLiveData itself.
                        resultLiveData.postValue(t)
                    }

                    override fun onFail(t: BaseBean<Any>) {
                        hideLoading()
                        showFail(t.errorMsg)
                    }

                    override fun onError(t: Throwable) {
                        hideLoading()
                        ToastUtil.showNewWorkError()
                    }
                })
        )
    }
}
