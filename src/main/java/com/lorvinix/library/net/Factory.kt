/*
 * Subscribes a Flowable to a Pipeline through FlowableSubscriber with the upstream work on io
 * threads. rx delivers callbacks on the Android main thread and rxAsync on a new thread; the
 * returned Disposable cancels the request.
 */
package com.lorvinix.library.net

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

fun <T> rx(flowable: Flowable<T>, pipeline: Pipeline<T>): Disposable {
    // Items emitted beyond what the subscriber has requested are discarded, not buffered.
    return flowable.onBackpressureDrop()  //加上背压策略
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(FlowableSubscriber<T>(pipeline))
}

fun <T> rxAsync(flowable: Flowable<T>, pipeline: Pipeline<T>): Disposable {
    return flowable.onBackpressureDrop()  //加上背压策略
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(Schedulers.newThread())
        .subscribeWith(FlowableSubscriber<T>(pipeline))
}

/**
 * The same as rx(flowable, pipeline), called on the Flowable.
 */
@JvmName("rxOf")
fun <T> Flowable<T>.rx(pipeline: Pipeline<T>): Disposable = rx(this, pipeline)
