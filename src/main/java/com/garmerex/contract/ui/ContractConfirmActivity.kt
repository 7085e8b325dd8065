/*
 * Shows one contract, looked up by the number passed in the launch intent, and lets the current
 * user act on it. onCreate builds the views hidden and asks the view model for the contract. Each
 * contract emission fills the screen through show, picks action buttons through setButton and
 * requests the service text; that text's emission fills the terms through the second show
 * overload. onClick sends each tapped row or button to another screen or to a confirm dialog that
 * calls the view model, and a SUCCESS status closes the activity.
 */
package com.garmerex.contract.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.contract.R
import com.garmerex.contract.adapter.ContractOrderTableProductAdapter
import com.garmerex.contract.bean.Contract
import com.garmerex.contract.bean.ContractService
import com.garmerex.contract.databinding.ActivityContractConfirmBinding
import com.garmerex.contract.viewmodel.ContractConfirmViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.adapter.AddPicAdapter
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.PermissionUtils
import com.lorvinix.library.util.StringFormatUtil
import com.lorvinix.library.util.UserUtil
import com.lorvinix.library.view.ConfirmDialog
import com.yanzhenjie.permission.AndPermission

class ContractConfirmActivity : BaseTitleViewModelActivity<ActivityContractConfirmBinding, ContractConfirmViewModel>(), View.OnClickListener {

    /**
     * Filled from the launch extra in onCreate and reused by the refetch in setObserver, so every
     * reload asks for the same contract.
     */
    lateinit var contractNum: String
    lateinit var listAdapter: ContractOrderTableProductAdapter
    lateinit var addPicAdapter: AddPicAdapter
    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityContractConfirmBinding {
        return ActivityContractConfirmBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key matches the one newInstance writes; a String put with putExtra is Serializable,
        // so the cast back to String holds for that caller.
        val extra = intent.getSerializableExtra("key_contract_num")
        if (extra != null) {
            this.contractNum = extra as String
        }
        // The adapters are built before the first fetch because show writes into both of them when
        // the contract arrives.
        initView()
        initRecyclerView()
        initRecyclerViewPayImages()
        viewModule.contractGet(false, contractNum)
    }

    fun initView() {
        // Everything starts hidden. show and setButton hide the status and button views before
        // revealing them again. An order row or pay-image view revealed by an earlier load stays
        // visible after a later refetch.
        binding.llContractStatus.visibility = View.GONE
        binding.clStatusTop.visibility = View.GONE
        binding.clBottom.visibility = View.GONE
        binding.btnCancel.visibility = View.GONE
        binding.btnSellerConfirm.visibility = View.GONE
        binding.btnBuyerConfirm.visibility = View.GONE
        binding.btnUploadPayImages.visibility = View.GONE
        binding.btnLookPdf.visibility = View.GONE
        binding.inclule.llSellerOrder.visibility = View.GONE
        binding.inclule.llBuyerOrder.visibility = View.GONE
        binding.inclule.llPartnerOrder.visibility = View.GONE
        binding.tvPayImages.visibility = View.GONE
        binding.llPayImages.visibility = View.GONE

        binding.btnCancel.setOnClickListener(this)
        binding.btnSellerConfirm.setOnClickListener(this)
        binding.btnBuyerConfirm.setOnClickListener(this)
        binding.btnUploadPayImages.setOnClickListener(this)
    }

    private fun initRecyclerView() {
        listAdapter =
            ContractOrderTableProductAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.rvContractProduct.layoutManager = linearLayoutManager
        binding.rvContractProduct.adapter = listAdapter
    }

    private fun initRecyclerViewPayImages() {
        addPicAdapter = AddPicAdapter(this) {
        }
        // Pay voucher thumbnails are laid out three per row.
        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.rvPayImages.layoutManager = gridLayoutManager
        binding.rvPayImages.adapter = addPicAdapter
    }

