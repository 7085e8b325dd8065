/*
 * Shopping-cart screen: it lists cart products and optional gift items, keeps a running total of
 * what is checked, and passes the checked products plus chosen gifts to PlaceOrderActivity.
 * onCreate sets up the title-bar edit toggle, the click and refresh listeners, the LoadSir
 * empty-cart page and both RecyclerViews, then asks the view model for data. Results come back
 * through the LiveData observers in setObserver, which fill the adapters and call countAmount.
 * Every check, edit or delete in either adapter, every gift-list update and the select-all toggle
 * end in countAmount, which also posts the total item count on LiveEventBus. The view model's
 * giftFlag decides whether gifts count toward the totals and are added at checkout.
 */
package com.garmerex.product.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.commom.bean.Product
import com.garmerex.commom.util.DataHelper
import com.garmerex.commom.util.GiftDataHelper
import com.garmerex.product.adapter.GiftAdapter
import com.garmerex.product.adapter.ProductAdapter
import com.garmerex.product.databinding.ActivityShopCartBinding
import com.garmerex.product.viewmodel.ShopCartViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.kingja.loadsir.customer.EmptyCartCallback
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.StringFormatUtil
import com.lorvinix.library.util.ToastUtil
import com.lorvinix.library.view.ConfirmDialog
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil

/**
 * @description：购物车
 */
@Route(path = "/product/shop_cart")
class ShopCartActivity : BaseTitleViewModelActivity<ActivityShopCartBinding, ShopCartViewModel>(), View.OnClickListener {
    override fun initTitle(): String {
        return "购物车"
    }


    /**
     * These are assigned in onCreate before getListData runs; observers and adapter callbacks read
     * them, so any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var loadService: LoadService<Any>
    lateinit var listAdapter: ProductAdapter
    lateinit var listGiftAdapter: GiftAdapter
    lateinit var tvEdit:TextView



    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ActivityShopCartBinding {
        return ActivityShopCartBinding.inflate(inflater, parent, false)
    }

    override fun getVmClass(): Class<ShopCartViewModel> {
        return ShopCartViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbarRight()
        initView()
        initLoadSir()
        initRecyclerView()
        initRecyclerViewGift()
        // Fetching comes last so that results land on adapters, tvEdit and loadService that
        // already exist.
        getListData()


    }

    private fun initToolbarRight(){
        tvEdit = bindingBaseTitle.layoutTittle.tvRightText
        bindingBaseTitle.layoutTittle.tvRightText.visibility = View.VISIBLE
        bindingBaseTitle.layoutTittle.tvRightText.text = "编辑"
        // The tag holds the edit toggle as a Boolean: true means normal checkout mode, so the next
        // tap enters delete mode. onClick casts it with as Boolean, so it must be set before the
        // first tap.
        tvEdit.tag = true
        bindingBaseTitle.layoutTittle.tvRightText.setTextColor(Color.parseColor("#333333"))
        bindingBaseTitle.layoutTittle.tvRightText.setOnClickListener(this)
    }

    fun initView() {
        binding.run {
            btnDelete.setOnClickListener(this@ShopCartActivity)

            btnToSettle.setOnClickListener(this@ShopCartActivity)
            tvSelectAll.setOnClickListener(this@ShopCartActivity)
            srlProduct.setOnRefreshListener { getListData() }
            //设置加载更多不可用
            srlProduct.setEnableLoadMore(false)
            // Turning the switch on enables gifts and fetches the gift list at once. Turning it
            // off needs confirmation: confirming clears giftFlag, empties the gift adapter and the
            // stored gift list, and recounts. Cancelling sets the switch back on, which fires this
            // listener again with true and refetches the gifts.
            swNeedGift.setOnCheckedChangeListener { compoundButton, b ->
                if (b) {
                    viewModule.giftFlag = true

                    viewModule.shoppingCartGiftList()
                } else {
                    val dialog = ConfirmDialog(this@ShopCartActivity)
                    dialog.setSure {
                        viewModule.giftFlag = false
                        listGiftAdapter.replaceData(mutableListOf())
                        GiftDataHelper.clearNativeProductList()
                        countAmount()

                    }
                    dialog.setCancel {
                        swNeedGift.isChecked = true
                    }
                    dialog.setTip("确定不参与赠品活动?")
                    dialog.show()
                }
            }
        }

    }


    fun initLoadSir() {
        val loadSir = LoadSir.Builder()
            .addCallback(EmptyCartCallback())
            .setDefaultCallback(EmptyCartCallback::class.java)
            .build()
        // The lambda is LoadSir's reload action for the wrapped clProduct area, and it reloads the
        // cart.
        loadService = loadSir.register(binding.clProduct) {
            getListData()
        }
        // Sets up the empty-cart page so that its go-shopping button routes to the main screen
        // through ARouterUtil.
        loadService.setCallBack(EmptyCartCallback::class.java) { context, view ->
            val btnGoShopping = view.findViewById<Button>(com.kingja.loadsir.R.id.btnGoShopping)
            btnGoShopping.setOnClickListener {
                ARouterUtil.navigateToMain(1)
            }
        }
    }

    /**
     * Results arrive later through the observers in setObserver, where getStatus also ends the
     * pull-to-refresh animation.
     */
    fun getListData() {
        viewModule.refreshShoppingCart()
        viewModule.giftFlag()

    }


