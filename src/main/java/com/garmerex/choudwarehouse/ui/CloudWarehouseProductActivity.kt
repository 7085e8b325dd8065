/*
 * Shows cloud-warehouse products for one category, picked from a sliding category list, with an
 * optional cart bar that leads to pick-up. On every onResume, getData asks the view model for
 * categories and recounts the cart. The category observer checks the first category and loads its
 * products, and the product observer fills the list. The checked category is kept in
 * viewModule.categoryChecked, which the pull-to-refresh and category-click handlers both read. The
 * type extra decides whether the cart bar is shown.
 */
package com.garmerex.choudwarehouse.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmerex.choudwarehouse.adapter.CategoryAdapter
import com.garmerex.choudwarehouse.adapter.CloudWarehouseProductAdapter
import com.garmerex.choudwarehouse.databinding.ActivityCloudWarhouseProductBinding
import com.garmerex.choudwarehouse.viewmodel.CloudWarehouseProductViewModel
import com.garmerex.commom.bean.CloudWarehouseProduct
import com.garmerex.commom.util.CloudWarehouseDataHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.ARouterUtil

@Route(path = "/cloudwarehouse/product")
class CloudWarehouseProductActivity : BaseTitleViewModelActivity<ActivityCloudWarhouseProductBinding, CloudWarehouseProductViewModel>(),View.OnClickListener{

    /**
     * Product list adapter, built in initRecyclerView with the screen's type, so it exists before
     * any observer callback replaces its data.
     */
    lateinit var listAdapter:CloudWarehouseProductAdapter

    lateinit var listAdapterCategory:CategoryAdapter

    var objectAnimatorHide: ObjectAnimator? = null
    /**
     * Kept so showFilter can cancel a running slide before starting a new one on the same view.
     */
    var objectAnimatorShow: ObjectAnimator? = null

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityCloudWarhouseProductBinding {
        return ActivityCloudWarhouseProductBinding.inflate(
            inflater,
            parent,false
        )
    }

    override fun initTitle(): String {
        // The !! throws if the launching intent has no key_title; newInstance always puts it.
        return intent.getStringExtra("key_title")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be read before initRecyclerView, which passes type into the adapter.
        type = intent.getIntExtra("key_type",0)
        if (type == -1){
            // finish only schedules closing, so the view setup below still runs when type is -1.
            finish()
        }
        initView()
        initRecyclerViewCategory()
        initRecyclerView()
    }

    var type = 0//0：显示购物车栏

    private fun initView(){
        binding.srlProduct.setOnRefreshListener{
            // Refresh reloads only the checked category; before the first category list arrives
            // nothing is checked, so the spinner is simply stopped rather than left spinning.
            if (viewModule.categoryChecked != null){
                viewModule.getCategoryProducts(viewModule.categoryChecked!!.categoryId)
            }else{
                binding.srlProduct.finishRefresh()
            }
        }
        binding.srlProduct.setEnableLoadMore(false)

        binding.llCategoryChecked.setOnClickListener(this)
        binding.placeHolder.setOnClickListener(this)
        binding.btnBottom.setOnClickListener(this)
    }

    private fun initRecyclerViewCategory(){
        listAdapterCategory = CategoryAdapter()
        listAdapterCategory.setOnItemClickListener { adapter, view, position ->
            val itemCategory = listAdapterCategory.data[position]
            // Tapping the already checked category loads nothing, but the filter is still closed
            // below.
            if (viewModule.categoryChecked != null && viewModule.categoryChecked!! != itemCategory){
                // Unchecks the old item and checks the new one so a single row stays flagged;
                // notifyDataSetChanged redraws both.
                viewModule.categoryChecked!!.isChecked = false
                viewModule.getCategoryProducts(itemCategory.categoryId)
                itemCategory.isChecked = true
                viewModule.categoryChecked = itemCategory
                binding.tvCategoryChecked.text = itemCategory.name
                listAdapterCategory.notifyDataSetChanged()
            }
            // Goes through onClick to hideFilter.
            binding.placeHolder.performClick()
        }

        val layoutManager = LinearLayoutManager(this);
        layoutManager.orientation = LinearLayoutManager.VERTICAL;
        binding.rvCategory.layoutManager = layoutManager;
        binding.rvCategory.adapter = listAdapterCategory
    }

