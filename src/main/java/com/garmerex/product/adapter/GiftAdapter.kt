/*
 * Displays gifts with a thumbnail, name, price and an editable quantity, and in shop-cart mode
 * also lets the user check or delete each row. Quantity, check and delete changes are saved to
 * GiftDataHelper and reported through the optional CallBack, so the host can update. replaceData
 * copies stored amount and checked state onto incoming gifts by productId before showing them, and
 * notifyWhenShopCartNumberChange takes amounts from DataHelper's product list. isShopCart and
 * showDeleteImage are read during binding, so changing them needs a refresh before rows show the
 * change.
 */
package com.garmerex.product.adapter

import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.garmerex.commom.bean.Gift
import com.garmerex.commom.util.DataHelper
import com.garmerex.commom.util.GiftDataHelper
import com.garmerex.product.R
import com.garmerex.product.databinding.ItemProductBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.listenter.SimpleTextWatcher
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.StringFormatUtil

class GiftAdapter : BaseViewBindingQuickAdapter<ItemProductBinding, Gift> {
    /**
     * In cart mode, true shows the delete icon in place of the check box.
     */
    var showDeleteImage: Boolean = false

    var isShopCart: Boolean = false

    var callBack: CallBack? = null

    constructor() : super()

    constructor(isShopCart:Boolean):super(){
        this.isShopCart = isShopCart
    }

    override fun convert(helper: BaseViewBindingViewHolder<ItemProductBinding>, item: Gift) {
        GlideUtil.fetchRoundCornerImageByRadius(helper.binding.imgProduct,item.thumbImg,2)
        helper.binding.tvProductName.text = item.productName
        helper.binding.tvInfo.visibility = View.GONE
        helper.binding.tvStock.visibility = View.GONE

        val price = StringFormatUtil.priceFormatter(item.price)
        helper.binding.tvProductPrice.text =  mContext.getString(R.string.rmb_s,price)

        val imgNumberReduce = helper.binding.imgNumberReduce
        val imgNumberPlus = helper.binding.imgNumberPlus
        val etProductNum = helper.binding.etProductNum

        // Outside cart mode the quantity field is disabled and neither the check nor the delete
        // control appears.
        if (isShopCart) {
            if (showDeleteImage) {
                helper.binding.imgDeleteProduct.visibility = View.VISIBLE
                helper.binding.tvCheckProduct.visibility = View.GONE
            } else {
                helper.binding.imgDeleteProduct.visibility = View.GONE
                helper.binding.tvCheckProduct.visibility = View.VISIBLE
            }
            helper.binding.space.visibility = View.GONE
            helper.binding.imgDeleteProduct.setOnClickListener { view: View? ->
                GiftDataHelper.deleteNativeProduct(item)
                // The row is removed only if the item is still in the list, but the callback fires
                // either way.
                val index = data.indexOf(item)
                if (index >= 0) {
                    data.removeAt(index)
                    notifyItemRemoved(index)
                }
                callBack?.deleteItem()
            }

            helper.binding.tvCheckProduct.isChecked = item.isChecked

            helper.binding.tvCheckProduct.setOnClickListener { v: View? ->
                item.isChecked = !item.isChecked
                GiftDataHelper.saveNativeProduct(item)
                notifyItemChanged(data.indexOf(item))
                callBack?.checkItem()
            }
            etProductNum.isEnabled = true
        } else {
            helper.binding.imgDeleteProduct.visibility = View.GONE
            helper.binding.tvCheckProduct.visibility = View.GONE
            helper.binding.space.visibility = View.VISIBLE
            etProductNum.isEnabled = false
        }

        // The row's previous watcher is kept in the EditText tag and removed here, because a
        // reused row would otherwise still write quantities into the gift it showed before.
        val tag=etProductNum.tag

        if (tag is SimpleTextWatcher){
            helper.binding.etProductNum.removeTextChangedListener(tag)
        }

        val textWatcher:SimpleTextWatcher= object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val num = s?.toString()!!.trim()
                if (!TextUtils.isEmpty(num)) {
                    // The quantity drives the check state: typing 3 on an unchecked gift sets
                    // amount 3, checks it and saves it, while typing 0 unchecks it. Text equal to
                    // the current amount changes nothing.
                    if (item.amount!=num.toInt()){
                        item.amount =num.toInt()

                        if(item.amount>0){
                            if(!item.isChecked){
                                item.isChecked = true
                                notifyItemChanged(data.indexOf(item))
                            }
                        }else{
                            item.isChecked = false
                            notifyItemChanged(data.indexOf(item))
                        }

                        GiftDataHelper.saveNativeProduct(item)
                        callBack?.editItem()
                    }
                }
            }
        }
        etProductNum.addTextChangedListener(textWatcher)
        etProductNum.tag=textWatcher

            // Setting the text after the watcher is attached fires the watcher, but the text
            // equals item.amount, so nothing is saved or reported.
            etProductNum.setText(item.amount.toString())
        // The buttons only rewrite the text, and the watcher applies the change. From amount 0,
        // reduce computes -1, clamps it to 0 and changes nothing.
        imgNumberReduce.setOnClickListener { v: View? ->
                var count = item.amount - 1
                if (count < 0) {
                    count = 0
                }
                etProductNum.setText(count.toString())
        }
        imgNumberPlus.setOnClickListener { v: View? ->
            etProductNum.setText((item.amount + 1).toString())
        }

        helper.binding.llPlus.visibility = View.VISIBLE
    }

    override fun replaceData(data: Collection<Gift>) {
        // The identity check skips the reload when the collection is mData itself, since clear()
        // would empty it before addAll.
        if (data !== mData) {
            for (ne in GiftDataHelper.getNativeProductList()) {
                for (gift in data) {
                    if (ne.productId == gift.productId) {
                        gift.amount = ne.amount
                        gift.isChecked = ne.isChecked
                    }
                }
            }
            mData.clear()
            mData.addAll(data)
        }
        notifyDataSetChanged()
    }

    interface CallBack {
        fun editItem()

        fun deleteItem()

        fun checkItem()
    }



    /**
     * 处理东西的显示数量
     */
    fun notifyWhenShopCartNumberChange() {
        // Every amount is zeroed first, so a gift with no matching product in DataHelper's list
        // shows 0. Matches compare the product id with the gift's productId.
        for (gift in data) {
            gift.amount = 0
        }
        for (product in DataHelper.getNativeProductList()) {
            for (gift in data) {
                if (product.id == gift.productId) {
                    if (product.amount !=gift.amount) {
                        gift.amount = product.amount
                    }
                }
            }
        }
        notifyDataSetChanged()
    }
}
