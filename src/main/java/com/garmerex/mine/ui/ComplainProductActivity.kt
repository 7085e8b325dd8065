/*
 * Collects a product complaint and sends it through ComplainProductViewModel. Categories arrive
 * through categoryListLiveData, fill compTypeList and build three linked spinners: category, then
 * product name, then question. Photos picked with PhotoSelectorUtil are uploaded by the view
 * model, and each value its callback returns is added to AddPicAdapter, which is shown in a
 * three-column grid. The add button runs feedback, which checks each selection and the text,
 * spreads the images over six nullable slots and calls feedbackAdd. A SUCCESS status closes the
 * screen.
 */
package com.garmerex.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.garmerex.mine.adapter.ComplainCategoryAdapter
import com.garmerex.mine.adapter.ComplainProductNameAdapter
import com.garmerex.mine.adapter.ComplainProductQuestionsAdapter
import com.garmerex.mine.bean.ComplainProductCategory
import com.garmerex.mine.databinding.ActivityComplainProductBinding
import com.garmerex.mine.viewmodel.ComplainProductViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lorvinix.library.adapter.AddPicAdapter
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.net.Status
import com.garvario.picture.PhotoSelectorUtil

class ComplainProductActivity :
    BaseTitleViewModelActivity<ActivityComplainProductBinding, ComplainProductViewModel>() {
    /**
     * Filled by the categoryListLiveData observer. Spinner positions index straight into it, so
     * its order must match the list given to ComplainCategoryAdapter.
     */
    val compTypeList = arrayListOf<ComplainProductCategory>()

    lateinit var addPicAdapter: AddPicAdapter

    var categoryAdapter: ComplainCategoryAdapter? = null

    /**
     * Set by the category spinner's listener; feedback shows a prompt and stops while it is null.
     */
    var chooseComplainCategory: ComplainProductCategory? = null
    /**
     * Set by the product-name spinner's listener and read by feedback with a non-null assertion.
     */
    var chooseProductName: ComplainProductCategory.ProductName? = null

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityComplainProductBinding {
        return ActivityComplainProductBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initRecyclerView()
        // Runs after the views and the image grid exist. The reply comes back through
        // categoryListLiveData, whose observer builds the spinners.
        viewModule.supportComplainTypes()
    }

    fun initView() {
        binding.btnAdd.setOnClickListener {
            feedback()
        }
    }

    fun initRecyclerView() {
        addPicAdapter = AddPicAdapter(this) {
            takePhoto()
        }
        // The 6 matches the six image slots, image0 to image5, that feedback passes on.
        addPicAdapter.set(6)
        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.rvAddPic.layoutManager = gridLayoutManager
        binding.rvAddPic.adapter = addPicAdapter
    }

    fun takePhoto() {
        PhotoSelectorUtil.selectPhoto(this, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(selectList: MutableList<LocalMedia>) {
                if (selectList.isNotEmpty()) {
                    val localMedia = selectList[0]
                    // Uses the cropped file when the picker cropped the image, otherwise the
                    // original path.
                    val path = if (localMedia.isCut) localMedia.cutPath else localMedia.path
                    // Only the first selected item is uploaded, and the grid receives the
                    // callback's value rather than the local path.
                    viewModule.uploadImage(path) {
                        addPicAdapter.add(it)
                    }
                }
            }

            override fun onCancel() {

            }
        })
    }

    /**
     * Called from the categoryListLiveData observer, so the spinners only get adapters once the
     * data has arrived.
     */
    private fun initSpinners() {
        categoryAdapter = ComplainCategoryAdapter(this, compTypeList)
        binding.productCategory.adapter = categoryAdapter
        binding.productCategory.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    chooseComplainCategory = compTypeList[position]
                    // Choosing a category rebuilds the product-name adapter from that category's
                    // list. It also resets the questions to those of the category's first product,
                    // so questions from the previous category are not left showing.
                    binding.productName.adapter =
                        ComplainProductNameAdapter(this@ComplainProductActivity, compTypeList[position].list)

                    binding.productQuestion.adapter =
                        ComplainProductQuestionsAdapter(
                            this@ComplainProductActivity,
                            compTypeList[position].list[0].list
                        )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        binding.productName.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position indexes chooseComplainCategory's list, which is the same list
                    // that was given to ComplainProductNameAdapter in the category listener.
                    chooseProductName = chooseComplainCategory!!.list[position]
                    binding.productQuestion.adapter =
                        ComplainProductQuestionsAdapter(
                            this@ComplainProductActivity,
                            chooseProductName?.list
                        )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
    }

    /**
     * Checks run in order: category, product name, question, then text. The first failure shows a
     * message through showFail and returns, so nothing is sent.
     */
    fun feedback() {
        val cc = chooseComplainCategory ?: return showFail("请选择云帆品牌")
        if (cc.name.isNullOrEmpty()) {
            return showFail("请选择云帆品牌")
        }
        val cp = chooseProductName!!
        if (cp.name.isNullOrEmpty()) {
            return showFail("请选择云帆产品")
        }
        val cpq = binding.productQuestion.selectedItem.toString()
        if (cpq.isEmpty()) {
            return showFail("请选择产品问题")
        }

        val content = binding.edtContent.text.toString()
        if (content.isEmpty()) {
            // The field's hint doubles as the error message, so the prompt follows the layout
            // text.
            return showFail(binding.edtContent.hint.toString())
        }

        var image0: String? = null
        var image1: String? = null
        var image2: String? = null
        var image3: String? = null
        var image4: String? = null
        var image5: String? = null

        // Images are placed by position. For example, two images fill image0 and image1 and leave
        // the other four null; index 6 and beyond falls into the empty else branch and is not
        // sent.
        addPicAdapter.dataNoPlusFlag.forEachIndexed { index, s ->
            when (index) {
                0 -> {
                    image0 = s + ""
                }
                1 -> {
                    image1 = s + ""
                }
                2 -> {
                    image2 = s + ""
                }
                3 -> {
                    image3 = s + ""
                }
                4 -> {
                    image4 = s + ""
                }
                5 -> {
                    image5 = s + ""
                }
                else -> {

                }
            }
        }
        // The non-null assertions rely on the name checks above, which return on null or empty
        // names.
        viewModule.feedbackAdd(cc.name!!, cp.name!!, cpq, content, image0, image1, image2, image3, image4, image5)
    }

    override fun setObserver() {
        // Any SUCCESS value on status finishes the activity.
        viewModule.status.observe(this, Observer {
            if (it == Status.SUCCESS) {
                finish()
            }
        })
        viewModule.categoryListLiveData.observe(this, Observer {
            // Appends the delivered categories to compTypeList and then rebuilds all spinner
            // adapters.
            compTypeList.addAll(it)
            initSpinners()
        })
    }

    override fun getVmClass(): Class<ComplainProductViewModel> {
        return ComplainProductViewModel::class.java
    }

    override fun initTitle(): String? {
        return "产品反馈"
    }
}
