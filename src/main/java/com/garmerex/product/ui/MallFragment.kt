/*
 * Shows a category list beside a product list and keeps a shopping-cart count badge current. Each
 * resume calls getData, which asks the view model for categories and refreshes the badge. When
 * categories arrive, the first one is checked, its image is shown and its products are requested;
 * productListLiveData then fills the product list. Tapping another category, or pulling to
 * refresh, requests products again for viewModule.categoryChecked. The observers call the lateinit
 * adapters, so onViewCreated must create both adapters before any LiveData emits.
 */
package com.garmerex.product.ui

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garmerex.commom.bean.Product
import com.garmerex.commom.util.DataHelper
import com.garmerex.product.R
import com.garmerex.product.adapter.CategoryAdapter
import com.garmerex.product.adapter.ProductAdapter
import com.garmerex.product.databinding.FragmentMallBinding
import com.garmerex.product.viewmodel.MallViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.base.BaseViewModelFragment
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.GlideUtil

class MallFragment : BaseViewModelFragment<FragmentMallBinding, MallViewModel>() {

    lateinit var listAdapter: ProductAdapter

    lateinit var listAdapterCategory:CategoryAdapter

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMallBinding {
        return FragmentMallBinding.inflate(inflater, parent, false)
    }

    override fun getVmClass(): Class<MallViewModel> {
        return MallViewModel::class.java
    }

    /**
     * view创建好后的回调
     */
    override fun FragmentMallBinding.onViewCreated() {
        initView()
        initRecyclerViewCategory()
        initRecyclerView()
    }

    override fun setObserver() {

        // The badge is recounted from DataHelper whenever this bus event fires; the posted Int
        // itself is ignored.
        LiveEventBus.get("change_main_cart_num", Int::class.java).observe(this) {
            refreshShopCartNumber()
        }

        // The refresh spinner stops for every status, but the adapter's cart-number update runs
        // only when the status is not SUCCESS.
        viewModule.status.observe(this) {
            binding.srlProduct.finishRefresh()
            if (it!= Status.SUCCESS) {
                //刷新购物车数量
                listAdapter.notifyWhenShopCartNumberChange()
            }
        }

        viewModule.categoryListLiveData.observe(this) {
            listAdapterCategory.replaceData(it)
            // An empty list leaves nothing checked, requests no products and leaves
            // categoryChecked unchanged.
            if (it.size> 0) {
                // Every new category list resets the selection to its first entry, so reloading on
                // resume moves the selection back to the top.
                val model = it[0]
                model.isChecked = true

                // TextUtils.isEmpty is true for both null and "", so either hides the category
                // image instead of loading the placeholder.
                if (TextUtils.isEmpty(model.imageUrl2)) {
                    binding.imgCategory.visibility = View.GONE
                } else {
                    binding.imgCategory.visibility = View.VISIBLE
                    GlideUtil.fetchNormalImage(binding.imgCategory, model.imageUrl2, R.drawable.ic_default_placeholder_rectangle)
                }

                viewModule.getCategoryProducts(model.categoryId)
                viewModule.categoryChecked = model
            }
        }

        viewModule.productListLiveData.observe(this) {
            listAdapter.replaceData(it)
        }
    }


    private fun initView() {

        binding.srlProduct.setOnRefreshListener {
            // categoryChecked stays null until a non-empty category list arrives, so an early pull
            // only stops the spinner.
            if (viewModule.categoryChecked != null) {
                viewModule.getCategoryProducts(viewModule.categoryChecked!!.categoryId)
            } else {
                binding.srlProduct.finishRefresh()
            }
        }

        // Each category is loaded as one whole list, so paging is turned off.
        binding.srlProduct.setEnableLoadMore(false)


        binding . clSearchEditText . setOnClickListener {
            // 这里可以调转到另一个Activity
            startActivity(Intent(requireContext(), SearchProductActivity::class.java))
        }

        binding . imgShopCart . setOnClickListener {
            // 这里可以调转到另一个Activity
            startActivity(Intent(requireContext(), ShopCartActivity::class.java))
        }
    }

    private fun initRecyclerViewCategory() {
        listAdapterCategory = CategoryAdapter()

        listAdapterCategory.setOnItemClickListener { adapter, view, position ->
            val model = listAdapterCategory.data[position]

            // Only a tap on a category other than the checked one does anything; tapping the
            // current category, or tapping before any category is checked, is ignored.
            if (viewModule.categoryChecked != null && viewModule.categoryChecked != model) {
                viewModule.categoryChecked!!.isChecked = false

                if (TextUtils.isEmpty(model.imageUrl2)) {
                    binding.imgCategory.visibility = View.GONE
                } else {
                    binding.imgCategory.visibility = View.VISIBLE
                    GlideUtil.fetchNormalImage(binding.imgCategory, model.imageUrl2, R.drawable.ic_default_placeholder_rectangle)
                }

                viewModule.getCategoryProducts(model.categoryId)
                model.isChecked = true
                viewModule.categoryChecked = model
                // A full redraw is used because both the old row (now unchecked) and the new row
                // (now checked) change.
                listAdapterCategory.notifyDataSetChanged()
            }
        }

        //创建默认的线性LayoutManager
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        binding.rvCategory.layoutManager = mLayoutManager
        binding.rvCategory.adapter = listAdapterCategory;

    }

    fun initRecyclerView() {
        listAdapter = ProductAdapter()
        // Editing or deleting a product refreshes the cart badge, while checking an item does
        // nothing here.
        listAdapter.callBack = object : ProductAdapter.CallBack {
            override fun editItem() {
                //刷新购物车数量
                refreshShopCartNumber()
            }

            override fun deleteItem() {
                //刷新购物车数量
                refreshShopCartNumber()
            }

            override fun checkItem() {

            }

        }

        //创建默认的线性LayoutManager
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        binding.rvProduct.layoutManager = mLayoutManager
        binding.rvProduct.adapter = listAdapter

        // 点击单条item 响应事件
        listAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val model = adapter.data[position] as Product
            // 这里可以调转到另一个Activity
            ARouterUtil.navigateToProductDetail(model.id)
        }
    }

    override fun onFragResume() {
        super.onFragResume()

        // Categories and the badge reload on every resume, so changes made on other screens show
        // up when the user returns.
        getData()
    }

    fun getData() {


        viewModule.getCategories_2()

        //刷新购物车数量
        refreshShopCartNumber()
    }

    /**
     * 刷新购物车数量
     */
    private fun refreshShopCartNumber() {
        // The badge is capped at two digits: a total of 150 shows "99+", while 99 shows "99".
        val allNum = DataHelper.getAllAmount()


        if (allNum> 99) {
            binding.tvShoppingCartNumber.text = "99+"
        } else {
            binding.tvShoppingCartNumber.text = allNum.toString()
        }
    }
}
