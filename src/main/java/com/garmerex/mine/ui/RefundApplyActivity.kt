/*
 * Shows an after-sale application form for one order: it loads the order through
 * RefundApplyViewModel, lists its goods and submits either a whole-order refund or a partial
 * refund of one goods line. The order ids arrive as intent extras in onCreate. LoadSir wraps the
 * form, so a failed load shows an error view whose retry loads the order again. Text watchers copy
 * each field into observable properties, whose observers re-check the submit button and, for the
 * goods count, clamp it to max and request a new refund amount. The view model's LiveData streams
 * then fill the form: order data sets max and the goods list, calculated amounts fill the price,
 * and a successful submit broadcasts a refresh and closes the screen.
 */
package com.garmerex.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmerex.mine.R
import com.garmerex.mine.adapter.RefundOrderGoodsAdapter
import com.garmerex.mine.databinding.ActivityRefundApplyBinding
import com.garmerex.mine.view.RefundSimpleDialog
import com.garmerex.mine.viewmodel.RefundApplyViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.ErrorCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lorvinix.library.adapter.AddPicAdapter
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.listenter.SimpleTextWatcher
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.util.StringFormatUtil
import com.garvario.picture.PhotoSelectorUtil
import kotlin.properties.Delegates

/**
 * 申请售后单页面
 */
