/*
 * Shows the outcome of an order submission that arrives as a serialized BaseBean. An errorCode of
 * 0 is treated as success and any other value as failure, and errorMsg is shown in both cases. On
 * success it posts PLACE_ORDER_SUCCESS so that listeners such as the confirmation screen close
 * themselves. Both links navigate away and then finish this screen.
 */
package com.garmerex.product.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garmerex.product.R
import com.garmerex.product.databinding.ActivityPlaceOrderResultBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.base.BaseTitleActivity
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.util.ARouterUtil

class PlaceOrderResultActivity :
    BaseTitleActivity<ActivityPlaceOrderResultBinding>(),
    View.OnClickListener
{

    companion object {
        val key_result = "key_result";

        /**
         * The BaseBean travels as a Serializable extra, so its contents must be serializable to
         * cross the intent.
         */
        fun newInstance(
            context: Context,
            baseBean: BaseBean<Any>
        ) {
            val intent = Intent(context, PlaceOrderResultActivity::class.java);
            intent.putExtra(key_result, baseBean)
            context.startActivity(intent)
        }
    }

    lateinit var baseBean: BaseBean<Any>

    override fun initTitle(): String {
        return "订单详情";
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityPlaceOrderResultBinding {
        return ActivityPlaceOrderResultBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null cast makes onCreate throw if the result extra is absent.
        baseBean = intent.getSerializableExtra(key_result) as BaseBean<Any>
        if(baseBean.errorCode == 0){
            binding.tvResult.text = "下单成功";
            binding.imgResult.setImageResource(R.drawable.ic_place_order_success)
            // Posted only on success, so after a failure the confirmation screen stays open and
            // the user can return to it.
            LiveEventBus.get<Any>("PLACE_ORDER_SUCCESS").post("")
        }else{
            binding.tvResult.text = "下单失败";
            binding.imgResult.setImageResource(R.drawable.ic_place_order_fail)
        }
        binding.tvErrorMsg.text = baseBean.errorMsg
        binding.tvBackToHome.setOnClickListener(this)
        binding.tvBackToOrder.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if(v == binding.tvBackToHome){
            ARouterUtil.navigateToMain(0)
        }else if(v == binding.tvBackToOrder){
            ARouterUtil.navigateToOrderListBuyer()
        }
        // Only the two links are registered, so every tap navigates and then closes this screen.
        finish()
    }



}
