/*
 * Bottom dialog that loads the payment methods for an order, lets the user pick one, and starts a
 * WeChat or Alipay payment. A caller first calls getPayMethod, getPayMethod2 or getPayMethod3.
 * These store orderId, payMoney and PAY_ORDER_TYPE, wire the pay button and request methods from
 * SdkService, and showPayMethod then fills the list and shows the dialog. On pay, checkPosition
 * picks the method and PAY_ORDER_TYPE picks one of three WeChat pay-info requests. All three share
 * wxPayInfoPipeline, whose success hands the result to invokeWxPay.
 */
package com.pritera.haigou.sdk.view

import android.app.Activity
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmerex.commom.bean.CloudWarehouseDeliverCheck
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.App
import com.lorvinix.library.base.BaseBottomDialog
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.AppManager
import com.lorvinix.library.util.PlatformUtil
import com.lorvinix.library.util.StringFormatUtil
import com.lorvinix.library.util.ToastUtil
import com.pritera.haigou.sdk.R
import com.pritera.haigou.sdk.adapter.PayMethodAdapter
import com.pritera.haigou.sdk.api.SdkService
import com.pritera.haigou.sdk.bean.PayMethod
import com.pritera.haigou.sdk.bean.WxPayInfo
import com.pritera.haigou.sdk.databinding.DialogPayBinding
import com.pritera.haigou.sdk.pay.AliPay
import com.pritera.haigou.sdk.pay.PayResultEvent
import com.pritera.haigou.sdk.pay.WxPay
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * Title: [支付弹窗]
 */
class PayDialog(activity: Activity) : BaseBottomDialog(activity), View.OnClickListener {
    /**
     * Assigned in initRecyclerView during init, so it exists before any click handler reads it.
     */
    lateinit var listAdapter: PayMethodAdapter

    var payMoney: Double = 0.0
    var orderId = ""
    /**
     * The when in onClick compares PAY_ORDER_TYPE against this field and TYPE_2/TYPE_3 by
     * equality, so the values 0, 2 and 3 select the three pay-info requests.
     */
    var TYPE_0 = 0
        private set
    /**
     * 云仓支付
     */
    val TYPE_2 = 2
    val TYPE_3 = 3
    val paySource = 2

    /**
     * Chooses the WeChat pay-info endpoint; set by getPayMethod, or directly by getPayMethod2 when
     * nothing is to be paid.
     */
    var PAY_ORDER_TYPE = 0

    /**
     * Index into listAdapter.data of the selected method, or -1 for none; kept in step with the
     * items' isChecked flags so at most one is checked.
     */
    var checkPosition = -1
    var data: CloudWarehouseDeliverCheck? = null
    var binding: DialogPayBinding = DialogPayBinding.inflate(layoutInflater, null, false)

    init {
        setContentView(binding.root)

        initRecyclerView()

        // btnPay is wired later by getPayMethod or getPayMethod2, so pay cannot be pressed before
        // orderId and PAY_ORDER_TYPE are set.
        binding.imgClose.setOnClickListener(this)
    }

    /**
     * One pipeline object serves getWxPayInfo, getWxPayInfo2 and getWxPayInfo3, so all three
     * endpoints get the same handling.
     */
    private val wxPayInfoPipeline = object : Pipeline<BaseBean<WxPayInfo>>() {
        override fun onStart() {
            showLoadingDialog()
        }

        override fun onSuccess(t: BaseBean<WxPayInfo>) {
            hideLoadingDialog()
            // A null result only hides the loading view; no payment starts and no message is
            // shown.
            t.result?.run {
                // Uses the app's current activity rather than the dialog's; the !! throws if there
                // is none.
                invokeWxPay(AppManager.currentActivity()!!, this)
            }
        }

        override fun onFail(t: BaseBean<WxPayInfo>) {
            hideLoadingDialog()
            // Error code 88 is shown as success and posts a PayResultEvent under the class's
            // simple name, so bus subscribers on that key react; the dialog stays open.
            if (t.errorCode == 88) {
                //错误码88按支付成功处理
                ToastUtil.showCustomerView(App.instance, true, t.errorMsg ?: "支付成功")
                LiveEventBus.get<PayResultEvent>(PayResultEvent::class.java.simpleName)
                    .post(PayResultEvent(2, 1))
            } else {
                ToastUtil.showCustomerView(App.instance, false, t.errorMsg ?: "支付失败")
            }
        }

        override fun onError(t: Throwable) {
            hideLoadingDialog()
            ToastUtil.showNewWorkError()
        }
    }