    fun initRecyclerView() {
        listAdapter = CloudWarehouseProductAdapter(type)
        listAdapter.callBack = object : CloudWarehouseProductAdapter.CallBack {
            override fun checkItem() {

            }

            // Deleting or editing an item changes the cart total, so the bar count is recomputed.
            override fun deleteItem() {
                refreshShopCartNumber()
            }

            override fun editItem() {
                refreshShopCartNumber()
            }
        }

        val layoutManager = LinearLayoutManager(this);
        layoutManager.orientation = LinearLayoutManager.VERTICAL;
        binding.rvProduct.layoutManager = layoutManager;
        binding.rvProduct.adapter = listAdapter
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as CloudWarehouseProduct
            ARouterUtil.navigateToCloudWarehouseProductDetail(item.productId)
        }
    }

    /**
     * Runs from onResume, so categories and the cart count reload each time the screen comes back
     * to the front.
     */
    fun getData() {
        viewModule.getCategories_2()
        refreshShopCartNumber()
    }

    private fun refreshShopCartNumber(){
        // Example: getAllAmount 3 shows "3" and enables the pick-up button; 0 shows "0" and
        // disables it. Any other type hides the bar.
        if (type == 0){
            binding.clBottom.visibility = View.VISIBLE
            val allAmount = CloudWarehouseDataHelper.getAllAmount()
            if (allAmount == 0){
                binding.tvShoppingCartNumber.text = "0"
                binding.btnBottom.isEnabled = false
            }else{
                binding.tvShoppingCartNumber.text = allAmount.toString()
                binding.btnBottom.isEnabled = true
            }
        }else{
            binding.tvShoppingCartNumber.text = "0"
            binding.clBottom.visibility = View.GONE
        }
    }

    fun hideFilter(){
        binding.llFilter.visibility = View.GONE
    }

    fun showFilter() {
        binding.llFilter.visibility = View.VISIBLE
        // Both animators are cancelled so an earlier slide does not keep writing translationY.
        if (objectAnimatorShow != null) {
            objectAnimatorShow!!.cancel()
        }
        if (objectAnimatorHide != null) {
            objectAnimatorHide!!.cancel()
        }

        // Starts the list one full height above its place and slides it to 0 over 300 ms; if the
        // list has not been laid out yet its height is 0 and it appears without sliding.
        objectAnimatorShow = ObjectAnimator.ofFloat(
            binding.rvCategory,
            "translationY",
            -binding.rvCategory.height.toFloat(),
            0f
        )
        objectAnimatorShow?.duration = 300
        objectAnimatorShow?.start()
    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun setObserver() {
        // Any post on this key recounts the cart from CloudWarehouseDataHelper; the posted number
        // itself is ignored.
        LiveEventBus.get("change_main_cart_num", Int::class.java).observe(this) {
            refreshShopCartNumber()
        }
        viewModule.status.observe(this){
            // Every status update ends the pull-to-refresh spinner, whichever request produced it.
            binding.srlProduct.finishRefresh()
            if (it != Status.SUCCESS){
                listAdapter.notifyWhenShopCartNumberChange()//购物车数量变化时，进行刷新
            }
        }
        viewModule.categoryListLiveData.observe(this){
            listAdapterCategory.replaceData(it)
            // An empty list leaves categoryChecked unchanged; otherwise the first category becomes
            // checked and its products are requested.
            if (it.size>0){
                it[0].isChecked = true
                viewModule.getCategoryProducts(it[0].categoryId)
                binding.tvCategoryChecked.text = it[0].name
                viewModule.categoryChecked = it[0]
            }
        }
        viewModule.productListLiveData.observe(this){
            listAdapter.replaceData(it)
            // Gift lookup only runs on the screen variant with the cart bar.
            if (type == 0){
                viewModule.getGiftFlag(it)//查询当前商品列表是否存在赠品
            }
        }
        viewModule.giftLiveData.observe(this){
            // A null or empty gift text hides the label and clears it.
            if (it.isNullOrEmpty()){
                binding.tvGift.visibility = View.GONE
                binding.tvGift.text = ""
            }else{
                binding.tvGift.visibility = View.VISIBLE
                binding.tvGift.text = it
            }
        }
    }

    override fun getVmClass(): Class<CloudWarehouseProductViewModel> {
        return CloudWarehouseProductViewModel::class.java
    }

    override fun onClick(v: View?) {
        if (v == binding.llCategoryChecked){//点击分类选择按钮
            // Acts as a toggle: an open filter is closed through placeHolder, a closed one is slid
            // in.
            if (binding.llFilter.isShown){
                binding.placeHolder.performClick()
            }else{
                showFilter()
            }
        } else if (v == binding.placeHolder) {//点击商品分类全屏透明区域（用于隐藏筛选列表）
            hideFilter()
        }else if (v == binding.btnBottom){//跳转提货页面
                CloudWarehousePickUpActivity.newInstance(this)
        }
    }

    companion object {
        /**
         * Both extras are needed: title is read with !!, and type -1 closes the screen at once.
         */
        fun newInstance(context: Context,title:String,type:Int) {
            val intent = Intent(context, CloudWarehouseProductActivity::class.java)
            intent.putExtra("key_title" , title)
            intent.putExtra("key_type", type)
            context.startActivity(intent)
        }
    }

}
