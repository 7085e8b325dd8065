/*
 * Lets the user choose a gender with two radio buttons and submits it through the view model. The
 * gender field starts with the stored user's value, changes with the selection, and is sent when
 * save is tapped. When the view model's status reports success, the value is posted on the event
 * bus under EDIT_GENDER_SUCCESS and the screen closes.
 */
package com.garmerex.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.garmerex.mine.databinding.ActivityEditGenderBinding
import com.garmerex.mine.viewmodel.EditGenderViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.UserUtil

//修改性别
class EditGenderActivity : BaseTitleViewModelActivity<ActivityEditGenderBinding, EditGenderViewModel>(){
    //性别
    var gender: Int = 0

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityEditGenderBinding {
        return ActivityEditGenderBinding.inflate(inflater, parent, false)
    }

    override fun initTitle(): String {
        return "修改性别"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.btnSave.setOnClickListener {
            //提交保存按钮点击
            viewModule.updateGender(gender)
        }
        // A stored 1 checks the male button and a stored 0 checks the female one. Any other value
        // checks neither button, and that value stays in gender until the user picks one.
        gender = UserUtil.getUser().male
        if (gender == 1){
            binding.rbMale.isChecked = true
        }
        if (gender == 0){
            binding.rbFemale.isChecked = true
        }
        // The listener is attached after the initial check is set, so that setup step does not go
        // through it. A selection maps back to 1 for male and 0 for female.
        binding.rgGender.setOnCheckedChangeListener{ _, checkedId ->
            if (checkedId == binding.rbMale.id){
                //男
                gender = 1
            } else if (checkedId == binding.rbFemale.id){
                //女
                gender = 0
            }
        }
    }

    override fun setObserver() {
        viewModule.status.observe(this){
            // gender is read when success arrives, so the posted value is the one last selected on
            // screen.
            if (it == Status.SUCCESS){
                //修改成功
                //发送事件
                LiveEventBus.get<Any>("EDIT_GENDER_SUCCESS").post(gender)
                //finish页面
                finish()
            }
        }
    }

    override fun getVmClass(): Class<EditGenderViewModel> {
        return EditGenderViewModel::class.java
    }

}
