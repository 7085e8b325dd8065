// Stand-in for Umeng's analytics SDK (com.umeng.umsdk:common): the served jar's classes carry no
// stack map frames and fail the JVM's verifier under Robolectric, and analytics can't be had here.
// Init and settings are kept and do nothing else.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static boolean processEvent;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setProcessEvent(boolean enabled) {
        processEvent = enabled;
    }
}
