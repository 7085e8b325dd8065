/*
 * Lets the user attach payment-proof photos and submit them, with an amount and a remark, for a
 * list of orders. The companion getInstance passes the order ids and total fee as intent extras,
 * and onCreate reads the fee back to prefill the amount field and builds the photo grid. Each
 * picked photo is uploaded through the view model, and the string its callback returns is added to
 * the adapter. The submit button reads the adapter's list, pads it to six entries and sends it
 * through updateMultiOrderPayImages. The observer closes the screen once the update reports
 * SUCCESS.
 */
package com.garmerex.order.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.garmerex.order.R
import com.garmerex.order.adapter.AddPayPicAdapter
import com.garmerex.order.bean.MultiOrderUpload
import com.garmerex.order.databinding.ActivityUploadPayImagesBinding
import com.garmerex.order.viewmodel.UploadPayImagesViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.StringFormatUtil
import com.garvario.picture.PhotoSelectorUtil
import java.util.ArrayList

class UploadPayImagesActivity : BaseTitleViewModelActivity<ActivityUploadPayImagesBinding, UploadPayImagesViewModel>() {


    lateinit var addPicAdapter: AddPayPicAdapter
    lateinit var multiOrderUpload: MultiOrderUpload.OrderPaySubmit
    private var payMoney: String? = null

    override fun getVmClass(): Class<UploadPayImagesViewModel> {
        return UploadPayImagesViewModel::class.java
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityUploadPayImagesBinding {
        return ActivityUploadPayImagesBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 支付费用
        payMoney = intent.getStringExtra("TOTAL_FEE")
        // 初始化数据
        multiOrderUpload = MultiOrderUpload.OrderPaySubmit()
        // Formats the fee from the intent, which may be null, and writes it into both the editable
        // amount field and the total label.
        this.setPayMoney(payMoney)
        // 初始化照片列表
        initRecyclerView()

        // 更新付款信息
        binding.btnUpdatePaysVoucher.setOnClickListener { updatePayImgs(this@UploadPayImagesActivity.addPicAdapter.getAlreadyHasList2()) }


    }

    fun initRecyclerView() {
        // The lambda is how the adapter asks for takePhoto, so adding a photo always goes through
        // the picker and upload flow.
        addPicAdapter = AddPayPicAdapter(this) { takePhoto() }
        addPicAdapter.init()
        val manager = GridLayoutManager(this, 3)
        binding.rvPayImages.layoutManager = manager
        binding.rvPayImages.adapter = addPicAdapter
    }

    /**
     * 拍照
     */
    fun takePhoto() {
        PhotoSelectorUtil.selectPhoto(this, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(selectList: MutableList<LocalMedia>) {
                if (selectList.isNotEmpty()) {
                    val localMedia = selectList[0]
                    // Only the first selected item is used, and its cropped path is taken when a
                    // crop was applied.
                    val picturePath = if (localMedia.isCut) localMedia.cutPath else localMedia.path
                    // The string returned by the upload is added to the adapter, which is where
                    // updatePayImgs later reads it from.
                    viewModule.uploadImage(picturePath) { s -> addPicAdapter.add(s) }
                }
            }

            override fun onCancel() {

            }
        })
    }

    /**
     * 上传支付图片
     *
     * @param pics 付款凭证图片路径
     */
    private fun updatePayImgs(pics: ArrayList<String>) {
        // With no photos, a message is shown and nothing is sent.
        if (pics.size == 0) {
            showFail("请上传付款凭证!")
            return
        }
        // 用空字符串补足到6项
        var i = pics.size
        // Pads the list to six entries. With 2 photos, i runs from 2 to 5 and adds 4 empty
        // strings. A list of 6 or more is left as it is.
        while (i <= 5) {
            pics.add("")
            i++
        }

        // Unchecked cast of the ArrayList that getInstance put under the same key.
        multiOrderUpload.orderIds = intent.getSerializableExtra("ORDER_IDS") as MutableList<String?>?
        multiOrderUpload.payMoney = java.lang.Double.valueOf(binding.edtPayMoney.text.toString().trim().ifEmpty { "0.0" })
        multiOrderUpload.payRemark = getPayRemark()
        multiOrderUpload.payImages = pics
        viewModule.updateMultiOrderPayImages(multiOrderUpload)
    }

    override fun setObserver() {
        viewModule.updatePayImagesStatus.observe(this) { status ->
            if (status == Status.SUCCESS) {
                finish()
            }
        }
    }

    /**
     * 获取备注
     */
    private fun getPayRemark(): String {
        // Strips characters at or below ' ' from both ends. For "  ab ", start stops at 2 and end
        // at 3, giving "ab". For an all-blank remark, start passes end and the result is "".
        if (binding.remarkEdittext.getText() != null) {
            val remark = binding.remarkEdittext.getText().toString()
            var end = remark.length - 1
            var start = 0
            var startFound = false
            // 去掉首尾的空白字符
            while (start <= end) {
                val match = (if (!startFound) remark[start] else remark[end]) <= ' '
                if (!startFound) {
                    if (!match) {
                        startFound = true
                    } else {
                        start++
                    }
                } else {
                    if (!match) {
                        break
                    }
                    end--
                }
            }
            return remark.subSequence(start, end + 1).toString()
        } else {
            return ""
        }
    }

    /**
     * 设置支付费用
     *
     * @param payMoney 支付费用
     */
    fun setPayMoney(payMoney: String?) {
        val price = StringFormatUtil.priceFormatter(payMoney)
        binding.edtPayMoney.setText(price)
        binding.totalPrice.setText(getString(R.string.rmb_s, price))
    }

    override fun initTitle(): String? {
        return "上传付款凭证"
    }

    companion object {
        /**
         * 启动UploadPayImagesActivity
         *
         * @param context 上下文
         * @param ids 订单id列表
         * @param totalMoney 支付费用
         */
        @JvmStatic
        fun getInstance(context: Context, ids: ArrayList<String>, totalMoney: String) {
            // The extra keys must match the ones that onCreate and updatePayImgs read.
            val intent = Intent(context, UploadPayImagesActivity::class.java)
            intent.putExtra("ORDER_IDS", ids)
            intent.putExtra("TOTAL_FEE", totalMoney)
            context.startActivity(intent)
        }
    }
}
