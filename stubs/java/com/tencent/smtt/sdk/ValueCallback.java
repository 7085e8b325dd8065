// Stand-in for the X5 browser SDK's ValueCallback (the served tbssdk reaches the vendor's hosts on start): the answer to a page's request.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
