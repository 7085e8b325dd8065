package com.lorvinix.library.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 第三方应用检测
 */
public class PlatformUtil {

    private static final String PACKAGE_ALIPAY = "com.eg.android.AlipayGphone";

    /**
     * True when an app with this package name is installed.
     */
    public static boolean isInstallApp(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean checkAliPayInstalled(Context context) {
        return isInstallApp(context, PACKAGE_ALIPAY);
    }
}
