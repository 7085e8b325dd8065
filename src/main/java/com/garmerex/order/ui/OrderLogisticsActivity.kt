/*
 * Shows logistics for one order passed in through the intent: a product thumbnail, the carrier
 * name, a copyable tracking code and a list of progress entries. The boolean extra picks the
 * source. True requests internal progress by order id and type and shows a progress image; false
 * requests carrier messages by express name and code. The request status switches a LoadSir
 * wrapper around the content, whose retry repeats the same request, and each LiveData result
 * replaces the list contents.
 */
package com.garmerex.order.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.order.R
import com.garmerex.order.adapter.LogisticsInternalProgressAdapter
import com.garmerex.order.bean.XwsOrder
import com.garmerex.order.databinding.ActivityOrderLogisticsBinding
import com.garmerex.order.viewmodel.OrderLogisticsViewModel
import com.kingja.loadsir.callback.ErrorCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.util.GlideUtil

class OrderLogisticsActivity : BaseTitleViewModelActivity<ActivityOrderLogisticsBinding, OrderLogisticsViewModel>() {


    /**
     * Chooses the data source and the progress image visibility; it defaults to true when the
     * extra is absent.
     */
    var flag = false

    var orderType = 0

    lateinit var order:XwsOrder

    lateinit var loadService: LoadService<Any?>

    lateinit var listAdapter: LogisticsInternalProgressAdapter

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup): ActivityOrderLogisticsBinding {
        return ActivityOrderLogisticsBinding.inflate(inflater,container,false)
    }

    override fun initTitle(): String {
        return "物流信息"
    }
    /**
     * The extras are read first because initView and getData use them. getData runs last, so
     * listAdapter and loadService, which are lateinit fields read by the observers, are already
     * assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        order = intent.getSerializableExtra("EXTRA_KEY_ORDER_OBJ") as XwsOrder
        orderType = intent.getIntExtra("EXTRA_KEY_MESSAGE_TYPE", 0)
        flag = intent.getBooleanExtra("EXTRA_KEY_BOOLEAN", true)
        initView()
        initRecyclerView()
        initLoadSir()
        getData()
    }

    private fun initView() {
        val products = order.products
        // Only the first product's thumbnail is shown; with no products the image is left
        // untouched.
        if (products != null && products.size > 0) {
            val product = products[0]
            GlideUtil.fetchRoundCornerImageByRadius(binding.imgProduct, product.thumbImg, 2)
        }
        binding.tvExpressName.text = order.express
        // Without a tracking code the copy button is hidden and the code text is never set.
        if (TextUtils.isEmpty(order.expressStart)) {
            binding.tvCopyExpressCode.visibility = View.GONE
        } else {
            binding.tvExpressCode.text = order.expressStart
            binding.tvCopyExpressCode.setOnClickListener {
                CommonUtil.copyText(this, order.expressStart)
            }
        }
        if (flag){
            binding.imgProgress.visibility = View.VISIBLE
        }else{
            binding.imgProgress.visibility = View.GONE
        }
    }

    fun initRecyclerView() {
        listAdapter = LogisticsInternalProgressAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.rvInternalProgress.adapter = listAdapter
        binding.rvInternalProgress.layoutManager = linearLayoutManager
    }
    fun initLoadSir() {
        // Wraps llContent so status changes can swap it for the error view; tapping that view
        // calls getData again.
        loadService = LoadSir.getDefault().register(binding.llContent){
            getData()
        }
    }

    private fun getData() {
        if (flag){
            viewModule.orderInternalProgress(order.id,orderType)
        }else{
            viewModule.getExpressMsg(order.express, order.expressStart)
        }
    }

    /**
     * Any status other than ERROR shows the content view.
     */
    override fun setObserver() {
        viewModule.status.observe(this){
            if (it == Status.ERROR){
                loadService.showCallback(ErrorCallback::class.java)
            }else{
                loadService.showSuccess()
            }
        }
        // Internal-progress results also load the progress image at corner radius 8, with a
        // placeholder.
        viewModule.logisticsLiveData.observe(this) {
            GlideUtil.fetchRoundCornerImageByRadius(
                binding.imgProgress, it.progressImg, 8, R.drawable.ic_default_placeholder_rectangle
            )
            listAdapter.replaceData(it.internalProgressItemList)
        }
        viewModule.expressMsgLiveData.observe(this){
            listAdapter.replaceData(it)
        }
    }




    companion object{
        /**
         * Starts the activity instead of returning an instance; the extra keys must match those
         * read in onCreate.
         */
        @JvmStatic
        fun getInstance(context: Context, flag: Boolean, order: XwsOrder, orderType: Int) {
            val intent = Intent(context, OrderLogisticsActivity::class.java)
            intent.putExtra("EXTRA_KEY_BOOLEAN", flag)
            intent.putExtra("EXTRA_KEY_ORDER_OBJ", order)
            intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", orderType)
            context.startActivity(intent)
        }

    }

    override fun getVmClass(): Class<OrderLogisticsViewModel> {
        return OrderLogisticsViewModel::class.java
    }
}
