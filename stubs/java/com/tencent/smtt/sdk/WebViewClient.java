// Stand-in for the X5 browser SDK's WebViewClient (the served tbssdk reaches the vendor's hosts on start): WebView hands the system engine's calls on to it.
package com.tencent.smtt.sdk;

public class WebViewClient {

    /** false lets the engine load the url itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