    private fun initRecyclerView() {
        listAdapter = ProductAdapter(true)
        // Every product change (delete, check, quantity edit) recounts and asks the view model for
        // the gift list again, so the gift offer follows the current cart. Deleting the last row
        // also switches to the empty page.
        listAdapter.callBack = object : ProductAdapter.CallBack {
            override fun deleteItem() {
                if (listAdapter.data.size == 0) {
                    showNoProduct()
                }
                countAmount()
                viewModule.shoppingCartGiftList()
            }

            override fun checkItem() {
                countAmount()
                viewModule.shoppingCartGiftList()
            }

            override fun editItem() {
                countAmount()
                viewModule.shoppingCartGiftList()
            }

        }
        val margin = SmartUtil.dp2px(5f)
        var decoration = LayoutMarginDecoration(margin)
        decoration.setPadding(binding.rvProduct, margin, 0, 0, 0)
        binding.rvProduct.addItemDecoration(decoration)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.rvProduct.layoutManager = linearLayoutManager
        binding.rvProduct.adapter = listAdapter
    }

    private fun initRecyclerViewGift() {
        listGiftAdapter = GiftAdapter(true)
        // Gift check and quantity changes only recount; unlike the product callbacks they do not
        // call shoppingCartGiftList.
        listGiftAdapter.callBack = object : GiftAdapter.CallBack {
            override fun checkItem() {
                countAmount()
            }

            override fun editItem() {
                countAmount()
            }

            override fun deleteItem() {

            }

        }
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.rvGift.layoutManager = linearLayoutManager
        binding.rvGift.adapter = listGiftAdapter
    }


