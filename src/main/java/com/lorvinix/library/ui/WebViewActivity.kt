/*
 * Hosts a web page in an activity. The caller passes a title and an address as intent extras;
 * onCreate reads them, styles the status bar, configures the WebView and its clients, then
 * registers two JavaScript bridge handlers. Page events come back through three routes: the chrome
 * client (title, progress, file chooser), the page client (external schemes, audio check after
 * each load) and the appJs interface, which sets isHasAudio. That flag decides whether onPause and
 * onResume pause or resume the page's first audio element by injected script. A file chooser
 * request waits in mUploadMessage until the album picker answers or is cancelled.
 */
package com.lorvinix.library.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import com.gyf.barlibrary.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lorvinix.library.R
import com.lorvinix.library.base.BaseViewBindingActivity
import com.lorvinix.library.databinding.ActivityWebviewBinding
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.AndroidBug5497Workaround
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.util.GsonUtil
import com.lorvinix.library.util.Logger
import com.lorvinix.library.view.web.JsWebViewClient
import com.lorvinix.library.view.web.WebViewHelper
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.garvario.picture.PhotoSelectorUtil
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList

class WebViewActivity : BaseViewBindingActivity<ActivityWebviewBinding>(), View.OnClickListener {
    /**
     * When the intent supplies a non-empty title, it stays in the header and page titles are
     * ignored.
     */
    var title: String? = null
    /**
     * initView may rewrite this value by adding an https prefix before loading it.
     */
    var url: String? = null
    private val TAG = "WebViewActivity"
    /**
     * Set only by page script through HookInterface.hasAudio, and never reset once true.
     */
    var isHasAudio = false
    /**
     * Pending chooser callback, set in onShowFileChooser and cleared after each answer, so each
     * callback is answered at most once.
     */
    private var mUploadMessage: ValueCallback<Array<Uri>>? = null
    /**
     * Stays true from onPause until onResume and blocks title updates while the activity is in the
     * background.
     */
    var onPause = false

    companion object {
        /**
         * Starts the activity rather than returning one, and puts both extras under the keys that
         * onCreate reads.
         */
        fun getInstance(context: Context, title: String, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("key_webview_title", title)
            intent.putExtra("key_webview_url", url)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras must be read before initView, which uses url to choose between loading a web
        // address and loading stored HTML.
        title = intent.getStringExtra("key_webview_title")
        url = intent.getStringExtra("key_webview_url")
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.text = title
        }
        setStatusBar()
        initView()
        handleJSMethods()
    }

