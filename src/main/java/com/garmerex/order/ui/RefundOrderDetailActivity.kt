/*
 * Shows one refund order, fetched by its refund code for either the buyer side or the seller side.
 * onCreate reads the side flag and the code from the intent, registers LoadSir on the content and
 * asks RefundOrderViewModel for the order. refundOrderLiveData then fills the views and the copy
 * buttons. A LoadSir retry repeats the same request with the same code and flag.
 */
package com.garmerex.order.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.garmerex.order.R
import com.garmerex.order.databinding.ActivityRefundOrderDetailBinding
import com.garmerex.order.viewmodel.RefundOrderViewModel
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.StringFormatUtil

class RefundOrderDetailActivity : BaseTitleViewModelActivity<ActivityRefundOrderDetailBinding,
        RefundOrderViewModel>() {

    var queryBuyerRefund = false
    /**
     * Set from the intent in onCreate and reused by the LoadSir retry.
     */
    var refundCode = ""
    lateinit var loadService: LoadService<Any>

    companion object {
        /**
         * [queryBuyerRefund] 是否买家查看
         */
        @JvmStatic
        fun getInstance(context: Context, queryBuyerRefund: Boolean, refundCode: String) {
            val intent = Intent(context, RefundOrderDetailActivity::class.java)
            intent.putExtra("EXTRA_KEY_BOOLEAN", queryBuyerRefund)
            // Both keys must match the ones read in onCreate.
            intent.putExtra("EXTRA_KEY_ORDER_ID", refundCode)
            context.startActivity(intent)
        }
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityRefundOrderDetailBinding =
        ActivityRefundOrderDetailBinding.inflate(inflater, parent, false)

    override fun initTitle(): String = "退货详情"

    override fun getVmClass(): Class<RefundOrderViewModel> = RefundOrderViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        queryBuyerRefund = intent.getBooleanExtra("EXTRA_KEY_BOOLEAN", false)
        // The !! throws if the extra is absent. getInstance always puts it, so any other way of
        // launching this screen must set it too.
        refundCode = intent.getStringExtra("EXTRA_KEY_ORDER_ID")!!
        // LoadSir is registered before the request, so loadService exists when the order arrives
        // and the observer calls showSuccess.
        initLoadSir()

        viewModule.getWarehouseRefundOrder(refundCode,queryBuyerRefund)
    }

    private fun initLoadSir() {
        loadService = LoadSir.getDefault().register(binding.llContent) {
            //加载失败重试监听
            viewModule.getWarehouseRefundOrder(refundCode,queryBuyerRefund)
        }
    }

    override fun setObserver() {
        viewModule.refundOrderLiveData.observe(this) {
            loadService.showSuccess()

            // When the buyer is viewing, the other party is the seller, so the nickname is
            // labelled as the seller's; otherwise it is labelled as the buyer's.
            if(queryBuyerRefund) {
                binding.tvMemberNickName.text = "卖家：${it.memberNickName}"
            } else {
                binding.tvMemberNickName.text = "买家：${it.memberNickName}"
            }
            GlideUtil.fetchRoundCornerImageByRadius(binding.imgProduct,it.productImgUrl,2)
            binding.tvProductName.text = it.productName
            // The price goes through priceFormatter before it is placed into the rmb_s string
            // resource.
            binding.tvProductPrice.text = getString(R.string.rmb_s, StringFormatUtil.priceFormatter(it.productPrice))
            binding.tvProductNum.text = it.productNum.toString()
            binding.tvRefundCode.text = it.refundCode
            binding.tvOrderCode.text = it.orderCode
            binding.tvRefundTypeDesc.text = it.refundTypeDesc
            binding.tvRefundDt.text = it.refundDt
            binding.tvRemark.text = it.remark

            // These listeners are replaced on each emission, so copying uses the codes of the
            // latest order shown.
            binding.tvCopyRefundCode.setOnClickListener { _ ->
                CommonUtil.copyText(this,it.refundCode)
            }
            binding.tvCopyOrderCode.setOnClickListener { _ ->
                CommonUtil.copyText(this,it.orderCode)
            }
        }
    }

}
