/*
 * Binds a contract's order card: buyer and recipient on top, one inflated row per sub-order in the
 * middle, and order number, freight, total and an optional selection checkbox at the bottom. The
 * caller sets isSeller and isLook after construction, and isLook hides the checkbox and disables
 * selection. Toggling selection flips isChecked on the item itself, rebinds that row and then
 * calls callback with no arguments.
 */
package com.garmerex.contract.adapter

import android.view.LayoutInflater
import android.view.View
import com.garmerex.contract.R
import com.garmerex.contract.bean.ContractOrder
import com.garmerex.contract.databinding.ItemContractOrderListBinding
import com.garmerex.contract.databinding.ItemContractOrderProductBinding
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.StringFormatUtil

class ContractOrderAdapter(
    var callback: () -> Unit
) : BaseViewBindingQuickAdapter<ItemContractOrderListBinding, ContractOrder>() {

    var isSeller = false  // 是否是卖家
    var isLook = false // 查看 -- 不能编辑

    override fun convert(helper: BaseViewBindingViewHolder<ItemContractOrderListBinding>, item: ContractOrder) {
        val binding = helper.binding

        showTopView(binding, item)

        showProducts(binding, item)

        showBottomView(binding, item)
    }

    /**
     * @desc 顶部显示
     */
    private fun showTopView(binding: ItemContractOrderListBinding, item: ContractOrder) {

        // Both branches show the buyer nickname, so isSeller does not change this header.
        if (isSeller) {
            binding.tvUser.text = "买家：" + item.nickName
        } else {
            binding.tvUser.text = "买家：" + item.nickName
        }
        binding.tvContact.visibility = View.VISIBLE
        binding.tvContact.text = "收件人： " + item.contact
    }

    private fun showProducts(binding: ItemContractOrderListBinding, item: ContractOrder) {
        // Rows are cleared first because the holder is reused; without this, rows from a
        // previously bound order would stay under the new one.
        binding.itemProductsLayout.removeAllViews()

        if (null == item.subOrders || item.subOrders.size <= 0) {
            return
        }

        if (item.subOrders.size > 0) {
            for (i in 0 until item.subOrders.size) {

                // Inflated against the root for layout params but not attached; addView below
                // attaches it.
                val productBinding = ItemContractOrderProductBinding.inflate(
                    LayoutInflater.from(mContext), binding.root, false
                )

                val subBean = item.subOrders[i]

                GlideUtil.fetchRoundCornerImageByRadius(
                    productBinding.imgGoods,
                    subBean.thumbImg,
                    2
                )
                productBinding.tvGoodsName.text = subBean.productName
                // Renders the unit price followed by the quantity, e.g. quantity 3 appends x3; the
                // row total comes from lineTotal and is not computed here.
                productBinding.tvGoodsPrice.text = mContext.getString(
                    R.string.rmb_s,
                    StringFormatUtil.priceFormatter(subBean.price)
                ) +
                        " x" + subBean.purchaseQuantity

                productBinding.tvGoodsAmount.text = "合计：" + mContext.getString(
                    R.string.rmb_s,
                    StringFormatUtil.priceFormatter(subBean.lineTotal)
                )

                binding.itemProductsLayout.addView(productBinding.root)
            }
        }
    }

    /**
     * @desc 底部显示
     */
    private fun showBottomView(binding: ItemContractOrderListBinding, item: ContractOrder) {
        binding.tvOrderCode.text = "订单号：" + item.orderCode
        binding.tvFreightBottom.text =
            mContext.getString(R.string.rmb_s, StringFormatUtil.priceFormatter(item.freight))
        binding.tvOrderMoney.text =
            mContext.getString(R.string.rmb_s, StringFormatUtil.priceFormatter(item.totalMoney))
        if (!isLook) {
            // Clearing any checked-change listener before assigning isChecked keeps the state
            // restore from firing one.
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.visibility = View.VISIBLE
            binding.checkBox.isChecked = item.isChecked

            // Shared by the footer and the checkbox, so either one toggles the item; mData.indexOf
            // finds the position by equality, so the first equal item is the one refreshed.
            val listener = View.OnClickListener {
                item.isChecked = !item.isChecked
                notifyItemChanged(mData.indexOf(item))
                callback()
            }
            binding.layoutFoot.setOnClickListener(listener)
            binding.checkBox.setOnClickListener(listener)
        } else {
            binding.checkBox.visibility = View.GONE
        }
    }
}
