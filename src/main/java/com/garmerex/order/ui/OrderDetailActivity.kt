/*
 * Shows one order's details to its buyer or its seller and offers the actions its current status
 * allows. onCreate reads the role flags and order id from the intent, hides every optional
 * section, sets up the product and payment-image lists and asks the view model for the order. Each
 * order emitted by orderLiveData is drawn by showData and then passed through every status setter.
 * Each setter does nothing unless both the role and statusCode match, so at most one setter acts
 * on a given order. Follow-up requests (ERP text, default cloud warehouse, cancel eligibility,
 * freight) answer through further LiveData fields whose observers patch the screen, and successful
 * operations or payments close it with finish().
 */
package com.garmerex.order.ui

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmerex.commom.bean.AddressDefault
import com.garmerex.order.R
import com.garmerex.order.adapter.AddPayPicAdapter
import com.garmerex.order.adapter.ProductOrderDetailAdapter
import com.garmerex.order.bean.FreightUpdate
import com.garmerex.order.bean.MultiOrderUpload
import com.garmerex.order.bean.UpdateFreight
import com.garmerex.order.bean.XwsOrder
import com.garmerex.order.databinding.ActivityOrderDetailBinding
import com.garmerex.order.event.OrderOperateEvent
import com.garmerex.order.util.OrderType
import com.garmerex.order.util.OrderUtil
import com.garmerex.order.viewmodel.OrderViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.ErrorCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.net.Status
import com.lorvinix.library.ui.ScanActivity
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.util.PermissionUtils
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.view.ConfirmDialog
import com.pritera.haigou.sdk.pay.PayResultEvent
import com.pritera.haigou.sdk.view.PayDialog
import com.garvario.picture.PhotoSelectorUtil
import com.yanzhenjie.permission.AndPermission
import java.io.Serializable

class OrderDetailActivity : BaseTitleViewModelActivity<ActivityOrderDetailBinding, OrderViewModel>() {

    /**
     * Wraps clDetail so that a failed request shows ErrorCallback; reloading from that view calls
     * getData again.
     */
    lateinit var loadService: LoadService<Any?>
    lateinit var listAdapter: ProductOrderDetailAdapter
    lateinit var addPicAdapter: AddPayPicAdapter
    /**
     * Shared by the unpaid-close and merge countdowns. Both create a timer only while this is
     * null, so whichever starts first is kept, and onDestroy cancels it.
     */
    var mTimer: CountDownTimer? = null
    /**
     * Role flag from the intent. It picks the 1/0 role argument sent with detail and ERP requests
     * and decides which status setters act.
     */
    var isSeller = false
    /**
     * Read from the intent; for a buyer it switches status 2 to instant pay and status 3 to the
     * refund button.
     */
    var is2C = false
    lateinit var id: String
    /**
     * Empty until cloudWarehouseAddressLiveData delivers an address. While it is empty, cloud
     * delivery and the cloud tab fetch the default warehouse instead of submitting.
     */
    var deliveryCloudWarehouseId = ""

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityOrderDetailBinding {
        return ActivityOrderDetailBinding.inflate(inflater, parent, false)
    }

    override fun initTitle(): String {
        return getString(R.string.order_detail)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra keys here must match those written by getInstance in the companion.
        isSeller = intent.getBooleanExtra("EXTRA_KEY_BOOLEAN", false)
        is2C = intent.getBooleanExtra("EXTRA_KEY_IS_2C", false)
        // The id extra is required: the !! throws when the screen is started without it.
        id = intent.getStringExtra("EXTRA_KEY_ORDER_ID")!!
        // initView runs first, so every optional section starts hidden and only the status setters
        // reveal it. Both adapters and loadService are assigned before getData, because the
        // observers use these lateinit fields once results arrive.
        initView()
        initRecyclerView()
        initPayImagesRecyclerView()
        initLoadSir()
        getData()
    }

    private fun initRecyclerView() {
        listAdapter = ProductOrderDetailAdapter()
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvOrderProducts.setAdapter(listAdapter)
        binding.rvOrderProducts.setLayoutManager(layoutManager)
    }

    fun initPayImagesRecyclerView() {
        // The adapter's add callback opens the photo picker through takePhoto.
        addPicAdapter = AddPayPicAdapter(OrderDetailActivity@this) { takePhoto(0) }
        val layoutManager = GridLayoutManager(this, 3)
        binding.rvPayImages.setLayoutManager(layoutManager)
        binding.rvPayImages.setAdapter(addPicAdapter)
    }

    fun initLoadSir() {
        // The reload callback re-requests the same order, so the error view doubles as a retry.
        loadService = LoadSir.getDefault().register(binding.clDetail) { getData() }
    }

    fun getData() {
        // The role is sent as 1 for a seller and 0 for a buyer; the result arrives through
        // orderLiveData and statusNet.
        viewModule.orderDetail(if (isSeller) 1 else 0, id)
    }

    override fun getVmClass(): Class<OrderViewModel> {
        return OrderViewModel::class.java
    }