    fun initRecyclerView() {
        binding.rvPayMethod.run {
            listAdapter = PayMethodAdapter()
            val linearLayouManager = LinearLayoutManager(this@PayDialog.context)
            linearLayouManager.orientation = LinearLayoutManager.VERTICAL
            adapter = listAdapter
            layoutManager = linearLayouManager
        }

        // Unchecks the old row and checks the new one, redrawing only those two. Example: row 0
        // selected, tap row 2, so row 0 is cleared, row 2 is checked and checkPosition becomes 2.
        listAdapter.setOnItemClickListener { _, _, position ->
            if (checkPosition != -1) {
                val checkItem = listAdapter.data[checkPosition]
                checkItem.isChecked = false
                listAdapter.notifyItemChanged(checkPosition)
            }

            val tempItem = listAdapter.data[position]
            tempItem.isChecked = true
            listAdapter.notifyItemChanged(position)
            checkPosition = position
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.imgClose -> {
                dismiss()
            }

            binding.btnPay -> {
                // An empty list returns silently, without the selection prompt.
                if (listAdapter.data.isNullOrEmpty())
                    return
                if (checkPosition == -1) {
                    showFail(getString(R.string.please_select_mode_of_payment))
                    return
                }

                val item = listAdapter.data[checkPosition]
                // Method ids 3 and 200 go to WeChat; any other id goes to invokeAliPay.
                if (item.id == 3 || item.id == 200) {
                    // A PAY_ORDER_TYPE other than 0, 2 or 3 matches no branch and sends nothing.
                    when (PAY_ORDER_TYPE) {
                        TYPE_0 -> {
                            getWxPayInfo(orderId)
                        }
                        TYPE_2 -> {
                            getWxPayInfo2(orderId)
                        }
                        TYPE_3 -> {
                            getWxPayInfo3(orderId)
                        }
                    }
                } else {
                    invokeAliPay(activity, "xxx")
                }
            }
        }
    }

    /**
     * 获取支付方式
     */
    fun getPayMethod(orderId: String, payMoney: Double, orderType: Int? = TYPE_0) {
        // The default is TYPE_0; an explicit null throws here.
        this.PAY_ORDER_TYPE = orderType!!
        this.orderId = orderId
        this.payMoney = payMoney

        // Replaces any listener set earlier on btnPay.
        binding.btnPay.setOnClickListener(this)

        disposables.add(rx(SdkService.apiC.payMethod(paySource), object : Pipeline<BaseBean<ArrayList<PayMethod>>>() {
            override fun onStart() {
                showLoadingDialog()
            }

            override fun onSuccess(t: BaseBean<ArrayList<PayMethod>>) {
                hideLoadingDialog()
                // With a null result the dialog is never shown.
                t.result?.run {
                    showPayMethod(this)
                }
            }

            override fun onFail(t: BaseBean<ArrayList<PayMethod>>) {
                hideLoadingDialog()
                ToastUtil.showShort(t.errorMsg)
            }

            override fun onError(t: Throwable) {
                hideLoadingDialog()
                ToastUtil.showNewWorkError()
            }
        }))

    }

    /**
     * 展示支付方式
     */
    private fun showPayMethod(list: ArrayList<PayMethod>) {
        // Other than TYPE_2, the first method is preselected and the amount is shown. For TYPE_2,
        // getPayMethod2 has hidden the amount and nothing is preselected, so the user must pick.
        listAdapter.replaceData(list)
        if (PAY_ORDER_TYPE != TYPE_2) {
            binding.tvPayMoney.text = context.getString(R.string.rmb_s, StringFormatUtil.priceFormatter(payMoney))
            if (list.size > 0) {
                checkPosition = 0
                list[0].isChecked = true
            }
            show()
        } else {
            show()
        }
    }