    override fun onCreateBinding(inflater: LayoutInflater): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(inflater)
    }

    private fun setStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .navigationBarDarkIcon(false)
                .statusBarDarkFont(true)
                .init()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initView() {
        binding.imgBack.setOnClickListener(this)
        binding.imgClose.setOnClickListener(this)
        binding.imgRefresh.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        AndroidBug5497Workaround.assistActivity(this)
        binding.jsWebView.settings.javaScriptEnabled = true
        // Mixed content mode is set only above API 21.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            binding.jsWebView.settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        binding.jsWebView.settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        binding.jsWebView.settings.setUseWideViewPort(true)
        binding.jsWebView.settings.setLoadWithOverviewMode(true)
        // 开启 DOM storage API 功能
        binding.jsWebView.settings.domStorageEnabled = true
        // 开启application Cache功能
        binding.jsWebView.settings.setAppCacheEnabled(true)
        binding.jsWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        binding.jsWebView.settings.allowFileAccess = true //设置可以访问文件
        // 1024 * 1024 * 8 = 8,388,608 bytes, so 8 MB.
        binding.jsWebView.settings.setAppCacheMaxSize(1024 * 1024 * 8.toLong()) //设置缓存文件大小
        val appCacheDir = applicationContext.cacheDir.absolutePath
        binding.jsWebView.settings.setAppCachePath(appCacheDir) //设置缓存位置
        // Pages see this suffix appended to the default user agent.
        val userAgentString = binding.jsWebView.settings.userAgentString + "/iHigoTob"
        binding.jsWebView.settings.userAgentString = userAgentString
        binding.jsWebView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(webView: WebView, s: String) {
                super.onReceivedTitle(webView, s)
                // A page title is shown only if it is non-empty, the activity is not paused and no
                // title came from the intent.
                if (!TextUtils.isEmpty(s) && !onPause && TextUtils.isEmpty(title)) {
                    try {
                        binding.tvTitle.text = s
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            }

            override fun onShowFileChooser(
                webView: WebView,
                valueCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams,
            ): Boolean {
                // The callback is kept for openImageSelect's listener. Returning true tells the
                // WebView that the chooser is handled here.
                mUploadMessage = valueCallback
                openImageSelect()
                return true
            }

            override fun onProgressChanged(webView: WebView, i: Int) {
                super.onProgressChanged(webView, i)
                // Progress callbacks that arrive after the activity is destroyed are ignored.
                if (isDestroyed) {
                    return
                }
                // At 40 the bar is visible and shows 40; at 100 it is hidden.
                if (i == 100) {
                    binding.progressBar.visibility = View.GONE //加载完网页进度条消失
                } else {
                    binding.progressBar.visibility = View.VISIBLE //开始加载网页时显示进度条
                    binding.progressBar.progress = i //设置进度值
                }
            }
        }
        // A long press on an image or an image link consumes the event, so the default handling
        // does not run for it; other targets return false and keep the default.
        binding.jsWebView.setOnLongClickListener {
            val result = binding.jsWebView.hitTestResult
            if (result.type == WebView.HitTestResult.IMAGE_TYPE
                || result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
            ) {
                return@setOnLongClickListener true
            }
            false
        }
        binding.jsWebView.webViewClient = object : JsWebViewClient(binding.jsWebView) {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Logger.e(TAG, "shouldOverrideUrlLoading url = $url")
                try {
                    // Only http, https and yy: links stay in the WebView. Any other scheme, such
                    // as tel:, is sent to Android as a browsable VIEW intent. Clearing component
                    // and selector leaves resolution to the action, category and data alone.
                    if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("yy:")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        startActivity(intent)
                        return true
                    }
                } catch (e: java.lang.Exception) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true //没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
                }
                // Web links fall through to JsWebViewClient's own handling.
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // After every page load this script declares isHtmlAudioPaused as false and looks
                // for audio elements. If any exist, it calls appJs.hasAudio, which sets
                // isHasAudio.
                binding.jsWebView.loadUrl("javascript:var radioTags = document.getElementsByTagName('audio'); var isHtmlAudioPaused = false;" +
                        "if(radioTags.length > 0) " +
                        "{try{window.appJs.log('has audio'); window.appJs.hasAudio();}catch(err){}}")
            }
        }
        // The name must match the window.appJs used in every injected script.
        binding.jsWebView.addJavascriptInterface(HookInterface(), "appJs")
        //判断是否以http开头的url
        if (!TextUtils.isEmpty(url)) {
            if (!url!!.startsWith("http")) {
                url = "https://$url"
            }
            binding.jsWebView.loadUrl(url)
        } else {
            // With no address, the activity shows HTML stored in MMKV under key_url_base, or an
            // empty string if that key is absent.
            binding.jsWebView.loadDataWithBaseURL(
                "",
                MMKV.defaultMMKV()!!.getString("key_url_base", ""),
                "text/html",
                "UTF-8",
                ""
            );
        }
    }

    var picUrl: String = ""
    /**
     * Holds the most recent picker result.
     */
    var selectionMedia: List<LocalMedia> = ArrayList()
    private fun openImageSelect() {
        PhotoSelectorUtil.openAlbum(this, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>?) {
                // Each selected media path becomes a file Uri, so picking two images sends an
                // array of two.
                selectionMedia = result!!
                val results = ArrayList<Uri>()
                for (media in selectionMedia) {
                    val imageUri = Uri.fromFile(File(media.path))
                    results.add(imageUri)
                }
                if (mUploadMessage != null) {
                    mUploadMessage!!.onReceiveValue(results.toTypedArray<Uri>())
                }
                mUploadMessage = null
            }

            override fun onCancel() {
                if (mUploadMessage != null) {
                    // Passing null tells the WebView that the chooser was cancelled, which lets
                    // the page open it again.
                    mUploadMessage!!.onReceiveValue(null)
                }
                mUploadMessage = null
            }
        })
    }

    override fun onClick(v: View?) {
        // Taps that CommonUtil.isQuickClick flags are dropped before dispatch.
        if (CommonUtil.isQuickClick()) {
            return
        }
        when {
            // Back steps through the WebView history first; close always finishes.
            v == binding.imgBack -> {
                doBack()
            }
            v == binding.imgClose -> {
                finish()
            }
            v == binding.imgRefresh -> {
                binding.jsWebView.reload()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        onPause = false
        // This undoes the pauseTimers call made in onPause.
        binding.jsWebView.resumeTimers()
        if (isHasAudio) {
            // Audio resumes only if it was playing when the activity paused (isHtmlAudioPaused is
            // false) and is now paused, so audio the user paused stays paused.
            binding.jsWebView.loadUrl("javascript:audioEty = " +
                    "document.getElementsByTagName('audio')[0]; " +
                    "if(!isHtmlAudioPaused && audioEty.paused) " +
                    "{try{window.appJs.log('to resume audio'); audioEty.play();}catch(err){}}" +
                    " else {window.appJs.log('audio not paused');}")
            callHiddenWebViewMethod("onResume")
        }
    }

    override fun onPause() {
        super.onPause()
        onPause = true
        if (isHasAudio) {
            // The audio state is recorded in isHtmlAudioPaused before pausing so that onResume can
            // decide whether to play again.
            binding.jsWebView.loadUrl("javascript:audioEty = " +
                    "document.getElementsByTagName('audio')[0]; " +
                    "isHtmlAudioPaused = audioEty.paused;" +
                    "if(!audioEty.paused) " +
                    "{try{window.appJs.log('to pause audio'); audioEty.pause();}catch(err){}}")
            callHiddenWebViewMethod("onPause")
        }
        // Timers pause on every pause, whether or not the page has audio.
        binding.jsWebView.pauseTimers()
        // When the activity is finishing, loading about:blank stops the current page before it is
        // destroyed.
        if (isFinishing) {
            binding.jsWebView.loadUrl("about:blank")
        }
    }

    override fun onDestroy() {
        // The WebView is torn down before super.onDestroy, while the binding is still usable.
        WebViewHelper.destroyWebView(this, binding.jsWebView)
        super.onDestroy()
    }

    private fun handleJSMethods() {
        // Expects JSON with a title, which replaces the header text; a null parse result leaves
        // the header unchanged.
        binding.jsWebView.registerHandler("handleNativeTitle") { data, function ->
            Logger.e(TAG, data)
            val page = GsonUtil.toBean(data, NativePage::class.java)
            if (page != null) {
                binding.tvTitle.text = page.title
            }
        }
        binding.jsWebView.registerHandler("handleNativePage") { s, function ->
            Logger.e(TAG, s)
            val page = GsonUtil.toBean(s, NativePage::class.java)
            if (page != null) {
                // "/shop/list" opens the main screen with 1 before finishing; any other parsed
                // page just finishes.
                if (page.page == "/shop/list") {
                    ARouterUtil.navigateToMain(1)
                }
                finish()
            }
        }
    }

    /**
     * Gson target for both handlers; fields missing from the JSON keep their empty-string
     * defaults.
     */
    class NativePage {
        var title = ""
        var page = ""
    }

    override fun onBackPressed() {
        doBack()
    }

    private fun doBack() {
        if (binding.jsWebView.canGoBack()) binding.jsWebView.goBack() else finish()
    }


    inner class HookInterface {
        @JavascriptInterface
        fun log(msg: String?) {}

        /**
         * Called by the script injected in onPageFinished when the page contains audio.
         */
        @JavascriptInterface
        fun hasAudio() {
            isHasAudio = true
        }
    }

    private fun callHiddenWebViewMethod(name: String) {
        // 调用webview的隐藏方法
        try {
            // getMethod finds only a public method with no parameters under this name; a missing
            // method or a failed call is logged, not thrown.
            val method = WebView::class.java.getMethod(name)
            method.invoke(binding.jsWebView)
        } catch (e: NoSuchMethodException) {
            Log.e("No such method: " + name, e.toString())
        } catch (e: IllegalAccessException) {
            Log.e("Illegal Access: " + name, e.toString())
        } catch (e: InvocationTargetException) {
            Log.e(TAG, "Invocation Target Exception: $name", e)
        }
    }
}
