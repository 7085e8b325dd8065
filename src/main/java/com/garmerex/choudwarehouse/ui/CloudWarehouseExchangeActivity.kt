/*
 * Lets the user trade some quantity of one cloud-warehouse product for another product, at a ratio
 * written as "a:b". The product comes in as a Serializable extra, and initView fills the screen
 * from it. The view model then loads the exchange options, and the observer in setObserver passes
 * them to the selection dialog. Both a dialog pick and an edit of the amount field lead to
 * countAmount, which sets exchangeProductAmount. next checks the inputs and asks for confirmation
 * before it submits, and any submit result closes the screen.
 */
package com.garmerex.choudwarehouse.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garmerex.choudwarehouse.bean.CloudWarehouseExchangeProduct
import com.garmerex.choudwarehouse.databinding.ActivityCloudWarehouseExchangeBinding
import com.garmerex.choudwarehouse.view.CloudWarehouseExchangeDialog
import com.garmerex.choudwarehouse.viewmodel.CloudWarehouseExchangeViewModel
import com.garmerex.commom.bean.CloudWarehouseProduct
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.listenter.SimpleTextWatcher
import com.lorvinix.library.util.GlideUtil
import com.lorvinix.library.util.UserUtil
import com.lorvinix.library.view.ConfirmDialog
import java.io.Serializable

/**
 * 云仓换货
 */
class CloudWarehouseExchangeActivity :
    BaseTitleViewModelActivity<ActivityCloudWarehouseExchangeBinding, CloudWarehouseExchangeViewModel>(),
    View.OnClickListener {

    companion object {
        val key_product_list = "key_product_list"
        /**
         * Puts the product in under key_product_list, and onCreate reads it back from there.
         */
        fun newInstance(context: Context, product: CloudWarehouseProduct) {
            val intent = Intent(context, CloudWarehouseExchangeActivity::class.java)
            intent.putExtra(key_product_list, product as Serializable)
            context.startActivity(intent)
        }
    }

    lateinit var product: CloudWarehouseProduct
    lateinit var dialog: CloudWarehouseExchangeDialog

    var exchangeProduct: CloudWarehouseExchangeProduct? = null

    //要换取的商品数量
    var productAmount = 0

    //可以兑换的商品数量
    var exchangeProductAmount = 0

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityCloudWarehouseExchangeBinding {
        return ActivityCloudWarehouseExchangeBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launch intent must carry the product, because initView and listExchangeGoods read
        // the lateinit product straight after this.
        val serializableExtra = intent.getSerializableExtra(key_product_list)
        if (serializableExtra != null) {
            product = serializableExtra as CloudWarehouseProduct
        }
        initView()

        // The options list comes back through exchangeProductListLiveData, which setObserver hands
        // to the dialog.
        viewModule.listExchangeGoods(product.productId)
    }

    private fun initView() {
        GlideUtil.fetchNormalImage(binding.imgProduct, product.productImgUrl)
        binding.tvProductName.text = product.productName.toString()
        binding.tvStockNum.text = "当前库存：${product.stockNum}"

        val user = UserUtil.getUser()
        binding.tvNickName.text = user.nickName
        binding.tvPhone.text = user.phone

        // Runs when the user picks an option in the dialog: it stores the option, shows its name
        // and ratio, then works out the amounts again.
        dialog = CloudWarehouseExchangeDialog(this){
            exchangeProduct = it
            binding.tvExchangeProductName.text = it.exchangeProductName
            binding.tvProportion.text = it.proportion
            // Reads the typed amount again because countAmount may have set productAmount to 0 for
            // an earlier ratio, and the field still holds what the user typed.
            productAmount = binding.edtProductAmount.text?.toString()?.toIntOrNull() ?: 0
            countAmount()
        }

        binding.llSwapProduct.setOnClickListener(this)
        binding.btnBottom.setOnClickListener(this)

        binding.edtProductAmount.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val result = s?.toString()
                // An empty field clears both counts directly, without going through countAmount.
                if (result.isNullOrEmpty()) {
                    productAmount = 0
                    exchangeProductAmount = 0
                    binding.tvExchangeProductAmount.text = "0"
                } else {
                    productAmount = result.toInt()
                    countAmount()
                }
            }

        })
    }

    //计算得到可兑换商品的数量
    private fun countAmount() {
        if (exchangeProduct != null) {
            //比例  产品:换得的产品
            if (exchangeProduct?.proportion != null) {
                val strArray = exchangeProduct?.proportion!!.split(":")
                if (strArray.size >= 2) {

                    val proportion1 = strArray[0].toDouble()
                    val proportion2 = strArray[1].toDouble()

                    //如果比例为0或者换货的商品数量小于比例，那么统一清零
                    if (proportion1 == 0.0 || productAmount < proportion1) {
                        productAmount = 0
                        exchangeProductAmount = 0
                    } else {
                        // Truncating before multiplying counts only complete batches of
                        // proportion1 toward the result.
                        exchangeProductAmount =
                            (((productAmount / proportion1).toInt()) * proportion2).toInt()
                    }
                    binding.tvExchangeProductAmount.text = "$exchangeProductAmount"
                }
            }
        }
    }

    override fun setObserver() {
        viewModule.exchangeProductListLiveData.observe(this) {
            // Each list update goes to the dialog along with the current stock, but it does not
            // open the dialog.
            dialog.set(product.stockNum, it)
        }


        // Any value posted here counts as a finished submit.
        viewModule.resultLiveData.observe(this) {
            finish()
        }
    }


    override fun onClick(v: View?) {
        if (v == binding.llSwapProduct) {
            val list = viewModule.exchangeProductListLiveData.value
            // If the list is missing or empty, the tap only asks for it again. The user has to tap
            // once more to open the dialog after it loads.
            if (list.isNullOrEmpty()) {
                viewModule.listExchangeGoods(product.productId)
            } else {
                dialog.set(product.stockNum, list)
                dialog.show()
            }

        } else if (v == binding.btnBottom) {
            next()
        }
    }

    /**
     * Checks in this order: an option is chosen, the amount is not zero, and the amount does not
     * exceed stockNum. Only then does it ask for confirmation.
     */
    private fun next() {
        if (exchangeProduct == null) {
            showFail("请选择你要兑换的商品")
            return
        }
        val amount = productAmount
        if (amount == 0) {
            showFail("请输入正确的产品兑换数量")
            return
        }
        if ((amount) > (product.stockNum)) {
            showFail("产品兑换数量不能大于产品当前库存")
            return
        }

        val confirmDialog = ConfirmDialog(this)
        confirmDialog.setTip("请再次确认换货信息，\n提交后可在换货记录中查看")
        confirmDialog.setSure {
            // Sends the values that hold when the user taps confirm, not the ones from when the
            // dialog opened.
            viewModule.exchangegoodsSubmit(
                product,
                exchangeProduct!!,
                productAmount,
                exchangeProductAmount
            )
        }
        confirmDialog.show()
    }

    override fun getVmClass(): Class<CloudWarehouseExchangeViewModel> {
        return CloudWarehouseExchangeViewModel::class.java

    }

    override fun initTitle(): String = "云仓换货"
}