    /**
     * 云仓
     */
    fun getPayMethod2(data: CloudWarehouseDeliverCheck) {
        this.data = data
        // Built as HTML so amounts render red through HtmlCompat below.
        val msgStr = StringBuilder()
        val giftMoney = data.giftMoney
        if (giftMoney > 0) {
            msgStr.append("订单中有赠品，需支付赠品费用")
                .append("<font color='#ff0000'>").append(StringFormatUtil.priceFormatter(data.giftMoney)).append("</font>")
                .append("元，运费").append("<font color='#ff0000'>").append(StringFormatUtil.priceFormatter(data.freight)).append("</font>").append("元")
            // Summed as BigDecimal so float noise cannot trigger the note. Example: freight 0.1
            // and gift 0.2 give 0.3 exactly, where the Double sum is 0.30000000000000004;
            // compareTo ignores scale.
            if ((data.freight.toBigDecimal() + data.giftMoney.toBigDecimal()).compareTo(data.payMoney.toBigDecimal()) != 0) {
                msgStr.append("(云仓钱包扣除)")
            }
            msgStr.append(",合计")
                .append("<font color='#ff0000'>").append(StringFormatUtil.priceFormatter(data.payMoney)).append("</font>").append("元，确定支付？")
        } else {
            msgStr.append("订单需要支付运费")
                .append("<font color='#ff0000'>").append(StringFormatUtil.priceFormatter(data.freight)).append("</font>").append("元")
            // Compared as plain Doubles; the note appears when payMoney differs from freight.
            if (data.freight != data.payMoney) {
                msgStr.append("(云仓钱包扣除)")
            }
            msgStr.append("，确定支付？")


        }
        binding.tvTip.text = HtmlCompat.fromHtml(msgStr.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.tvTip.visibility = View.VISIBLE
        binding.tvPayMoney.visibility = View.GONE

        // Zero or negative payMoney skips the method list. Fields are set directly, pay calls
        // getWxPayInfo2 with no selection, and the method heading is hidden.
        if (data.payMoney > 0) {
            getPayMethod(data.orderId, data.payMoney, TYPE_2)
        } else {
            this.orderId = data.orderId
            this.payMoney = data.payMoney
            this.PAY_ORDER_TYPE = TYPE_2
            binding.btnPay.setOnClickListener {
                getWxPayInfo2(orderId)
            }
            binding.tvPayMethodTip.visibility = View.INVISIBLE
            binding.tvPayMethodLine.visibility = View.INVISIBLE
            show()
        }
    }

    /**
     * Same flow as getPayMethod, fixed to the TYPE_3 endpoint.
     */
    fun getPayMethod3(orderId: String, payMoney: Double) {
        getPayMethod(orderId, payMoney, TYPE_3)
    }

    /**
     *  获取微信支付信息
     */
    private fun getWxPayInfo(orderId: String) {
        // The three fetchers differ only in endpoint; each result reaches wxPayInfoPipeline.
        disposables.add(rx(SdkService.apiC.getWxPayInfo(orderId, paySource), wxPayInfoPipeline))
    }

    private fun getWxPayInfo2(orderId: String) {
        disposables.add(rx(SdkService.apiC.getWxPayInfo2(orderId, paySource), wxPayInfoPipeline))
    }

    private fun getWxPayInfo3(orderId: String) {
        disposables.add(rx(SdkService.apiC.getWxPayInfo3(orderId, paySource), wxPayInfoPipeline))
    }

    /**
     * 调用微信支付
     */
    private fun invokeWxPay(mActivity: Activity, info: WxPayInfo) {
        // Without the WeChat package installed, only a toast is shown and the dialog stays open.
        if (PlatformUtil.isInstallApp(mActivity, "com.tencent.mm")) {
            val req = PayReq()
            req.appId = info.appId
            // PayReq takes the timestamp as a String, so it is concatenated into one.
            req.timeStamp = "" + info.timeStamp
            req.nonceStr = info.nonceStr
            req.prepayId = info.partnerId
            req.partnerId = info.mchId
            req.sign = info.paySign
            req.signType = info.signType
            req.packageValue = "Sign=WXPay"
            WxPay(mActivity).pay(req)
            // Closes the dialog only after the payment request has been handed to WxPay.
            dismiss()
        } else {
            ToastUtil.showShort("您未安装微信~")
        }
    }

    /**
     * 调用支付宝支付
     */
    private fun invokeAliPay(mActivity: Activity, payInfo: String) {
        // If Alipay is missing, only a toast is shown and the dialog stays open.
        if (PlatformUtil.checkAliPayInstalled(mActivity)) {
            AliPay(activity).pay("payInfo")
            dismiss()
        } else {
            ToastUtil.showShort("您未安装支付宝~")
        }
    }
}