    override fun setObserver() {
        // Any status other than SUCCESS replaces the detail area with the error view.
        viewModule.statusNet.observe(this, Observer { status ->
            if (status == Status.SUCCESS) {
                loadService.showSuccess()
            } else {
                loadService.showCallback(ErrorCallback::class.java)
            }
        })
        // Runs on every order emission, including the re-post from the freight observer below.
        // showData must come first so that the setters can override the defaults it sets.
        viewModule.orderLiveData.observe(this, Observer { order: XwsOrder ->
            showData(order)
            setBuyerStatusCode2(order)
            setBuyerStatusCode3(order)
            setBuyerStatusCode4(order)
            setBuyerStatusCode5(order)
            setBuyerStatusCode6(order)
            setSellerStatusCode2(order)
            setSellerStatusCode3(order)
            setSellerStatusCode4(order)
            setSellerStatusCode5(order)
            // ERP info is only requested once the order is past status 2; the answer is drawn by
            // setERP.
            if (order.statusCode != 2) {
                viewModule.orderDetailShowERP(if (isSeller) 1 else 0, id)
            }
        })
        viewModule.showERPLiveData.observe(this, Observer { erp -> setERP(erp) })
        viewModule.updateAddressLiveData
            .observe(this, Observer { ad -> binding.addressView.showAddress(ad) })
        // Stores the warehouse id that toDeliverByCloud needs before it can submit.
        viewModule.cloudWarehouseAddressLiveData.observe(this, Observer { address ->
            binding.addressView.setCloudWarehouseName(address.name)
            deliveryCloudWarehouseId = address.id
        })
        // A successful payment-proof upload closes the screen.
        viewModule.updatePayImagesStatus.observe(this, Observer { status ->
            if (status == Status.SUCCESS) {
                finish()
            }
        })
        viewModule.freightUpdateLiveData
            .observe(this, Observer { update: FreightUpdate ->
                val order: XwsOrder = viewModule.orderLiveData.getValue()!!
                order.paymoney = update.payMoney
                order.totalMoney = update.totalMoney
                viewModule.orderLiveData.postValue(order)
            })
        viewModule.status.observe(this, Observer { status ->
            if (status == Status.SUCCESS) {
                finish()
            }
        })
        // The cloud-warehouse cancel button only appears after warehouseDeliverCancelStatus,
        // requested in setSellerStatusCode3, answers.
        viewModule.warehouseDeliverCancelStatusLiveData.observe(this, Observer {
            val order: XwsOrder = viewModule.orderLiveData.getValue()!!
            makeCloudWarehouseCancelOrder(order)
        })
        // The check result from the view model goes straight to a new pay dialog.
        viewModule.deliverCheckDataLiveData.observe(this, Observer { check ->
            val payDialog = PayDialog(this@OrderDetailActivity)
            payDialog.getPayMethod2(check)
        })
        // Payment results are keyed by the event class's simple name; a successful one closes the
        // screen.
        LiveEventBus.get(PayResultEvent::class.java.getSimpleName(), PayResultEvent::class.java)
            .observe(this, Observer { event ->
                if (event.isPaySuccessFull) {
                    finish()
                }
            })
    }

    /**
     * Puts the screen into its read-only default: action, express, ERP, freight and countdown
     * sections hidden, and text fields disabled with a white background and no hint. The status
     * setters later enable only what an order allows, mostly through setEdittext.
     */
    private fun initView() {
        binding.llBuyerOrderPart.setVisibility(View.GONE)
        binding.llSellerOrderPart.setVisibility(View.GONE)
        binding.llOrderCountDownTime.setVisibility(View.GONE)
        binding.deliveryLayout.setVisibility(View.GONE)
        binding.addressView.hideArrow()
        binding.clBuyerExpress.setVisibility(View.GONE)
        binding.llExpress.setVisibility(View.GONE)
        binding.llExpressChild.setVisibility(View.GONE)
        binding.llExpressStartScan.setVisibility(View.GONE)
        binding.llExpressEndScan.setVisibility(View.GONE)
        binding.edtExpress.setEnabled(false)
        binding.edtExpress.setBackgroundColor(Color.WHITE)
        binding.edtExpress.setHint("")
        binding.edtExpressStart.setEnabled(false)
        binding.edtExpressStart.setBackgroundColor(Color.WHITE)
        binding.edtExpressStart.setHint("")
        binding.edtExpressEnd.setEnabled(false)
        binding.edtExpressEnd.setBackgroundColor(Color.WHITE)
        binding.edtExpressEnd.setHint("")
        binding.llUpdateFreight.setVisibility(View.GONE)
        binding.llERP.setVisibility(View.GONE)
        binding.edtSellerRemark.setEnabled(false)
        binding.edtSellerRemark.setBackgroundColor(Color.WHITE)
        binding.edtPayRemark.setEnabled(false)
        binding.edtPayRemark.setBackgroundColor(Color.WHITE)
        binding.clBtnBottom.setVisibility(View.GONE)
        binding.btnBottom.setVisibility(View.GONE)
        binding.btnBottomGray1.setVisibility(View.GONE)
        binding.btnBottomGray2.setVisibility(View.GONE)
    }

