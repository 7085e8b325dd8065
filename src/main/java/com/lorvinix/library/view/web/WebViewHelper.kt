package com.lorvinix.library.view.web

import android.app.Activity
import android.view.ViewGroup
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

/**
 * Settings shared by the app's web views, and their teardown.
 */
object WebViewHelper {

    @JvmStatic
    fun initWebView(webView: JSWebView, supportZoom: Boolean) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            setSupportZoom(supportZoom)
            builtInZoomControls = supportZoom
        }
    }

    /**
     * Detaches the view from its parent and destroys it, so the page stops and the activity is
     * not held.
     */
    @JvmStatic
    fun destroyWebView(activity: Activity, webView: WebView?) {
        webView ?: return
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.removeAllViews()
        webView.destroy()
    }
}
