package com.garmerex.mine.adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.garmerex.mine.bean.ComplainProductCategory

/** Spinner of the products of one complaint category, by name. */
class ComplainProductNameAdapter(context: Context, list: List<ComplainProductCategory.ProductName>) :
    ArrayAdapter<String?>(context, android.R.layout.simple_spinner_item, list.map { it.name }) {
    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
