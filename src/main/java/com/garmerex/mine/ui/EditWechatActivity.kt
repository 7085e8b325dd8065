/*
 * Edits the user's WeChat ID in a text field with a live length counter, and submits it through
 * the view model. The field is prefilled from the stored user and save sends its text. On a
 * success status from the view model, the text is posted on the event bus under
 * EDIT_WECHAT_SUCCESS and the screen closes.
 */
package com.garmerex.mine.ui

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.garmerex.mine.databinding.ActivityEditWechatBinding
import com.garmerex.mine.viewmodel.EditWechatViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.listenter.SimpleTextWatcher
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.UserUtil

//修改微信号
class EditWechatActivity : BaseTitleViewModelActivity<ActivityEditWechatBinding, EditWechatViewModel>(){

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityEditWechatBinding {
        return ActivityEditWechatBinding.inflate(inflater, parent, false)
    }

    override fun initTitle(): String {
        return "修改微信号"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // Every change rewrites the counter with the current character count. For example, an
        // eight-character ID shows 8.
        binding.edtWechat.addTextChangedListener(object : SimpleTextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val wechat = s.toString()
                binding.tvLength.text = wechat.length.toString()
            }
        })
        binding.btnSave.setOnClickListener {
            //提交保存按钮点击
            val wechat = binding.edtWechat.text.toString()
            viewModule.updateWechat(wechat)
        }
        // Filling the field after the watcher is registered makes the counter show the stored ID's
        // length at once.
        val user = UserUtil.getUser()
        binding.edtWechat.setText(user.wechat)
    }

    override fun setObserver() {
        viewModule.status.observe(this){
            // The ID is read from the field when success arrives, not at the save click, and that
            // text is what gets posted.
            if (it == Status.SUCCESS){
                //修改成功
                val wechat = binding.edtWechat.text.toString()
                //发送事件
                LiveEventBus.get<Any>("EDIT_WECHAT_SUCCESS").post(wechat)
                //finish页面
                finish()
            }
        }
    }

    override fun getVmClass(): Class<EditWechatViewModel> {
        return EditWechatViewModel::class.java
    }

}
