package com.lorvinix.library.view.web

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/**
 * A WebView with a small JS bridge: the page calls
 * `WebViewJavascriptBridge.callHandler(name, data, callback)`, which loads
 * `yy://<name>/<callbackId>/<encoded data>`; JsWebViewClient hands that to the handler registered
 * under name, and the handler's answer goes back to the page's callback.
 */
class JSWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    fun interface CallBackFunction {
        fun onCallBack(data: String?)
    }

    fun interface BridgeHandler {
        fun handler(data: String, function: CallBackFunction)
    }

    private val handlers = HashMap<String, BridgeHandler>()

    init {
        webViewClient = JsWebViewClient(this)
    }

    fun registerHandler(name: String, handler: BridgeHandler) {
        handlers[name] = handler
    }

    /**
     * Runs the handler a `yy://` url names; false when the url is not a bridge call.
     */
    fun handleBridgeUrl(url: String): Boolean {
        if (!url.startsWith(SCHEME)) return false
        val parts = url.removePrefix(SCHEME).split("/", limit = 3)
        val handler = handlers[parts[0]] ?: return true
        val callbackId = parts.getOrNull(1).orEmpty()
        val data = java.net.URLDecoder.decode(parts.getOrNull(2).orEmpty(), "UTF-8")
        handler.handler(data) { answer ->
            if (callbackId.isNotEmpty()) {
                val json = com.google.gson.Gson().toJson(answer)
                val id = com.google.gson.Gson().toJson(callbackId)
                // A javascript: url is percent-decoded before it runs, so a % is sent as %25.
                post { loadUrl("javascript:WebViewJavascriptBridge._answer($id, $json)".replace("%", "%25")) }
            }
        }
        return true
    }

    /**
     * Defines the page side of the bridge; run after each page has loaded.
     */
    fun injectBridge() {
        loadUrl(
            "javascript:if(!window.WebViewJavascriptBridge){window.WebViewJavascriptBridge={n:0,cbs:{}," +
                "callHandler:function(name,data,cb){var id=cb?'cb'+(++this.n):'';if(cb)this.cbs[id]=cb;" +
                "location.href='$SCHEME'+name+'/'+id+'/'+encodeURIComponent(typeof data==='string'?data:JSON.stringify(data));}," +
                "_answer:function(id,data){var cb=this.cbs[id];delete this.cbs[id];if(cb)cb(data);}};}"
        )
    }

    companion object {
        const val SCHEME = "yy://"
    }
}
