/*
 * Turns each emitted item into a Pipeline callback. pipeline.onStart fires at subscription, each
 * item is routed by its status code, and an error or completion disposes the subscriber.
 */
package com.lorvinix.library.net

import com.lorvinix.library.bean.IFStatus
import com.lorvinix.library.util.Logger
import com.lorvinix.library.util.UserUtil
import io.reactivex.rxjava3.subscribers.ResourceSubscriber

class FlowableSubscriber<T>(private val pipeline: Pipeline<T>) : ResourceSubscriber<T>() {
    override fun onStart() {
        super.onStart()
        this.request(1)
        this.pipeline.onStart()
    }

    override fun onComplete() {
        // Completion is not forwarded, so the pipeline gets no callback for it.
        this.dispose()
    }

    override fun onNext(t: T) {
        handle(t)
    }


    fun handle(t: T) {

        if (t == null) {
            pipeline.onError(Exception("返回数据为null"))
        } else {
            // An item that does not implement IFStatus is reported as an error, not as success or
            // failure.
            if (!IFStatus::class.java.isInstance(t)) {
                pipeline.onError(Exception("返回数据格式错误 t"))
                return
            }
            // Code 0 goes to onSuccess. Code 1 goes to onFail and then UserUtil.logout(), in that
            // order. Any other value, such as 2 or 1099, goes to onFail.
            val s = (t as IFStatus).checkErrorCode()
            when (s) {
                Status.SUCCESS.VALUE -> {
                    pipeline.onSuccess(t)
                }

                Status.NO_LOGIN.VALUE -> {
                    pipeline.onFail(t)
                    UserUtil.logout()
                }

                else -> {
                    pipeline.onFail(t)
                }
            }
        }


    }

    /**
     * The error is logged, forwarded to the pipeline, and then the subscriber is disposed.
     */
    override fun onError(t: Throwable) {
        Logger.e("error", t.toString())
        pipeline.onError(t)
        this.dispose()
    }

}
