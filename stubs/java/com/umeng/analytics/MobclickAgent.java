// Stand-in for Umeng's analytics SDK (com.umeng.umsdk:common): the served jar fails the JVM's
// verifier under Robolectric, and analytics can't be had here. Page events are accepted and dropped.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void setSessionContinueMillis(long millis) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
