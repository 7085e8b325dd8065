/*
 * Shows one spinner row per complaint category, in the order of the list passed in, so a selected
 * position indexes that list. A null name is allowed by the String? item type.
 */
package com.garmerex.mine.adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.garmerex.mine.bean.ComplainProductCategory

/** Spinner of the complaint categories, by name. */
class ComplainCategoryAdapter(context: Context, list: ArrayList<ComplainProductCategory>) :
    ArrayAdapter<String?>(context, android.R.layout.simple_spinner_item, list.map { it.name }) {
    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
