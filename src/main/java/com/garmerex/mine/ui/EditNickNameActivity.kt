/*
 * Edits the user's nickname in a text field that has a live character counter, and submits it
 * through the view model. The field is filled from the stored user and the save button sends its
 * current text. Once the view model's status reports success, the field's text is posted on the
 * event bus under EDIT_NICK_NAME_SUCCESS and the screen closes.
 */
package com.garmerex.mine.ui

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.garmerex.mine.databinding.ActivityEditNickNameBinding
import com.garmerex.mine.viewmodel.EditNickNameViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.listenter.SimpleTextWatcher
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.UserUtil

//修改昵称
class EditNickNameActivity : BaseTitleViewModelActivity<ActivityEditNickNameBinding, EditNickNameViewModel>(){

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityEditNickNameBinding {
        return ActivityEditNickNameBinding.inflate(inflater, parent, false)
    }

    override fun initTitle(): String {
        return "修改昵称"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // After each edit, the counter is set to the text's character count. For example, typing
        // Tom shows 3.
        binding.edtNickName.addTextChangedListener(object : SimpleTextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val nickName = s.toString()
                binding.tvLength.text = nickName.length.toString()
            }
        })
        binding.btnSave.setOnClickListener {
            //提交保存按钮点击
            val nickName = binding.edtNickName.text.toString()
            viewModule.updateNickName(nickName)
        }
        // setText runs after the watcher is attached, so the counter shows the stored nickname's
        // length right away.
        val user = UserUtil.getUser()
        binding.edtNickName.setText(user.nickName)
    }

    override fun setObserver() {
        viewModule.status.observe(this){
            // The posted nickname is read from the field again when success arrives. It is not the
            // string captured at the save click.
            if (it == Status.SUCCESS){
                //修改成功
                val nickName = binding.edtNickName.text.toString()
                //发送事件
                LiveEventBus.get<Any>("EDIT_NICK_NAME_SUCCESS").post(nickName)
                //finish页面
                finish()
            }
        }
    }

    override fun getVmClass(): Class<EditNickNameViewModel> {
        return EditNickNameViewModel::class.java
    }

}
