/*
 * Binds pick-up records into the same row layout that exchange records use. It adds one product
 * row per entry in detailList, then the order code and order date, then a status badge. convert
 * never touches tvCancel, so its visibility stays whatever the layout or a previous bind of that
 * holder left.
 */
package com.garmerex.choudwarehouse.adapter

import android.view.LayoutInflater
import com.garmerex.choudwarehouse.R
import com.garmerex.choudwarehouse.bean.PickUpRecord
import com.garmerex.choudwarehouse.databinding.ItemCloudWarehouseRecordBinding
import com.garmerex.choudwarehouse.databinding.ItemCloudWarehouseRecordProductBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.GlideUtil

class PickUpRecordAdapter : BaseViewBindingQuickAdapter<ItemCloudWarehouseRecordBinding, PickUpRecord>() {
    override fun convert(helper: BaseViewBindingViewHolder<ItemCloudWarehouseRecordBinding>, item: PickUpRecord) {
        val binding = helper.binding
        showProducts(binding, item)
        showBottomView(binding, item)
        showStatus(binding, item)
    }

    private fun showProducts(binding: ItemCloudWarehouseRecordBinding, order: PickUpRecord) {
        // Emptied first so a recycled holder does not accumulate product rows from earlier binds.
        binding.itemProductsLayout.removeAllViews()
        // A null detailList leaves the container empty. For example, three details produce three
        // product rows, each showing its own image, name and amount.
        order.detailList?.forEach {
            val productBinding = ItemCloudWarehouseRecordProductBinding.inflate(LayoutInflater.from(mContext), binding.root, false)
            GlideUtil.fetchRoundCornerImageByRadius(productBinding.imgProduct, it.productImage, 2)
            productBinding.tvProductName.text = it.productName
            productBinding.tvProductAmount.text = "数量：${it.productAmount}"
            binding.itemProductsLayout.addView(productBinding.root)
        }
    }

    private fun showBottomView(binding: ItemCloudWarehouseRecordBinding, order: PickUpRecord) {
        binding.tvOrderCode.text = "订单号：${order.orderCode}"
        // The date comes from orderDt, whereas exchange records use createDt.
        binding.tvOrderDt.text = order.orderDt
    }

    private fun showStatus(binding: ItemCloudWarehouseRecordBinding, order: PickUpRecord) {
        binding.tvStatus.text = order.statusDesc
        // status 3 gets the first badge style, all others the second
        if (order.status == 3) {
            binding.tvStatus.setBackgroundResource(R.drawable.shape_record_btn1_4)
        } else {
            binding.tvStatus.setBackgroundResource(R.drawable.shape_record_btn2_4)
        }
    }
}
