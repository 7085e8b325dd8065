package com.lorvinix.library.util;

import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * 多语言
 */
public class MultiLanguage {

    /**
     * The system's first locale, whatever locale the app itself is set to.
     */
    public static Locale getSystemLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        return Resources.getSystem().getConfiguration().locale;
    }
}
