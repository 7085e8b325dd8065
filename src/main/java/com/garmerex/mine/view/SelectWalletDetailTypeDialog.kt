/*
 * A centered dialog that lets the user pick one wallet detail type and hands that type's code
 * string to callback when they confirm. initView registers each type TextView both as a click
 * target and in listType. onClick stores the tapped view's code in type and restyles the group
 * through changeTypeTextView. Only the confirm button passes type on, and it closes the dialog
 * afterwards.
 */
package com.garmerex.mine.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.garmerex.mine.R
import com.garmerex.mine.databinding.DialogSelectWalletDetailTypeBinding
import com.lorvinix.library.base.BaseCenterDialog

class SelectWalletDetailTypeDialog(context: Context, var callback: (String) -> Unit) :
    BaseCenterDialog(context), View.OnClickListener {

    var binding: DialogSelectWalletDetailTypeBinding
    /**
     * The code of the current pick. It starts empty and tvTypeAll sets it back to empty, so
     * confirming without tapping anything sends the same value as choosing all.
     */
    var type = ""
    /**
     * Every selectable type view must be in this list so that changeTypeTextView can restyle the
     * whole group; a view left out would keep its old style after another one is chosen.
     */
    val listType = ArrayList<TextView>()

    init {
        binding = DialogSelectWalletDetailTypeBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        binding.tvTypeAll.setOnClickListener(this)
        binding.tvType1.setOnClickListener(this)
        binding.tvType2.setOnClickListener(this)
        binding.tvType3.setOnClickListener(this)
        binding.tvType4.setOnClickListener(this)
        binding.tvType5.setOnClickListener(this)
        binding.tvType7.setOnClickListener(this)
        listType.add(binding.tvTypeAll)
        listType.add(binding.tvType1)
        listType.add(binding.tvType2)
        listType.add(binding.tvType3)
        listType.add(binding.tvType4)
        listType.add(binding.tvType5)
        listType.add(binding.tvType7)

        binding.btnCancel.setOnClickListener(this)
        binding.btnSure.setOnClickListener(this)
    }

    /**
     * Tapping tvType3, for example, sets type to "3" and highlights that view. Cancel closes the
     * dialog without calling callback, while confirm sends the last recorded code and then
     * dismisses.
     */
    override fun onClick(v: View?) {
        if (v == binding.tvTypeAll) {
            type = ""
            changeTypeTextView(v as TextView)
        } else if (v == binding.tvType1) {
            type = "1"
            changeTypeTextView(v as TextView)
        } else if (v == binding.tvType2) {
            type = "2"
            changeTypeTextView(v as TextView)
        } else if (v == binding.tvType3) {
            type = "3"
            changeTypeTextView(v as TextView)
        } else if (v == binding.tvType4) {
            type = "4"
            changeTypeTextView(v as TextView)
        } else if (v == binding.tvType5) {
            type = "5"
            changeTypeTextView(v as TextView)
        } else if (v == binding.tvType7) {
            type = "7"
            changeTypeTextView(v as TextView)
        }else if (v == binding.btnCancel) {
            dismiss()
        } else if (v == binding.btnSure) {
            callback(type)
            dismiss()
        }
    }

    /**
     * 改变字体颜色及按钮样式
     */
    fun changeTypeTextView(textView: TextView) {
        // Exactly one view ends up highlighted: the tapped one gets white text on the black
        // gradient, and all the others go back to dark grey text on the light shape.
        listType.forEach { itemTextView ->
            if (itemTextView == textView) {
                itemTextView.setTextColor(Color.parseColor("#ffffff"))
                itemTextView.setBackgroundResource(R.drawable.button_gradient_black_15)
            } else {
                itemTextView.setTextColor(Color.parseColor("#333333"))
                itemTextView.setBackgroundResource(R.drawable.shape_eeeeee_10)
            }
        }
    }
}
