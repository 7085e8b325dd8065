// Stand-in for the X5 browser SDK's WebChromeClient (the served tbssdk reaches the vendor's hosts on start): WebView hands the system engine's calls on to it.
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {

    /** What the page asked the file chooser for; the app reads none of it. */
    public static class FileChooserParams {
        FileChooserParams() {
        }
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    /** false: no chooser is shown, and the engine cancels the request. */
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        return false;
    }
}
