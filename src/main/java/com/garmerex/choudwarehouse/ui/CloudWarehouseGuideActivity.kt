/*
 * Steps through five guide images. Each tap on the visible image hides it, shows the next one and
 * changes the background to match. A tap on the fifth image opens the cloud warehouse and writes
 * false to the default MMKV store under the route path string. It then closes the guide.
 */
package com.garmerex.choudwarehouse.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garmerex.choudwarehouse.R
import com.garmerex.choudwarehouse.databinding.ActivityCloudWarehouseGuideBinding
import com.lorvinix.library.base.BaseTitleActivity
import com.lorvinix.library.util.ARouterUtil
import com.tencent.mmkv.MMKV

/**
 * The same path string is used as the MMKV key at the last step.
 */
@Route(path = "/cloudwarehouse/guide")
class CloudWarehouseGuideActivity : BaseTitleActivity<ActivityCloudWarehouseGuideBinding>(),
    View.OnClickListener {

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityCloudWarehouseGuideBinding =
        ActivityCloudWarehouseGuideBinding.inflate(inflater, parent, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.imgGuide1.setOnClickListener(this)
        binding.imgGuide2.setOnClickListener(this)
        binding.imgGuide3.setOnClickListener(this)
        binding.imgGuide4.setOnClickListener(this)
        binding.imgGuide5.setOnClickListener(this)

        // Starts with only the first image visible, so clicks can only reach the images one after
        // another.
        binding.imgGuide1.visibility = View.VISIBLE
        binding.imgGuide2.visibility = View.GONE
        binding.imgGuide3.visibility = View.GONE
        binding.imgGuide4.visibility = View.GONE
        binding.imgGuide5.visibility = View.GONE
        binding.imgBackground.setImageResource(R.drawable.guide_cloud_warehouse_background_1)
    }

    /**
     * Since gone views take no clicks, each branch can only run after the step before it.
     */
    override fun onClick(v: View?) {
        if (v == binding.imgGuide1) {
            binding.imgGuide1.visibility = View.GONE
            binding.imgGuide2.visibility = View.VISIBLE
            binding.imgBackground.setImageResource(R.drawable.guide_cloud_warehouse_background_2)
        } else if (v == binding.imgGuide2) {
            binding.imgGuide2.visibility = View.GONE
            binding.imgGuide3.visibility = View.VISIBLE
            binding.imgBackground.setImageResource(R.drawable.guide_cloud_warehouse_background_3)
        } else if (v == binding.imgGuide3) {
            binding.imgGuide3.visibility = View.GONE
            binding.imgGuide4.visibility = View.VISIBLE
            binding.imgBackground.setImageResource(R.drawable.guide_cloud_warehouse_background_4)
        } else if (v == binding.imgGuide4) {
            binding.imgGuide4.visibility = View.GONE
            binding.imgGuide5.visibility = View.VISIBLE
            binding.imgBackground.setImageResource(R.drawable.guide_cloud_warehouse_background_5)
        } else if (v == binding.imgGuide5) {
            ARouterUtil.navigateToCloudWarehouse()
            // defaultMMKV() returns a nullable type in Kotlin, and !! asserts that it is present.
            val mmkv = MMKV.defaultMMKV()!!
            // The flag goes in before finish(), so it is stored whenever the user completes the
            // guide.
            mmkv.putBoolean("/cloudwarehouse/guide", false)
            finish()
        }
    }

    override fun initTitle(): String = "我的云仓"
}
