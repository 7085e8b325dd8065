/*
 * Collects a complaint made up of a star score, one or more checked complaint types, text and an
 * optional uploaded picture, then submits it through the view model. On creation the views are
 * wired, the type list is built, and the view model is asked for the parent user and the type
 * names. Observers fill the screen as that data arrives and close it once the submission status
 * reports success. Selection state lives in the adapter's FeedbackType items, while the score and
 * uploaded image URL are kept in fields that add reads.
 */
package com.garmerex.mine.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmerex.mine.R
import com.garmerex.mine.adapter.FeedbackTypeAdapter
import com.garmerex.mine.bean.FeedbackType
import com.garmerex.mine.databinding.ActivityFeedbackBinding
import com.garmerex.mine.viewmodel.FeedbackViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.GlideUtil
import com.garvario.picture.PhotoSelectorUtil

class FeedbackActivity : BaseTitleViewModelActivity<ActivityFeedbackBinding, FeedbackViewModel>() {

    /**
     * Whole-star score from the rating bar; 0 means not rated and blocks submission, and a rating
     * of 3.5 is stored as 3 because toInt truncates.
     */
    var score = 0
    var type: String? = null
    var content: String? = null
    /**
     * URL returned by the upload callback; it stays null when no picture was uploaded and is then
     * passed to feedbackAdd as null.
     */
    var image: String? = null

    lateinit var listAdapter: FeedbackTypeAdapter

    override fun onCreateBinding(
        inflater: LayoutInflater, parent: ViewGroup,
    ): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Must run before the type names arrive, because the list observer writes into
        // listAdapter, which is lateinit and would throw if read before assignment.
        initRecyclerView()
        viewModule.getParentUser()
        viewModule.feedbackTypes()
    }

    private fun initView() {
        binding.simpleRatingBarScore.setOnRatingChangeListener { simpleRatingBar, rating, fromUser ->
            score = rating.toInt()
        }
        binding.btnAdd.setOnClickListener { add() }
        binding.imgAddPic.setOnClickListener { takePhoto() }
    }

    private fun initRecyclerView() {
        listAdapter = FeedbackTypeAdapter()
        var manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.rvFeedbackType.layoutManager = manager
        binding.rvFeedbackType.adapter = listAdapter
        // Toggling flips the item's own flag and refreshes only that row, then recounts the whole
        // list for the summary label.
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ckType) {
                val type = listAdapter.data[position]
                type.checked = !type.checked
                listAdapter.notifyItemChanged(position)
                checked()
            }
        }
    }

    fun checked() {
        var count = 0
        for (type in listAdapter.data) {
            if (type.checked) count++
        }
        binding.tvFeedbackType.text = "已选择${count}项"
    }

    /**
     * Checks run in the order score, types, content, and the first failure shows a message and
     * stops; the content field's hint text doubles as its error message.
     */
    fun add() {
        if (score == 0) {
            showFail("请评分")
            return
        }
        type = ChooseTypes()
        if (TextUtils.isEmpty(type)) {
            showFail("请选取投诉类型")
            return
        }
        content = binding.edtContent.text.toString()
        if (TextUtils.isEmpty(content)) {
            showFail(binding.edtContent.hint.toString())
            return
        }
        viewModule.feedbackAdd(score, type!!, content, image)
    }

    /**
     * Joins the names of checked types, each followed by a comma, so checking A and C gives
     * "A,C,"; with nothing checked it returns an empty string, which add treats as missing.
     */
    fun ChooseTypes(): String? {
        var sb = StringBuilder()
        for (type in listAdapter.data) {
            if (type.checked) sb.append("${type.type},")
        }
        return sb.toString()
    }

    fun takePhoto() {
        PhotoSelectorUtil.selectPhoto(this, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(selectList: MutableList<LocalMedia>) {
                if (selectList.isNotEmpty()) {
                    val localMedia = selectList[0]
                    // Prefers the cropped file when the picker produced one.
                    var path = if (localMedia.isCut()) localMedia.cutPath else localMedia.path
                    // Only the first selected item is uploaded; on completion the URL is kept for
                    // submission and shown in place of the add button's image.
                    viewModule.uploadImage(path) {
                        image = it
                        GlideUtil.fetchNormalImage(binding.imgAddPic, it)
                    }
                }
            }

            override fun onCancel() {
            }

        })
    }

    override fun setObserver() {
        // A successful submission closes the screen.
        viewModule.status.observe(this, {
            if (it == Status.SUCCESS) finish()
        })
        viewModule.parentUserLiveData.observe(this, {
            binding.tvParentUserName.text = it.nickName
            // placeholder number: hide the phone row instead of showing it
            if (it.phone == "13800138000") binding.llPhone.visibility = View.GONE
            else binding.tvParentUserPhone.text = it.phone
        })
        viewModule.feedbackTypeList.observe(this, {
            // Each type name is wrapped in a new FeedbackType, so replacing the data discards the
            // earlier selection objects; the selection label is not recounted here.
            var list = ArrayList<FeedbackType>()
            for (type in it) {
                var feedbackType = FeedbackType()
                feedbackType.type = type
                list.add(feedbackType)
            }
            listAdapter.replaceData(list)
        })
    }

    override fun getVmClass(): Class<FeedbackViewModel> {
        return FeedbackViewModel::class.java
    }

    override fun initTitle(): String {
        return "投诉批发商"
    }

}
