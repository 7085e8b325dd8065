/*
 * Edits the user's position description in a text field with a live length counter, and submits it
 * through the view model. The field starts with the stored user's value and the save button sends
 * its text. When the view model's status turns to success, the text is posted on the event bus
 * under EDIT_POSITION_SUCCESS and the screen finishes.
 */
package com.garmerex.mine.ui

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.garmerex.mine.databinding.ActivityEditPositionBinding
import com.garmerex.mine.viewmodel.EditPositionViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.listenter.SimpleTextWatcher
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.UserUtil

class EditPositionActivity : BaseTitleViewModelActivity<ActivityEditPositionBinding, EditPositionViewModel>(){

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityEditPositionBinding {
        return ActivityEditPositionBinding.inflate(inflater, parent, false)
    }

    override fun initTitle(): String {
        return "修改职位"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // The length label is refreshed after every change. For example, five characters typed
        // shows 5.
        binding.edtPositionDesc.addTextChangedListener(object : SimpleTextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val positionDesc = s.toString()
                binding.tvLength.text = positionDesc.length.toString()
            }
        })
        binding.btnSave.setOnClickListener {
            //提交保存按钮点击
            val positionDesc = binding.edtPositionDesc.text.toString()
            viewModule.updatePositionDesc(positionDesc)
        }
        // The watcher is already attached when setText runs, so the counter starts at the stored
        // description's length.
        val user = UserUtil.getUser()
        binding.edtPositionDesc.setText(user.positionDesc)
    }

    override fun setObserver() {
        viewModule.status.observe(this){
            // The description is read from the field again at this point, so the posted text is
            // whatever the field holds when success is observed.
            if (it == Status.SUCCESS){
                //修改成功
                val positionDesc = binding.edtPositionDesc.text.toString()
                //发送事件
                LiveEventBus.get<Any>("EDIT_POSITION_SUCCESS").post(positionDesc)
                //finish页面
                finish()
            }
        }
    }

    override fun getVmClass(): Class<EditPositionViewModel> {
        return EditPositionViewModel::class.java
    }

}
