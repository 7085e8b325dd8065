/*
 * Lets the user attach payment voucher images to a contract, pick a payment method and submit
 * both. onCreate reads the Contract from the intent, builds the views and asks the view model for
 * payment methods. setObserver then fills the spinner when those methods arrive and watches the
 * submit status. Each picked photo is uploaded first, and only its upload result goes into the
 * image grid. Submitting checks the inputs, sends up to three images with the chosen method, and
 * on success broadcasts an event and closes the screen.
 */
package com.garmerex.contract.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.GridLayoutManager
import com.garmerex.contract.adapter.ContractPayMethodAdapter
import com.garmerex.contract.bean.Contract
import com.garmerex.contract.bean.ContractPayMethod
import com.garmerex.contract.databinding.ActivityContractUploadPayImagesBinding
import com.garmerex.contract.viewmodel.UploadPayImagesViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lorvinix.library.adapter.AddPicAdapter
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.net.Status
import com.garvario.picture.PhotoSelectorUtil

/**
 * 上传付款凭证和付款方式
 */
class UploadPayImagesActivity : BaseTitleViewModelActivity<ActivityContractUploadPayImagesBinding, UploadPayImagesViewModel>() {
    companion object {
        /**
         * Passes the whole Contract as a Serializable extra under the key that onCreate reads
         * back.
         */
        fun newInstance(context: Context, contract: Contract) =
                context.startActivity(Intent(context, UploadPayImagesActivity::class.java).apply {
                    putExtra("key_contract_num", contract)
                })
    }

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup) = ActivityContractUploadPayImagesBinding.inflate(inflater, parent, false)
    lateinit var contract: Contract
    lateinit var addPicAdapter: AddPicAdapter
    /**
     * Stays null until the spinner reports a selection, and updatePayImgs checks it for that
     * reason.
     */
    var payMethod: ContractPayMethod? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contract = intent.getSerializableExtra("key_contract_num")
        // contract is assigned only when the extra is present, and later code reads it without a
        // check.
        contract?.let { this.contract = it as Contract }
        initView()
        initRecyclerView()
        // The result comes back through payMethodLiveData, which setObserver turns into spinner
        // entries.
        viewModule.contractPayMethod()
    }

    fun initView() {
        binding.btnUpdatePaysVoucher.setOnClickListener {
            updatePayImgs(addPicAdapter.getDataNoPlusFlag() as ArrayList<String>)
        }
        binding.llPayMethod.setOnClickListener {
            // Requests the methods again; the observer then builds a new adapter and listener for
            // the spinner.
            viewModule.contractPayMethod()
        }

    }

    fun initRecyclerView() {
        addPicAdapter = AddPicAdapter(this){ takePhoto()}
        addPicAdapter.set(3)
        val layoutManager = GridLayoutManager(this, 3)
        binding.rvPayImages.layoutManager = layoutManager
        binding.rvPayImages.adapter = addPicAdapter
    }

    fun takePhoto() {
        PhotoSelectorUtil.selectPhoto(this, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(selectList: MutableList<LocalMedia>) {
                if (selectList.isNotEmpty()) {
                    // Only the first selected item is used, and its cropped file is preferred when
                    // the picker cropped it.
                    val path = if (selectList[0].isCut) selectList[0].cutPath else selectList[0].path
                    // The callback value from the upload, not the local path, is what the grid
                    // stores and later submits.
                    viewModule.uploadImage(path) {
                        addPicAdapter.add(it)
                    }
                }
            }

            override fun onCancel() {
            }
        })
    }

    private fun updatePayImgs(pics: ArrayList<String>) {
        // A payment method is required only for contractType 0; other types may submit with null
        // method fields.
        if (contract.contractType == 0 && payMethod ==null) {
            showFail("请选择付款方式!")
            return
        }
        if (pics.size == 0) {
            showFail("请上传付款凭证!")
            return
        }
        // Maps the list to three slots, filling missing ones with empty strings and dropping any
        // beyond the third, e.g. [a, b] sends (a, b, "").
        viewModule.updatePay(contract.contractNum, if (pics.size > 0) pics[0] else "", if (pics.size > 1) pics[1] else "", if (pics.size > 2) pics[2] else "", payMethod?.payMethod, payMethod?.payeeName, payMethod?.payeeAccount)
    }

    var payMethodAdapter: ContractPayMethodAdapter? = null
    override fun setObserver() {
        viewModule.payMethodLiveData.observe(this) {
            initSpinners(it)
        }
        viewModule.updatePayImagesStatus.observe(this){ status->
            if (status == Status.SUCCESS) {
                // Posts an empty string on a channel named after this class, so observers of that
                // key can react before the screen finishes.
                LiveEventBus.get<String>(UploadPayImagesActivity::class.java.simpleName).post("")
                finish()
            }
        }
    }
    private fun initSpinners(compTypeList: ArrayList<ContractPayMethod>) {
        payMethodAdapter = ContractPayMethodAdapter(this, compTypeList)
        binding.tvPayMethod.adapter = payMethodAdapter
        binding.tvPayMethod.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // Indexes the same list the adapter was built from, so position i maps straight to
                // a method.
                payMethod = compTypeList[i]
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

    }

    override fun getVmClass(): Class<UploadPayImagesViewModel> = UploadPayImagesViewModel::class.java
    override fun initTitle() = "上传付款凭证"
}
