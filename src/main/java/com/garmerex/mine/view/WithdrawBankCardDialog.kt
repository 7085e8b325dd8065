/*
 * A bottom dialog that lists bank cards for withdrawal in a vertical RecyclerView driven by
 * WithdrawBankCardAdapter. The list is filled only when initRefreshLayoutDelegate is called, which
 * attaches the layout manager and adapter and supplies four image address strings. The close icon
 * dismisses the dialog.
 */
package com.garmerex.mine.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.mine.adapter.WithdrawBankCardAdapter
import com.garmerex.mine.databinding.DialogWithdrawBankCardBinding
import com.lorvinix.library.base.BaseBottomDialog

/**
 * 提现银行卡弹框
 */
class WithdrawBankCardDialog(context: Context, var callback: (Int) -> Unit) :
    BaseBottomDialog(context), View.OnClickListener {

    private var selectGender = 0
    var text = ""
    var binding: DialogWithdrawBankCardBinding

    init {
        binding = DialogWithdrawBankCardBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        text = ""
        binding.imgClose.setOnClickListener(this)
    }

    fun set(selectGender: Int) {
        this.selectGender = selectGender
    }

    /**
     * Rows appear only after this is called. Because the adapter is a local value, each call
     * creates a fresh adapter that replaces the previous one and its data.
     */
    fun initRefreshLayoutDelegate() {
        val adapter = WithdrawBankCardAdapter()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rvBank.layoutManager = layoutManager
        binding.rvBank.adapter = adapter

        val images = ArrayList<String>()
        images.add("https://ws1.sinaimg.cn/large/0065oQSqgy1fze94uew3jj30qo10cdka.jpg")
        images.add("https://ws1.sinaimg.cn/large/0065oQSqgy1fze94uew3jj30qo10cdka.jpg")
        images.add("https://ws1.sinaimg.cn/large/0065oQSqgy1fze94uew3jj30qo10cdka.jpg")
        images.add("https://ws1.sinaimg.cn/large/0065oQSqgy1fze94uew3jj30qo10cdka.jpg")
        // addData receives four entries, all holding the same string.
        adapter.addData(images)
    }

    override fun onClick(v: View?) {
        if (v == binding.imgClose) {
            dismiss()
        }
    }
}
