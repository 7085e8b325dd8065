/*
 * Bottom dialog for picking a gender. The male option reports 1 to callback and the female option
 * reports 0, and each then closes the dialog; cancel closes it without calling back.
 */
package com.garmerex.mine.view

import android.content.Context
import android.view.View
import com.garmerex.mine.databinding.DialogGenderBinding
import com.lorvinix.library.base.BaseBottomDialog

/**
 * 性别
 */
class GenderDialog(context: Context
                   , var callback: ((gender: Int) -> Unit)
) : BaseBottomDialog(context), View.OnClickListener {

    var binding: DialogGenderBinding

    init {
        binding = DialogGenderBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.tvMale.setOnClickListener(this)
        binding.tvFemale.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnCancel -> {
                dismiss()
            }
            binding.tvMale -> {
                // callback runs before dismiss, so the caller receives the choice while the dialog
                // is still showing.
                callback.invoke(1)
                dismiss()
            }
            binding.tvFemale -> {
                callback.invoke(0)
                dismiss()
            }
        }
    }
}
