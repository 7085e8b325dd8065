/*
 * Shows one subordinate user's profile and contact actions, opened through newInstance with a type
 * code and an optional User. onCreate reads both extras. With no User it asks the view model for
 * one by type, and the userLiveData observer fills the screen later; with a User it shows it at
 * once. Either path ends in showData and stores the user, which onClick reads to copy WeChat or QQ
 * or to open the dialer. The underlined bill link appears only when the type equals
 * Constants.CHILD_USERS_MY.
 */
package com.garmerex.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garmerex.mine.R
import com.garmerex.mine.databinding.ActivityChildUserDetailBinding
import com.garmerex.mine.util.Constants
import com.garmerex.mine.viewmodel.ChildUserDetailViewModel
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.bean.User
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.util.GlideUtil

/**
 *    desc   : 我的下属详情
 */
@Route(path = "/mine/child_user_detail")
class ChildUserDetailActivity : BaseTitleViewModelActivity<ActivityChildUserDetailBinding, ChildUserDetailViewModel>(), View.OnClickListener{

    /**
     * Last shown user, set from the intent or from userLiveData; onClick reads it, so it stays
     * null until one of those arrives.
     */
    var user: User? = null
    /**
     * Type code from the intent; -1 when the extra is missing, which takes the non-CHILD_USERS_MY
     * branches below.
     */
    var childUserType: Int = -1

    override fun getVmClass(): Class<ChildUserDetailViewModel> {
        return ChildUserDetailViewModel::class.java
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityChildUserDetailBinding {
        return ActivityChildUserDetailBinding.inflate(inflater, parent, false)
    }

    override fun initTitle() = "批发商详情"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childUserType = intent.getIntExtra("key_child_user_type", -1)
        val userData = intent.getSerializableExtra("key_child_user")
        // No User in the intent: the layout depends only on the type, and the profile arrives
        // later via getUser and the observer in setObserver.
        if (userData == null){
            if (childUserType == Constants.CHILD_USERS_MY){
                setToolbarTitle("我的批发商")
                binding.tvBill.visibility = View.VISIBLE
                binding.tvBill.text = "查看采购对账单"
                // OR-ing the flag keeps the existing paint flags and only adds the underline.
                binding.tvBill.paint.flags = binding.tvBill.paint.flags or Paint.UNDERLINE_TEXT_FLAG
                val activity = this
                binding.tvBill.setOnClickListener {
                    // Passes an empty id, while the branch that has a User passes that user's id.
                    OrderReportActivity.newInstance(activity, "")
                }

                binding.imgBg.setImageResource(R.drawable.bg_child_user_my_leader)
            }else{
                setToolbarTitle("我的批发商")
                binding.tvBill.visibility = View.GONE
                binding.imgBg.setImageResource(R.drawable.bg_child_user_my_leader)
            }
            viewModule.getUser(childUserType)
        }else{
            // After this cast Kotlin smart-casts userData to User, which is why userData.id is
            // usable in the click listener below.
            user = userData as User
            showData(userData)
            setToolbarTitle("批发商详情")
            if (childUserType == Constants.CHILD_USERS_MY){
                binding.tvBill.visibility = View.VISIBLE
                binding.tvBill.text = "查看销售对账单"
                binding.tvBill.paint.flags = binding.tvBill.paint.flags or Paint.UNDERLINE_TEXT_FLAG
                val activity = this
                binding.tvBill.setOnClickListener {
                    OrderReportActivity.newInstance(activity, userData.id)
                }
            }else{
                binding.tvBill.visibility = View.GONE
            }
            binding.imgBg.setImageResource(R.drawable.bg_child_user_share)
        }
    }

    /**
     * Fills avatar and names, then handles each contact field the same way: an empty value hides
     * its action button, otherwise the text is set and clicks are routed to onClick.
     */
    private fun showData(user: User) {
        GlideUtil.fetchHeadImage(binding.circleImageView, user.head)
        binding.tvNickname.text = user.nickName
        binding.tvTrueName.text = user.trueName ?: ""
        if (TextUtils.isEmpty(user.phone)) {
            binding.tvCallPhone.visibility = View.GONE
        } else {
                val showMobile: String = user.phone.toString().trim()
                // A phone equal to this fixed value hides the whole phone row instead of only the
                // call button.
                if (showMobile == "13800138000") {
                    binding.llPhone.visibility = View.GONE
                } else {
                    binding.llPhone.visibility = View.VISIBLE
                    binding.tvPhone.text = user.phone
                    binding.tvCallPhone.visibility = View.VISIBLE
                    binding.tvCallPhone.setOnClickListener(this)
                }
        }

        if (TextUtils.isEmpty(user.wechat)) {
            binding.tvCopyWechat.visibility = View.GONE
        } else {
            binding.tvWechat.text = user.wechat
            binding.tvCopyWechat.visibility = View.VISIBLE
            binding.tvCopyWechat.setOnClickListener(this)
        }

        if (TextUtils.isEmpty(user.qq)) {
            binding.tvCopyQQ.visibility = View.GONE
        } else {
            binding.tvQQ.text = user.qq
            binding.tvCopyQQ.visibility = View.VISIBLE
            binding.tvCopyQQ.setOnClickListener(this)
        }
    }

    override fun setObserver() {
        // Fires after getUser loads; storing the user keeps onClick working on the same data that
        // is on screen.
        viewModule.userLiveData.observe(this){
            user = it
            showData(it)
        }
    }

    /**
     * Reads fields from user at click time, so the values match the latest showData call.
     */
    override fun onClick(v: View?) {
        if (v == binding.tvCopyWechat){
            CommonUtil.copyText(this, user?.wechat)
        }else if (v == binding.tvCopyQQ){
            CommonUtil.copyText(this, user?.qq)
        }else if (v == binding.tvCallPhone){
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${user?.phone}")))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, childUserType: Int, user: User?) {
            val intent = Intent(context, ChildUserDetailActivity::class.java)
            intent.putExtra("key_child_user", user)
            intent.putExtra("key_child_user_type", childUserType)
            context.startActivity(intent)
        }
    }

}
