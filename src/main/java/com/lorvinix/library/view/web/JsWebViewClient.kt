package com.lorvinix.library.view.web

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Hands `yy://` bridge calls to the JSWebView and sets the bridge up when a page has loaded.
 */
open class JsWebViewClient(private val webView: JSWebView) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (webView.handleBridgeUrl(url)) return true
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        webView.injectBridge()
    }
}
