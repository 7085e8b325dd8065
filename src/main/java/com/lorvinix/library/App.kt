/*
 * Application subclass that sets up process-wide libraries once at startup. onCreate stores the
 * instance in the companion, then initializes MMKV, ARouter, SmartRefreshLayout defaults, LoadSir,
 * Stetho debug tools, LiveEventBus, FileDownloader, the X5 web kernel and Umeng, and finally
 * registers AppLifecycleCallback. isTest(), which returns UrlUtils.isTest(), decides whether
 * logging and debug features are turned on in several of these steps. attachBaseContext installs
 * MultiDex before onCreate runs.
 */
package com.lorvinix.library

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.stetho.Stetho
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.callback.ErrorCallback
import com.kingja.loadsir.callback.LoadingCallback
import com.kingja.loadsir.callback.TimeoutCallback
import com.kingja.loadsir.core.LoadSir
import com.liulishuo.filedownloader.FileDownloader
import com.lorvinix.library.net.UrlUtils
import com.lorvinix.library.refresh.CustomRefreshHeader
import com.lorvinix.library.util.AppLifecycleCallback
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.util.Logger
import com.lorvinix.library.util.TimeUtils
import com.lorvinix.library.util.ToastUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader
import com.tencent.smtt.sdk.TbsListener
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.wanjian.cockroach.Cockroach
import java.io.PrintWriter
import java.io.StringWriter
import java.util.HashMap
import kotlin.properties.Delegates

open class App : Application() {

    companion object {
        /**
         * Delegates.notNull makes any read of instance before onCreate assigns it throw
         * IllegalStateException, and the private setter lets only this class assign it.
         */
        var instance: App by Delegates.notNull()
            private set
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before the init calls so that code they run can already reach App.instance.
        instance = this
        initMMKV()
        initArouter()
        initSmartRefreshLayout()
        initLoadSir()
        initDebug()
        initEventBus()
        initFileDownloader()
        initX5()
        initUM()
        this.registerActivityLifecycleCallbacks(AppLifecycleCallback());
    }

    fun initMMKV() {
        // MMKV.initialize returns the root directory MMKV will use, and that path is logged under
        // the "mmkv" tag.
        Logger.d("mmkv", MMKV.initialize(this))
    }

    fun initArouter() {
        // ARouter's log and debug switches must be turned on before ARouter.init to take effect,
        // so the test check comes first.
        if (isTest()) {
            ARouter.openLog()   // 打印日志
            ARouter.openDebug()
        }
        ARouter.init(this@App)
    }

    fun initSmartRefreshLayout() {
        //使用VectorDrawable（矢量图）
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)


