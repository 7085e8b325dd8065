/*
 * Shows the user's sample-goods shipping address, or a form to add one, and checks and submits
 * that form through AddressSampleGoodsViewModel. onCreate sets up the input filters, the LoadSir
 * wrapper, the region picker dialog and the keyword suggestion popup, then asks the view model for
 * the saved address. setObserver maps view model LiveData onto the screen: the status picks the
 * loaded address, the add form or an error page, and suggestion and region data drive the popup
 * and the dialog.
 */
package com.garmerex.mine.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garmerex.mine.bean.SuggestionKeyword
import com.garmerex.mine.databinding.ActivityAddressSampleGoodsBinding
import com.garmerex.mine.view.SelectAddressDataDialog
import com.garmerex.mine.view.SuggestionKeywordPop
import com.garmerex.mine.viewmodel.AddressSampleGoodsViewModel
import com.kingja.loadsir.callback.ErrorCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.listenter.SimpleTextWatcher
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.util.FilterUtil

class AddressSampleGoodsActivity : BaseTitleViewModelActivity<ActivityAddressSampleGoodsBinding, AddressSampleGoodsViewModel>(),
    View.OnClickListener {

    var fromClipboard=false

    /**
     * Assigned in initLoadSir and used by the status and address observers, so it has to exist
     * before they fire.
     */
    lateinit var loadService: LoadService<Any>

    lateinit var selectAddressDataDialog: SelectAddressDataDialog

    /**
     * Filled by the region dialog callback; save requires province, city and area to be non-empty,
     * while town may stay empty.
     */
    var province: String? = ""

    var city: String? = ""

    var area: String? = ""

    var town: String? = ""

    lateinit var suggestionKeywordPop: SuggestionKeywordPop

    /**
     * Guard for the detail-field watcher: it is false while the code itself rewrites edtDetail, so
     * that text does not start another suggestion lookup.
     */
    var canSearchPop = true

    var region=""

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityAddressSampleGoodsBinding = ActivityAddressSampleGoodsBinding.inflate(inflater,parent,false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initLoadSir()
        initDialog()
        initPop()

        getViewModule().sampleGoodsAddressGet()
    }

    private fun initView(){
        binding.edtName.filters = arrayOf(
            FilterUtil.getInputFilter(
                this,
                "只支持中英文,数字,符号",
                "[A-Za-z0-9_\\-\\u4e00-\\u9fa5\\p{P}[ ]]+")
        )
        binding.edtDetail.filters = arrayOf(
            FilterUtil.getInputFilter(
                this,
                "只支持中英文,数字,符号",
                "[A-Za-z0-9_\\-\\u4e00-\\u9fa5\\p{P}[ ]]+")
        )

        // A non-empty clipboard is sent as a parse request at once, without the user pressing
        // btnParser.
        val str=CommonUtil.fetchClipboardText(this)
        if(!TextUtils.isEmpty(str)){
            fromClipboard=true
            viewModule.setParserRequest(str)
        }

        binding.btnClear.setOnClickListener(this)
        binding.btnParser.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
    }

    fun initLoadSir(){
        // Retry on the error page repeats the address request made in onCreate.
        loadService = LoadSir.getDefault().register(binding.nsContent) { _ ->
            //点击重试时触发的操作
            viewModule.sampleGoodsAddressGet()
        }
    }

    private fun initPop(){
        suggestionKeywordPop=SuggestionKeywordPop(this)
        suggestionKeywordPop.setCallBack(object :SuggestionKeywordPop.CallBack{
            override fun back(result: SuggestionKeyword?) {
                // setText fires afterTextChanged synchronously, so the flag is dropped first and
                // restored 100 ms later, after that callback has already seen false; a null result
                // resets the flag the same way.
                canSearchPop=false
                if(result!=null){
                    binding.edtDetail.setText(result.title.toString())
                    binding.edtDetail.setSelection(binding.edtDetail.text.length)
                }
                binding.edtDetail.postDelayed({
                    canSearchPop=true
                },100)
            }
        })

        binding.edtDetail.addTextChangedListener(object :SimpleTextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val str=s.toString().trim()
                // Whitespace-only text is skipped, for example "  " trims to empty.
                if(canSearchPop&&!TextUtils.isEmpty(str)){
                    viewModule.getSuggestionKeyword(region, str)
                }
            }
        })

        binding.imgDeleteKeyword.setOnClickListener {
            canSearchPop=false
            binding.edtDetail.setText("")
            binding.edtDetail.postDelayed({
                canSearchPop=true
            },100)
        }
    }

    private fun initDialog(){
        // The four parts are shown joined without separators, so A, B, C, D shows as ABCD.
        selectAddressDataDialog= SelectAddressDataDialog(this){ p, c, a, t->
            province=p
            city=c
            area=a
            town=t
            binding.tvPCAT.text="$province$city$area$town"
        }
        binding.llPCAT.setOnClickListener {
            // Region data loads lazily: the first click only requests it, and the
            // addressDataLiveData observer opens the dialog when the data arrives; later clicks
            // reuse the stored value.
            if(viewModule.addressDataLiveData.value==null){
                viewModule.getAddressData()
            }else{
                selectAddressDataDialog.show()
            }
        }
    }

    override fun setObserver() {
        // FAIL still shows content, but it swaps in the add-address form; any status other than
        // SUCCESS or FAIL shows the error page.
        viewModule.status.observe(this){
            if(it==Status.SUCCESS){
                loadService.showSuccess()
            }else if(it==Status.FAIL){
                loadService.showSuccess()
                binding.llSampleGoodsAddress.visibility=View.GONE
                binding.llSampleGoodsAddressAdd.visibility=View.VISIBLE
            }else {
                loadService.showCallback(ErrorCallback::class.java)
            }
        }
        viewModule.addressDataLiveData.observe(this){
            selectAddressDataDialog.setData(it)
            selectAddressDataDialog.show()
        }
        viewModule.suggestionKeywordLiveData.observe(this){
            if(it!=null&&it.size>0){
                suggestionKeywordPop?.show(binding.llEdtDetail,it)
            }else{
                suggestionKeywordPop?.dismiss()
            }
        }
        viewModule.parserAddressLiveData.observe(this){

        }
        viewModule.sampleGoodsAddressLiveData.observe(this){
            loadService.showSuccess()
            binding.llSampleGoodsAddress.visibility=View.VISIBLE
            binding.llSampleGoodsAddressAdd.visibility=View.GONE
            binding.tvPhone.setText(it.phone)
            binding.tvName.text=it.contact
            binding.tvAddressDetail.text=it.detail
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure: name, phone present,
     * phone format, province/city/area, then detail. An empty field reports its own hint text as
     * the message.
     */
    fun save(){
        val name=binding.edtName.text.trim().toString()
        if(TextUtils.isEmpty(name)){
            showFail(binding.edtName.hint.toString())
            return
        }
        val phone=binding.edtPhone.text.trim().toString()
        if(TextUtils.isEmpty(phone)){
            showFail(binding.edtPhone.hint.toString())
            return
        }
        if(!CommonUtil.isMobile(phone)){
            showFail("请输入正确的手机号码")
            return
        }
        if(TextUtils.isEmpty(province)||TextUtils.isEmpty(city)||TextUtils.isEmpty(area)){
            showFail("请选择省市区")
            return
        }
        val detail=binding.edtDetail.text.trim().toString()
        if(TextUtils.isEmpty(detail)){
            showFail(binding.edtDetail.hint.toString())
            return
        }
        viewModule.addressAdd(
            0,
            name,
            phone,
            province,
            city,
            area,
            town,
            detail,
            "000000"
        )
    }

    /**
     * btnParser sends the trimmed parser text, and blank input is ignored.
     */
    override fun onClick(v: View?) {
        if(v==binding.btnClear){
            binding.edtParser.setText("")
        }else if(v == binding.btnParser){
            val str=binding.edtParser.text.toString().trim()
            if(!TextUtils.isEmpty(str)){
                viewModule.setParserRequest(str)
            }
        }else if(v == binding.btnSave){
            save()
        }
    }

    override fun getVmClass(): Class<AddressSampleGoodsViewModel> = AddressSampleGoodsViewModel::class.java

    override fun initTitle(): String = "领取样品"
}
