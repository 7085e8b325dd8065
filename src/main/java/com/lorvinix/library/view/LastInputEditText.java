/*
 * Keeps the caret of an edit text at the end of its text: whenever the selection collapses to a
 * single point before the end, onSelectionChanged moves it back to the end.
 */
package com.lorvinix.library.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText whose cursor always stays after the last character; a selected range is left alone.
 */
public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable text = getText();
        // A range (selStart != selEnd) is left alone so text can still be selected; with "abc" and
        // a tap at 1, setSelection(3) runs, which calls back here with selEnd equal to the length,
        // so it stops.
        if (text != null && selStart == selEnd && selEnd != text.length()) {
            setSelection(text.length());
        }
    }
}
