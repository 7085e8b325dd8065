/*
 * Serves as a menu screen that sends the user to one of four feedback and product-complaint
 * screens. onCreate registers the activity as click listener on four text views. onClick compares
 * the clicked view with each of them to pick which activity to start.
 */
package com.garmerex.mine.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garmerex.mine.databinding.ActivityUserFeedbackComplainBinding
import com.lorvinix.library.base.BaseTitleActivity

class UserFeedbackComplainActivity :
    BaseTitleActivity<ActivityUserFeedbackComplainBinding>(),
    View.OnClickListener {

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityUserFeedbackComplainBinding {
        return ActivityUserFeedbackComplainBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvFeedback.setOnClickListener(this)
        binding.tvFeedbackList.setOnClickListener(this)
        binding.tvComplainProduct.setOnClickListener(this)
        binding.tvComplainProductList.setOnClickListener(this)
    }

    /**
     * Views are matched by identity against the bound text views. A click on any other view, or a
     * null view, starts nothing.
     */
    override fun onClick(v: View?) {
        if (v == binding.tvFeedback) {
            startActivity(Intent(this, FeedbackActivity::class.java))
        } else if (v == binding.tvFeedbackList) {
            startActivity(Intent(this, FeedbackListActivity::class.java))
        } else if (v == binding.tvComplainProduct) {
            startActivity(Intent(this, ComplainProductActivity::class.java))
        } else if (v == binding.tvComplainProductList) {
            startActivity(Intent(this, ComplainProductListActivity::class.java))
        }
    }

    override fun initTitle(): String = "投诉反馈"
}
