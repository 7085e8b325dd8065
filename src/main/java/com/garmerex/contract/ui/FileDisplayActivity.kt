/*
 * Downloads the file at the URL passed in the intent to a local path and shows the percent done.
 * When the download completes, it renders each PDF page to a bitmap and stacks the pages in a
 * scrollable column inside rlTbsView. newInstance is the way in: it puts the title and URL under
 * the keys that initTitle and onCreate read. The download id is kept so onDestroy can pause the
 * transfer if the screen closes first.
 */
package com.garmerex.contract.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import com.garmerex.contract.databinding.ActivityFileDisplayBinding
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.lorvinix.library.base.BaseTitleActivity
import com.lorvinix.library.util.FileUtil
import java.io.File

/**
 * 文件查看：先下载文件并显示进度，下载完成后在 rlTbsView 中逐页显示 PDF
 */
class FileDisplayActivity : BaseTitleActivity<ActivityFileDisplayBinding>() {

    companion object {
        fun newInstance(context: Context, title: String, url: String) {
            val intent = Intent(context, FileDisplayActivity::class.java)
            intent.putExtra("key_title", title)
            intent.putExtra("key_url", url)
            context.startActivity(intent)
        }
    }

    /**
     * Zero means no download was started, for example when the URL extra is missing, and onDestroy
     * then skips the pause.
     */
    private var downloadId = 0

    override fun initTitle(): String? = intent.getStringExtra("key_title")

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityFileDisplayBinding {
        return ActivityFileDisplayBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a URL there is nothing to fetch, so the rest of setup, including the progress
        // bar, is skipped.
        val url = intent.getStringExtra("key_url") ?: return
        val path = FileUtil.getOtherFilePath(url)
        // Progress is set as a whole percent, so the bar runs from 0 to 100.
        binding.progressBar.max = 100
        showProgress(0, 0)
        // setForceReDownload makes the downloader fetch again even if a file already sits at path,
        // so an earlier copy is not reused.
        downloadId = FileDownloader.getImpl().create(url).setPath(path).setForceReDownload(true)
            .setListener(object : FileDownloadSampleListener() {
                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    showProgress(soFarBytes, totalBytes)
                }

                override fun completed(task: BaseDownloadTask) {
                    binding.progressBar.visibility = View.GONE
                    binding.tvProgress.visibility = View.GONE
                    display(File(path))
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    binding.tvProgress.text = "文件下载失败"
                    showFail("文件下载失败")
                }
            }).start()
    }

    override fun onDestroy() {
        if (downloadId != 0) {
            FileDownloader.getImpl().pause(downloadId)
        }
        super.onDestroy()
    }

    private fun showProgress(soFarBytes: Int, totalBytes: Int) {
        // The multiplication is done in Long so large byte counts cannot overflow Int. For
        // example, 30,000,000 of 60,000,000 bytes gives 50. A total of 0 or less, meaning unknown,
        // shows 0%.
        val percent = if (totalBytes > 0) (soFarBytes * 100L / totalBytes).toInt() else 0
        binding.progressBar.progress = percent
        binding.tvProgress.text = "正在下载 $percent%"
    }

    /**
     * 每页渲染成一张与屏幕同宽的图片，放进可滚动的竖直列表
     */
    private fun display(file: File) {
        val pages = LinearLayout(this)
        pages.orientation = LinearLayout.VERTICAL
        val width = resources.displayMetrics.widthPixels
        // use closes the renderer, and with it the file descriptor, after the last page. Each page
        // is also closed before the next one opens, since PdfRenderer allows only one open page at
        // a time.
        PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            for (i in 0 until renderer.pageCount) {
                // Each bitmap is the screen width wide, with its height scaled by the page's
                // aspect ratio. For example, a 612x792 page on a 1080-pixel screen gives 1080 x
                // 792 / 612 = 1397 pixels high.
                renderer.openPage(i).use { page ->
                    val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                    // A new bitmap starts fully transparent. Without this step, any area the page
                    // does not paint would show whatever lies behind the image.
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    pages.addView(ImageView(this).apply {
                        adjustViewBounds = true
                        setImageBitmap(bitmap)
                    })
                }
            }
        }
        val scrollView = ScrollView(this)
        scrollView.addView(pages)
        // The scroll view is added to rlTbsView at full width and height.
        binding.rlTbsView.addView(scrollView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
