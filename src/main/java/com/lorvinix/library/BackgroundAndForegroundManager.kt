/*
 * Tracks whether the app is in the foreground by counting handleForeground calls against
 * handleBackground calls. A count rising from 0 to 1 can notify listeners with onForeground, and a
 * count falling to 0 notifies them with onBackground. isBackgroundPre records that the last switch
 * was to the background, so the first handleForeground of the process, made while it is still
 * false, notifies no listener.
 */
package com.lorvinix.library

import android.app.Activity
import com.lorvinix.library.util.Logger

/**
 * 前后台切换管理
 */
object BackgroundAndForegroundManager {

    val TAG: String = javaClass.simpleName

    /**
     * Each handleForeground adds one and each handleBackground subtracts one, so calls must be
     * paired; an extra handleBackground makes the count negative, and the next switch to the
     * background is then missed.
     */
    var startCount = 0
        private set

    var isBackgroundPre = false
        private set

    private val mOnSwitchBackgroundOrForegroundListenerList =
            mutableListOf<OnSwitchBackgroundOrForegroundListener>()

    interface OnSwitchBackgroundOrForegroundListener {
        fun onBackground(activity: Activity)
        fun onForeground(activity: Activity)
    }

    /**
     * A listener already in the list, by equals, is ignored, so it is never notified twice for one
     * switch.
     */
    fun addOnSwitchBackgroundOrForegroundListenerList(onSwitchBackgroundOrForegroundListenerList: OnSwitchBackgroundOrForegroundListener) {
        if (mOnSwitchBackgroundOrForegroundListenerList.contains(onSwitchBackgroundOrForegroundListenerList)) {
            return
        }
        mOnSwitchBackgroundOrForegroundListenerList.add(onSwitchBackgroundOrForegroundListenerList)
    }

    /**
     * app从后台切换到前台
     */
    private fun onApp2Foreground(activity: Activity) {
        Logger.i(TAG, " onApp2Foreground ")
        // Foreground listeners fire only after a recorded background switch, and the flag is reset
        // before they run, so the next start does not notify them again.
        if (isBackgroundPre) {
            isBackgroundPre = false
            if (mOnSwitchBackgroundOrForegroundListenerList != null && mOnSwitchBackgroundOrForegroundListenerList.isNotEmpty()) {
                for (listener in mOnSwitchBackgroundOrForegroundListenerList) {
                    listener.onForeground(activity)
                }
            }
        }
    }

    /**
     * app从前台切换到后台
     */
    private fun onApp2Background(activity: Activity) {
        Logger.i(TAG, " onApp2Background ")
        // The flag is set before the listeners run, so isBackground() already returns true inside
        // onBackground.
        isBackgroundPre = true
        if (mOnSwitchBackgroundOrForegroundListenerList != null && mOnSwitchBackgroundOrForegroundListenerList.isNotEmpty()) {
            for (listener in mOnSwitchBackgroundOrForegroundListenerList) {
                listener.onBackground(activity)
            }
        }
    }

    /**
     * 判断app是否在顶部
     */
    fun isAppOnTop(): Boolean {
        Logger.i(TAG, "isAppOnTop = ${startCount == 1}")
        // True only for exactly one started count: with two the result is false, and with zero it
        // is false as well.
        return startCount == 1
    }

    /**
     * 回到后台
     */
    fun handleBackground(activity: Activity) {
        --startCount
        // For example, going from 1 to 0 triggers the background switch, while going from 2 to 1
        // only logs the new count.
        if (startCount == 0) {
            onApp2Background(activity)
        }
        Logger.w(TAG, "mStartCount$startCount")
    }

    /**
     * 回到前台
     */
    fun handleForeground(activity: Activity) {
        ++startCount
        if (1 == startCount) {
            onApp2Foreground(activity)
        }
        Logger.w(TAG, "mStartCount$startCount")
    }

    /**
     * 判断app是否在后台
     */
    fun isBackground(): Boolean {
        // True only when no activity is started and the last switch was to background.
        return startCount == 0 && isBackgroundPre
    }

}
