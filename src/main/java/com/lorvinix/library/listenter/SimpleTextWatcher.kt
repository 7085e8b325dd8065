/*
 * Supplies empty bodies for the two earlier callbacks, so implementers only write
 * afterTextChanged.
 */
package com.lorvinix.library.listenter

import android.text.TextWatcher

interface SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int){}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int){}

}
