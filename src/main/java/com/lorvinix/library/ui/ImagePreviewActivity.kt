/*
 * Shows a list of image URLs as horizontally swipeable pages and can save the image currently on
 * screen. getInstance packs the URLs and a start index into the Intent. onCreate reads them back,
 * wires the back and save buttons, fills ImagePreviewAdapter and jumps to the start index. A page
 * callback keeps mPosition and the "n/total" label in step with the visible page, and saveImage
 * reads that same mPosition. Saving first requests storage permissions through AndPermission, then
 * downloads the URL with FileDownloader to a FileUtil path, and asks the media scanner to index
 * the file once the download completes.
 */
package com.lorvinix.library.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.gyf.barlibrary.ImmersionBar
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.lorvinix.library.R
import com.lorvinix.library.adapter.ImagePreviewAdapter
import com.lorvinix.library.base.BaseViewBindingActivity
import com.lorvinix.library.databinding.ActivityImagePreviewBinding
import com.lorvinix.library.util.FileUtil
import com.lorvinix.library.util.Logger
import com.lorvinix.library.util.PermissionUtils
import com.yanzhenjie.permission.AndPermission

/**
 * 图片预览页：左右滑动查看图片，并可保存当前图片
 */
class ImagePreviewActivity : BaseViewBindingActivity<ActivityImagePreviewBinding>(),
    View.OnClickListener {

    companion object {

        private const val INTENT_KEY_URLS = "Urls"
        private const val INTENT_KEY_POSITION = "Position"

        /**
         * A null context makes this do nothing; the URLs travel as a String array because that is
         * the list type an Intent extra can carry here.
         */
        fun getInstance(context: Context?, urls: List<String>, position: Int = 0) {
            context?.run {
                val intent = Intent(context, ImagePreviewActivity::class.java)
                intent.putExtra(INTENT_KEY_URLS, urls.toTypedArray())
                intent.putExtra(INTENT_KEY_POSITION, position)
                context.startActivity(intent)
            }
        }
    }

    private lateinit var mUrls: List<String>
    private var mPosition = 0

    override fun onCreateBinding(inflater: LayoutInflater): ActivityImagePreviewBinding {
        return ActivityImagePreviewBinding.inflate(inflater)
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the URL extra is absent, onCreate returns straight after super, without wiring any
        // views.
        mUrls = intent.getStringArrayExtra(INTENT_KEY_URLS)?.toList() ?: return

        // A missing start index falls back to the first image.
        mPosition = intent.getIntExtra(INTENT_KEY_POSITION, 0)

        getBinding().imgBack.setOnClickListener(this)
        getBinding().tvSaveImage.setOnClickListener(this)

        // This must run after mUrls is set, because initRecyclerView reads it for the adapter data
        // and the label.
        initRecyclerView()

        setStatusBar()


    }

    protected fun setStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.black)
            .navigationBarDarkIcon(false)
            .statusBarDarkFont(false)
            .init()
    }

    private lateinit var listAdapter: ImagePreviewAdapter

    @SuppressLint("SetTextI18n")
    fun initRecyclerView() {
        listAdapter = ImagePreviewAdapter()
        getBinding().vpImages.adapter = listAdapter
        getBinding().vpImages.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        listAdapter.setOnItemClickListener { _, _, _ ->

        }

        getBinding().vpImages.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            // The label is one-based: index 2 of 5 URLs shows "3/5".
            override fun onPageSelected(position: Int) {
                mPosition = position
                getBinding().tvPosition.text = "${position + 1}/${mUrls.size}"
            }
        })


        // The data is loaded before setCurrentItem so that the target index exists in the adapter.
        listAdapter.replaceData(mUrls)
        getBinding().vpImages.setCurrentItem(mPosition)

        // The label for the start page is set directly here; for example, mPosition 0 with 4 URLs
        // shows "1/4".
        getBinding().tvPosition.text = "${mPosition + 1}/${mUrls.size}"


    }

    override fun onClick(v: View?) {
        if (v == getBinding().imgBack) {
            finish()
        } else if (v == getBinding().tvSaveImage) {
            // Read and write storage permissions are requested together. If granted, the image is
            // saved; if denied, the user is sent to the permission settings with a message and the
            // screen closes.
            AndPermission.with(this)
                .runtime()
                .permission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .onGranted {
                    saveImage()
                }
                .onDenied {
                    PermissionUtils.toPermissionSetting("请给予存储读写权限")
                    finish()
                }
                .start()
        }
    }

    fun saveImage() {
        if (mUrls.isEmpty()) return
        // mPosition holds the last selected page, so this downloads the image the user is looking
        // at.
        val url = mUrls[mPosition];
        // FileUtil chooses the destination file from the URL, and its path is handed to the
        // download task.
        val file = FileUtil.getImageFilePath(url)
        FileDownloader.getImpl().create(url).setPath(file.path)
            .setListener(object : FileDownloadListener() {
                override fun warn(task: BaseDownloadTask) {

                }

                override fun completed(task: BaseDownloadTask) {

                    // The scan makes the saved file visible to gallery apps, with the MIME type
                    // declared as image/jpeg whatever the actual format.
                    MediaScannerConnection.scanFile(
                        this@ImagePreviewActivity,
                        arrayOf<String?>(file.absolutePath),
                        arrayOf<String?>("image/jpeg"),
                        null
                    )

                    // The success message names the folder that holds the saved file.
                    showSuccess(getString(R.string.save_image_s, file.parentFile.path))


                }

                override fun pending(
                    task: BaseDownloadTask,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {

                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                // A failed download is only logged, and the user sees no message.
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    Logger.e(e.message)
                }

                override fun progress(
                    task: BaseDownloadTask,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {

                }

                override fun blockComplete(task: BaseDownloadTask) {

                }

                override fun retry(
                    task: BaseDownloadTask,
                    ex: Throwable,
                    retryingTimes: Int,
                    soFarBytes: Int
                ) {

                }

                override fun connected(
                    task: BaseDownloadTask,
                    etag: String?,
                    isContinue: Boolean,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {

                }
            }).start()

    }


}
