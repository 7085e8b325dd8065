/*
 * Holds the callbacks for one request; only onSuccess is required, and the others do nothing by
 * default.
 */
package com.lorvinix.library.net

/**
 * @description :
 * 通用网络请求返回
 */
abstract class Pipeline<T> {
    open fun onStart(): Unit {

    }

    abstract fun onSuccess(t: T): Unit

    open fun onFail(t: T): Unit {

    }

    open fun onError(t: Throwable): Unit {

    }
}
