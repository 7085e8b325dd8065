/*
 * Renders Product rows in one of two modes chosen by isShopCart. Cart mode shows a check toggle or
 * delete icon, an editable quantity and a line total. List mode shows info and stock with the
 * quantity field disabled. In convert, quantity changes go through the EditText's text watcher,
 * which writes the new amount into the Product, persists it with DataHelper and reports it through
 * CallBack. A reduce to zero opens the confirmation in deleteItem instead. replaceData and
 * notifyWhenShopCartNumberChange copy the amounts stored by DataHelper onto the adapter's items
 * before redrawing.
 */
package com.garmerex.product.adapter

import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.garmerex.commom.bean.Product
import com.garmerex.commom.util.DataHelper
import com.garmerex.product.R
import com.garmerex.product.databinding.ItemProductBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.listenter.SimpleTextWatcher
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.StringFormatUtil
import com.lorvinix.library.view.ConfirmDialog
import com.lorvinix.library.view.LastInputEditText

class ProductAdapter @JvmOverloads constructor(var isShopCart: Boolean = false) :
    BaseViewBindingQuickAdapter<ItemProductBinding, Product>() {

    var callBack: CallBack? = null
    /**
     * Read only in cart mode, where it swaps the check toggle for the delete icon; a change shows
     * on the next bind.
     */
    var showDeleteImage = false


    override fun convert(helper: BaseViewBindingViewHolder<ItemProductBinding>, item: Product) {
        GlideUtil.fetchRoundCornerImageByRadius(helper.binding.imgProduct, item.thumbImg, 2)
        helper.binding.tvProductName.text = item.name

        val price = StringFormatUtil.priceFormatter(item.price)
        if (isShopCart) {
            helper.binding.tvProductPrice2.text = mContext.getString(R.string.rmb_s, price)
            helper.binding.tvProductQuantity.text = "x ${item.amount}"
            // Line total is unit price times quantity, e.g. price 12.5 and amount 3 format as 37.5
            // inside rmb_s.
            val amount = "合计：${mContext.getString(R.string.rmb_s, StringFormatUtil.priceFormatter(item.price * item.amount).toString())}"
            helper.binding.tvProductAmount.text = amount
        } else {
            // Info is hidden when null or empty.
            if (TextUtils.isEmpty(item.info)) {
                helper.binding.tvInfo.visibility = View.GONE
            } else {
                helper.binding.tvInfo.visibility = View.VISIBLE
            }
            helper.binding.tvInfo.text = item.info
            helper.binding.tvStock.text = "库存：${item.stock}"

            helper.binding.tvProductPrice.text = mContext.getString(R.string.rmb_s, price)
        }

        val imgNumberReduce = helper.binding.imgNumberReduce
        val imgNumberPlus = helper.binding.imgNumberPlus
        val amount = helper.binding.etProductNum
        if (isShopCart) {
            if (showDeleteImage) {
                helper.binding.imgDeleteProduct.visibility = View.VISIBLE
                helper.binding.tvCheckProduct.visibility = View.GONE
            } else {
                helper.binding.imgDeleteProduct.visibility = View.GONE
                helper.binding.tvCheckProduct.visibility = View.VISIBLE
            }
            helper.binding.space.visibility = View.GONE
            helper.binding.imgDeleteProduct.setOnClickListener {
                DataHelper.deleteNativeProduct(item)

                // Position is looked up at click time, because earlier removals shift bind-time
                // positions; if the item is already gone, nothing is removed.
                val indexOf = data.indexOf(item)
                if (indexOf >= 0) {
                    data.removeAt(indexOf)
                    notifyItemRemoved(indexOf)
                }
                callBack?.deleteItem()
            }
            helper.binding.tvCheckProduct.isChecked = item.isChecked
            helper.binding.tvCheckProduct.setOnClickListener {
                item.isChecked = !item.isChecked
                DataHelper.saveNativeProduct(item)
                notifyItemChanged(data.indexOf(item))
                callBack?.checkItem()
            }
            amount.isEnabled = true
        } else {
            helper.binding.imgDeleteProduct.visibility = View.GONE
            helper.binding.tvCheckProduct.visibility = View.GONE
            helper.binding.space.visibility = View.VISIBLE
            amount.isEnabled = false
        }

        // A recycled view still carries the previous row's watcher in its tag; it is removed
        // before setText so the old Product is not changed by this row's text.
        val oldWatcher = amount.tag

        if (oldWatcher is SimpleTextWatcher) {
            helper.binding.etProductNum.removeTextChangedListener(oldWatcher)
        }
        val textWatcher = object : SimpleTextWatcher {
            override fun afterTextChanged(str: Editable?) {

                val trim = str?.toString()!!.trim()

                // Only non-empty text that differs from the stored amount is acted on, so the
                // setText at the end of binding, which writes the same amount, saves and reports
                // nothing.
                if (!TextUtils.isEmpty(trim) && item.amount != trim.toInt()) {

                    item.amount = trim.toInt()

                    DataHelper.saveNativeProduct(item)

                    callBack?.editItem()

                    if (isShopCart) {
                        helper.binding.tvProductQuantity.text = "x ${item.amount}"
                        var amt = "合计：${mContext.getString(R.string.rmb_s, StringFormatUtil.priceFormatter(item.price * item.amount).toString())}"
                        helper.binding.tvProductAmount.text = amt
                    }
                    // The amount is already saved before the zero-or-below case opens the removal
                    // confirmation.
                    if (trim.toInt() <= 0) {
                        deleteItem(item, amount)
                        return
                    }
                }
            }
        }

        amount.addTextChangedListener(textWatcher)

        amount.tag = textWatcher

        amount.setText(item.amount.toString())

        imgNumberReduce.setOnClickListener {
            // With amount 3 the text becomes "2" and the watcher saves it; with amount 1, i is 0
            // and the confirmation opens instead.
            val i = item.amount - 1
            if (i > 0) {
                amount.setText(i.toString())
            } else if (i == 0) {
                deleteItem(item, amount)
            }
        }
        imgNumberPlus.setOnClickListener {
            amount.setText("${item.amount + 1}")
        }
        // Out of stock disables typing and hides the plus control, while reduce stays usable.
        if (item.stock <= 0) {
            amount.isEnabled = false
            helper.binding.llPlus.visibility = View.GONE
        } else {
            helper.binding.llPlus.visibility = View.VISIBLE
        }
    }

    /**
     * Asks for confirmation before removal. Confirming zeroes the amount and deletes the stored
     * entry; in cart mode it also drops the row, otherwise it redraws the row. Cancelling writes
     * "1", which the watcher saves.
     */
    fun deleteItem(item: Product, amount: LastInputEditText) {
        val confirmDialog = ConfirmDialog(mContext)
        confirmDialog.setSure {
            item.amount = 0
            DataHelper.deleteNativeProduct(item)

            val indexOf = data.indexOf(item)
            if (isShopCart) {
                if (indexOf >= 0) {
                    data.removeAt(indexOf)
                    notifyItemRemoved(indexOf)
                }
                // Setting -1 stops the dismiss listener below from seeing 0 and rewriting the text
                // after the row is removed.
                item.amount = -1
            } else {
                notifyItemChanged(indexOf)
            }
            callBack?.deleteItem()
        }
        confirmDialog.setCancel {
            amount.setText("1")
        }
        confirmDialog.setTip("确定从购物车中移除此商品？")
        confirmDialog.show()
        confirmDialog.setOnDismissListener {
            if (isShopCart && item.amount == 0) {
                amount.setText("1")
            }
        }
    }


    override fun replaceData(data: MutableCollection<out Product>) {

        // When the adapter's own list is passed back, merging is skipped, because clearing mData
        // first would also empty the source.
        if (data !== mData) {
            val nativeProductList = DataHelper.getNativeProductList()

            // Every stored product overwrites amount and check state on each incoming item with
            // the same id.
            for (element in nativeProductList) {
                for (t in data) {
                    if (element.id.equals(t.id)) {
                        t.amount = element.amount
                        t.isChecked = element.isChecked
                    }
                }
            }

            mData.clear()
            mData.addAll(data)
        }

        notifyDataSetChanged()
    }

    fun notifyWhenShopCartNumberChange() {
        // Amounts are zeroed first, so items with no stored entry show 0.
        data.forEach {
            it.amount = 0
        }
        val nativeProductList = DataHelper.getNativeProductList()
        nativeProductList.forEach { local ->
            data.forEach { shopCart ->
                if (local.id.equals(shopCart.id)) {
                    if (local.amount != shopCart.amount)
                        shopCart.amount = local.amount
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * editItem runs after a quantity is saved, deleteItem after a removal, and checkItem after a
     * toggle.
     */
    interface CallBack {
        fun editItem()
        fun deleteItem()
        fun checkItem()
    }

}
