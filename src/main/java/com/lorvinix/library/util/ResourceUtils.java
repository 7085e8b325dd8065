/*
 * Reads colors, strings, string arrays and the app's version through the application object
 * returned by App.Companion.getInstance(), so callers need no Context of their own. The resource
 * getters check getResources() for null first and fall back to 0, an empty string or null instead
 * of throwing. The two version getters ask PackageManager about the app's own package, log a
 * warning when the lookup fails, and then return null or 0.
 */
package com.lorvinix.library.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.lorvinix.library.App;

public class ResourceUtils {

    private static final String TAG = "ResourceUtils";

    /**
     * get color by color id
     *
     * @param colorId int: color id
     * @return color
     */
    public static int getColorByResId(int colorId) {
        // With no resources the method returns 0, which as an ARGB color int is fully transparent.
        if (App.Companion.getInstance().getResources() == null) {
            return 0;
        }
        return ContextCompat.getColor(App.Companion.getInstance(), colorId);
    }


    /**
     * Delegates to getStringByResId, so it shares that method's empty-string fallback.
     */
    public static String getString(int id) {
        return getStringByResId(id);
    }

    /**
     * get string by String id
     */
    public static String getStringByResId(int id) {
        if (App.Companion.getInstance().getResources() == null) {
            return "";
        }
        return App.Companion.getInstance().getString(id);
    }

    public static String getVersionName() {
        PackageManager manager = App.Companion.getInstance().getPackageManager();
        PackageInfo info = null;
        try {
            // Flags value 0 asks for basic package info only, which already carries versionName
            // and versionCode.
            info = manager.getPackageInfo(App.Companion.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is logged and not rethrown, so info stays null and the method returns
            // null.
            Logger.w(TAG, e.toString());
        }
        if (info != null) {
            String version = info.versionName;
            return version;
        } else {
            return null;
        }
    }

    public static int getVersionCode() {
        PackageManager manager = App.Companion.getInstance().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(App.Companion.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.w(TAG, e.toString());
        }
        // Starting at 0 means a failed lookup returns 0 rather than throwing.
        int version = 0;
        if (info != null) {
            version = info.versionCode;
            return version;
        } else {
            return version;
        }
    }

    public static String[] getStringArray(int id) {
        if (App.Companion.getInstance().getResources() == null) {
            // Returns null rather than an empty array, so callers must check for null before
            // iterating.
            return null;
        }
        return App.Companion.getInstance().getResources().getStringArray(id);
    }
}
