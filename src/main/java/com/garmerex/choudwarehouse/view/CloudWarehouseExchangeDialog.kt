/*
 * Bottom dialog that lets the user mark one exchange product from a list and hands it to the
 * callback on confirm. The caller fills it through set, which writes the stock label and replaces
 * the adapter's data. Tapping a row's check view moves the adapter's single itemChecked mark and
 * updates the proportion label. The confirm button shows a failure message while nothing is
 * marked; otherwise it invokes the callback with the marked item and closes.
 */
package com.garmerex.choudwarehouse.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmerex.choudwarehouse.R
import com.garmerex.choudwarehouse.adapter.ExchangeProdcutAdapter
import com.garmerex.choudwarehouse.bean.CloudWarehouseExchangeProduct
import com.garmerex.choudwarehouse.databinding.DialogCloudWarehouseExchangeBinding
import com.lorvinix.library.base.BaseBottomDialog
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil

/**
 *
 * @Package:        com.garmerex.choudwarehouse.view
 * @ClassName:      CloudWarehouseExchangeDialog
 * @Description:    兑货
 */
class CloudWarehouseExchangeDialog(context: Context, var callback: (CloudWarehouseExchangeProduct) -> Unit) : BaseBottomDialog(context),
    View.OnClickListener {
    var binding: DialogCloudWarehouseExchangeBinding

    lateinit var listAdapter: ExchangeProdcutAdapter
    var text: String = ""

    init {
        binding = DialogCloudWarehouseExchangeBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.imgClose.setOnClickListener(this)
        initRecyclerView()
        binding.btnSure.visibility= View.VISIBLE
        binding.btnSure.setOnClickListener(this)
        text = ""
    }

    fun initRecyclerView() {
        listAdapter = ExchangeProdcutAdapter()
        val space = SmartUtil.dp2px(10F)
        val space10 = SmartUtil.dp2px(10F)
        val layoutMarginDecoration = LayoutMarginDecoration(space10)
        layoutMarginDecoration.setPadding(binding.rvProduct, 0, 0, space, space)
        binding.rvProduct.addItemDecoration(layoutMarginDecoration)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvProduct.adapter = listAdapter
        binding.rvProduct.layoutManager = linearLayoutManager

        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            var data = listAdapter.data[position]
            when (view.id) {
                R.id.tvCheckProduct -> {
                    // Clears the previous mark and redraws its row first, so only one row shows as
                    // checked at a time.
                    if (listAdapter.itemChecked != null) {
                        val beforeCheckedItem = listAdapter.itemChecked
                        listAdapter.itemChecked = null
                        listAdapter.notifyItemChanged(listAdapter.data.indexOf(beforeCheckedItem))
                    }

                    var item = listAdapter.data.get(position)
                    listAdapter.itemChecked = item
                    listAdapter.notifyItemChanged(position)
                    // data and item are the same element, since both are read at position.
                    binding.tvProportion.setText("换货比例${data.proportion}")
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.imgClose) {
            dismiss()
        } else if (v == binding.btnSure) {
            val itemChecked = listAdapter.itemChecked
            // With nothing marked the dialog stays open and the callback does not run.
            if (itemChecked == null) {
               showFail("请选择兑换商品")
            } else {
                callback.invoke(itemChecked)
                dismiss()
            }
        }
    }

    /**
     * The stock value is only shown as text; it is not compared with any product here.
     */
    fun set(stock:Int, list: ArrayList<CloudWarehouseExchangeProduct>) {
        binding.tvStockNum.setText("当前库存${stock}")
        listAdapter.replaceData(list)
    }

}