    override fun setObserver() {
        // Every contract emission, including refetches, redraws the screen, recomputes the buttons
        // and then re-requests the service text, so the terms are always rebuilt against the
        // latest contract.
        viewModule.contractLiveData.observe(this) {
            show(it)
            setButton(it)
            viewModule.contractService()
        }
        // The ContractService overload reads contractLiveData.value, so service text that arrives
        // before any contract is dropped.
        viewModule.contractServiceLiveData.observe(this) {
            this.show(it)
        }
        // A SUCCESS status closes the screen, whichever view-model call set it.
        viewModule.status.observe(this) {
            if (it == Status.SUCCESS) {
                finish()
            }
        }
        // A PDF result first asks for storage read and write permission at runtime; on grant it
        // opens the file viewer with pdfUrl, and on denial it sends the user to the permission
        // settings and closes this screen.
        viewModule.pdfLiveData.observe(this) {
            AndPermission.with(this)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted { permissions ->
                    FileDisplayActivity.newInstance(this, "查看合同", it.pdfUrl)
                }
                .onDenied { permissions ->
                    PermissionUtils.toPermissionSetting("请给予存储读写权限")
                    finish()
                }.start()
        }

        // The channel is keyed by UploadPayImagesActivity's simple class name; the String payload
        // is ignored and only triggers a reload, so new pay images, status and buttons show up.
        LiveEventBus.get(UploadPayImagesActivity::class.java.simpleName, String::class.java)
            .observe(this) {
                viewModule.contractGet(false, contractNum)
            }
    }

    private fun show(contractDetail: Contract) {
        binding.tvSellerName.text = contractDetail.sellerName
        binding.tvSellerPhone.text = contractDetail.sellerPhone

        binding.tvBuyerName.text = contractDetail.buyerName
        binding.tvBuyerPhone.text = contractDetail.buyerPhone

        // For each order group an HTML summary is built with the order count and the formatted
        // total wrapped in red font tags; for example orderNum 3 puts 3 in red ahead of the total.
        for (contractOrderType in contractDetail.contractOrders) {
            val stringBuilder = StringBuilder()
            stringBuilder.append("已选")
            stringBuilder.append("<font color='#ff0000'>")
            stringBuilder.append(contractOrderType.orderNum.toString() + "个")
            stringBuilder.append("</font>")
            stringBuilder.append("订单，共计")
            stringBuilder.append("<font color='#ff0000'>")
            stringBuilder.append(
                getString(R.string.rmb_s,
                    StringFormatUtil.priceFormatter(contractOrderType.totalOrderMoney)
                )
            )
            stringBuilder.append("</font>")
            // Groups with a count of zero or less are skipped after their summary is built, and
            // their row keeps whatever visibility it already had.
            if (contractOrderType.orderNum <= 0) continue
            // Type 0 fills the buyer row, 1 the seller row and 2 the partner row; any other type
            // is ignored. Flag 0 to fromHtml is the legacy parsing mode, which honours the font
            // colour tags.
            when (contractOrderType.type) {
                0 -> {
                    binding.inclule.llBuyerOrder.visibility = View.VISIBLE
                    binding.inclule.llBuyerOrder.setOnClickListener(this)
                    binding.inclule.tvBuyerOrder.text =
                        HtmlCompat.fromHtml(stringBuilder.toString(), 0)
                }
                1 -> {
                    binding.inclule.llSellerOrder.visibility = View.VISIBLE
                    binding.inclule.llSellerOrder.setOnClickListener(this)
                    binding.inclule.tvSellerOrder.text =
                        HtmlCompat.fromHtml(stringBuilder.toString(), 0)
                }
                2 -> {
                    binding.inclule.llPartnerOrder.visibility = View.VISIBLE
                    binding.inclule.llPartnerOrder.setOnClickListener(this)
                    binding.inclule.tvPartnerOrder.text =
                        HtmlCompat.fromHtml(stringBuilder.toString(), 0)
                }
            }

        }


        listAdapter.replaceData(contractDetail.contractProducts)
        binding.includeTableTail.tvContractFreight.text =
            StringFormatUtil.priceFormatter(contractDetail.contractFreight)

        // The coupon is compared to exactly 0.0; zero shows a plain "0", and any other value is
        // shown as a deduction, so 12.5 becomes "-" followed by the formatted 12.5.
        if (contractDetail.contractCoupon == 0.0) {
            binding.includeTableTail.tvContractCoupon.text = "0"
        } else {
            binding.includeTableTail.tvContractCoupon.text =
                "-" + StringFormatUtil.priceFormatter(contractDetail.contractCoupon)

        }

        // The total shown comes from the contract's own calculation and is not summed from the
        // rows here.
        binding.includeTableTail.tvContractMoney.text =
            StringFormatUtil.priceFormatter(contractDetail.getCalcContractMoney())
        // The pay section is revealed only when there is at least one image URL. A null payMethod
        // is shown as empty text.
        if (contractDetail.payImgUrls().size > 0) {
            binding.tvPayImages.visibility = View.VISIBLE
            binding.llPayImages.visibility = View.VISIBLE
            binding.tvPayMethod.text = contractDetail.payMethod?:""
            addPicAdapter.replaceData(contractDetail.payImgUrls())
        }

        // Both status areas are hidden first so that only the one matching the current status
        // appears. Status 0 shows the top block, 1 to 4 show the status row with its own icon,
        // label and colour, with 3 and 4 sharing an icon, and any other value leaves both hidden.
        binding.clStatusTop.visibility = View.GONE
        binding.llContractStatus.visibility = View.GONE
        when(contractDetail.status){
            0 -> {
                binding.clStatusTop.visibility = View.VISIBLE
            }
            1 -> {
                binding.llContractStatus.visibility = View.VISIBLE
                binding.imgContractStatus.setImageResource(R.drawable.ic_contract_status_0)
                binding.tvContractStatus.text = "待供方确认合同"
                binding.tvContractStatus.setTextColor(Color.parseColor("#DA3A30"))
            }
            2 -> {
                binding.llContractStatus.visibility = View.VISIBLE
                binding.imgContractStatus.setImageResource(R.drawable.ic_contract_status_2)
                binding.tvContractStatus.text = "合同已撤销"
                binding.tvContractStatus.setTextColor(Color.parseColor("#333333"))
            }
            3 -> {
                binding.llContractStatus.visibility = View.VISIBLE
                binding.imgContractStatus.setImageResource(R.drawable.ic_contract_status_3)
                binding.tvContractStatus.text = "合同已完成"
                binding.tvContractStatus.setTextColor(Color.parseColor("#333333"))

            }
            4 -> {
                binding.llContractStatus.visibility = View.VISIBLE
                binding.imgContractStatus.setImageResource(R.drawable.ic_contract_status_3)
                binding.tvContractStatus.text = "ERP已拉取"
                binding.tvContractStatus.setTextColor(Color.parseColor("#333333"))

            }
        }

    }