    private fun showData(order: XwsOrder) {
        // For cloud-warehouse delivery the address view gets a fixed warehouse label plus the
        // order's contact and phone, and the warehouse name arrives later through the
        // cloudWarehouseAddressLiveData observer.
        if (order.deliveryByCloudWareHouseInOrderDetailsPage()) {
            val address = order.address
            val str = address.contact + "  " + address.phone
            binding.addressView.showAddressCloudWarehouse("总部云仓", str)
            viewModule.cloudWarehouseGetDefault()
        } else {
            binding.addressView.showAddress(order.address)
        }
        // The nickname label names the other party: the buyer for a seller and the seller for a
        // buyer.
        if (isSeller) {
            binding.tvNickName.setText("买家：${order.user.nickName}")
        } else {
            binding.tvNickName.setText("卖家：${order.user.nickName}")
        }
        binding.imgCloud.setVisibility(View.GONE)
        binding.tvCloud.setVisibility(View.GONE)
        // A deliveryType of 1 shows the cloud tag. Its text is set only for statuses 3, 4 and 5,
        // and every other status keeps whatever tvCloud already held.
        if (order.deliveryType == 1) {
            binding.imgCloud.setVisibility(View.VISIBLE)
            binding.tvCloud.setVisibility(View.VISIBLE)
            binding.imgCloud.setImageResource(R.drawable.ic_cloud_order)
            if (order.statusCode == 3) {
                binding.tvCloud.setText("已提交云仓")
            } else if (order.statusCode == 4) {
                binding.tvCloud.setText("已提交云仓")
            } else if (order.statusCode == 5) {
                binding.tvCloud.setText("已提交云仓")
            }
        }
        if (order.activityOrderType == 2) {
            binding.tvNickName.setVisibility(View.GONE)
        } else {
            binding.tvNickName.setVisibility(View.VISIBLE)
        }
        binding.tvOrderStatus.setText(order.status)
        // Products and productAmount are matched by index, so productAmount needs at least as many
        // entries as products.
        val list = order.products
        val list1 = order.productAmount
        for (i in list.indices) {
            list[i].amount = list1[i]
        }
        listAdapter.replaceData(list)
        if (isSeller) {
            binding.llSellerOrderPart.setVisibility(View.VISIBLE)
            binding.tvCode.setText(order.code)
            binding.llOrderCode.setOnClickListener { CommonUtil.copyText(this, order.code) }
            binding.tvCreateTime.setText(order.createTime)
        } else {
            binding.llBuyerOrderPart.setVisibility(View.VISIBLE)
            binding.tvBuyerOrderStatus.text = order.status
            binding.tvBuyerCode.setText(order.code)
            binding.llBuyerOrderCode.setOnClickListener { CommonUtil.copyText(this, order.code) }
            binding.tvBuyerCreateTime.setText(order.createTime)
        }
        binding.edtExpress.setText(order.express)
        binding.edtExpressStart.setText(order.expressStart)
        binding.edtExpressEnd.setText(order.expressEnd)
        binding.tvBuyerRemark.setText(order.remark)
        binding.edtSellerRemark.setText(order.sellerRemark)
        binding.edtPayRemark.setText(order.payRemark)
        binding.tvFreight.setText(OrderUtil.getShowFreight(order.freight))
        binding.tvDiscountAmount.setText(OrderUtil.getShowDiscountAmount(order.discountAmount))
        binding.tvCouponAmount.setText(OrderUtil.getShowCouponAmount(order.couponAmount))
        binding.tvPayMoney.setText(OrderUtil.getShowPayMoney(order.paymoney))
        binding.tvTotalMoney.setText(OrderUtil.getShowTotalMoney(order.totalMoney))
        // Pay images are read-only by default; setBuyerStatusCode2 reopens adding for an unpaid
        // buyer. Existing images are listed only when the order is paid and has at least one.
        addPicAdapter.canAddPic = false
        if (order.isPay == 1 && order.payimages != null && order.payimages.size > 0) {
            binding.tipPayImages.setVisibility(View.VISIBLE)
            addPicAdapter.replaceData(order.payimages)
        } else {
            binding.tipPayImages.setVisibility(View.GONE)
        }
    }

    /**
     * Buyer view of status 2: it always offers cancel. A 2C buyer gets an instant-pay button; any
     * other buyer gets the address change and, while the order is unpaid, the payment-proof upload
     * form.
     */
    private fun setBuyerStatusCode2(order: XwsOrder) {
        if (!isSeller && order.statusCode == 2) {
            binding.clBtnBottom.setVisibility(View.VISIBLE)
            binding.btnBottomGray2.setVisibility(View.VISIBLE)
            binding.btnBottomGray2.setText("取消订单")
            binding.btnBottomGray2.setOnClickListener {
                val dialog = ConfirmDialog(this@OrderDetailActivity)
                // The confirm action is built from the order captured at render time, not from a
                // later emission.
                dialog.setSure(OrderUtil.cancelOrderAction(this@OrderDetailActivity, order))
                dialog.setTip("是否取消订单")
                dialog.show()
            }
            if (is2C) {
                binding.clBtnBottom.setVisibility(View.VISIBLE)
                binding.btnBottom.setVisibility(View.VISIBLE)
                binding.btnBottom.setText("立即支付")
                binding.btnBottom.setOnClickListener {
                    val dialog = PayDialog(this@OrderDetailActivity)
                    // Pays with the captured order's id and paymoney; the outcome returns through
                    // the PayResultEvent observer.
                    dialog.getPayMethod3(order.id, order.paymoney)
                }
            } else {
                modifyAddress(order)
                if (order.isPay == 0) {
                    binding.tipPayImages.setVisibility(View.VISIBLE)
                    addPicAdapter.canAddPic = true
                    // Empties the adapter's data before handing payimages to init, so a re-render
                    // starts from the server's list.
                    addPicAdapter.getData().clear()
                    addPicAdapter.init(order.payimages)
                    setEdittext(binding.edtPayRemark, "请输入付款备注（选填）")
                    binding.spacePayRemark.setVisibility(View.VISIBLE)
                    binding.clBtnBottom.setVisibility(View.VISIBLE)
                    binding.btnBottom.setVisibility(View.VISIBLE)
                    binding.btnBottom.setText("上传付款凭证")
                    // The image list is read at tap time, so pictures added after rendering are
                    // included.
                    binding.btnBottom.setOnClickListener { updatePayImgs(addPicAdapter.getAlreadyHasList2()) }
                }
            }
        }
    }

