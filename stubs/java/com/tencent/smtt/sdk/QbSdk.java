// Stand-in for the X5 browser SDK's QbSdk (com.tencent.tbs:tbssdk reaches the vendor's hosts on start; its engine can't be had): no X5 core, the system WebView is used.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void setDownloadWithoutWifi(boolean allowed) {
    }

    public static void setTbsListener(TbsListener listener) {
    }

    /** There is no X5 core to load: init finishes at once and reports the system engine. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    /** Only the app could force the system WebView, and it never does. */
    public static boolean getIsSysWebViewForcedByOuter() {
        return false;
    }
}
