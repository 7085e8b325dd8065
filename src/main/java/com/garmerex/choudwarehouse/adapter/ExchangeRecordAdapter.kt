/*
 * Binds exchange records into a shared record row, filling its product rows, order code and date,
 * status badge and cancel button on each bind. Product rows are rebuilt every time: the container
 * is emptied, then two product views are inflated, the first for the original product and the
 * second for the product it is exchanged for. The cancel button is hidden first. It is shown, and
 * registered as a clickable child, only when the status is 2.
 */
package com.garmerex.choudwarehouse.adapter

import android.view.LayoutInflater
import android.view.View
import com.garmerex.choudwarehouse.R
import com.garmerex.choudwarehouse.bean.ExchangeRecord
import com.garmerex.choudwarehouse.databinding.ItemCloudWarehouseRecordBinding
import com.garmerex.choudwarehouse.databinding.ItemCloudWarehouseRecordProductBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.GlideUtil

class ExchangeRecordAdapter :
    BaseViewBindingQuickAdapter<ItemCloudWarehouseRecordBinding, ExchangeRecord>() {
    override fun convert(
        helper: BaseViewBindingViewHolder<ItemCloudWarehouseRecordBinding>,
        item: ExchangeRecord
    ) {
        val binding = helper.binding
        showProducts(binding, item)
        showBottomView(binding, item)
        showStatus(binding, item)
        // Hidden on every bind because holders are reused, so a row that once showed status 2 does
        // not keep the button after it is rebound with another status.
        binding.tvCancel.visibility = View.GONE
        if (item.status == 2) {
            binding.tvCancel.visibility = View.VISIBLE
            helper.addOnClickListener(R.id.tvCancel)
        }
    }

    private fun showProducts(
        binding: ItemCloudWarehouseRecordBinding,
        order: ExchangeRecord
    ) {
        // Clearing first keeps exactly two product rows. Without it, each rebind of a recycled
        // holder would append two more.
        binding.itemProductsLayout.removeAllViews()
        // The view is inflated with attachToRoot set to false and added to itemProductsLayout by
        // hand below. The first row uses the original product's image, name and amount.
        val productBinding1 = ItemCloudWarehouseRecordProductBinding.inflate(
            LayoutInflater.from(mContext),
            binding.root,
            false
        )
        GlideUtil.fetchRoundCornerImageByRadius(
            productBinding1.imgProduct,
            order.productImage,
            2
        )
        productBinding1.tvProductName.text = order.productName
        productBinding1.tvProductAmount.text = "原商品数量：${order.productAmount}"
        binding.itemProductsLayout.addView(productBinding1.root)
        // The second row uses the same layout, filled from the exchange fields.
        val productBinding2 = ItemCloudWarehouseRecordProductBinding.inflate(
            LayoutInflater.from(mContext),
            binding.root,
            false
        )
        GlideUtil.fetchRoundCornerImageByRadius(
            productBinding2.imgProduct,
            order.exchangeProductImage,
            2
        )
        productBinding2.tvProductName.text = order.exchangeProductName
        productBinding2.tvProductAmount.text = "换购商品数量：${order.exchangeProductAmount}"
        binding.itemProductsLayout.addView(productBinding2.root)
    }

    private fun showBottomView(
        binding: ItemCloudWarehouseRecordBinding,
        order: ExchangeRecord
    ) {
        binding.tvOrderCode.text = "订单号：${order.orderCode}"
        binding.tvOrderDt.text = order.createDt
    }

    private fun showStatus(
        binding: ItemCloudWarehouseRecordBinding,
        order: ExchangeRecord
    ) {
        binding.tvStatus.text = order.statusDesc
        // statuses 1 and 2 get the first badge style, all others the second
        if (order.status == 1 || order.status == 2) {
            binding.tvStatus.setBackgroundResource(R.drawable.shape_record_btn1_4)
        } else {
            binding.tvStatus.setBackgroundResource(R.drawable.shape_record_btn2_4)
        }
    }
}
