/*
 * Collects the seller, buyer and partner-contract orders a new contract will cover, then sends
 * them off to be calculated. On create it reads the Contract identity from the intent, wires the
 * row clicks and asks the view model for the available orders; observers write "N orders
 * available" text into each row. Chosen orders arrive as LiveEventBus events, which replace the
 * matching list, update the row and recompute the bottom totals. The bottom button turns the lists
 * into an id map for calcOrder, and its result opens ContractProduceActivity with all three lists.
 * A "CONTRACT_SUBMIT_SUCCESS" bus message closes this screen.
 */
package com.garmerex.contract.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.garmerex.contract.R
import com.garmerex.contract.bean.Contract
import com.garmerex.contract.bean.ContractOrder
import com.garmerex.contract.bean.ContractPartnerOrder
import com.garmerex.contract.databinding.ActivityContractCreateBinding
import com.garmerex.contract.event.ContractOrderEvent
import com.garmerex.contract.event.ContractPartnerOrderEvent
import com.garmerex.contract.util.OrderUtil
import com.garmerex.contract.viewmodel.ContractCreateViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.util.StringFormatUtil
import java.io.Serializable

class ContractCreateActivity :
    BaseTitleViewModelActivity<ActivityContractCreateBinding, ContractCreateViewModel>(),
    View.OnClickListener {
    companion object {
        /**
         * The extra key here must match the one onCreate reads back, or the cast there fails.
         */
        fun newInstance(context: Context, identity: Contract) {
            with(Intent(context, ContractCreateActivity::class.java)) {
                putExtra("key_contract_identity", identity as Serializable)
                context.startActivity(this)
            }
        }
    }

    /**
     * Set in onCreate before initView, and isCompany decides whether partner contracts are shown,
     * loaded and submitted.
     */
    lateinit var identity: Contract

    /**
     * Current selections, replaced in place by bus events and handed both to the choosers and to
     * the next screen.
     */
    var sellerOrders = arrayListOf<ContractOrder>()
    var buyerOrders = arrayListOf<ContractOrder>()
    var partnerOrders = arrayListOf<ContractPartnerOrder>()

    /**
     * Cached availability text, restored when a selection becomes empty; it stays empty until the
     * view model reports.
     */
    var sellerOrderCountText: String = ""
    var buyerOrderCountText: String = ""
    var partnerContractOrderCountText: String = ""

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityContractCreateBinding {
        return ActivityContractCreateBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, which reads identity.isCompany.
        identity = intent.getSerializableExtra("key_contract_identity") as Contract
        initView()
        // One request per boolean flag; partner contracts are requested only for company
        // identities.
        viewModule.getContractOrderList(true)
        viewModule.getContractOrderList(false)
        if (identity.isCompany) {
            viewModule.getContractPartnerOrderList()
        }
    }

    fun initView() {
        binding.inclule.apply {
            llSellerOrder.setOnClickListener(this@ContractCreateActivity)
            llBuyerOrder.setOnClickListener(this@ContractCreateActivity)
            if (identity.isCompany) {
                llPartnerOrder.isVisible = true
                llPartnerOrder.setOnClickListener(this@ContractCreateActivity)
            } else {
                llPartnerOrder.isVisible = false
            }
        }

        binding.btnBottom.setOnClickListener(this)
    }

    private fun notifyBottomLayoutChange() {
        //底部订单总数和总价
        val amount = sellerOrders.size + buyerOrders.size + partnerOrders.size
        val sellerTotalMoneySum = OrderUtil.getTotalMoneySum(sellerOrders)
        val buyerTotalMoneySum = OrderUtil.getTotalMoneySum(buyerOrders)
        val partnerOrderTotalMoneySum = OrderUtil.getPartnerContractMoneySum(partnerOrders)
        binding.tvAmount.text = amount.toString()
        binding.tvAmountMoney.text = StringFormatUtil.priceFormatter(sellerTotalMoneySum.toDouble() + buyerTotalMoneySum.toDouble() + partnerOrderTotalMoneySum.toDouble())

    }

    override fun setObserver() {
        viewModule.run {
            //卖方订单信息
            sellerContractOrderLiveData.observe(this@ContractCreateActivity) {
                // Kept in a field so an empty selection can put this text back.
                sellerOrderCountText = "有${it.totalCount}个订单可选"
                binding.inclule.tvSellerOrder.text = sellerOrderCountText
            }
            //买方订单信息
            buyerContractOrderLiveData.observe(this@ContractCreateActivity) {
                buyerOrderCountText = "有${it.totalCount}个订单可选"
                binding.inclule.tvBuyerOrder.text = buyerOrderCountText
            }
            //伙伴公司合同信息
            partnerContractOrderLiveData.observe(this@ContractCreateActivity) {
                // Partner data is a list, so its size is used in place of a totalCount.
                partnerContractOrderCountText = "有${it.size}个订单可选"
                binding.inclule.tvPartnerOrder.text = partnerContractOrderCountText

            }

            // Fires after calcOrder; note that buyerOrders is passed before sellerOrders.
            calcOrderLiveData.observe(this@ContractCreateActivity) {
                ContractProduceActivity.newInstance(
                    this@ContractCreateActivity,
                    identity,
                    it,
                    buyerOrders,
                    sellerOrders,
                    partnerOrders
                )
            }
        }

        //选取的买方/卖方订单信息
        LiveEventBus.get(ContractOrderEvent::class.java.simpleName, ContractOrderEvent::class.java)
            .observe(this) { contractOrderEvent: ContractOrderEvent ->
                var text: CharSequence = if (contractOrderEvent.list.size > 0) {
                    // A non-empty selection shows its count and RMB total; an empty one falls back
                    // to the cached text for that side.
                    OrderUtil.getHtmlString(
                        contractOrderEvent.list.size, getString(
                            R.string.rmb_s,
                            OrderUtil.getTotalMoneySum(contractOrderEvent.list)
                        )
                    )
                } else {
                    if (contractOrderEvent.isSeller) sellerOrderCountText else buyerOrderCountText
                }
                if (contractOrderEvent.isSeller) {
                    binding.inclule.tvSellerOrder.text = text
                    // Clearing and refilling keeps the same list instance that onClick passes to
                    // the chooser.
                    sellerOrders.clear()
                    sellerOrders.addAll(contractOrderEvent.list)
                } else {
                    binding.inclule.tvBuyerOrder.text = text
                    buyerOrders.clear()
                    buyerOrders.addAll(contractOrderEvent.list)
                }
                // Run after every event so the bottom bar covers all three lists.
                notifyBottomLayoutChange()
            }


        //伙伴公司合同信息
        LiveEventBus.get(
            ContractPartnerOrderEvent::class.java.simpleName,
            ContractPartnerOrderEvent::class.java
        )
            .observe(this) {
                var text: CharSequence = if (it.list.size > 0) {
                    OrderUtil.getHtmlString(
                        it.list.size, getString(
                            R.string.rmb_s,
                            OrderUtil.getPartnerContractMoneySum(it.list)
                        )
                    )
                } else {
                    partnerContractOrderCountText
                }
                // Same as the order event: show count and money, or the cached text when empty,
                // then replace the list.
                binding.inclule.tvPartnerOrder.text = text
                partnerOrders.clear()
                partnerOrders.addAll(it.list)
                notifyBottomLayoutChange()
            }

        LiveEventBus.get(
            "CONTRACT_SUBMIT_SUCCESS",
            String::class.java
        ).observe(this) {
            // The String value is ignored; any post under this key closes the screen.
            finish()
        }
    }

    override fun getVmClass(): Class<ContractCreateViewModel> {
        return ContractCreateViewModel::class.java
    }


    override fun initTitle(): String {
        return "创建合同"
    }

    override fun onClick(v: View?) {

        when (v) {
            // Each chooser is handed the current selection list for its side.
            binding.inclule.llBuyerOrder -> {
                ContractOrderActivity.newInstanceChoose(this, false, buyerOrders)
            }
            binding.inclule.llSellerOrder -> {
                ContractOrderActivity.newInstanceChoose(this, true, sellerOrders)
            }
            binding.inclule.llPartnerOrder -> {
                ContractPartnerOrderActivity.newInstanceChoose(this, partnerOrders)
            }
            binding.btnBottom -> {
                // Submission is blocked only when all three lists are empty; one order on any side
                // is enough.
                if (sellerOrders.size == 0 && buyerOrders.size == 0 && partnerOrders.size == 0) {
                    showFail("请选择合同关联订单")
                    return
                }

                // Example: buyers with ids 7 and 9 and no sellers give buyerOrderIds [7, 9] and
                // sellerOrderIds [].
                val params = hashMapOf<String, Any>()
                val sellerIds = arrayListOf<Any?>()
                val buyerIds = arrayListOf<Any?>()
                buyerOrders.forEach {
                    buyerIds.add(it.orderId)
                }
                sellerOrders.forEach {
                    sellerIds.add(it.orderId)
                }
                params["sellerOrderIds"] = sellerIds
                params["buyerOrderIds"] = buyerIds
                //伙伴公司合同
                if (identity.isCompany) {
                    val partnerContractNums = arrayListOf<Any?>()
                    partnerOrders.forEach {
                        partnerContractNums.add(it.contractNum)
                    }
                    params["parentContractNums"] = partnerContractNums
                }
                // The result comes back through calcOrderLiveData, which opens
                // ContractProduceActivity.
                viewModule.calcOrder(params)
            }
        }
    }


}
