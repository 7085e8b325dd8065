/*
 * Backs the refund application screen: it loads the order, the list of refund reasons and a
 * server-calculated refund amount, then submits a refund for either one order item or the whole
 * order. Each request is an Rx call wrapped by rx() with a Pipeline whose callbacks report through
 * LiveData fields or the inherited loading, toast and status helpers. Every subscription is added
 * to disposables. The two submit methods share one pipeline object, so both report their result
 * through the same inherited status.
 */
package com.garmerex.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.commom.bean.Order
import com.garmerex.commom.viewmodel.UploadViewModel
import com.garmerex.mine.api.MineService
import com.garmerex.mine.bean.RefundReason
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Resource
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.ToastUtil

class RefundApplyViewModel : UploadViewModel() {
    val refundReasonResource = MutableLiveData<Resource<RefundReason>>()
    val orderLiveData = MutableLiveData<Order>()
    val refundCalculateLiveData = MutableLiveData<String>()
    /**
     * Network outcome of getOrderDetail only; it is kept separate from the inherited status, which
     * the submit pipeline uses for its success.
     */
    val statusNet = MutableLiveData<Status>()

    fun getOrderDetail(orderId: String) {
        disposables.add(MineService.apiB.getOrderDetail(orderId)
            .rx(object : Pipeline<BaseBean<Order>>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: BaseBean<Order>) {
                    hideLoading()
                    // The status is posted even when the body's result is null, and the order is
                    // then posted as null too.
                    statusNet.postValue(Status.SUCCESS)
                    orderLiveData.postValue(t.result)
                }

                override fun onError(t: Throwable) {
                    hideLoading()
                    statusNet.postValue(Status.ERROR)
                }

                override fun onFail(t: BaseBean<Order>) {
                    hideLoading()
                    statusNet.postValue(Status.FAIL)
                }

            })
        )
    }

    fun getRefundReason(){
        disposables.add(MineService.apiB.getRefundReason()
            .rx(object :Pipeline<BaseBean<RefundReason>>(){
                override fun onSuccess(t: BaseBean<RefundReason>) {
                    // A null result posts nothing, so observers keep their previous value and get
                    // no failure signal. Unlike the other loads, this one shows no loading
                    // indicator.
                    t.result?.let {
                        refundReasonResource.postValue( Resource(Status.SUCCESS, it))
                    }
                }

                override fun onError(t: Throwable) {
                    ToastUtil.showNewWorkError()
                }

                override fun onFail(t: BaseBean<RefundReason>) {
                    showFail(t.errorMsg)
                }

            })
        )
    }

    fun getRefundCalculate(orderId: String, orderGoodsId: String, applyNum: Int) {
        disposables.add(MineService.apiB.getRefundCalculate(orderId, orderGoodsId, applyNum)
            .rx(object :Pipeline<BaseBean<String>>(){
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: BaseBean<String>) {
                    hideLoading()
                    // The amount arrives as a String and is posted unchanged, null included, so
                    // any formatting is left to the observer.
                    refundCalculateLiveData.postValue(t.result)
                }

                override fun onError(t: Throwable) {
                    hideLoading()
                    ToastUtil.showNewWorkError()
                }

                override fun onFail(t: BaseBean<String>) {
                    hideLoading()
                    showFail(t.errorMsg)
                }

            })
        )
    }

    /**
     * 发起部分商品退款申请
     * @param orderId 订单ID
     * @param orderGoodsId 订单商品详情id
     * @param goodsNum 退货数量
     * @param refundType 退货类型
     * @param refundReason 退款理由
     * @param refundRemark 退款说明
     * @param refundImgUrl 退款凭证图片url
     */
    fun refundApply(orderId: String, orderGoodsId: String, goodsNum: Int, refundType: Int, refundReason: String, refundRemark: String, refundImgUrl: String) {
        // Both submit methods pass the same pipeline, so a success from either posts
        // Status.SUCCESS on the inherited status, and that value alone does not tell the caller
        // which request finished.
        disposables.add(MineService.apiB.refundApply(orderId, orderGoodsId, goodsNum, refundType, refundReason, refundRemark, refundImgUrl)
            .rx(pipeline)
        )
    }

    /**
     * 发起整单退款申请
     * @param orderId 订单ID
     * @param refundType 退货类型
     * @param refundReason 退款理由
     * @param refundRemark 退款说明
     * @param refundImgUrl 退款凭证图片url
     */
    fun refundWholeOrder(orderId: String, refundType: Int, refundReason: String, refundRemark: String, refundImgUrl: String) {
        disposables.add(MineService.apiB.refundWholeOrder(orderId, refundType, refundReason, refundRemark, refundImgUrl)
            .rx(pipeline)
        )
    }

    /**
     * Shared callback set for refundApply and refundWholeOrder. It is a property initialized while
     * the view model is built, so it exists before either method can run.
     */
    val pipeline: Pipeline<BaseBean<Any>> = object : Pipeline<BaseBean<Any>>() {
        override fun onStart() {
            showLoading()
        }

        override fun onSuccess(t: BaseBean<Any>) {
            hideLoading()
            // The response's errorMsg field carries the success text here.
            showSuccess(t.errorMsg)
            status.postValue(Status.SUCCESS)
        }

        override fun onError(t: Throwable) {
            hideLoading()
            ToastUtil.showNewWorkError()
        }

        override fun onFail(t: BaseBean<Any>) {
            hideLoading()
            showFail(t.errorMsg)
        }

    }

}
