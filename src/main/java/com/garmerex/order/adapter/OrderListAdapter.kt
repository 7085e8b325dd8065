/*
 * Binds one order row in a list, filling the header, a product sub-list, the footer and the status
 * badges in that order from one XwsOrder. The flags isSeller, is2C and orderType are shared by
 * every row and decide which labels show and whether a row can be selected. They should be set
 * before rows are bound, since orderType is force-unwrapped whenever is2C is false. Selection
 * lives on each item's isChecked: a tap flips it, redraws that row and calls callback, so the
 * owner can read the new selection from the data.
 */
package com.garmerex.order.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View

import com.garmerex.order.R
import com.garmerex.order.bean.XwsOrder
import com.garmerex.order.databinding.ItemOrderListBinding
import com.garmerex.order.databinding.ItemRetailOrderGoodsBinding
import com.garmerex.order.util.OrderType
import com.garmerex.order.util.OrderUtil
import com.lorvinix.library.adapter.BaseViewBindingQuickAdapter
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.StringFormatUtil

import java.math.BigDecimal

/**
 * callback takes no arguments and runs after each selection toggle, once the row has been asked to
 * redraw.
 */
class OrderListAdapter(var callback: () -> Unit) :
    BaseViewBindingQuickAdapter<ItemOrderListBinding, XwsOrder>() {
    /**
     * Switches the header label between buyer and seller, and turns on the seller-only selection
     * and cannot-merge rules below.
     */
    var isSeller = false

    //对2C订单的处理
    var is2C = false
    /**
     * Passed to the OrderUtil checks; it must be non-null when is2C is false, or binding throws on
     * the force unwrap.
     */
    var orderType: OrderType? = null
    override fun convert(helper: BaseViewBindingViewHolder<ItemOrderListBinding>, item: XwsOrder) {
        val binding = helper.binding
        showTopView(binding, item)
        showProducts(binding, item)
        showBottomView(binding, item)
        showBadgesImage(binding, item)
    }

    /**
     * 上面布局
     */
    @SuppressLint("SetTextI18n")
    private fun showTopView(binding: ItemOrderListBinding, item: XwsOrder) {
        //卖家视角显示买家昵称，否则显示卖家昵称
        if (isSeller) {
            binding.tvUser.text = "买家：" + item.user.nickName
        } else {
            binding.tvUser.text = "卖家：" + item.user.nickName
        }
        binding.tvUser.setOnClickListener {
            ARouterUtil.navigateToChildUserDetail(item.user, 1)
        }
        //2C订单不显示勾选框，其他订单按状态决定是否显示
        if (is2C) {
            binding.checkBox.visibility = View.GONE
        } else {
            // The box shows when any of the three OrderUtil checks passes for this viewer, order
            // type and order.
            if (OrderUtil.isBuyerOrderUnPaid(isSeller, orderType!!, item)
                || OrderUtil.isSellerOrderPay(isSeller, orderType!!)
                || OrderUtil.isSellerOrderMerge(isSeller, orderType!!, item)
            ) {
                // Clear any listener left by a recycled row first, so that restoring isChecked
                // below does not fire it with another row's state.
                binding.checkBox.setOnCheckedChangeListener(null)
                binding.checkBox.visibility = View.VISIBLE
                binding.checkBox.isChecked = item.isChecked
                // One listener serves both the header and the box: it flips the model flag,
                // redraws this position so the box matches, then notifies the owner. Example:
                // tapping the header of an unchecked row makes it checked and runs callback once.
                val listener = View.OnClickListener {
                    item.isChecked = !item.isChecked
                    notifyItemChanged(mData.indexOf(item))
                    callback.invoke()
                }
                binding.layoutHeader.setOnClickListener(listener)
                binding.checkBox.setOnClickListener(listener)
            } else {
                binding.checkBox.visibility = View.GONE
            }
        }
    }

    /**
     * 中间订单布局
     */
    private fun showProducts(binding: ItemOrderListBinding, item: XwsOrder) {
        // Holders are recycled, so rows from the previous binding are removed first; without this,
        // products would pile up while scrolling. Null or empty products leave the container
        // empty.
        binding.itemProductsLayout.removeAllViews()
        if (item.products == null || item.products.size <= 0) return
        //订单里面的商品
        val goodsLayout = binding.itemProductsLayout
        val productSize = item.products.size
        for (i in 0 until productSize) {
            // Inflated without attaching so the root gets layout params, then added to goodsLayout
            // at the end of each pass.
            val goodBinding = ItemRetailOrderGoodsBinding.inflate(
                LayoutInflater.from(mContext), binding.root, false
            )
            val product = item.products[i]
            // productAmount is read by the same index as products, so it needs at least as many
            // entries. When it is null, only the amount line is set, to 0.
            if (item.productAmount != null) {
                GlideUtil.fetchRoundCornerImageByRadius(
                    goodBinding.imgGoods,
                    product.thumbImg,
                    2
                )
                goodBinding.tvGoodsName.text = product.name
                goodBinding.tvGoodsPrice.text =
                    mContext.getString(
                        R.string.rmb_s,
                        StringFormatUtil.priceFormatter(product.price)
                    )
                goodBinding.tvGoodsQuantity.text = "${mContext.getString(R.string.symbol_multiply)} ${item.productAmount[i]}"
                //总金额
                var orderSumMoney = BigDecimal(0.0)
                // orderSumMoney starts at zero for each product, so the shown amount is that
                // product's price times quantity in BigDecimal; for example, price 12.5 and
                // quantity 3 give 37.5 before formatting.
                val curProductMoney =
                    BigDecimal(product.price).multiply(BigDecimal(item.productAmount[i]))
                orderSumMoney = orderSumMoney.add(curProductMoney)
                goodBinding.tvGoodsAmount.text =
                    mContext.getString(
                        R.string.all_money_s,
                        StringFormatUtil.priceFormatter(orderSumMoney.toDouble())
                    )
            } else {
                goodBinding.tvGoodsAmount.text =
                    mContext.getString(R.string.all_money_s, "0")
            }
            goodsLayout.addView(goodBinding.root)
        }
    }

    /**
     * 显示徽标
     */
    private fun showBadgesImage(binding: ItemOrderListBinding, item: XwsOrder) {
        // Every badge is hidden first because recycled rows keep their last state; each check
        // below can only turn one on, and several can show together.
        binding.tvPay.visibility = View.GONE
        binding.tvReceiveTypeTag.visibility = View.GONE
        binding.tvActivityOrder.visibility = View.GONE
        binding.tvCloudWarehousePickUp.visibility = View.GONE
        binding.tvCloudWarehouseDelivery.visibility = View.GONE
        binding.tvHeadOfficeErp.visibility = View.GONE
        binding.tvCannotMerge.visibility = View.GONE
        binding.tvClosedOrder.visibility = View.GONE
        //已付运费
        if (item.isPay == 1)
            binding.tvPay.visibility = View.VISIBLE
        //收货站标签
        if (item.receiveType == 1)
            binding.tvReceiveTypeTag.visibility = View.VISIBLE
        //活动单 [29：代表活动]
        if (item.activityOrderType == 29)
            binding.tvActivityOrder.visibility = View.VISIBLE
        //云仓提
        if (item.deliveryType == 1 && item.activityOrderType == 18)
            binding.tvCloudWarehousePickUp.visibility = View.VISIBLE
        //送云仓
        if (item.deliveryType == 1 && item.activityOrderType == 19)
            binding.tvCloudWarehouseDelivery.visibility = View.VISIBLE
        //已导入总部ERP
        if (item.importHeadOfficeErp)
            binding.tvHeadOfficeErp.visibility = View.VISIBLE
        //不可合并
        if (isSeller && item.statusCode == 3 && !item.importHeadOfficeErp && item.mergeCanOverdue == 1 && item.mergeOverdue == 1)
            binding.tvCannotMerge.visibility = View.VISIBLE
        //已关闭
        if (item.statusCode == 7)
            binding.tvClosedOrder.visibility = View.VISIBLE
    }

    /**
     * 底部订单信息栏
     */
    @SuppressLint("SetTextI18n")
    private fun showBottomView(binding: ItemOrderListBinding, item: XwsOrder) {
        //订单单号
        binding.tvOrderCode.text = "订单号：${item.code}"
        //收货人
        binding.tvContact.visibility = View.VISIBLE
        // The contact line is made visible again on each bind.
        binding.tvContact.text = "收件人：${item.contact}"
        //运费
        binding.tvFreightBottom.text =
            mContext.getString(
                R.string.rmb_s,
                StringFormatUtil.priceFormatter(item.freight)
            )
        //订单金额
        binding.tvOrderMoney.text =
            mContext.getString(
                R.string.rmb_s,
                StringFormatUtil.priceFormatter(item.paymoney)
            )
    }
}
