/*
 * Holds a stack of live activities, filled and emptied by AppLifecycleCallback, and offers lookups
 * and bulk finishing over it. Lookups compare an activity's exact runtime class or its fully
 * qualified class name. Finishing methods call finish() and drop the entry immediately, without
 * waiting for onActivityDestroyed. The removal that callback later makes then finds nothing.
 */
package com.lorvinix.library.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

import java.util.Stack
import kotlin.system.exitProcess

object AppManager{
    /**
     * Ordered by creation time, with the last element the most recently created activity. That is
     * not necessarily the one currently in front.
     */
    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity?) {
        activity?.let {
            // Stack.remove(Object) drops the first equal entry and leaves the stack unchanged if
            // the activity is not present.
            activityStack.remove(activity)
        }
    }

    /**
     * Requires an exact class match, so a subclass of cls does not count. A null cls always
     * returns false.
     */
    fun isExistActivity(cls: Class<*>?): Boolean {
        for (i in 0 until activityStack.size) {
            if (null != cls && cls == activityStack[i].javaClass) {
                return true
            }
        }
        return false
    }

    /**
     * Compares against javaClass.name, which is the fully qualified name, for example
     * "com.example.MainActivity", not the simple name.
     */
    fun isExistActivity(className: String?): Boolean {
        for (i in 0 until activityStack.size) {
            if (null != className && className == activityStack[i].javaClass.name) {
                return true
            }
        }
        return false
    }

    @Deprecated("")
    fun currentActivity(): Activity? {
        // Returns null on an empty stack instead of letting lastElement() throw.
        return if (activityStack.size==0){
            null
        }else activityStack.lastElement()
    }

    fun finishActivity() {
        // Calls lastElement() directly, so it throws NoSuchElementException when no activity is
        // tracked.
        finishActivity(activityStack.lastElement())
    }

    fun finishActivity(activity: Activity?) {
        activity?.let {
            // Removing before finish() means the stack forgets the activity at once, even though
            // its destruction happens later.
            activityStack.remove(activity)
            activity.finish()
        }
    }

    fun finishActivity(cls: Class<*>?) {
        // walk backwards, finishActivity removes entries from the stack
        for (i in activityStack.size - 1 downTo 0) {
            if (null != cls && cls == activityStack[i].javaClass) {
                finishActivity(activityStack[i])
            }
        }
    }

    fun finishAllActivity() {
        for (i in 0 until activityStack.size) {
            if (null != activityStack[i]) {
                activityStack[i].finish()
            }
        }
        // finish() only requests destruction. The stack is cleared now, so the later
        // onActivityDestroyed removals find nothing.
        activityStack.clear()
    }

    /**
     * The excluded activity stays open and stays in the stack, so isExistActivity and
     * currentActivity still see it.
     */
    fun finishAllActivityExcept(activity: Class<*>) {
        for (i in 0 until activityStack.size) {
            if (null != activityStack[i] && activityStack[i].javaClass != activity) {
                activityStack[i].finish()
            }
        }
        activityStack.removeAll { it.javaClass != activity }
    }

    fun finishAllActivityExcept(className: String){
        if (!activityStack.empty()){
            try {
                val size = activityStack.size
                var i = 0
                var j = size-1
                while (i < size&&j>=0){
                    // Walks from the top down. removeAt(j) shifts only entries above j, which were
                    // already visited, so the lower indexes stay valid. For example, with [A, B,
                    // C] and B kept, C is removed, B is kept and A is removed, leaving [B].
                    if (activityStack[j].javaClass.name!=className){
                        activityStack[j].finish()
                        activityStack.removeAt(j)
                    }
                    i++
                    j--
                }
            }catch (e:Exception){
                // Any exception is printed and ends the walk, leaving the remaining lower entries
                // untouched.
                e.printStackTrace()
            }
        }
    }

    /**
     * 退出应用
     */
    fun appExit(context: Context) {
        // Finishes every tracked activity first, then asks ActivityManager to kill background
        // processes of this package. exitProcess(0) ends the process, so nothing after it runs.
        // Any exception before that is swallowed, and appExit then simply returns.
        try {
            finishAllActivity()
            val activityMgr = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityMgr.killBackgroundProcesses(context.packageName)
            exitProcess(0)
        } catch (e: Exception) {

        }
    }

    /**
     * Same top-down walk as the single-name variant. An activity survives if its class name equals
     * either argument.
     */
    fun finishAllActivityExcept(className: String, className2: String){
        if (!activityStack.empty()){
            try {
                val size = activityStack.size
                var i = 0
                var j = size-1
                while (i < size&&j>=0){
                    if (activityStack[j].javaClass.name!=className
                        &&activityStack[j].javaClass.name!=className2){
                        activityStack[j].finish()
                        activityStack.removeAt(j)
                    }
                    i++
                    j--
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

    }
}