    /**
     * Address change is offered only when orderFrom is 0 and the status is 2 or 3. The pick made
     * on the address screen comes back as an AddressDefault event, which is sent with this order's
     * id to updateAddress. The updated address is then drawn by the updateAddressLiveData
     * observer.
     */
    private fun modifyAddress(order: XwsOrder) {
        if (order.orderFrom == 0 && (order.statusCode == 2 || order.statusCode == 3)) {
            binding.clBtnBottom.setVisibility(View.VISIBLE)
            binding.btnBottomGray1.setVisibility(View.VISIBLE)
            binding.btnBottomGray1.setText("修改地址")
            binding.btnBottomGray1.setOnClickListener { ARouterUtil.navigateToAddress(0, false, true) }
            LiveEventBus.get(AddressDefault::class.java.getSimpleName(), AddressDefault::class.java)
                .observe(this, Observer { ad -> viewModule.updateAddress(order.id, ad) })
        }
    }

    /**
     * Buyer view of status 3: a 2C buyer gets the refund button with a confirmation; any other
     * buyer gets only the address change from modifyAddress.
     */
    private fun setBuyerStatusCode3(order: XwsOrder) {
        if (!isSeller && order.statusCode == 3) {
            if (is2C) {
                binding.clBtnBottom.setVisibility(View.VISIBLE)
                binding.btnBottom.setVisibility(View.VISIBLE)
                binding.btnBottom.setText("立即退款")
                binding.btnBottom.setOnClickListener {
                    val dialog = ConfirmDialog(this@OrderDetailActivity)
                    dialog.setSure(OrderUtil.refundAction(this@OrderDetailActivity, order))
                    dialog.setTip("立即退款后将取消订单发货，是否确认？")
                    dialog.show()
                }
            } else {
                modifyAddress(order)
            }
        }
    }

    private fun setBuyerStatusCode4(order: XwsOrder) {
        if (!isSeller && order.statusCode == 4) {
            showBuyerExpress(order)
            // A canReceiveGood of 0 hides the receipt confirmation; any other value shows it.
            if (order.canReceiveGood != 0) {
                binding.clBtnBottom.setVisibility(View.VISIBLE)
                binding.btnBottom.setVisibility(View.VISIBLE)
                binding.btnBottom.setText("确认收货")
                binding.btnBottom.setOnClickListener {
                    val dialog = ConfirmDialog(this@OrderDetailActivity)
                    dialog.setSure(OrderUtil.confirmReceiptAction(this@OrderDetailActivity, order))
                    dialog.setTip("是否确认收货?")
                    dialog.show()
                }
            }
        }
    }

    private fun setBuyerStatusCode5(order: XwsOrder) {
        if (!isSeller && order.statusCode == 5) {
            showBuyerExpress(order)
        }
    }

    private fun showBuyerExpress(order: XwsOrder) {
        // Cloud-warehouse orders skip the courier summary and its logistics link.
        if (order.deliveryByCloudWareHouseInOrderDetailsPage()) return
        binding.clBuyerExpress.setVisibility(View.VISIBLE)
        binding.tvBuyerExpress.text = order.express
        binding.tvBuyerExpressStart.text = "快递单号 " + order.expressStart
        // Opens OrderLogisticsActivity with false as its flag, while setERP passes true, along
        // with the same 1/0 role.
        binding.clBuyerExpress.setOnClickListener { OrderLogisticsActivity.getInstance(this@OrderDetailActivity, false, order, if (isSeller) 1 else 0) }
    }

    private fun setSellerStatusCode2(order: XwsOrder) {
        if (isSeller && order.statusCode == 2) {
            // The close countdown runs only for unpaid orders that can close. Its remaining time
            // comes from getDate2 with the close time and the server time.
            if (order.isPay == 0 && order.orderCanClose == 1) {
                unPayOrderCountDownTimer(OrderUtil.getDate2(order.orderCloseTime, order.serverTime))
            }

            binding.llExpress.setVisibility(View.VISIBLE)
            binding.llExpressChild.setVisibility(View.GONE)
            setEdittext(binding.edtExpress, "请输入货运方式")
            setEdittext(binding.edtSellerRemark, "请输入卖家备注（选填）")
            binding.spaceSellerRemark.setVisibility(View.VISIBLE)
            binding.spacePayRemark.setVisibility(View.VISIBLE)
            binding.clBtnBottom.setVisibility(View.VISIBLE)
            binding.btnBottom.setVisibility(View.VISIBLE)
            binding.btnBottom.setText("确认收款")
            // For receiveType 0 the entered freight, carrier and seller remark are sent first with
            // no success notice. confirmMoney follows at once, without waiting for the freight
            // reply.
            binding.btnBottom.setOnClickListener {
                if (order.receiveType == 0) {
                    updateFreight(order, false)
                }
                viewModule.confirmMoney(arrayListOf<XwsOrder>(order))
            }
        }
    }