    /**
     * contractType 0 takes content, 1 takes content1 and any other type gives an empty string,
     * which leaves the terms view blank.
     */
    private fun show(it: ContractService) {
        val contract = viewModule.contractLiveData.value ?: return
        var content = when (contract.contractType) {
            0 -> it.content
            1 -> it.content1
            else -> ""
        }

        // Every "#&" marker is stripped before the placeholders are filled.
        content = content.replace("#&", "")

        // Placeholders are replaced as literal text, not patterns, and each occurrence is
        // replaced; a freight of 20.0 fills {contractFreight} with its priceFormatter output.
        content =
            content.replace("{ownReceiveGoodsNum}", contract.ownReceiveGoodsNum.toString())

        content = content.replace("{contractFreight}",
            StringFormatUtil.priceFormatter(
                contract.contractFreight
            )
        )
        content = content.replace("{cloudReceiveGoodsNum}",
            contract.cloudReceiveGoodsNum.toString())


        binding.tvContractService.text = content
    }

    /**
     * The contract observer calls this with the value it just received, which is also what
     * contractLiveData.value holds then. identity supplies the member ids and contractDetail the
     * status and type. A button shows only when at least one rule below matches, and clBottom is
     * shown whenever any button is.
     */
    private fun setButton(identity: Contract) {
        val contractDetail = viewModule.contractLiveData.value ?: return
        val userInfoBean = UserUtil.getUser()

        binding.clBottom.visibility = View.GONE
        binding.btnCancel.visibility = View.GONE
        binding.btnSellerConfirm.visibility = View.GONE
        binding.btnBuyerConfirm.visibility = View.GONE
        binding.btnUploadPayImages.visibility = View.GONE
        binding.btnLookPdf.visibility = View.GONE

        // The cancel and seller-confirm blocks share the same test, so a seller at status 1 always
        // gets both buttons together.
        if(userInfoBean.id == identity.sellerMemberId && contractDetail.status == 1){
            //待确认合同，卖家取消合同
            binding.clBottom.visibility = View.VISIBLE
            binding.btnCancel.visibility = View.VISIBLE
            binding.btnCancel.setOnClickListener(this)
        }

        if(userInfoBean.id == identity.sellerMemberId && contractDetail.status == 1){
            //卖家确认
            binding.clBottom.visibility = View.VISIBLE
            binding.btnSellerConfirm.visibility = View.VISIBLE
            binding.btnSellerConfirm.setOnClickListener(this)
        }

        if(userInfoBean.id == identity.buyerMemberId && contractDetail.status == 0){
            //买家确认
            binding.clBottom.visibility = View.VISIBLE
            binding.btnBuyerConfirm.visibility = View.VISIBLE
            binding.btnBuyerConfirm.setOnClickListener(this)
        }

        // The range covers statuses 1 and 2 only, so a buyer can upload vouchers both before and
        // after the seller confirms, but not once status reaches 3.
        if(userInfoBean.id == identity.buyerMemberId && contractDetail.status > 0 && contractDetail.status < 3){
            //上传支付凭证
            binding.clBottom.visibility = View.VISIBLE
            binding.btnUploadPayImages.visibility = View.VISIBLE
            binding.btnUploadPayImages.setOnClickListener(this)
        }

        // This rule does not depend on who the user is; any viewer of a type 0 contract at status
        // 3 or above can request the PDF.
        if(contractDetail.contractType == 0  && contractDetail.status >= 3){
            //查看合同
            binding.clBottom.visibility = View.VISIBLE
            binding.btnLookPdf.visibility = View.VISIBLE
            binding.btnLookPdf.setOnClickListener(this)
        }

    }

