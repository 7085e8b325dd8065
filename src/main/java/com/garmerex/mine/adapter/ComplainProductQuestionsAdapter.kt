package com.garmerex.mine.adapter

import android.content.Context
import android.widget.ArrayAdapter

/** Spinner of the questions of one product; the selected item is the question itself. No list shows none. */
class ComplainProductQuestionsAdapter(context: Context, list: List<String>?) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list ?: listOf()) {
    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