    /**
     * Dispatches by comparing the clicked view with the bound views; the title's right text is the
     * edit toggle.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.btnDelete -> {
                var dialog = ConfirmDialog(this)
                dialog.setSure { viewModule.clearProductList() }
                dialog.setTip("购物车清空后，商品信息无法恢复\n确定要清空？")
                dialog.show()
            }

            binding.btnToSettle -> goToPlaceOrder()


            bindingBaseTitle.layoutTittle.tvRightText -> {
                // A true tag enters delete mode: settle hides, delete shows, the label switches to
                // finish and rows show delete icons. False reverses this. notifyDataSetChanged is
                // needed because showDeleteImage affects every row.
                if (tvEdit.tag as Boolean) {
                    tvEdit.tag = false
                    binding.btnToSettle.visibility = View.GONE
                    binding.btnDelete.visibility = View.VISIBLE
                    tvEdit.text =  getString( com.garmerex.product.R.string.finish)
                    listAdapter.showDeleteImage = true
                    listAdapter.notifyDataSetChanged()
                } else {
                    tvEdit.tag = true
                    binding.btnToSettle.visibility = View.VISIBLE
                    binding.btnDelete.visibility = View.GONE
                    tvEdit.text = getString( com.garmerex.product.R.string.edit)
                    listAdapter.showDeleteImage = false
                    listAdapter.notifyDataSetChanged()
                }
            }
            binding.tvSelectAll -> {
                // The box is flipped first, and its new state is then copied onto every product.
                // The list is passed to DataHelper, which goToPlaceOrder reads checked products
                // from instead of the adapter. The rows are then redrawn and the totals recounted.
                binding.tvSelectAll.isChecked = !binding.tvSelectAll.isChecked
                listAdapter.data.forEach { it.isChecked = binding.tvSelectAll.isChecked }
                DataHelper.saveNativeProductList(listAdapter.data)
                listAdapter.notifyDataSetChanged()
                countAmount()
            }
        }
    }

    private fun goToPlaceOrder() {
        // The checkout list comes from DataHelper's checked products; an empty result stops with a
        // toast.
        val productList = DataHelper.getNativeProductListChecked()
        if (productList.size == 0) {
            ToastUtil.showCustomerView(this, false, "还没有选择需要下单的宝贝哦~")
            return
        }
        //checkgift
        if (viewModule.giftFlag) {
            // Only checked gifts with a positive amount become Product entries appended to the
            // checkout list; giftAmount sums their quantities for the limit checks.
            var giftAmount = 0
            listGiftAdapter.data.forEach {
                if (it.isChecked && it.amount > 0) {
                    val product = Product()
                    product.id = it.productId
                    product.name = it.productName
                    product.amount = it.amount
                    product.thumbImg = it.thumbImg
                    product.price = it.price
                    productList.add(product)
                    giftAmount += it.amount
                }
            }
            // A missing gift response counts as a limit of 0. Example: with limit 2 and checked
            // gifts of 1 and 2, giftAmount is 3 > 2, so a toast is shown and checkout stops. With
            // limit 2 and nothing chosen, the choose-a-gift toast is shown. With limit 0 and
            // nothing chosen, both checks pass.
            val giftMaxNum = viewModule.shopCartGiftLiveData.value?.giftMaxNum ?: 0

            if (giftMaxNum != 0 && giftAmount == 0) {
                ToastUtil.showCustomerView(this, false, "请选择赠品，请修改。")
                return
            }

            if (giftAmount > giftMaxNum) {
                ToastUtil.showCustomerView(this, false, "已选赠品数量不能大于可选赠品数量，请修改。")
                return
            }

            PlaceOrderActivity.newInstance(this, productList, if (viewModule.giftFlag) 1 else 0)
        } else {
            // Without the gift flag, checkout receives products only and a 0 flag.
            PlaceOrderActivity.newInstance(this, productList, 0)
        }
    }

    /**
     * 计算已选商品的价格
     */
    internal fun countAmount() {
        // size and total cover checked quantities and money, sizeProduct counts checked rows, and
        // sizeAll counts every quantity. Example: rows 10.0×2 (checked) and 5.0×1 (unchecked) give
        // total 20.0, size 2, sizeProduct 1 and sizeAll 3.
        var size = 0
        var total = 0.0
        var sizeProduct = 0
        var totalProduct = 0.0
        var sizeAll = 0
        var totalGift = 0.0
        listAdapter.data.forEach {
            if (it.isChecked) {
                total += it.price * it.amount
                size += it.amount
                sizeProduct++
            }
            sizeAll += it.amount
        }
        // Gifts add to money and quantity only while giftFlag is on; otherwise the gift counter
        // shows 0 whatever the gift adapter holds.
        if (viewModule.giftFlag) {
            var sizeGift = 0
            listGiftAdapter.data.forEach {
                if (it.isChecked) {
                    totalGift += it.price * it.amount
                    sizeGift += it.amount

                }
            }
            binding.tvGiftAmount.text = "$sizeGift/"
            binding.tvTotalCheckedMoney.text = StringFormatUtil.priceFormatter(total + totalGift)
            binding.tvTotalCheckedSize.text = (size + sizeGift).toString()
        } else {
            binding.tvGiftAmount.text = "0/"
            binding.tvTotalCheckedMoney.text = StringFormatUtil.priceFormatter(total )
            binding.tvTotalCheckedSize.text = size.toString()
        }
        // Select-all is set only when every row is checked: in the example 1 ≠ 2, so it clears. An
        // empty list gives 0 == 0 and sets it.
        binding.tvSelectAll.isChecked = sizeProduct == listAdapter.data.size

        // Posts the full quantity (3 in the example), not the checked one.
        LiveEventBus.get<Any>("change_main_cart_num").post(sizeAll)
    }

