// Stand-in for com.yalantis.ucrop.util.ScreenUtils (not served; absent from the served ucrop builds).
package com.yalantis.ucrop.util;

import android.content.Context;
import android.content.res.Resources;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        return res.getDisplayMetrics().widthPixels;
    }
}
