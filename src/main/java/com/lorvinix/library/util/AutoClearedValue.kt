package com.lorvinix.library.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Holds a value only as long as its owner lives: once the owner is destroyed, value reads null.
 */
class AutoClearedValue<T : Any>(lifecycleOwner: LifecycleOwner, value: T) {

    var value: T? = value
        private set

    init {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    this@AutoClearedValue.value = null
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }
}
