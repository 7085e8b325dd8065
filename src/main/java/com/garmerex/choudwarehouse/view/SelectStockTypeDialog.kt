/*
 * Centered filter dialog for stock details: the user picks a document type from seven chips and
 * can pick a product through a nested SelectStockProductDialog. Each chip click stores a code in
 * opType and restyles the chips so only the clicked one looks selected. Choosing a product stores
 * its id and shows its name. Confirm passes opType, orderFrom and productId to the callback and
 * closes, while cancel closes without calling back. The product picker shows only what was
 * supplied through setProduct.
 */
package com.garmerex.choudwarehouse.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.garmerex.choudwarehouse.R
import com.garmerex.choudwarehouse.databinding.DialogSelectStockTypeBinding
import com.garmerex.commom.bean.CloudWarehouseProduct
import com.lorvinix.library.base.BaseCenterDialog

/**
 *
 * @Package:        com.garmerex.choudwarehouse.view
 * @ClassName:      SelectStockTypeDialog
 * @Description:  库存明细-请选择单据类型
 */
class SelectStockTypeDialog(context: Context ,var callback: (opType:String, orderFrom:String,productId:String)->Unit): BaseCenterDialog(context),View.OnClickListener {
    var binding: DialogSelectStockTypeBinding

    /**
     * Created once in init and reused, so the list given through setProduct stays in place between
     * openings.
     */
    var productDialog: SelectStockProductDialog? = null
    // 单据类型，空字符串表示全部
    var opType: String=""
    // 订单来源
    var orderFrom: String=""
    //商品
    var productId: String=""
    val listOpType = ArrayList<TextView>()
    val listOrderFrom = ArrayList<TextView>()
    init {
        binding = DialogSelectStockTypeBinding.inflate(layoutInflater,null,false)
        setContentView(binding.root)
        initView()
        // The picked product changes only this dialog's state; it reaches the callback only when
        // btnSure is pressed.
        productDialog = SelectStockProductDialog(context) {
            binding.tvProductName.setText(it.productName)
            productId = it.productId
        }
    }
    fun initView(){
        binding.tvOpTypeAll.setOnClickListener(this)
        binding.tvOpType0.setOnClickListener(this)
        binding.tvOpType1.setOnClickListener(this)
        binding.tvOpType2.setOnClickListener(this)
        binding.tvOpType3.setOnClickListener(this)
        binding.tvOpType4.setOnClickListener(this)
        binding.tvOpType5.setOnClickListener(this)

        // changeOpTypeTextView restyles exactly the views in this list, so it must hold every chip
        // handled in onClick.
        listOpType.add(binding.tvOpTypeAll)
        listOpType.add(binding.tvOpType0)
        listOpType.add(binding.tvOpType1)
        listOpType.add(binding.tvOpType2)
        listOpType.add(binding.tvOpType3)
        listOpType.add(binding.tvOpType4)
        listOpType.add(binding.tvOpType5)

        binding.tvProductName.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.btnSure.setOnClickListener(this)


    }

    /**
     * tvOpTypeAll gives an empty opType, and tvOpType0 to tvOpType5 give "0" to "5"; for example,
     * tapping tvOpType3 sets opType to "3" and highlights only that chip.
     */
    override fun onClick(v: View?) {
        if (v == binding.tvOpTypeAll){
            opType = ""
            changeOpTypeTextView(v as TextView)
        }else if (v == binding.tvOpType0){
            opType = "0"
            changeOpTypeTextView(v as TextView)
        }else if (v == binding.tvOpType1){
            opType = "1"
            changeOpTypeTextView(v as TextView)
        }else if (v == binding.tvOpType2){
            opType = "2"
            changeOpTypeTextView(v as TextView)
        }else if (v == binding.tvOpType3){
            opType = "3"
            changeOpTypeTextView(v as TextView)
        }else if (v == binding.tvOpType4){
            opType = "4"
            changeOpTypeTextView(v as TextView)
        }else if (v == binding.tvOpType5){
            opType = "5"
            changeOpTypeTextView(v as TextView)
        }else if (v == binding.tvProductName){
            productDialog?.show()
        }else if (v == binding.btnCancel){
            dismiss()
        }else if (v == binding.btnSure){
            // The values stay set after dismiss, so reopening the same instance starts from the
            // last choices; with nothing picked, opType and productId are empty strings.
            callback.invoke(opType,orderFrom,productId)
            dismiss()
        }
    }

    /**
     * Makes one pass over listOpType: the match gets white text on the dark gradient, and every
     * other chip goes back to grey text on the light background.
     */
    fun changeOpTypeTextView(clickedTextView: TextView){
        for (textView in listOpType) {
            if (textView == clickedTextView) {
                // 被点击的 TextView 修改样式
                textView.setTextColor(Color.parseColor("#ffffff")) // 修改文本颜色
                textView.setBackgroundResource(R.drawable.button_gradient_black_15) // 修改背景
            } else {
                // 其他 TextView 恢复原始样式
                textView.setTextColor(Color.parseColor("#333333")) // 恢复文本颜色
                textView.setBackgroundResource(R.drawable.shape_eeeeee_10) // 恢复背景
            }
        }

    }
    fun changeOrderFromTextView(clickedTextView: TextView){
        for (textView in listOrderFrom) {
            if (textView == clickedTextView) {
                // 被点击的 TextView 修改样式
                textView.setTextColor(Color.parseColor("#ffffff")) // 修改文本颜色
                textView.setBackgroundResource(R.drawable.button_gradient_black_15) // 修改背景
            } else {
                // 其他 TextView 恢复原始样式
                textView.setTextColor(Color.parseColor("#333333")) // 恢复文本颜色
                textView.setBackgroundResource(R.drawable.shape_eeeeee_10) // 恢复背景
            }
        }
    }

    /**
     * Forwards to the nested product dialog; the ?. call does nothing if productDialog is null.
     */
    fun setProduct(list: ArrayList<CloudWarehouseProduct>){
        productDialog?.setProduct(list)
    }

}
