/*
 * Shows a read-only summary of a contract before it is created, then submits it. A caller starts
 * the screen with newInstance, which packs the contract parties, the calculated totals and the
 * buyer, seller and partner order lists into the intent. onCreate unpacks these into the fields,
 * and only then do initView and initRecyclerView draw the party details, the order-summary rows
 * and the product table from calcOrder. Tapping a summary row opens the matching order list, and
 * confirming the bottom button gathers order ids into a map for the view model's submit. When the
 * view model reports the new contract number, the observer posts a refresh event, opens the
 * confirmation screen and closes this one.
 */
package com.garmerex.contract.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmerex.contract.R
import com.garmerex.contract.adapter.ContractOrderTableProductAdapter
import com.garmerex.contract.bean.CalcOrder
import com.garmerex.contract.bean.Contract
import com.garmerex.contract.bean.ContractOrder
import com.garmerex.contract.bean.ContractOrderType
import com.garmerex.contract.bean.ContractPartnerOrder
import com.garmerex.contract.bean.ContractProduct
import com.garmerex.contract.databinding.ActivityContractProduceBinding
import com.garmerex.contract.util.OrderUtil
import com.garmerex.contract.viewmodel.ContractProduceViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.util.StringFormatUtil
import com.lorvinix.library.view.ConfirmDialog