    /**
     * Builds an UpdateFreight from the on-screen fields. Empty text or a lone dot counts as 0.0;
     * any other text is parsed and sent back in Double form, so "3" becomes "3.0" and "12.5" stays
     * "12.5". The system remark is always sent empty.
     */
    private fun updateFreight(order: XwsOrder, notifySuccess: Boolean) {
        val freightStr = binding.edtUpdateFreight.getText().toString().trim()
        val freight = if (TextUtils.isEmpty(freightStr) || "." == freightStr) 0.0 else freightStr.toDouble()
        val express = binding.edtExpress.getText().toString().trim()
        val sellerRemark = binding.edtSellerRemark.getText().toString().trim()
        val freight1 = UpdateFreight()
        freight1.orderId = order.id
        freight1.freight = freight.toString()
        freight1.expressName = express
        freight1.sellerRemark = sellerRemark
        freight1.systemRemark = ""
        viewModule.updateFreight(freight1, notifySuccess)
    }

    private fun setSellerStatusCode3(order: XwsOrder) {
        if (isSeller && order.statusCode == 3) {
            // The merge countdown starts only when the merge window is still open, the order is
            // not merged, its activity type is not 18 and deliveryCan() is false.
            if (order.mergeOverdue == 0 && order.ismerge == 0 && order.activityOrderType != 18 && !order.deliveryCan()) {
                mergeOrderCountDownTimer(OrderUtil.getDate2(order.mergeOverdueTime, order.serverTime))
            }
            // Exactly two delivery options make the seller choose between scan-code and
            // cloud-warehouse delivery.
            if (order.deliveryTypeOptionalList != null && order.deliveryTypeOptionalList!!.size == 2) {
                setDeliveryLayoutListener(order)
            }
            if (order.ismerge == 0 && order.canCancelWarehouseDeliver == 1) {
                viewModule.warehouseDeliverCancelStatus(order.id)
            }
            // error is true only for a list of exactly one element equal to -1. So [-1] hides the
            // invalid-order button, while [1], [] or a null list leave it shown. For a null list,
            // singleOption is false because 1 is compared with null.
            val optionalList = order.deliveryTypeOptionalList
            val singleOption = 1 == optionalList?.size
            var optional: Int? = null
            if (singleOption) {
                optional = optionalList?.get(0)
            }
            val error = optionalList?.size == 1 && optional != null && optional == -1
            if (order.ismerge == 0 && !error) {
                makeToErrorOrder(order)
            }
            // The footer starts in non-cloud mode; the delivery tabs can rebuild it in cloud mode.
            setFooterButton(order, false)
        }
    }

    private fun makeToErrorOrder(order: XwsOrder) {
        binding.clBtnBottom.setVisibility(View.VISIBLE)
        binding.btnBottomGray1.setVisibility(View.VISIBLE)
        binding.btnBottomGray1.setText("设为无效订单")
        binding.btnBottomGray1.setOnClickListener {
            val dialog = ConfirmDialog(this@OrderDetailActivity)
            dialog.setSure(OrderUtil.makeErrorOrderAction(this@OrderDetailActivity, order))
            dialog.setTip("是否将订单设为无效订单？设置后订单无法恢复！")
            dialog.show()
        }
    }

    private fun makeCloudWarehouseCancelOrder(order: XwsOrder) {
        binding.clBtnBottom.setVisibility(View.VISIBLE)
        binding.btnBottomGray2.setVisibility(View.VISIBLE)
        binding.btnBottomGray2.setText("取消订单")
        binding.btnBottomGray2.setOnClickListener {
            val dialog = ConfirmDialog(this@OrderDetailActivity)
            dialog.setSure(OrderUtil.cloudWarehouseCancelAction(this@OrderDetailActivity, order))
            dialog.setTitle("确定取消此订单?")
            dialog.setTip("成功取消后将恢复您的云仓商品库存。")
            dialog.show()
        }
    }

    /**
     * The two delivery tabs restyle themselves and rebuild the footer: scan-code passes false, and
     * cloud warehouse passes true. The cloud tab also fetches the default warehouse when no id is
     * known yet.
     */
    private fun setDeliveryLayoutListener(order: XwsOrder) {
        binding.deliveryLayout.setVisibility(View.VISIBLE)
        binding.deliveryBySanCode.setOnClickListener {
            binding.deliveryBySanCode.setBackgroundResource(R.drawable.ic_order_delivery_scan)
            binding.tvScanCode.setTextColor(Color.parseColor("#333333"))
            binding.deliveryByCloudWarehouse.setBackgroundColor(Color.TRANSPARENT)
            binding.tvCloudWarehouse.setTextColor(Color.parseColor("#666666"))
            setFooterButton(order, false)
        }
        binding.deliveryByCloudWarehouse.setOnClickListener {
            binding.deliveryBySanCode.setBackgroundColor(Color.TRANSPARENT)
            binding.tvScanCode.setTextColor(Color.parseColor("#666666"))
            binding.deliveryByCloudWarehouse.setBackgroundResource(R.drawable.ic_order_delivery_cloud_warehouse)
            binding.tvCloudWarehouse.setTextColor(Color.parseColor("#333333"))
            setFooterButton(order, true)
            if (TextUtils.isEmpty(deliveryCloudWarehouseId)) {
                viewModule.cloudWarehouseGetDefault()
            }
        }
    }

