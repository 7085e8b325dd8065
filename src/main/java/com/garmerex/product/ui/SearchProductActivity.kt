/*
 * Runs a product search screen in which a front panel of hot-word and history chips sits over a
 * paged product list, and exactly one of the two is shown at a time. Chip taps, autocomplete picks
 * and the keyboard search action all lead into search(String), which stores the keyword, reloads
 * the list through the refresh delegate and records history. The delegate and the LoadSir reload
 * callback both call getListData, which asks the view model for a page using the stored keyword.
 * Results, hot words, history and autocomplete names come back through LiveData observers
 * registered in setObserver, which rebuild the matching views.
 */
package com.garmerex.product.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmerex.commom.bean.Product
import com.garmerex.product.R
import com.garmerex.product.adapter.AutoCompleteAdapter
import com.garmerex.product.adapter.ProductAdapter
import com.garmerex.product.bean.SearchMatchProduct
import com.garmerex.product.databinding.ActivitySearchProductBinding
import com.garmerex.product.viewmodel.SearchProductViewModel
import com.kingja.loadsir.callback.EmptyCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.refresh.IFGetData
import com.lorvinix.library.refresh.SmartRefreshLayoutDelegate
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.view.XCFlowLayout
import com.lorvinix.library.view.recyclerviewmargin.LayoutMarginDecoration
import com.scwang.smartrefresh.layout.util.SmartUtil

class SearchProductActivity : BaseTitleViewModelActivity<ActivitySearchProductBinding, SearchProductViewModel>(), IFGetData {
    lateinit var loadService: LoadService<Any>
    lateinit var refreshLayoutDelegate: SmartRefreshLayoutDelegate<Product>
    lateinit var listAdapter: ProductAdapter
    /**
     * Empty until the first search; getListData always reads this field, so paging and LoadSir
     * reloads reuse the last searched keyword.
     */
    var keyword: String = ""

    override fun onCreateBinding(
        inflater: LayoutInflater, parent: ViewGroup):ActivitySearchProductBinding{
        return ActivitySearchProductBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initRecyclerView runs first because the delegate and list it sets up are what
        // initLoadSir registers and what search() reloads.
        initRecyclerView()
        initLoadSir()
        initEditorAction()

        // The names requested here come back through searchMatchProductLiveData and become the
        // autocomplete dropdown.
        viewModule.getProductNamesList()

        viewModule.getHotWordList()
        // The stored history list is shown reversed, so stored [a, b, c] appears as chips c, b, a.
        binding.flHistory.flowLayoutAddChildViews(viewModule.getHistoryFlagList().reversed())

        // The delete icon reuses saveHistoryFlag with a fixed literal rather than a keyword.
        binding.imgDelete.setOnClickListener { viewModule.saveHistoryFlag("清除") }
    }

    fun initLoadSir() {
        // LoadSir wraps the product list, and its reload callback fetches again with the current
        // keyword and page.
        loadService = LoadSir.getDefault().register(binding.rvProduct) {
            getListData()
        }
    }

    private fun initRecyclerView() {
        //设置适配器
        listAdapter = ProductAdapter()

        val padding = SmartUtil.dp2px(10f)
        val space = SmartUtil.dp2px(10f)
        val layoutMarginDecoration = LayoutMarginDecoration(space)
        // All sizes are dp converted to pixels so the spacing looks the same across screen
        // densities.
        layoutMarginDecoration.setPadding(binding.rvProduct, padding, SmartUtil.dp2px(50f), 0, 0)
        binding.rvProduct.addItemDecoration(layoutMarginDecoration)
        val gridLayoutManager = LinearLayoutManager(this)
        // The activity is passed to the delegate as its IFGetData source, and getListData is the
        // method that fetches pages.
        refreshLayoutDelegate = SmartRefreshLayoutDelegate<Product>()
            .setRecyclerView(binding.rvProduct,gridLayoutManager,listAdapter)
            .setSmartRefreshLayout(binding.srlProduct,this)
    }

