/*
 * Suggests the names that contain the typed text, ignoring case, through its own Filter. The shown
 * list starts as a copy of names, so clear() never empties the source list, and each filter run
 * replaces the shown items with the matches.
 */
package com.garmerex.product.adapter

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

/**
 * 搜索联想：列出包含所输入文字的商品名
 */
class AutoCompleteAdapter(context: Context, resource: Int, private val names: MutableList<String>) :
    ArrayAdapter<String>(context, resource, ArrayList(names)) {

    private val nameFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Null or blank input becomes an empty key, which every name contains, so all names
            // show.
            val key = constraint?.toString()?.trim() ?: ""
            val list = names.filter { it.contains(key, true) }
            val results = FilterResults()
            results.values = list
            results.count = list.size
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Change notices are off while clearing and adding, so the view is refreshed once
            // rather than after each step.
            setNotifyOnChange(false)
            clear()
            addAll(results.values as List<String>)
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter = nameFilter
}
