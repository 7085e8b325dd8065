package com.lorvinix.library.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入过滤
 */
public class FilterUtil {

    /**
     * Input that does not wholly match regex is dropped and tip is shown as a toast. Deletions
     * always pass.
     */
    public static InputFilter getInputFilter(Context context, String tip, String regex) {
        Pattern pattern = Pattern.compile(regex);
        return (source, start, end, dest, dstart, dend) -> {
            if (TextUtils.isEmpty(source) || pattern.matcher(source.subSequence(start, end)).matches()) {
                return null;
            }
            ToastUtil.showShort(tip);
            return "";
        };
    }
}
