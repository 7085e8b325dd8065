/*
 * Binds locally saved cloud warehouse products into rows whose buttons depend on a mode number and
 * on whether the list is a shopping cart. Each bind attaches a fresh text watcher to the quantity
 * field, so every quantity change goes through that field, is written to the item, saved through
 * CloudWarehouseDataHelper and reported through CallBack. A quantity of zero or less opens a
 * confirm dialog that either deletes the saved product or puts the quantity back to 1.
 */
package com.garmerex.choudwarehouse.adapter

import android.content.DialogInterface
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.garmerex.choudwarehouse.R
import com.garmerex.choudwarehouse.databinding.ItemMyCloudWarehouseProductBinding
import com.garmerex.choudwarehouse.ui.CloudWarehouseExchangeActivity
import com.garmerex.choudwarehouse.ui.StockDetailActivity
import com.garmerex.commom.bean.CloudWarehouseProduct
import com.garmerex.commom.util.CloudWarehouseDataHelper
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.listenter.SimpleTextWatcher
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.StringFormatUtil
import com.lorvinix.library.view.ConfirmDialog
import com.lorvinix.library.view.LastInputEditText
import com.scwang.smartrefresh.layout.util.SmartUtil

/**
 * type picks the row mode in convert (0 pick-up with quantity controls, 1 exchange, 2 stock
 * detail); isShopCart hides the pre-stock labels, allows typing and makes deletion remove the row.
 */