    /**
     * Builds the seller's status 3 footer, for unmerged orders only. The seller remark stays
     * read-only when deliveryCan() is true, receiveType is 1 or cloud mode is on. The main button
     * is picked in this order: a -1 anywhere in the option list hides it; canDeliverGood 1 with an
     * empty list confirms delivery directly; cloud mode or a list of exactly [1] submits to the
     * cloud warehouse; anything else, a null list included, leads to the courier screen.
     */
    private fun setFooterButton(order: XwsOrder, cloudWare: Boolean) {
        if (order.ismerge == 0) {
            if (order.deliveryCan() || order.receiveType == 1 || cloudWare) {
                binding.edtSellerRemark.setEnabled(false)
                binding.edtSellerRemark.setBackgroundColor(Color.WHITE)
                binding.edtSellerRemark.getPaint().flags = 0
                binding.edtSellerRemark.setHint("")
            } else {
                setEdittext(binding.edtSellerRemark, "请输入卖家备注（选填）")
                binding.spaceSellerRemark.setVisibility(View.VISIBLE)
                binding.spacePayRemark.setVisibility(View.VISIBLE)
            }
            setExpressLayout(order, cloudWare)
            if (order.deliveryTypeOptionalList != null && order.deliveryTypeOptionalList!!.contains(-1)) {
                binding.btnBottom.setVisibility(View.GONE)
                // Replaces any listener set by an earlier call, so the hidden button has no
                // action.
                binding.btnBottom.setOnClickListener { }
            } else if (order.canDeliverGood == 1 && order.deliveryTypeOptionalList != null && order.deliveryTypeOptionalList!!.size == 0) {
                binding.clBtnBottom.setVisibility(View.VISIBLE)
                binding.btnBottom.setVisibility(View.VISIBLE)
                binding.btnBottom.setText("确认发货")
                binding.btnBottom.setOnClickListener { toDeliver(order) }
            } else if (cloudWare || order.deliveryTypeOptionalList != null && order.deliveryTypeOptionalList!!.size == 1 && 1 == order.deliveryTypeOptionalList!![0]) {
                binding.clBtnBottom.setVisibility(View.VISIBLE)
                binding.btnBottom.setVisibility(View.VISIBLE)
                binding.btnBottom.setText("提交云仓发货")
                binding.btnBottom.setOnClickListener { toDeliverByCloud() }
            } else {
                binding.clBtnBottom.setVisibility(View.VISIBLE)
                binding.btnBottom.setVisibility(View.VISIBLE)
                binding.btnBottom.setText("下一步")
                binding.btnBottom.setOnClickListener {
                    // The express fields are validated and copied into the order before camera
                    // permission is asked. The updated order and its product list are then passed
                    // to OrderSellerDeliverActivity.
                    if (updateOrderToConfirm(order)) {
                        AndPermission.with(OrderDetailActivity@this)
                            .runtime()
                            .permission(Manifest.permission.CAMERA)
                            .onGranted { // 带产品，进入提交快递页面
                                if (order.products != null) {
                                    val intent = Intent(OrderDetailActivity@this, OrderSellerDeliverActivity::class.java)
                                    intent.putExtra("EXTRA_KEY_PRODUCT_LIST", OrderUtil.getProducts(order) as Serializable?)
                                    intent.putExtra("EXTRA_KEY_ORDER_OBJ", order as Serializable?)
                                    startActivity(intent)
                                }
                            }
                            .onDenied { PermissionUtils.toPermissionSetting("请给予摄像头权限") }
                            .start()
                    }
                }
                // Closes the screen when the delivery flow reports a seller wait-deliver event for
                // this same order id.
                LiveEventBus.get(OrderOperateEvent::class.java.simpleName, OrderOperateEvent::class.java)
                    .observe(OrderDetailActivity@this, Observer<OrderOperateEvent> { event ->
                        val currentOrder = viewModule.orderLiveData.value
                        if (currentOrder != null && event.isSellerFlag && event.orderTypeFlag === OrderType.OrderListTypeWaitDeliver && event.id == currentOrder.id) {
                            finish()
                        }
                    })
            }
        }
    }

    /**
     * Hides the express block first, so switching to cloud mode removes fields shown for courier
     * mode. It stays hidden for receiveType 1, cloud mode, activity type 18, canDeliverGood 0 or
     * deliveryCan(). Otherwise every express input becomes editable, and the scan buttons open
     * ScanActivity with the keys expressStart and expressEnd, whose results return as String
     * events under those same keys.
     */
    private fun setExpressLayout(order: XwsOrder, cloudWare: Boolean) {
        binding.llExpress.setVisibility(View.GONE)
        binding.llExpressChild.setVisibility(View.GONE)
        if (order.receiveType == 1) {
            return
        }
        if (cloudWare || order.activityOrderType == 18 || order.canDeliverGood == 0 || order.deliveryCan()) {
        } else {
            binding.llExpress.setVisibility(View.VISIBLE)
            setEdittext(binding.edtExpress, "请输入货运方式")
            binding.llExpressChild.setVisibility(View.VISIBLE)
            binding.llExpressStartScan.setVisibility(View.VISIBLE)
            binding.llExpressEndScan.setVisibility(View.VISIBLE)
            binding.spaceExpressStart.setVisibility(View.VISIBLE)
            binding.spaceExpressEnd.setVisibility(View.VISIBLE)
            setEdittext(binding.edtExpressStart, "请输入起始单号")
            setEdittext(binding.edtExpressEnd, "请输入终止单号")
            binding.llExpressStartScan.setOnClickListener { ScanActivity.newInstance(this@OrderDetailActivity, "expressStart") }
            binding.llExpressEndScan.setOnClickListener { ScanActivity.newInstance(this@OrderDetailActivity, "expressEnd") }
            LiveEventBus.get("expressStart", String::class.java).observe(this, Observer<String> { s -> binding.edtExpressStart.setText(s) })
            LiveEventBus.get("expressEnd", String::class.java).observe(this, Observer<String> { s -> binding.edtExpressEnd.setText(s) })
        }
    }

