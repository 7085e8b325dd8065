/*
 * Bottom dialog that lists bank names to choose from. The adapter is created during init, so set
 * can be called right after construction to fill the list. Tapping a row passes that name to
 * callback and closes the dialog, while the close icon dismisses it without calling back.
 */
package com.garmerex.mine.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.mine.R
import com.garmerex.mine.adapter.BankAdapter
import com.garmerex.mine.databinding.DialogSimpleRvBinding
import com.lorvinix.library.base.BaseBottomDialog

class BankDialog(context: Context, var callback: ((bankName: String) -> Unit)
) : BaseBottomDialog(context), View.OnClickListener {

    var binding: DialogSimpleRvBinding
    lateinit var listAdapter: BankAdapter

    init {
        binding = DialogSimpleRvBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.imgClose.setOnClickListener(this)
        binding.tvDialogTitle.text = getString(R.string.please_select_bank_name)
        initRecyclerView()
    }

    fun initRecyclerView() {
        listAdapter = BankAdapter()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rvSimple.layoutManager = layoutManager
        binding.rvSimple.adapter = listAdapter
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val item = listAdapter.data[position]
            callback.invoke(item)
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
     * Replaces the whole list rather than appending to it; an empty list leaves no rows to pick.
     */
    fun set(list: List<String>) {
        listAdapter.replaceData(list)
    }

}