        //统一配置SmartRefresh
        SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
            layout.apply {
                // 开启加载更多
                setEnableAutoLoadMore(true);
                // 禁止越界拖动
                setEnableOverScrollDrag(false);
                // 开启越界回弹
                setEnableOverScrollBounce(true);
                // 列表不满一页时也允许上拉加载
                setEnableLoadMoreWhenContentNotFull(true);
                // 刷新完成时滚动列表显示新内容
                setEnableScrollContentWhenRefreshed(true)
                setPrimaryColorsId(R.color.colorPrimary, R.color.white_F8F8F8)
            }
        }

        //自定义Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.refreshLayout_color, R.color.white_F8F8F8)
            CustomRefreshHeader(context)
        }

        //自定义Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    private fun initLoadSir() {
        // Four callback types are registered; LoadingCallback is the default, so a page registered
        // with LoadSir shows the loading state until another callback is shown.
        LoadSir.beginBuilder()
            .addCallback(EmptyCallback())
            .addCallback(LoadingCallback())
            .addCallback(TimeoutCallback())
            .addCallback(ErrorCallback())
            .setDefaultCallback(LoadingCallback::class.java)
            .commit()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so installing MultiDex here makes classes in
        // secondary dex files loadable before any init step uses them.
        MultiDex.install(this)
    }

    private fun initCockroach() {
        // 安装
        val app = this
        Cockroach.install { thread, e ->
            CommonUtil.runInUIThread {
                try {
                    val crashReportBuilder = StringBuilder()
                        .append(
                            """
                                    ************* Log Head ****************
                                    Time Of Crash      : ${TimeUtils.getNewyyyyMMdd()}
                                    Device Manufacturer: ${Build.MANUFACTURER}
                                    Device Model       : ${Build.MODEL}
                                    Android Version    : ${Build.VERSION.RELEASE}
                                    Android SDK        : ${Build.VERSION.SDK_INT}
                                    App VersionName    : ${CommonUtil.getVersionName()}
                                    App VersionCode    : ${CommonUtil.getVersionCode()}
                                    ************* Log Head ****************
                                    
                                    
                                    """.trimIndent()
                        )

                    val w = StringWriter()
                    val pw = PrintWriter(w)
                    e.printStackTrace(pw)
                    var cause: Throwable? = e.cause
                    while (cause != null) {
                        cause.printStackTrace(pw)
                        cause = cause.cause
                    }
                    pw.flush()

                    crashReportBuilder.append(w.toString())

                    Logger.e("crash", crashReportBuilder.toString(), true)

                    if (app.isTest()) {
                        ToastUtil.showLong(
                            """
                                            Exception Happend
                                            $thread
                                            $e
                                            """.trimIndent()
                        )
                    }
                } catch (e: Exception) {
                    Logger.e("crash", e.toString(), true)
                }
            }
        }
    }

    private fun initEventBus() {
        // LiveEventBus logging is on only when isTest() is true.
        LiveEventBus.config()
            .enableLogger(isTest())
    }

    private fun initFileDownloader() {
        // FileDownloader's setup call is made from Application.onCreate, which is where the
        // library expects it.
        FileDownloader.setupOnApplicationOnCreate(this)
    }

    private fun initX5() {
        // Both TBS settings go to initTbsSettings before initX5Environment, so the kernel loader
        // can use them when it starts.
        val map: HashMap<String, Any> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        //允许在非wifi网络下下载内核
        QbSdk.setDownloadWithoutWifi(true)

        // The listener only logs download and install progress, and it is set before the download
        // starts so that those events reach it.
        QbSdk.setTbsListener(object : TbsListener {
            override fun onDownloadFinish(i: Int) {
                Logger.e("x5内核初始化 onDownloadFinish -->下载X5内核完成：$i")
            }

            override fun onInstallFinish(i: Int) {
                Logger.e("x5内核初始化 onInstallFinish -->安装X5内核进度：$i")
            }

            override fun onDownloadProgress(i: Int) {
                Logger.e("x5内核初始化 onDownloadProgress -->下载X5内核进度：$i")
            }

        })
        // 初始化X5环境
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(arg0: Boolean) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Logger.e("x5内核初始化 onViewInitFinished is $arg0")

            }

            override fun onCoreInitFinished() {
            }
        })

        //主动下载X5内核
        TbsDownloader.startDownload(this)
        // Logs whether the system WebView has been forced from outside in place of X5.
        Logger.e("x5内核初始化 app是否主动禁用了X5内核: " + QbSdk.getIsSysWebViewForcedByOuter())
    }

    fun initUM() {
        // The channel and push secret are passed as null, and the device type is phone.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", null, UMConfigure.DEVICE_TYPE_PHONE, null)
        // AUTO page mode lets Umeng record activity pages without manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        // Umeng's own log output follows isTest(), like the other debug switches.
        UMConfigure.setLogEnabled(isTest())
        // Turns on event statistics for child processes as well as the main process.
        UMConfigure.setProcessEvent(true)
        // A session continues if the app comes back within 60 * 1000 ms, which is 60 seconds; a
        // longer gap starts a new session.
        MobclickAgent.setSessionContinueMillis(60 * 1000)
    }

    private fun initDebug() {
        // Stetho's dumpapp and WebKit inspector are set up only in test mode, so release builds
        // never open them.
        if (isTest()) {
            Stetho.initialize(
                Stetho.newInitializerBuilder(this)
                    .enableDumpapp(
                        Stetho.defaultDumperPluginsProvider(this))
                    .enableWebKitInspector(
                        Stetho.defaultInspectorModulesProvider(this)).build())
            ARouter.openLog()   // 打印日志
            ARouter.openDebug()
        }
    }

    /**
     *  是否是测试状态
     */
    fun isTest(): Boolean {
        // ARouter, LiveEventBus, Umeng logging and Stetho all read this value during startup.
        return UrlUtils.isTest()
    }

}
