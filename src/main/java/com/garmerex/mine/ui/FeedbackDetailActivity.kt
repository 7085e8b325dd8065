/*
 * Shows one stored complaint read-only. The caller passes a Feedback through newInstance, and
 * onCreate reads it back from the intent before filling the views. The view model separately loads
 * the parent user, whose name and phone arrive through an observer.
 */
package com.garmerex.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garmerex.mine.bean.Feedback
import com.garmerex.mine.databinding.ActivityFeedbackDetailBinding
import com.garmerex.mine.viewmodel.FeedbackViewModel
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.util.GlideUtil

class FeedbackDetailActivity :
    BaseTitleViewModelActivity<ActivityFeedbackDetailBinding, FeedbackViewModel>() {

    companion object {
        /**
         * The extra key must match the one read in onCreate, where Feedback is read back as a
         * serializable extra.
         */
        fun newInstance(context: Context, feedback: Feedback) {
            val intent = Intent(context, FeedbackDetailActivity::class.java)
            intent.putExtra("key_object", feedback)
            context.startActivity(intent)
        }
    }

    lateinit var feedback: Feedback

    override fun onCreateBinding(
        inflater: LayoutInflater, parent: ViewGroup,
    ): ActivityFeedbackDetailBinding {
        return ActivityFeedbackDetailBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the activity is started without this extra or with a value that is
        // not a Feedback.
        feedback = intent.getSerializableExtra("key_object") as Feedback
        viewModule.getParentUser()
        showData()
    }

    fun showData() {
        binding.tvType.text = feedback.type
        binding.tvCode.text = feedback.code
        binding.tvDate.text = feedback.date
        binding.tvContent.text = feedback.content
        // The integer score is converted for the rating bar, so a score of 4 shows four stars.
        binding.simpleRatingBarScore.rating = feedback.score.toFloat()
        binding.tvActiveStatus.text = feedback.activeStatus
        // The handling result and date are shown only when activeType is 2; any other value hides
        // that section.
        if (feedback.activeType == 2) {
            binding.llActive.visibility = View.VISIBLE
            binding.tvActiveResult.text = feedback.activeResult
            binding.tvActiveDate.text = feedback.activeDate
        } else binding.llActive.visibility = View.GONE
        // An empty or null image hides the picture frame instead of loading nothing.
        if (!TextUtils.isEmpty(feedback.image)) {
            binding.flImage.visibility = View.VISIBLE
            GlideUtil.fetchNormalImage(binding.imgFeedback, feedback.image)
        } else binding.flImage.visibility = View.GONE
    }

    override fun setObserver() {
        viewModule.parentUserLiveData.observe(this, {
            binding.tvParentUserName.text = it.nickName
            binding.tvParentUserPhone.text = it.phone
        })
    }

    override fun getVmClass(): Class<FeedbackViewModel> {
        return FeedbackViewModel::class.java
    }

    override fun initTitle(): String {
        return "投诉详情"
    }

}
