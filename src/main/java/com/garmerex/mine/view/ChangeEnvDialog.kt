/*
 * Bottom dialog for choosing the value stored under ENV_TYPE in the default MMKV store. The three
 * rows act as one single-choice group: each row's click checks its own text view and unchecks the
 * other two. On open, the stored value preselects the matching row by simulating a click. On
 * confirm, the chosen code is written back and the app exits, so the new value takes effect on the
 * next start.
 */
package com.garmerex.mine.view

import android.content.Context
import android.view.View
import com.garmerex.mine.adapter.BankAdapter
import com.garmerex.mine.databinding.DialogChangeEnvBinding
import com.lorvinix.library.base.BaseBottomDialog
import com.lorvinix.library.util.AppManager
import com.tencent.mmkv.MMKV

/**
 * 修改env弹框
 */
class ChangeEnvDialog(context: Context
) : BaseBottomDialog(context), View.OnClickListener {

    var binding: DialogChangeEnvBinding
    lateinit var listAdapter: BankAdapter

    init {
        binding = DialogChangeEnvBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.imgClose.setOnClickListener(this)
        binding.btnSure.setOnClickListener(this)
        binding.llEnvRelease.setOnClickListener(this)
        binding.llEnvPre.setOnClickListener(this)
        binding.llEnvTest.setOnClickListener(this)
        //默认选中当前环境
        when (MMKV.defaultMMKV()!!.getInt("ENV_TYPE", 1)) {
            1 -> {
                binding.llEnvRelease.performClick()
            }
            2 -> {
                binding.llEnvTest.performClick()
            }
            4 -> {
                binding.llEnvPre.performClick()
            }
            else -> {

            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.imgClose -> {
                dismiss()
            }
            binding.llEnvRelease -> {
                binding.tvEnvRelease.isChecked = true
                binding.tvEnvPre.isChecked = false
                binding.tvEnvTest.isChecked = false
            }
            binding.llEnvPre -> {
                binding.tvEnvRelease.isChecked = false
                binding.tvEnvPre.isChecked = true
                binding.tvEnvTest.isChecked = false
            }
            binding.llEnvTest -> {
                binding.tvEnvRelease.isChecked = false
                binding.tvEnvPre.isChecked = false
                binding.tvEnvTest.isChecked = true
            }
            binding.btnSure -> {
                // clearAll removes every key in the default store, not only ENV_TYPE, before the
                // new code is written. If no row is checked, nothing is written back.
                MMKV.defaultMMKV()!!.clearAll()
                if (binding.tvEnvRelease.isChecked) {
                    MMKV.defaultMMKV()!!.putInt("ENV_TYPE", 1)
                } else if (binding.tvEnvPre.isChecked) {
                    MMKV.defaultMMKV()!!.putInt("ENV_TYPE", 4)
                } else if (binding.tvEnvTest.isChecked) {
                    MMKV.defaultMMKV()!!.putInt("ENV_TYPE", 2)
                }
                //退出应用
                showSuccess("重置env需要重启app")
                AppManager.appExit(getContext())
                dismiss()
            }
        }
    }
}
