/*
 * Shows each pay method as one spinner row, with the text built by label. Rows keep the order of
 * the list passed in, so a selected position indexes that list directly.
 */
package com.garmerex.contract.adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.garmerex.contract.bean.ContractPayMethod

/**
 * 付款方式下拉列表：一行一个付款方式，位置与传入列表一致
 */
class ContractPayMethodAdapter(context: Context, list: ArrayList<ContractPayMethod>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list.map { label(it) }) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    companion object {
        private val names = mapOf("1" to "银行卡", "2" to "支付宝", "3" to "微信")

        /**
         * A known code from 1 to 3 becomes its name, and any other code is shown as it is. A null
         * part becomes empty, so code 9 with no payee gives "9" followed by the blank separators.
         */
        fun label(method: ContractPayMethod): String =
            "${names[method.payMethod] ?: method.payMethod ?: ""}  ${method.payeeName ?: ""}  ${method.payeeAccount ?: ""}"
    }
}
