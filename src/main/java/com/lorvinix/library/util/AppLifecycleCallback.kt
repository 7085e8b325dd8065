/*
 * Logs each activity lifecycle event through Logger.d and keeps AppManager's activity stack in
 * step with the activity lifecycle. An activity is pushed when it is created and removed when it
 * is destroyed, so the stack holds only activities between those two callbacks. The callback has
 * effect only once it is registered with the Application.
 */
package com.lorvinix.library.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * activity 生命周期回调
 */
class AppLifecycleCallback : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.d("生命周期 onCreated", "$activity")
        // Every created activity is pushed here, so AppManager's stack order is creation order.
        AppManager.addActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.d("生命周期 onStarted", "$activity")
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.d("生命周期 onResumed","$activity")
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.d("生命周期 onPaused","$activity")
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.d("生命周期 onStopped","$activity")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Logger.d("生命周期 onSaveInstanceStat","$activity")
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Destroy is not logged, only removed from the stack. If AppManager already removed the
        // activity while finishing it, this removal does nothing.
        AppManager.removeActivity(activity)
    }
}
