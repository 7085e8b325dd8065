/*
 * Centered dialog offering two poster choices; it reports 0 for the invite poster or 1 for the pay
 * poster to the callback.
 */
package com.garmerex.product.view

import android.content.Context
import android.view.View
import com.garmerex.product.databinding.DialogCreateProductPosterBinding
import com.lorvinix.library.base.BaseCenterDialog

class CreateProductPosterDialog(context: Context, var callback: (Int) -> Unit) : BaseCenterDialog(context), View.OnClickListener {

    var binding: DialogCreateProductPosterBinding = DialogCreateProductPosterBinding.inflate(layoutInflater, null, false)

    init {
        setContentView(binding.root)

        binding.imgClose.setOnClickListener(this)
        binding.tvCreateInvitePoster.setOnClickListener(this)
        binding.tvCreatePayPoster.setOnClickListener(this)
    }

    /**
     * A click on any of the three views dismisses the dialog; the close icon does so without
     * calling the callback.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.imgClose -> {
            }
            binding.tvCreateInvitePoster -> {
                callback.invoke(0)
            }
            binding.tvCreatePayPoster -> {
                callback.invoke(1)
            }
        }
        dismiss()
    }
}