    companion object {
        /**
         * Starts the screen with the number stored under the same key onCreate reads back.
         */
        fun newInstance(context: Context, contractNum: String) {
            val intent = Intent(context, ContractConfirmActivity::class.java)
            intent.putExtra("key_contract_num", contractNum)
            context.startActivity(intent)
        }
    }

    override fun initTitle(): String = "确认合同"

    /**
     * Each branch reads the currently loaded contract and does nothing if none has arrived yet.
     * The buyer row opens ContractOrderActivity with its first flag false, the seller row with it
     * true, and the partner row opens ContractPartnerOrderActivity.
     */
    override fun onClick(it: View?) {
        if (it == binding.inclule.llBuyerOrder) {
            val value = viewModule.contractLiveData.value ?: return
            ContractOrderActivity.newInstance(this, false, true, value.contractNum)
        } else if (it == binding.inclule.llSellerOrder) {
            val value = viewModule.contractLiveData.value ?: return
            ContractOrderActivity.newInstance(this, true, true, value.contractNum)
        } else if (it == binding.inclule.llPartnerOrder) {
            val value = viewModule.contractLiveData.value ?: return
            ContractPartnerOrderActivity.newInstance(this, true, value.contractNum)
        } else if (it == binding.btnCancel) {
            val value = viewModule.contractLiveData.value ?: return

            // Revoke, seller confirm and buyer confirm are each sent only after the user accepts
            // the dialog; a SUCCESS status from the call then closes this screen through the
            // status observer.
            ConfirmDialog(this).apply {
                setTip("是否撤销合同？")
                setSure {
                    viewModule.sellerRevoke(value.contractNum)
                }
            }.show()

        } else if (it == binding.btnSellerConfirm) {
            val value = viewModule.contractLiveData.value ?: return

            ConfirmDialog(this).apply {
                setTip("是否确认合同？")
                setSure {
                    viewModule.sellerConfirm(value.contractNum)
                }
            }.show()
        } else if (it == binding.btnBuyerConfirm) {
            val value = viewModule.contractLiveData.value ?: return

            ConfirmDialog(this).apply {
                setTip("是否确认合同？")
                setSure {
                    viewModule.buyerConfirm(value.contractNum)
                }
            }.show()
        } else if (it == binding.btnUploadPayImages) {
            val value = viewModule.contractLiveData.value ?: return

            // The whole contract object is handed over; once the upload screen posts its event,
            // the observer in setObserver reloads this contract.
            UploadPayImagesActivity.newInstance(this, value)

        } else if (it == binding.btnLookPdf) {
            val value = viewModule.contractLiveData.value ?: return

            // The result arrives through the pdfLiveData observer, which handles the permission
            // request and opens the viewer.
            viewModule.createPdf(value.contractNum)
        }
    }

    /**
     * Tells the base activity which view model class to create for viewModule.
     */
    override fun getVmClass(): Class<ContractConfirmViewModel> = ContractConfirmViewModel::class.java
}