    /**
     * 根据热词list生成热门搜索流式布局
     */
    private fun XCFlowLayout.flowLayoutAddChildViews(list_str: List<String>?) {
        // Views are cleared before the null check, so a null or empty list leaves the layout empty
        // instead of keeping the old chips.
        this.removeAllViews()  //先清除原有TextView
        if (list_str == null || list_str.isEmpty()) {
            return
        }
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            SmartUtil.dp2px(5f),
            SmartUtil.dp2px(5f),
            SmartUtil.dp2px(5f),
            SmartUtil.dp2px(5f)
        )
        //动态加入新TextView
        for (s in list_str) {
            var textView = TextView(this@SearchProductActivity)
            textView.text = s
            textView.setTextColor(Color.parseColor("#ff666666"))
            textView.setPadding(
                SmartUtil.dp2px(9f), SmartUtil.dp2px(4f),
                SmartUtil.dp2px(9f), SmartUtil.dp2px(4f)
            )
            textView.setBackgroundResource(R.drawable.shape_flow_layout_bg)
            textView.setOnClickListener { view ->
                val str = (view as TextView).text.toString().trim { it <= ' ' }
                // The chip text is copied into the input so that the field matches the results
                // being shown.
                binding.tvAuto.setText(str)
                search(str)
                layoutSearchHotIsShow(false)
            }
            this.addView(textView, params)
        }
    }

    fun search(str: String?) =
        str.let {
            // keyword is set before search() so that the reload started there fetches with the new
            // term; the history entry is saved after the reload has started.
            keyword = str!!
            //删除TextView的焦点事件
            binding.tvAuto.clearFocus()
            search()
            //保存搜索历史
            viewModule.saveHistoryFlag(str)
        }

    /**
     * True shows the hot-word and history panel and hides the results, and false does the reverse,
     * so exactly one of the two is visible.
     */
    private fun layoutSearchHotIsShow(isShow: Boolean) {
        if (isShow) {
            binding.flFront.visibility = View.VISIBLE
            binding.srlProduct.visibility = View.GONE
        } else {
            binding.flFront.visibility = View.GONE
            binding.srlProduct.visibility = View.VISIBLE
        }
    }

    fun search() {
        //搜索按钮后收起键盘
        CommonUtil.hideSoftKeyboard(binding.tvAuto)
        refreshLayoutDelegate.reLoadData()
    }

    /**
     * Each emission builds a fresh adapter from the product names in their given order; an empty
     * productNames list gives an empty dropdown.
     */
    private fun initAutoCompleteTextView(result: SearchMatchProduct) {
        //得到集合数据
        val productNameList: List<SearchMatchProduct.ProductNamesItem> = result.productNames
        val stringList: MutableList<String> = ArrayList()

        for (productNames in productNameList) {
            stringList.add(productNames.productName)
        }

        val autoCompleteAdapter = AutoCompleteAdapter(
            this,
            android.R.layout.simple_list_item_1, stringList
        )
        //设置适配器
        binding.tvAuto.setAdapter(autoCompleteAdapter)
        //给TextView设置item点击监听
        binding.tvAuto.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val itemAtPosition = parent.getItemAtPosition(position)
                // Picking a suggestion searches its exact text and switches to the results, the
                // same as tapping a chip.
                search(itemAtPosition as String)
                layoutSearchHotIsShow(false)
            }
        //监听输入框
        binding.tvAuto.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Clearing the field brings the front panel back; typing text never hides it,
                // because only a search does.
                if (TextUtils.isEmpty(editable)) {
                    layoutSearchHotIsShow(true)
                }
            }
        })
    }

    private fun initEditorAction() {
        binding.tvAuto.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                val temp: String = v.text.toString().trim { it <= ' ' }
                // A blank entry such as "   " trims to "", so instead of searching, the field
                // keeps focus, an error message is shown and the front panel stays visible.
                if (TextUtils.isEmpty(temp + "")){
                    binding.tvAuto.requestFocus()
                    showFail("请输入关键字")
                    layoutSearchHotIsShow(true)
                    return@OnEditorActionListener false
                }
                //搜索按钮后收起键盘
                search(temp + "")
                layoutSearchHotIsShow(false)
                // Both branches return false, so the editor action is not reported as consumed.
                return@OnEditorActionListener false
            }
            false
        })
    }

    override fun getListData() {
        viewModule.searchProduct(
            refreshLayoutDelegate.getPage(),
            refreshLayoutDelegate.getPageSize(),
            keyword
        )
    }

    override fun setObserver() {
        //加载状态
        viewModule.status.observe(this, { refreshLayoutDelegate.refreshComplete() })
        viewModule.hotWordsLiveData.observe(this,
            { binding.flHotWords.flowLayoutAddChildViews(it) })
        viewModule.searchMatchProductLiveData.observe(this, {initAutoCompleteTextView(it)})
        viewModule.searchHistoryLiveData.observe(this,
            { binding.flHistory.flowLayoutAddChildViews(it) })
        viewModule.productListLiveData.observe(this, {
            // An empty result shows the empty state only on the first page; an empty later page,
            // for example page 3, is passed to render instead of replacing the list with the empty
            // view.
            if ((it == null || it.isEmpty()) && refreshLayoutDelegate.isFirstPage()) {
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                loadService.showSuccess()
                refreshLayoutDelegate.render(it)
            }
        })
    }

    override fun getVmClass(): Class<SearchProductViewModel> = SearchProductViewModel::class.java
    override fun initTitle(): String ="搜索"

    companion object {
        @JvmStatic
        fun newInstance(context: Context){
            // Starts the screen with no extras, so the keyword always begins empty.
            context.startActivity(Intent(context,SearchProductActivity::class.java))
        }
    }
}
