/*
 * Robolectric tests cover the shared library's screens and helpers: the web page and its
 * JavaScript bridge, image preview and saving, the add-photo grid, QR scanning and paged refresh
 * lists. Before each test, setUp starts TestServer and grants camera and storage permissions. The
 * web and image tests load files from TestServer's base URL. Screens are opened through their own
 * static starters and then built from the recorded intent. Asynchronous results are collected
 * through LiveEventBus observers, toasts or TestServer.await.
 */
package com.lorvinix.library

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.liulishuo.filedownloader.services.FileDownloadService
import com.lorvinix.library.adapter.AddPicAdapter
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.ui.ImagePreviewActivity
import com.lorvinix.library.ui.ScanActivity
import com.lorvinix.library.ui.WebViewActivity
import com.lorvinix.library.util.CodeUtils
import com.lorvinix.library.util.FileUtil
import com.pritera.haigou.TestServer
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // start also returns the server's base URL, which the tests append file paths to.
        TestServer.start()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Takes the next activity start recorded for the Application, asserts its class, and runs it
     * through its lifecycle.
     */
    private fun <T : Activity> started(cls: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun webPageShowsTitleLoadsUrlAndAnswersTheBridge() {
        val url = TestServer.start() + "files/page.html"
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewActivity.getInstance(opener, "帮助中心", url)
        val activity = started(WebViewActivity::class.java)
        assertEquals("帮助中心", activity.binding.tvTitle.text.toString())
        assertEquals(url, activity.binding.jsWebView.url)

        // the page's bridge calls arrive as url loads in the system engine's client
        val engine = activity.binding.jsWebView.getChildAt(0) as android.webkit.WebView
        // A handleNativeTitle bridge call carries an encoded JSON payload whose title replaces the
        // title bar text.
        engine.webViewClient.shouldOverrideUrlLoading(engine, "yy://handleNativeTitle//%7B%22title%22%3A%22%E6%96%B0%E6%A0%87%E9%A2%98%22%7D")
        assertEquals("新标题", activity.binding.tvTitle.text.toString())
        // A handleNativePage call finishes this page.
        engine.webViewClient.shouldOverrideUrlLoading(engine, "yy://handleNativePage//%7B%22page%22%3A%22%2Fmine%22%7D")
        assertTrue(activity.isFinishing)

        WebViewActivity.getInstance(opener, "关于", url)
        val second = started(WebViewActivity::class.java)
        second.binding.imgClose.performClick()
        assertTrue(second.isFinishing)
    }

    @Test
    fun imagePreviewCountsPages() {
        val urls = listOf("a.png", "b.png", "c.png").map { TestServer.start() + "files/$it" }
        ImagePreviewActivity.getInstance(Robolectric.buildActivity(Activity::class.java).setup().get(), urls, 1)
        val activity = started(ImagePreviewActivity::class.java)
        // Opened at index 1, the preview shows position 2 of 3, counting from one; moving the
        // pager to index 2 shows 3/3.
        assertEquals("2/3", activity.binding.tvPosition.text.toString())
        activity.binding.vpImages.currentItem = 2
        assertEquals("3/3", activity.binding.tvPosition.text.toString())

        // Saving goes through FileDownloader, which starts (does not bind) its service in this
        // process; Robolectric only records a started service, so the test creates it as the
        // system would.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Saving takes the current page's image, urls[2].
        activity.binding.tvSaveImage.performClick()
        TestServer.await { shadowOf(app).peekNextStartedService() != null }
        Robolectric.buildService(FileDownloadService.SharedMainProcessService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // its callbacks reach the main looper in batches sent 10 ms ahead, so the paused clock is moved on
        TestServer.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); ShadowToast.getLatestToast() != null }
        // The file lands at the path FileUtil derives from the URL; the toast names its folder,
        // and the bytes must equal the served file.
        val saved = FileUtil.getImageFilePath(urls[2])
        assertEquals(app.getString(R.string.save_image_s, saved.parent), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tvTip).text.toString())
        assertArrayEquals(URL(urls[2]).readBytes(), saved.readBytes())
    }

    @Test
    fun photoGridAddsUpToItsMaxAndDeletes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var picks = 0
        // The pick callback counts taps on the plus cell; the test adds each chosen path itself,
        // as a picker result would.
        val adapter = AddPicAdapter(activity) { picks++ }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // The grid is limited to 2 photos.
        adapter.set(2)
        fun tapLast() {
            // Measure and layout are needed so the last item's view holder exists to be tapped.
            list.measure(0, 0); list.layout(0, 0, 320, 2000)
            val holder = list.findViewHolderForAdapterPosition(adapter.data.size - 1) as com.lorvinix.library.adapter.BaseViewBindingViewHolder<*>
            (holder.binding as com.lorvinix.library.databinding.ItemAddPicBinding).imgPic.performClick()
        }
        // With one photo, a plus cell trails the list; at 2 photos the plus cell is gone, and both
        // taps reached the callback.
        tapLast(); adapter.add("u1")
        assertEquals(listOf("u1", "plus_symbol"), adapter.data)
        tapLast(); adapter.add("u2")
        assertEquals(listOf("u1", "u2"), adapter.data)
        assertEquals(2, picks)
        // Deleting below the limit brings the plus cell back; the remaining paths are joined with
        // a trailing comma.
        adapter.deleteData("u1")
        assertEquals(listOf("u2", "plus_symbol"), adapter.data)
        assertEquals("u2,", adapter.getAlreadyHasList())
    }

    @Test
    fun scanPostsTheDecodedTextUnderItsTag() {
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The tag passed to newInstance is the LiveEventBus key the scan result is posted under.
        ScanActivity.newInstance(opener, "expressStart")
        val intent = shadowOf(opener).nextStartedActivity
        val activity = Robolectric.buildActivity(ScanActivity::class.java, intent).setup().get()
        var scanned: String? = null
        LiveEventBus.get("expressStart", String::class.java).observeForever { scanned = it }
        val png = File(app.cacheDir, "code.png")
        // A QR code for a known text is drawn to a PNG, and the scan view decodes it from that
        // file in place of the camera.
        FileOutputStream(png).use { CodeUtils.createImage("SF1234567890", 300, 300, null).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        activity.findViewById<cn.bingoogolapple.qrcode.zxing.ZXingView>(R.id.zxingview).decodeQRCode(png.path)
        TestServer.await { scanned != null }
        assertEquals("SF1234567890", scanned)
        // After posting the result, the scan screen finishes.
        assertTrue(activity.isFinishing)
    }

    /**
     * Binds nothing, since the paging test checks only adapter data.
     */
    class Rows : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: String) {}
    }

    @Test
    fun pagingLoadsFirstPageOnPullAndAppendsOnLoadMore() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Thirty rows serve as the data source; each request returns the page the delegate asks
        // for.
        val all = (1..30).map { "row $it" }
        val requested = ArrayList<Int>()
        val delegate = SmartRefreshLayoutDelegate<String>()
        val refresh = SmartRefreshLayout(activity)
        val list = RecyclerView(activity)
        refresh.addView(list)
        val box = FrameLayout(activity).apply { addView(refresh) }
        activity.setContentView(box)
        val adapter = Rows()
        delegate.setRecyclerView(list, LinearLayoutManager(activity), adapter)
            .setSmartRefreshLayout(refresh, object : IFGetData {
                override fun getListData() {
                    requested.add(delegate.page)
                    // With the page size of 25 that the counts below show, page 2 starts at (2 −
                    // 1) × 25 = 25, leaving rows 26 to 30.
                    val from = (delegate.page - 1) * delegate.pageSize
                    delegate.render(all.drop(from).take(delegate.pageSize))
                }
            })
        // Lays out the refresh layout, sends a down, ten moves and an up between the two heights,
        // then idles the main looper so the refresh or load-more callback runs.
        fun drag(from: Float, to: Float) {
            refresh.measure(0, 0); refresh.layout(0, 0, 320, 400)
            val t = SystemClock.uptimeMillis()
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, from, 0))
            for (i in 1..10) refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100f, from + (to - from) * i / 10, 0))
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100f, to, 0))
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        // Pulling down loads page 1: 25 rows.
        drag(10f, 390f)
        assertEquals(listOf(1), requested)
        assertEquals(25, adapter.data.size)
        // Showing the last loaded row lets the upward drag trigger load more, which appends page
        // 2's 5 rows for a total of 30.
        list.scrollToPosition(24)
        drag(390f, 10f)
        assertEquals(listOf(1, 2), requested)
        assertEquals(30, adapter.data.size)
        assertTrue(adapter.data.last() == "row 30")
        // Pulling down again resets to page 1 and replaces the data with 25 rows.
        drag(10f, 390f)
        assertEquals(listOf(1, 2, 1), requested)
        assertEquals(25, adapter.data.size)
    }
}