    /**
     * Enables the field and underlines its whole hint; the field's current text is left as it is.
     */
    private fun setEdittext(editText: EditText, str: String) {
        editText.setEnabled(true)
        val spannableString = SpannableString(str)
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        editText.setHint(spannableString)
    }

    /**
     * An order without products does nothing. Otherwise, after validation, a confirm dialog sends
     * the order for delivery without a QR check.
     */
    private fun toDeliver(order: XwsOrder) {
        if (order.products == null) {
            return
        }
        if (updateOrderToConfirm(order)) {
            ConfirmDialog(this).setSure { viewModule.confirmDeliverNotCheckQrCode(order) }.setTip("确认发货").show()
        }
    }

    /**
     * Validates the courier inputs and writes them into the given order only if all pass. The
     * carrier must be non-empty CJK ideographs, letters or digits; the start number must be
     * non-empty letters, digits or underscores; the end number may be empty but otherwise follows
     * the same pattern. The first failing rule shows a toast and returns false, leaving the order
     * unchanged. For example, carrier "SF", start "A_12" and end "" pass and set expressEnd to "".
     */
    private fun updateOrderToConfirm(order: XwsOrder): Boolean {
        val express = binding.edtExpress.getText().toString().trim()
        val expressStart = binding.edtExpressStart.getText().toString().trim()
        if (TextUtils.isEmpty(express)) {
            ToastUtil.showShort("请输入货运方式")
            return false
        } else if (!express.matches("^[\\u4e00-\\u9fa5a-zA-Z0-9]+$".toRegex())) {
            ToastUtil.showShort("货运方式只能输入数字、英文或中文")
            return false
        }
        if (TextUtils.isEmpty(expressStart)) {
            ToastUtil.showShort("请输入起始货运单号")
            return false
        } else if (!expressStart.matches("^[a-zA-Z_0-9]+$".toRegex())) {
            ToastUtil.showShort("货运单号只能输入数字字母")
            return false
        }
        val expressEnd = binding.edtExpressEnd.getText().toString().trim()
        if (!TextUtils.isEmpty(expressEnd) && !expressEnd.matches("^[a-zA-Z_0-9]+$".toRegex())) {
            ToastUtil.showShort("货运单号只能输入数字字母")
            return false
        }
        order.express = express
        order.sellerRemark = binding.edtSellerRemark.getText().toString().trim()
        order.expressStart = expressStart
        order.expressEnd = binding.edtExpressEnd.getText().toString().trim()
        return true
    }

    /**
     * Reads the current order from LiveData. Without a known warehouse id, the first tap only
     * fetches the default warehouse, whose observer stores the id, and a later tap submits.
     */
    private fun toDeliverByCloud() {
        val order = viewModule.orderLiveData.value
        if (order?.products == null) {
            return
        }
        if (TextUtils.isEmpty(deliveryCloudWarehouseId)) {
            viewModule.cloudWarehouseGetDefault()
        } else {
            viewModule.submitCloudWarehouseDeliverStockEnough(order.id, deliveryCloudWarehouseId)
        }
    }

    /**
     * The tip texts are set even when l is 0 or less, but the countdown row stays hidden then. The
     * timer ticks every second with the milliseconds left. On finish it posts an empty
     * SELLER_ORDER_CLOSED event and closes the screen. A timer that already exists is kept, so a
     * re-render does not restart it.
     */
    private fun unPayOrderCountDownTimer(l: Long) {
        binding.tvTip1.setText("订单不确认，将自动取消")
        binding.tvTip2.setText("距离订单取消时间还有")
        if (l > 0) {
            binding.llOrderCountDownTime.setVisibility(View.VISIBLE)
            if (null == mTimer) {
                mTimer = object : CountDownTimer(l, 1000) {
                    override fun onTick(l: Long) {
                        updateWallTime(binding.tvDay, binding.tvHour, binding.tvMinute, binding.tvSecond, l)
                    }

                    override fun onFinish() {
                        LiveEventBus.get<String>("SELLER_ORDER_CLOSED").post("")
                        finish()
                    }
                }.start()
            }
        }
    }

