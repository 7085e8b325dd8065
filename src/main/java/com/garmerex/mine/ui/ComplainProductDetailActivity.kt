/*
 * Shows one submitted complaint without editing. newInstance stores a ComplainProduct as an extra
 * under "key_object", and onCreate reads it back and casts it. It then sets up a three-column
 * image grid and copies the fields into text views. The result section appears only when
 * activeType is 2. initRecyclerView has to run before showData, because showData writes into
 * addPicAdapter.
 */
package com.garmerex.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.garmerex.mine.bean.ComplainProduct
import com.garmerex.mine.databinding.ActivityComplainProductDetailBinding
import com.lorvinix.library.adapter.AddPicAdapter
import com.lorvinix.library.base.BaseTitleActivity

class ComplainProductDetailActivity : BaseTitleActivity<ActivityComplainProductDetailBinding>() {
    lateinit var complainProduct: ComplainProduct

    lateinit var addPicAdapter: AddPicAdapter

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityComplainProductDetailBinding {
        return ActivityComplainProductDetailBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one newInstance writes, and the value is read back through the
        // Serializable path.
        complainProduct = intent.getSerializableExtra("key_object") as ComplainProduct
        initRecyclerView()
        showData()
    }

    fun initRecyclerView() {
        // The click lambda is empty, so tapping the add cell does nothing on this screen, which
        // only displays data.
        addPicAdapter = AddPicAdapter(this) {}
        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.rvImage.layoutManager = gridLayoutManager
        binding.rvImage.adapter = addPicAdapter
    }

    fun showData() {
        binding.tvProductCategory.text = complainProduct.productCategory
        binding.tvProductName.text = complainProduct.productName
        binding.tvProductQuestion.text = complainProduct.productQuestion
        binding.tvCode.text = complainProduct.code
        binding.tvDate.text = complainProduct.date
        binding.tvContent.text = complainProduct.content
        binding.tvActiveStatus.text = complainProduct.activeStatus

        // Only activeType 2 shows llActive with the result and its date; every other value hides
        // the whole block.
        if (complainProduct.activeType == 2) {
            binding.llActive.visibility = View.VISIBLE
            binding.tvActiveResult.text = complainProduct.activeResult
            binding.tvActiveDate.text = complainProduct.activeDate
        } else {
            binding.llActive.visibility = View.GONE
        }
        val images = complainProduct.images()
        // An empty image list leaves the adapter as it was created.
        if (images.size > 0) {
            addPicAdapter.replaceData(images)
        }
    }

    companion object {
        fun newInstance(context: Context, complainProduct: ComplainProduct) {
            val intent = Intent(context, ComplainProductDetailActivity::class.java)
            // Passed as a Serializable extra to match the getSerializableExtra call in onCreate.
            intent.putExtra("key_object", complainProduct)
            context.startActivity(intent)
        }
    }

    override fun initTitle(): String? {
        return "反馈详情"
    }
}
