// Stand-in for tech.nicesky's retrofit2 RxJava3 adapter (not served): delegates to the served retrofit2.adapter.rxjava3.
package tech.nicesky.retrofit2_adapter_rxjava3;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class RxJava3CallAdapterFactory extends CallAdapter.Factory {
    private final CallAdapter.Factory delegate;

    private RxJava3CallAdapterFactory(CallAdapter.Factory delegate) {
        this.delegate = delegate;
    }

    /** Calls run synchronously on the subscribing thread, as this port's create() did. */
    public static RxJava3CallAdapterFactory create() {
        return new RxJava3CallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createSynchronous());
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return delegate.get(returnType, annotations, retrofit);
    }
}