    override fun onDestroy() {
        // Stops ticks and onFinish from running after the screen is destroyed.
        mTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Same reuse rule as the close countdown, but nothing is shown when l is 0 or less, and on
     * finish only the countdown row is hidden.
     */
    private fun mergeOrderCountDownTimer(l: Long) {
        if (l > 0) {
            binding.tvTip1.setText("订单超过以下时间，将不可转采购")
            binding.tvTip2.setText("距离订单不能转采购的时间还有")
            binding.llOrderCountDownTime.setVisibility(View.VISIBLE)
            if (null == mTimer) {
                mTimer = object : CountDownTimer(l, 1000) {
                    override fun onTick(l: Long) {
                        updateWallTime(binding.tvDay, binding.tvHour, binding.tvMinute, binding.tvSecond, l)
                    }

                    override fun onFinish() {
                        binding.llOrderCountDownTime.setVisibility(View.GONE)
                    }
                }.start()
            }
        }
    }

    /**
     * t 到将来的毫秒数
     */
    fun updateWallTime(day: TextView, hour: TextView, minute: TextView, second: TextView, t: Long) {
        // Splits the remaining time into whole days, leftover hours, minutes and seconds. For
        // example, 90061000 ms is 90061 s, which gives 25 hours, so 1 day and 1 hour; 1501 minutes
        // leaves 1 minute after taking off whole hours; 90061 % 60 gives 1 second.
        var t = t
        t = t / 1000 //秒
        var hour1 = t / 3600
        val day1 = hour1 / 24
        hour1 %= 24
        val minute1 = t / 60
        val minute2 = minute1 % 60
        val second1 = t % 60
        day.text = "" + day1
        hour.text = "" + hour1
        minute.text = "" + minute2
        second.text = "" + second1
    }

    /**
     * Only the first picked item is used, and its cropped path is taken when the picker cropped
     * it.
     */
    fun takePhoto(i: Int) {
        PhotoSelectorUtil.selectPhoto(OrderDetailActivity@this, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(list: List<LocalMedia>) {
                if (list.size > 0) {
                    val localMedia = list[0]
                    var path = localMedia.path
                    if (localMedia.isCut) {
                        path = localMedia.cutPath
                    }
                    viewModule.uploadImage(path, OrderUtil.takePhotoUploadCallback(this@OrderDetailActivity))
                }
            }

            override fun onCancel() {}
        })
    }

    /**
     * An empty selection shows a failure message. A list of at most five is padded with empty
     * strings: the loop runs from size up to 5 inclusive, so 2 images gain 4 blanks and 5 gain 1,
     * giving 6 entries either way. A longer list is sent as it is, together with this order's id,
     * paymoney and remark.
     */
    private fun updatePayImgs(pics: ArrayList<String>) {
        if (pics.size == 0) {
            showFail("请上传付款凭证!")
            return
        }
        if (pics.size <= 5) {
            for (index in pics.size..5) {
                pics.add("")
            }
        }
        val order = viewModule.orderLiveData.value
        if (order != null) {
            val obj = MultiOrderUpload.OrderPaySubmit()
            val payRemark = binding.edtPayRemark.getText().toString()
            obj.orderIds = ArrayList()
            obj.orderIds.add(order.id)
            obj.payMoney = order.paymoney
            obj.payRemark = payRemark
            obj.payImages = pics
            viewModule.updateMultiOrderPayImages(obj)
        }
    }

    private fun setSellerStatusCode4(order: XwsOrder) {
        if (isSeller && order.statusCode == 4) {
            showSellerExpress(order)
        }
    }

    // 卖家权限
    private fun setSellerStatusCode5(order: XwsOrder) {
        if (isSeller && order.statusCode == 5) {
            showSellerExpress(order)
        }
    }

    /**
     * Buyer view of status 6: one button whose confirmation runs restoreOrderAction for this
     * order.
     */
    fun setBuyerStatusCode6(order: XwsOrder) {
        if (!isSeller && order.statusCode == 6) {
            binding.clBtnBottom.setVisibility(View.VISIBLE)
            binding.btnBottomGray1.setVisibility(View.VISIBLE)
            if (isSeller) binding.btnBottomGray1.setText("恢复订单") else binding.btnBottomGray1.setText("取消订单")
            binding.btnBottomGray1.setOnClickListener {
                val dialog = ConfirmDialog(OrderDetailActivity@this)
                dialog.setSure(OrderUtil.restoreOrderAction(OrderDetailActivity@this, order))
                dialog.setTip(if (isSeller) "是否将订单恢复为待发货订单" else "是否取消该订单")
                dialog.show()
            }
        }
    }

    // 卖家权限专属，显示当前快递信息地址
    private fun showSellerExpress(order: XwsOrder) {
        // Cloud-warehouse orders keep the express block hidden; the others show it with the values
        // filled in by showData.
        if (order.deliveryByCloudWareHouseInOrderDetailsPage()) return
        binding.llExpress.setVisibility(View.VISIBLE)
        binding.llExpressChild.setVisibility(View.VISIBLE)
    }

    /**
     * Shows the ERP text. Tapping it opens logistics for the order loaded at that moment, with
     * true as the flag and the 1/0 role.
     */
    private fun setERP(str: String) {
        binding.llERP.setVisibility(View.VISIBLE)
        binding.tvERP.text = str
        binding.llERP.setOnClickListener {
            val order = viewModule.orderLiveData.value
            if (order != null) {
                OrderLogisticsActivity.getInstance(this@OrderDetailActivity, true, order, if (isSeller) 1 else 0)
            }
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context, isSeller: Boolean, is2C: Boolean, id: String) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("EXTRA_KEY_BOOLEAN", isSeller)
            intent.putExtra("EXTRA_KEY_IS_2C", is2C)
            intent.putExtra("EXTRA_KEY_ORDER_ID", id)
            context.startActivity(intent)
        }
    }
}