@Route(path = "/mine/refund_apply")
class RefundApplyActivity : BaseTitleViewModelActivity<ActivityRefundApplyBinding, RefundApplyViewModel>(),
    View.OnClickListener {
    lateinit var addPicAdapter: AddPicAdapter
    lateinit var listAdapter: RefundOrderGoodsAdapter
    var orderId: String? = null
    private lateinit var loadService: LoadService<Any>
    var goodsId: String? = null
    var orderGoodsId: String? = null
    /**
     * Largest number of units that can be refunded for the selected goods line. It stays 0 until
     * the order loads, for whole-order refunds, and when no goods line matches goodsId.
     */
    var max = 0
    var refundReason: String by Delegates.observable("") { _property, _oldValue, _newValue ->
        setButtonEnable()
    }
    var goodsNum: String by Delegates.observable("1") { _property, _oldValue, _newValue ->
        setButtonEnable()
        // A non-empty count up to max requests a fresh refund amount when the order ids are
        // known. Anything else, including an
        // empty field, is rewritten to max, which fires this observer again. Until the order
        // loads, max is 0, so any count is reset to "0".
        if (!TextUtils.isEmpty(goodsNum) && goodsNum.toInt() <= max) {
            orderId?.let { id -> orderGoodsId?.let { gid -> viewModule.getRefundCalculate(id, gid, goodsNum.toInt()) } }
        } else {
            // With max = 3, typing 5 rewrites the field to 3; the watcher then sets goodsNum to
            // "3", which passes the check and requests the amount for 3 units.
            binding.etGoodsNum.setText(max.toString())
        }
    }
    var refundRemark: String by Delegates.observable("") { _property, _oldValue, _newValue ->
        setButtonEnable()
    }
    /**
     * -1 means no goods status has been picked yet; the status dialog stores its position plus
     * one, so 1 means goods not received and 2 means goods received.
     */
    var refundType: Int by Delegates.observable(-1) { _property, _oldValue, _newValue ->
        setButtonEnable()
    }

    /**
     * Submit is enabled only after a goods status is chosen and the count parses to a number above
     * 0. The reason and remark do not gate it; changing them only re-runs this check.
     */
    fun setButtonEnable() {
        binding.btnRefund.isEnabled = refundType != -1 && !TextUtils.isEmpty(goodsNum) && goodsNum.toInt() > 0
    }


    companion object {
        /**
         * Starts this screen with the given type stored under the key_type extra.
         */
        fun getInstance(context: Context, type: Int) {
            val intent = Intent(context, RefundApplyActivity::class.java)
            intent.putExtra("key_type", type)
            context.startActivity(intent)
        }
    }

    override fun initTitle(): String {
        return getString(R.string.refund_apply)
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityRefundApplyBinding {
        return ActivityRefundApplyBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All three ids come from the launching intent; without orderId the order detail is never
        // requested.
        orderId = intent.getStringExtra("orderId")
        goodsId = intent.getStringExtra("goodsId")
        orderGoodsId = intent.getStringExtra("orderGoodsId")
        // LoadSir is registered before the request below so that loadService is initialized before
        // statusNet can report on it.
        initLoadSir()
        initView()
        initRecyclerView()
        initRecyclerView2()
        orderId?.let {
            viewModule.getOrderDetail(it)
        }

    }

    fun initLoadSir() {
        // The block is LoadSir's reload callback, run from the error view, and it repeats the
        // order detail request.
        loadService = LoadSir.getDefault().register(binding.llRefund) {
            orderId?.let {
                viewModule.getOrderDetail(it)
            }
        }
    }

    private fun initView() {
        binding.tvRefundGoodsStatus.setOnClickListener(this)// 售后类型
        binding.tvRefundReason.setOnClickListener(this)//售后原因
        binding.imgNumberPlus.setOnClickListener(this)// 加
        binding.imgNumberReduce.setOnClickListener(this)// 减
        binding.btnRefund.setOnClickListener(this)

        // 售后原因
        binding.tvRefundReason.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The reason text is written by the reason dialog, so this watcher is how a picked
                // reason reaches refundReason.
                refundReason = s?.toString()!!.trim()
            }
        })

        binding.etGoodsNum.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every change to the count passes through here into goodsNum, including setText
                // calls from the plus and minus buttons and from the goodsNum observer itself.
                goodsNum = s?.toString()!!.trim()
            }
        })

        binding.etRefundRemark.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                refundRemark = s?.toString()!!.trim()
            }
        })

    }

    fun initRecyclerView() {
        // The adapter's add action opens the photo picker through takePhoto; the grid below shows
        // images in three columns.
        addPicAdapter = AddPicAdapter(this) { takePhoto(0) }
        addPicAdapter.set(3)
        val manager = GridLayoutManager(this, 3)
        binding.rvRefundImage.layoutManager = manager
        binding.rvRefundImage.adapter =addPicAdapter
    }

    fun initRecyclerView2() {
        listAdapter = RefundOrderGoodsAdapter()
        val manager2 = LinearLayoutManager(this)
        binding.rvRefundGoods.adapter = listAdapter
        binding.rvRefundGoods.layoutManager = manager2
    }

    fun takePhoto(index: Int) {
        PhotoSelectorUtil.selectPhoto(this, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>) {
                if (result.isNotEmpty()) {
                    val localMedia = result[0]
                    // Only the first picked item is used, and its cropped path is taken when the
                    // image was cut.
                    val picturePath = if (localMedia.isCut) localMedia.cutPath else localMedia.path
                    // The callback receives the upload result and adds it to the adapter, whose
                    // alreadyHasList is the image list sent on submit.
                    viewModule.uploadImage(picturePath) {
                        addPicAdapter.add(it)
                    }
                }
            }
            override fun onCancel() {
            }

        })
    }

    override fun onClick(v: View?) {
        // A click is handled only when CommonUtil.noQuickClick() returns true.
        if (CommonUtil.noQuickClick()) {
            when (v) {
                binding.tvRefundGoodsStatus -> {
                    // 货物状态
                    val dialog = RefundSimpleDialog(this) { position, value ->
                        binding.tvRefundGoodsStatus.text = value
                        // Position 0 maps to refundType 1 and position 1 to 2, matching the order
                        // of the two strings added below.
                        refundType = position + 1
                    }
                    val list = ArrayList<String>().apply {
                        add(getString(R.string.the_goods_have_not_received))
                        add(getString(R.string.the_goods_have_been_received))
                    }
                    dialog.set(getString(R.string.please_select_refund_goods_status), list)
                    dialog.show()
                }
                binding.tvRefundReason -> {
                    // 售后原因
                    viewModule.getRefundReason()
                }
                binding.btnRefund -> {
                    // 提交申请
                    val order = viewModule.orderLiveData.value
                    if (order != null) {
                        // supportRefundType 1 refunds the whole order, so no goods id or count is
                        // sent; any other value refunds goodsNum units of orderGoodsId.
                        if (order.supportRefundType == 1) {
                            // 整单退款
                            viewModule.refundWholeOrder(
                                orderId!!, refundType, refundReason, refundRemark, addPicAdapter.alreadyHasList
                            )
                        } else {
                            // 部分退款
                            viewModule.refundApply(
                                orderId!!,
                                orderGoodsId!!,
                                goodsNum.toInt(),
                                refundType,
                                refundReason,
                                refundRemark,
                                addPicAdapter.alreadyHasList
                            )
                        }
                    }
                }
                binding.imgNumberPlus -> {
                    if (TextUtils.isEmpty(goodsNum)) {
                        binding.etGoodsNum.setText("1")
                    } else {
                        // Going above max is not blocked here; the goodsNum observer rewrites the
                        // field back to max.
                        binding.etGoodsNum.setText((goodsNum.toInt() + 1).toString())
                    }
                }
                binding.imgNumberReduce -> {
                    // This button never takes the count below 0, and a count of 0 leaves submit
                    // disabled through setButtonEnable.
                    if (TextUtils.isEmpty(goodsNum)) {
                        binding.etGoodsNum.setText("0")
                    } else {
                        val i = goodsNum.toInt()
                        if ((i - 1) < 0) {
                            binding.etGoodsNum.setText("0")
                        } else {
                            binding.etGoodsNum.setText((i - 1).toString())
                        }
                    }

                }
            }
        }
    }


    override fun setObserver() {
        viewModule.orderLiveData.observe(this) {
            // For a whole-order refund the count row is hidden, every goods line is listed and the
            // amount shown is the order's payMoney.
            if (it.supportRefundType == 1) {
                // 整单退款
                binding.llRefundGoodsNum.visibility = View.GONE
                listAdapter.replaceData(it.goods)
                binding.tvRefundAmount.text = getString(R.string.rmb_s, StringFormatUtil.priceFormatter(it.payMoney.toString()))
            } else {
                // 部分退款
                binding.llRefundGoodsNum.visibility = View.VISIBLE
                val goods = it.goods
                // For a partial refund, only the first line whose goodsId matches the intent extra
                // is shown; if none matches, max keeps its previous value and the list is not
                // replaced.
                for (goods1 in goods) {
                    if (goods1.goodsId == goodsId) {
                        listAdapter.replaceData(arrayListOf(goods1))
                        max = goods1.canRefundNum()
                        // Writing max into the field goes through the watcher and the goodsNum
                        // observer, which then requests the refund amount for max units.
                        binding.etGoodsNum.setText(max.toString())
                        binding.tvRefundGoodsNumMax.text =
                            getString(R.string.refund_goods_num_max_s, max.toString())
                        break
                    }
                }
            }
        }

        viewModule.refundCalculateLiveData.observe(this) {
            // Each new amount from getRefundCalculate replaces the displayed price, formatted as
            // currency.
            binding.tvRefundAmount.text = getString(R.string.rmb_s, StringFormatUtil.priceFormatter(it.toString()))
        }

        // 售后原因
        viewModule.refundReasonResource.observe(this) {
            when (it.status) {
                Status.SUCCESS ->{
                    val dialog = RefundSimpleDialog(this) { position, value ->
                        binding.tvRefundReason.text = value
                    }
                    // The listed reasons always come from noReceivedGoods, whichever goods status
                    // is chosen; picking one writes the text view, whose watcher updates
                    // refundReason.
                    dialog.set(getString(R.string.please_select_your_refund_reason), it.t!!.noReceivedGoods)
                    dialog.show()
                }
                else -> {}
            }
        }

        viewModule.status.observe(this) {
            when (it) {
                Status.SUCCESS -> {
                    // Posts to the refreshRefundOrder key so its observers can reload, then closes
                    // the form.
                    LiveEventBus.get<Any>("refreshRefundOrder").post("")
                    finish()
                }
                else -> {}
            }
        }

        viewModule.statusNet.observe(this) {
            when (it) {
                // Any state other than success shows LoadSir's error view, whose retry runs the
                // reload registered in initLoadSir.
                Status.SUCCESS -> loadService.showSuccess()
                else -> loadService.showCallback(ErrorCallback::class.java)
            }
        }

    }

    override fun getVmClass(): Class<RefundApplyViewModel> {
        return RefundApplyViewModel::class.java
    }
}