class CloudWarehouseProductAdapter(
    var type: Int,
    var isShopCart: Boolean = false
) :
    BaseViewBindingQuickAdapter<ItemMyCloudWarehouseProductBinding, CloudWarehouseProduct>() {

    interface CallBack {
        fun checkItem()
        fun deleteItem()
        fun editItem()
    }

    var callBack: CallBack? = null

    override fun convert(
        helper: BaseViewBindingViewHolder<ItemMyCloudWarehouseProductBinding>,
        item: CloudWarehouseProduct
    ) {
        GlideUtil.fetchNormalImage(helper.binding.imgProduct, item.productImgUrl)
        helper.binding.tvProductName.text = item.productName
        val priceStr = StringFormatUtil.priceFormatter(item.price)
        helper.binding.tvProductPrice.text = mContext.getString(R.string.rmb_s, priceStr)
        helper.binding.tvStockNum.text = "可用库存：" + item.stockNum
        if (isShopCart) {
            helper.binding.tvPreOutStockNum.visibility = View.GONE
            helper.binding.tvPreInStockNum.visibility = View.GONE
            (helper.binding.llBottom.layoutParams as LinearLayout.LayoutParams).topMargin =
                SmartUtil.dp2px(15f)
        } else {
            helper.binding.tvPreOutStockNum.text = "预扣库存：" + item.preOutStockNum
            helper.binding.tvPreInStockNum.text = "待入仓：" + item.preInStockNum
        }

        val imgNumberReduce = helper.binding.imgNumberReduce
        val imgNumberPlus = helper.binding.imgNumberPlus
        val etProductNum = helper.binding.etProductNum
        if (isShopCart) {
            helper.binding.space.visibility = View.VISIBLE
            etProductNum.isEnabled = true
        } else {
            helper.binding.space.visibility = View.VISIBLE
            etProductNum.isEnabled = false
        }

        // Views are recycled, so the watcher stored in the tag by the previous bind is removed
        // first; otherwise edits here would also update the product bound earlier.
        etProductNum.getTag()?.let {
            if (it is SimpleTextWatcher) {
                helper.binding.etProductNum.removeTextChangedListener(it)
            }
        }
        val textWatcher = object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val numStr = s?.toString()!!.trim()
                // An empty field is ignored, so clearing the text while typing leaves amount
                // unchanged.
                if (TextUtils.isEmpty(numStr)) {
                    return
                }
                // Only a real change is handled; the setText at bind time fires this watcher with
                // the current amount, which then does nothing.
                if (item.amount != numStr.toInt()) {
                    item.amount = numStr.toInt()
                    CloudWarehouseDataHelper.saveNativeProduct(item)
                    helper.binding.tvPickUp.visibility = View.GONE
                    helper.binding.llPlus.visibility = View.VISIBLE
                    callBack?.editItem()
                    // Typing 0 saves amount 0 first and then asks for confirmation; cancelling
                    // resets the field to 1.
                    if (numStr.toInt() <= 0) {
                        deleteItem(item, etProductNum)
                    }
                }
            }
        }
        etProductNum.addTextChangedListener(textWatcher)
        etProductNum.tag = textWatcher
        etProductNum.setText(item.amount.toString())
        // Example: amount 3 sets the field to 2 and the watcher stores 2; amount 1 gives 0, which
        // asks to delete without touching the field; amount 0 gives -1 and nothing happens.
        imgNumberReduce.setOnClickListener {
            val reduceNum = item.amount - 1
            if (reduceNum > 0) {
                etProductNum.setText(reduceNum.toString())
            } else if (reduceNum == 0) {
                deleteItem(item, etProductNum)
            }
        }
        imgNumberPlus.setOnClickListener {
            val plusNum = item.amount + 1
            etProductNum.setText(plusNum.toString())
        }
        helper.binding.tvExchange.setOnClickListener {
            CloudWarehouseExchangeActivity.newInstance(mContext, item)
        }
        // Works like the plus button: from amount 0 the field becomes 1, and the watcher swaps the
        // pick-up button for the quantity controls.
        helper.binding.tvPickUp.setOnClickListener {
            val plusNum = item.amount + 1
            etProductNum.setText(plusNum.toString())
        }
        helper.binding.tvStockDetail.setOnClickListener {
            StockDetailActivity.newInstance(mContext, item.productId)
        }

        // Any other type value leaves these four views as the recycled holder last had them.
        when (type) {
            0 -> {
                helper.binding.tvExchange.visibility = View.GONE
                helper.binding.tvStockDetail.visibility = View.GONE
                // Out of stock, the quantity cannot be edited and neither control shows; in stock,
                // amount 0 shows pick-up and a positive amount shows the quantity controls.
                if(item.stockNum<=0){
                    etProductNum.isEnabled = false
                    helper.binding.tvPickUp.visibility = View.GONE
                    helper.binding.llPlus.visibility = View.GONE
                }else{
                    if(item.amount<=0){
                        helper.binding.tvPickUp.visibility = View.VISIBLE
                        helper.binding.llPlus.visibility = View.GONE
                    }else{
                        helper.binding.tvPickUp.visibility = View.GONE
                        helper.binding.llPlus.visibility = View.VISIBLE
                    }
                }
                
            }
            1 -> {
                helper.binding.tvPickUp.visibility = View.GONE
                helper.binding.llPlus.visibility = View.GONE
                helper.binding.tvStockDetail.visibility = View.GONE
                if(item.stockNum<=0){
                    helper.binding.tvExchange.visibility = View.GONE
                }else{
                    helper.binding.tvExchange.visibility = if(item.showExchangeBtn) View.VISIBLE else View.GONE
                }
            }
            2 -> {
                helper.binding.tvPickUp.visibility = View.GONE
                helper.binding.llPlus.visibility = View.GONE
                helper.binding.tvExchange.visibility = View.GONE
                helper.binding.tvStockDetail.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Confirming sets amount to 0 and deletes the saved product; a cart row is then removed from
     * the list, while other lists only rebind the row.
     */
    public fun deleteItem(item: CloudWarehouseProduct, etProductNum: LastInputEditText) {
        val dialog = ConfirmDialog(mContext)
        dialog.setSure {
            item.amount = 0
            CloudWarehouseDataHelper.deleteNativeProduct(item)
            val index = data.indexOf(item)
            if (isShopCart) {
                if (index >= 0) {
                    data.removeAt(index)
                    notifyItemRemoved(index)
                }
                // -1 keeps the dismiss listener's amount == 0 check from writing 1 into the
                // removed row's field.
                item.amount = -1
            } else {
                notifyItemChanged(index)
            }
            callBack?.deleteItem()
        }
        dialog.setCancel {
            etProductNum.setText("1")
        }
        dialog.setTip("确定从购物车中移除此商品？")
        dialog.show()
        // If the dialog closes while a cart item's amount is still 0, the field goes back to 1 and
        // the watcher saves amount 1.
        dialog.setOnDismissListener(
            DialogInterface.OnDismissListener {
                if (isShopCart) {
                    if (item.amount == 0) etProductNum.setText("1")
                }
            }
        )
    }

    /**
     * 替换数据
     */
    override fun replaceData(data: Collection<CloudWarehouseProduct>) {
        // The identity check matters: if the backing list itself were passed in, clearing mData
        // would empty it before addAll. New items take amount and isChecked from saved products
        // with the same productId.
        if (data !== mData) {
            for (product in CloudWarehouseDataHelper.getNativeProductList()) {
                for (product1 in data) {
                    if (product.productId == product1.productId) {
                        product1.amount = product.amount
                        product1.isChecked = product.isChecked
                    }
                }
            }
            mData.clear()
            mData.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Amounts are zeroed first so that products missing from the saved list fall back to 0 and
     * show the pick-up button; matching saved products then restore their amounts.
     */
    fun notifyWhenShopCartNumberChange() {
        // 将按钮恢复
        for (product in data) {
            product.amount = 0
        }
        for (product in CloudWarehouseDataHelper.getNativeProductList()) {
            for (product1 in data) {
                if (product.productId == product1.productId && product.amount != product1.amount) {
                    product1.amount = product.amount
                }
            }
        }
        notifyDataSetChanged()
    }
}