class ContractProduceActivity :
    BaseTitleViewModelActivity<ActivityContractProduceBinding, ContractProduceViewModel>(),
    View.OnClickListener {

    /**
     * Assigned in onCreate before any view code runs, and read by both initView and the submit
     * handler, so every launching intent has to carry it.
     */
    lateinit var identity: Contract
    /**
     * Assigned only when the intent carries the calc-order extra, yet both render methods read it
     * unconditionally, so that extra is effectively required.
     */
    lateinit var calcOrder: CalcOrder
    lateinit var listAdapter: ContractOrderTableProductAdapter

    /**
     * These lists default to empty, so a missing extra leaves an empty list rather than an unset
     * field. They are passed unchanged to the order screens on click and to the id collection on
     * submit.
     */
    var sellerOrders: ArrayList<ContractOrder> = ArrayList()
    var buyerOrders: ArrayList<ContractOrder> = ArrayList()
    var partnerOrders: ArrayList<ContractPartnerOrder> = ArrayList()

    companion object {

        // These extra keys are shared by newInstance and onCreate; the contract identity uses a
        // literal key written in both places instead of a constant.
        const val key_calc_order = "key_calc_order"
        const val key_buyer_order_list = "key_buyer_order_list"
        const val key_seller_order_list = "key_seller_order_list"
        const val key_partner_order_list = "key_partner_order_list"

        // Starts the activity itself and returns nothing. Every argument goes in as an extra that
        // onCreate reads back with getSerializableExtra, so the beans and lists travel as
        // Serializable values.
        fun newInstance(
            context: Context,
            identity: Contract,
            calcOrder: CalcOrder,
            buyerOrderList: ArrayList<ContractOrder>,
            sellerOrderList: ArrayList<ContractOrder>,
            partnerOrderList: ArrayList<ContractPartnerOrder>
        ) {
            val intent = Intent(context, ContractProduceActivity::class.java)
            intent.putExtra("key_contract_identity", identity)
            intent.putExtra(key_calc_order, calcOrder)
            intent.putExtra(key_buyer_order_list, buyerOrderList)
            intent.putExtra(key_seller_order_list, sellerOrderList)
            intent.putExtra(key_partner_order_list, partnerOrderList)
            context.startActivity(intent)
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityContractProduceBinding {
        return ActivityContractProduceBinding.inflate(inflater, parent, false)
    }

    override fun getVmClass(): Class<ContractProduceViewModel> {
        return ContractProduceViewModel::class.java
    }

    override fun initTitle(): String = "创建合同"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing identity extra makes this cast fail, because the result is cast to a non-null
        // Contract.
        identity = intent.getSerializableExtra("key_contract_identity")
                as Contract
        intent.getSerializableExtra(key_calc_order)?.let {
            calcOrder = it as CalcOrder
        }
        intent.getSerializableExtra(key_buyer_order_list)?.let {
            buyerOrders = it as ArrayList<ContractOrder>
        }
        intent.getSerializableExtra(key_seller_order_list)?.let {
            sellerOrders = it as ArrayList<ContractOrder>
        }
        intent.getSerializableExtra(key_partner_order_list)?.let {
            partnerOrders = it as ArrayList<ContractPartnerOrder>
        }
        // Both init methods read the fields set above, so they must run after the extras are
        // unpacked.
        initView()
        initRecyclerView()
    }


    fun initView() {
        binding.tvSellerName.text = identity.sellerName
        binding.tvSellerPhone.text = identity.sellerPhone
        binding.tvBuyerName.text = identity.buyerName
        binding.tvBuyerPhone.text = identity.buyerPhone
        // All three rows start hidden. A row becomes visible only if calcOrder has an entry of
        // that type or, for partners, through the company branch below.
        binding.inclule.llSellerOrder.visibility = View.GONE
        binding.inclule.llBuyerOrder.visibility = View.GONE
        binding.inclule.llPartnerOrder.visibility = View.GONE
        val contractorders: List<ContractOrderType> = calcOrder.contractOrders
        for (contractOrderType in contractorders) {
            val orderNum = contractOrderType.orderNum
            // Each row's text combines the entry's order count with its total money, formatted as
            // a price inside the rmb_s string resource, passed through OrderUtil.getHtmlString.
            // Any type other than 0, 1 or 2 falls through the when and leaves the rows hidden.
            val htmlOrderMoney =
                OrderUtil.getHtmlString(orderNum, getString(R.string.rmb_s,
                    StringFormatUtil.priceFormatter(contractOrderType.totalOrderMoney)))
            // 0: buyer orders, 1: seller orders, 2: partner orders
            when (contractOrderType.type) {
                0 -> {
                    binding.inclule.llBuyerOrder.visibility = View.VISIBLE
                    binding.inclule.llBuyerOrder.setOnClickListener(this)
                    //  Spanned获取String内部HTML
                    binding.inclule.tvBuyerOrder.text = htmlOrderMoney

                }
                1 -> {
                    binding.inclule.llSellerOrder.visibility = View.VISIBLE
                    binding.inclule.llSellerOrder.setOnClickListener(this)
                    //  Spanned获取String内部HTML
                    binding.inclule.tvSellerOrder.text = htmlOrderMoney

                }
                2 -> {
                    binding.inclule.llPartnerOrder.visibility = View.VISIBLE
                    binding.inclule.llPartnerOrder.setOnClickListener(this)
                    binding.inclule.tvPartnerOrder.text = htmlOrderMoney
                }
            }
        }
        //公司作为生意人，(自己作为生意人)包含合作伙伴的订单贷款金额
        if (identity.isCompany && partnerOrders.size > 0) {
            val partnerOrderNum = partnerOrders.size
            //总订单贷款
            val partnerTotalMoney = getString(R.string.rmb_s,
                OrderUtil.getPartnerContractMoneySum(partnerOrders))
            //Spanned获取String内部HTML
            val htmlPartner = OrderUtil.getHtmlString(partnerOrderNum, partnerTotalMoney)
            binding.inclule.llPartnerOrder.visibility = View.VISIBLE
            binding.inclule.llPartnerOrder.setOnClickListener(this)
            binding.inclule.tvPartnerOrder.text = htmlPartner
        }
        binding.tvEdit.setOnClickListener(this)
        binding.btnBottom.setOnClickListener(this)
    }

    /**
     * Fills the product table from calcOrder.contractProducts, then fills the footer with the
     * freight, the coupon and a total that OrderUtil.getCalcOrderMoneySum computes from the
     * products, freight and coupon.
     */
    private fun initRecyclerView() {
        listAdapter = ContractOrderTableProductAdapter()
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvContractProduct.layoutManager = mLayoutManager
        binding.rvContractProduct.adapter = listAdapter
        listAdapter.replaceData(calcOrder.contractProducts)

        binding.includeTableTail.tvContractFreight
            .text = StringFormatUtil.priceFormatter(calcOrder.contractFreight)
        // A coupon of exactly zero shows the plain string "0". Any other value is shown with a
        // leading minus; for example, a coupon of 5.0 shows as "-" followed by the formatted 5.0.
        if (calcOrder.contractCoupon == 0.00) {
            binding.includeTableTail.tvContractCoupon.text = "0"
        } else {
            binding.includeTableTail.tvContractCoupon
                .text = "-" + StringFormatUtil.priceFormatter(calcOrder.contractCoupon)
        }
        // The cast requires contractProducts to be an ArrayList at runtime.
        binding.includeTableTail.tvContractMoney.text = OrderUtil.getCalcOrderMoneySum(
            calcOrder.contractProducts as ArrayList<ContractProduct>,
            calcOrder.contractFreight,
            calcOrder.contractCoupon)
    }

    /**
     * The refresh event is posted before this screen finishes. Listeners on the
     * CONTRACT_SUBMIT_SUCCESS key update while the confirmation screen opens with the contract
     * number the view model emitted.
     */
    override fun setObserver() {
        viewModule.contractNumLiveData.observe(this) {
            //合同创建成功后，刷新合同列表
            LiveEventBus.get<String>("CONTRACT_SUBMIT_SUCCESS").post("")
            ContractConfirmActivity.newInstance(this, it)
            this@ContractProduceActivity.finish()
        }
    }


    override fun onClick(v: View?) {
        // Views are matched by reference. tvEdit only closes this screen and sends nothing.
        if (v == binding.inclule.llBuyerOrder) {
            ContractOrderActivity.newInstance(this, false, buyerOrders)
        } else if (v == binding.inclule.llSellerOrder) {
            ContractOrderActivity.newInstance(this, true, sellerOrders)
        } else if (v == binding.inclule.llPartnerOrder) {
            ContractPartnerOrderActivity.newInstance(this, partnerOrders)
        } else if (v == binding.tvEdit) {
            this@ContractProduceActivity.finish()
        } else if (v == binding.btnBottom) {
            val dialog = ConfirmDialog(this)
            dialog.setTip("是否确认生成合同？")
            // The submit work runs only inside the dialog's confirm callback.
            dialog.setSure {
                val params: MutableMap<String, Any> = HashMap()
                val sellerOrderId: MutableList<String?> = java.util.ArrayList()
                val buyerOrderId: MutableList<String?> = java.util.ArrayList()

                // Ids are collected in list order, and the id lists accept null entries.
                for (order in buyerOrders) {
                    buyerOrderId.add(order.orderId)
                }
                for (order in sellerOrders) {
                    sellerOrderId.add(order.orderId)
                }
                params["sellerOrderIds"] = sellerOrderId
                params["buyerOrderIds"] = buyerOrderId
                // Only companies send parentContractNums, built from each partner order's
                // contractNum; for other identities the key is absent. The map goes as-is to
                // viewModule.submit, whose result arrives through contractNumLiveData.
                if (identity.isCompany) {
                    val parentContractNums: MutableList<String?> = java.util.ArrayList()
                    for (oder in partnerOrders) {
                        parentContractNums.add(oder.contractNum)
                    }
                    params["parentContractNums"] = parentContractNums
                }
                viewModule.submit(params)
            }
            dialog.show()
        }
    }


}
