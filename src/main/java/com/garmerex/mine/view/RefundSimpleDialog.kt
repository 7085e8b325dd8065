/*
 * Bottom dialog that shows a titled list of strings to choose from. The caller fills it through
 * set, which sets the title and replaces the rows. Tapping a row passes both its position and its
 * text to callback and closes the dialog, while the close icon dismisses it without calling back.
 */
package com.garmerex.mine.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.mine.adapter.RefundSimpleAdapter
import com.garmerex.mine.databinding.DialogSimpleRvBinding
import com.lorvinix.library.base.BaseBottomDialog

/**
 * 退款简单弹框
 */
class RefundSimpleDialog(context: Context
                         , var callback: ((position: Int, data: String) -> Unit)
) : BaseBottomDialog(context), View.OnClickListener {

    var binding: DialogSimpleRvBinding
    lateinit var listAdapter: RefundSimpleAdapter

    init {
        binding = DialogSimpleRvBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.imgClose.setOnClickListener(this)
        initRecyclerView()
    }

    fun initRecyclerView() {
        listAdapter = RefundSimpleAdapter()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rvSimple.layoutManager = layoutManager
        binding.rvSimple.adapter = listAdapter
        listAdapter.setOnItemClickListener { adapter, view, position ->
            callback.invoke(position, listAdapter.data[position])
            dismiss()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.imgClose -> {
                dismiss()
            }
        }
    }

    /**
     * Unlike BankDialog, the title is supplied on each call, so one instance can show different
     * titled lists.
     */
    fun set(title: String, list: List<String>) {
        binding.tvDialogTitle.text = title
        listAdapter.replaceData(list)
    }
}
