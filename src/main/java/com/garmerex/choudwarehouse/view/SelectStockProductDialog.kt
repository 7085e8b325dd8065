/*
 * Bottom dialog listing stock products, where a single tap on a row picks it, with no separate
 * confirm step. Data arrives through setProduct, which replaces the adapter's list. The cancel
 * button closes the dialog without calling back.
 */
package com.garmerex.choudwarehouse.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmerex.choudwarehouse.adapter.SelectStockProductAdapter
import com.garmerex.choudwarehouse.databinding.DialogSelectStockProductBinding
import com.garmerex.commom.bean.CloudWarehouseProduct
import com.lorvinix.library.base.BaseBottomDialog
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil

/**
 *
 * @Package:        com.garmerex.choudwarehouse.view
 * @ClassName:      SelectStockProductDialog
 */
class SelectStockProductDialog(context: Context, var callback: (CloudWarehouseProduct) -> Unit) : BaseBottomDialog(context), View.OnClickListener {
    var binding: DialogSelectStockProductBinding

    lateinit var listAdapter: SelectStockProductAdapter
    init {
        binding = DialogSelectStockProductBinding.inflate(layoutInflater,null,false)
        setContentView(binding.root)
        initRecyclerView()
        binding.btnCancel.setOnClickListener(this)
    }

    fun initRecyclerView() {
        listAdapter = SelectStockProductAdapter()
        // Spacing of 1dp, converted to pixels for the device density.
        var  space = SmartUtil.dp2px(1F)
        var layoutMarginDecoration = LayoutMarginDecoration(space)
        binding.rvProduct.addItemDecoration(layoutMarginDecoration)
        var linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvProduct.adapter = listAdapter
        binding.rvProduct.layoutManager = linearLayoutManager

        // The tapped row's product goes straight to the callback, and the dialog closes only after
        // the callback returns.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            var data = listAdapter.data[position]
            callback.invoke(data)
            dismiss()
        }
    }

    /**
     * Called from SelectStockTypeDialog.setProduct to fill the list.
     */
    fun setProduct(list: ArrayList<CloudWarehouseProduct>){
        listAdapter.replaceData(list)
    }
    override fun onClick(v: View?) {
        if(v == binding.btnCancel){
            dismiss()
        }
    }
}