    override fun setObserver() {
        // Refresh requests, login and successful orders all reload the cart.
        LiveEventBus.get("refresh_shopping_cart", Int::class.java)
            .observe(this) {
                getListData()
            }
        LiveEventBus.get("user_login", String::class.java)
            .observe(this) {
                getListData()
            }
        LiveEventBus.get<Any>("PLACE_ORDER_SUCCESS")
            .observe(this) {
                getListData()
            }

        // Logout shows the empty page and empties the adapter without asking the view model.
        LiveEventBus.get("user_logout", String::class.java)
            .observe(this) {
                tvEdit.visibility = View.GONE
                loadService.showCallback(EmptyCartCallback::class.java)
                listAdapter.replaceData(mutableListOf())
            }


        // Any status emission ends the refresh spinner, whatever its value.
        viewModule.getStatus().observe(this) {
            binding.srlProduct.finishRefresh()
        }

        viewModule.productListLiveData.observe(this) {
            // A non-empty list resets the edit toggle to normal mode so the toggle's tag and label
            // match the rebuilt rows.
            if (it == null || it.isEmpty()) {
                showNoProduct()
            } else {
                tvEdit.visibility = View.VISIBLE
                binding.btnToSettle.visibility = View.VISIBLE
                binding.btnDelete.visibility = View.GONE
                tvEdit.text = getString( com.garmerex.product.R.string.edit)
                tvEdit.tag = true
                loadService.showSuccess()
                listAdapter.replaceData(it)
                countAmount()
            }
        }
        viewModule.shopCartGiftLiveData.observe(this) {
            // A giftMaxNum of 0 hides the gift section and clears the gift data; otherwise the
            // gift list and limit are shown. Totals are recounted in both cases.
            if (it.giftMaxNum == 0) {
                binding.llGift.visibility = View.GONE
                listGiftAdapter.replaceData(mutableListOf())
                GiftDataHelper.clearNativeProductList()
            } else {
                binding.llGift.visibility = View.VISIBLE
                listGiftAdapter.replaceData(it.giftItemList)
                binding.tvGiftMaxNum.text = it.giftMaxNum.toString()

            }
            countAmount()
        }
        viewModule.giftRuleLiveData.observe(this) {
            binding.tvGiftRule.text = it
        }

    }

    /**
     * Reached for an empty list from the view model and after deleting the last row; it posts 0 to
     * the cart-count channel, where countAmount posts the real quantity.
     */
    private fun showNoProduct() {
        tvEdit.visibility = View.GONE
        binding.btnDelete.visibility = View.GONE
        loadService.showCallback(EmptyCartCallback::class.java)
        LiveEventBus.get<Any>("change_main_cart_num").post(0)
    }

}
