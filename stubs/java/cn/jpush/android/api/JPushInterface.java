// Stand-in for JPush (cn.jpush.android.api, not served; a push service that can't be had here): init registers nothing.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public final class JPushInterface {
    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.w("JPush", "push service not available; nothing registered");
        }
    }
}
