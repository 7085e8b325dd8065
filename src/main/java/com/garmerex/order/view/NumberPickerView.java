/*
 * Extends the platform NumberPicker so its displayed strings can be swapped in one call. Both
 * constructors pass straight through to the parent.
 */
package com.garmerex.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * 滚轮选择器：显示一组文字，getValue() - getMinValue() 为所选文字的下标
 */
public class NumberPickerView extends NumberPicker {

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 换成新的一组文字，选中第一项
     */
    public void refreshByNewDisplayedValues(String[] values) {
        // The old strings are cleared first so the picker does not index the shorter old array
        // while the range grows. Going from 3 strings to 5 would otherwise read past its end.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty array still gets a range of 0 to 0.
        setMaxValue(Math.max(values.length - 1, 0));
        setDisplayedValues(values);
        setValue(0);
        setWrapSelectorWheel(false);
    }
}
