/*
 * Screen for adding or editing one address: contact name, phone, a province/city/area/town region,
 * a detail line and a default flag. onCreate reads intent extras into fields, fills the views in
 * edit mode, and builds the region dialog and keyword popup before any of them are used. The
 * region fields are written both by the existing address and by the dialog callback, and save()
 * reads them for validation and the request. Results come back through view model LiveData
 * observers, which close the screen after a save or delete.
 */
package com.garmerex.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.garmerex.commom.bean.Address
import com.garmerex.mine.databinding.ActivityAddressEditBinding
import com.garmerex.mine.view.SelectAddressDataDialog
import com.garmerex.mine.view.SuggestionKeywordPop
import com.garmerex.mine.viewmodel.AddressEditViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.listenter.SimpleTextWatcher
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.util.FilterUtil

/**收发地址详情**/
class AddressEditActivity: BaseTitleViewModelActivity<ActivityAddressEditBinding, AddressEditViewModel>(),
    View.OnClickListener {

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityAddressEditBinding {
        // Inflated without attaching, so the base activity decides where the content goes.
        return ActivityAddressEditBinding.inflate(inflater,parent,false)
    }

    override fun initTitle(): String {
        // The non-null assertion throws if the extra is absent; newInstance always supplies it
        // from a non-null title.
        return intent.getStringExtra("key_title")!!
    }

    //地址分类
    var addressCategory = 0
    //待修改的地址
    var address: Address? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to category 0 when no category extra was passed.
        addressCategory = intent.getIntExtra("key_category",0)
        // A null address means add mode, and a non-null one means edit mode; save() and the delete
        // button branch on this.
        address = intent.getSerializableExtra("key_address") as Address?
        initView()
        initDialog()
        initPop()
    }

    private fun initView() {
        binding.apply{
            // Only ASCII letters, digits, underscore, hyphen, CJK ideographs, punctuation and
            // spaces pass the filter; the message is handed to FilterUtil along with the pattern.
            edtName.filters = arrayOf(FilterUtil.getInputFilter(this@AddressEditActivity,"只支持中英文,数字,符号",
                "[A-Za-z0-9_\\-\\u4e00-\\u9fa5\\p{P}[ ]]+"))
            edtDetail.filters = arrayOf<InputFilter>(FilterUtil.getInputFilter(this@AddressEditActivity,"只支持中英文,数字,符号",
                "[A-Za-z0-9_\\-\\u4e00-\\u9fa5\\p{P}[ ]]+"))
            // The delete button stays hidden unless an existing address is loaded below, which is
            // also the only place it gets a click listener.
            btnDelete.visibility = View.GONE
            address?.let {
                // Seeding the region fields here lets an unchanged edit pass save()'s
                // province/city/area check.
                province = it.province
                city = it.city
                area = it.area
                town = it.town
                // The parts are joined with no separator, e.g. province "A", city "B", area "C",
                // town "D" shows "ABCD".
                tvPCAT.text = "$province$city$area$town"
                edtDetail.setText(it.detail)
                edtName.setText(it.contact)
                edtPhone.setText(it.phone)
                swDefault.isChecked = it.isDefault == 1
                binding.btnDelete.visibility = View.VISIBLE
                binding.btnDelete.setOnClickListener(this@AddressEditActivity)
            }

            // Any non-empty clipboard text is sent straight to the parser request when the screen
            // opens.
            var clipboardText = CommonUtil.fetchClipboardText(this@AddressEditActivity)
            if (!TextUtils.isEmpty(clipboardText)) {
                fromClipboard = true
                viewModule.setParserRequest(clipboardText)
            }

            btnClear.setOnClickListener(this@AddressEditActivity)
            btnParser.setOnClickListener(this@AddressEditActivity)
            btnSave.setOnClickListener(this@AddressEditActivity)
        }
    }


    //是否来源剪切板
    var fromClipboard = false

    lateinit var selectAddressDataDialog: SelectAddressDataDialog

    lateinit var suggestionKeywordPop: SuggestionKeywordPop

    //用户选择的省份
    var province: String? = ""
    //用户选择的市
    var city: String? = ""
    //用户选择的区
    var area: String? = ""
    //用户选择的镇
    var town: String? = ""

    /**
     * Gate that stops the detail watcher from requesting suggestions while the text is being
     * changed by code rather than by typing.
     */
    var canSearchPop = true

    private fun initPop() {
        suggestionKeywordPop =
            SuggestionKeywordPop(this@AddressEditActivity)
        suggestionKeywordPop.setCallBack {
            // Cleared before setText so the resulting afterTextChanged does not trigger another
            // suggestion search.
            canSearchPop = false
            it?.let {
                binding.edtDetail.setText(it.title.toString())
                // Moves the cursor to the end of the inserted suggestion.
                binding.edtDetail.setSelection(binding.edtDetail.text.length)
            }
            // Reopened after 100 ms, once the programmatic text change has been handled.
            binding.edtDetail.postDelayed({canSearchPop = true},100)
        }

        binding.edtDetail.addTextChangedListener(object: SimpleTextWatcher{
            override fun afterTextChanged(s: Editable?) {
                var keyword = s.toString().trim()
                // Blank or whitespace-only text never triggers a search.
                if (canSearchPop && !TextUtils.isEmpty(keyword)) {
                    viewModule.getSuggestionKeyword(region,keyword)
                }
            }
        })
        binding.imgDeleteKeyword.setOnClickListener {
            canSearchPop = false
            binding.edtDetail.setText("")
            binding.edtDetail.postDelayed({canSearchPop = true},100)
        }
    }

    //region表示搜索某一城市的关键字
    var region = ""

    private fun initDialog() {
        selectAddressDataDialog =
            SelectAddressDataDialog(this@AddressEditActivity) { p, c, a, t ->
                province = p
                city = c
                area = a
                town = t
                binding.tvPCAT.text = "$province$city$area$town"
            }
        binding.llPCAT.setOnClickListener {
            // Region data loads lazily: the first tap only fetches it, and the addressDataLiveData
            // observer shows the dialog when it arrives; later taps show the dialog directly.
            if (viewModule.addressDataLiveData.value == null){
                viewModule.getAddressData()
            } else {
                selectAddressDataDialog.show()
            }
        }
    }

    override fun setObserver() {
        // Any emission on status closes the screen, whatever its value.
        viewModule.status.observe(this, Observer {
            finish()
        })

        viewModule.deleteStatusLiveData.observe(this, Observer {
            // Posts the category on the bus channel named after the Address class so listeners can
            // refresh that category.
            LiveEventBus.get<Any>(Address::class.java.simpleName)
                .post(addressCategory)
            finish()
        })
        viewModule.addressDataLiveData.observe(this, Observer {
            selectAddressDataDialog.setData(it)
            // In edit mode the dialog is preset to the stored region before it is shown.
            address?.let {
                selectAddressDataDialog.setAddress(it.province,it.city,it.area,it.town)
            }
            selectAddressDataDialog.show()
        })
        viewModule.suggestionKeywordLiveData.observe(this, Observer{
            // A null or empty suggestion list hides the popup instead of showing an empty one.
            if (it != null && it.size>0){
                suggestionKeywordPop.show(binding.llEdtDetail,it)
            } else{
                suggestionKeywordPop.dismiss()
            }
        })
        viewModule.parserAddressLiveData.observe(this, Observer {
        })
    }

    /**
     * 编辑或添加保存
     */
    fun save(){
        // Checks run in order: name, phone present, phone format, province/city/area, then detail.
        // The first failure shows a message and stops; town is optional.
        var username = binding.edtName.text.trim().toString()
        if (TextUtils.isEmpty(username)) {
            // The field hint doubles as the error message.
            showFail(binding.edtName.hint.toString())
            return
        }
        var userMobile = binding.edtPhone.text.trim().toString()
        if (TextUtils.isEmpty(userMobile)) {
            showFail(binding.edtPhone.hint.toString())
            return
        }
        if (!CommonUtil.isMobile(userMobile)) {
            showFail("请输入正确的手机号码")
            return
        }
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)) {
            showFail("请选择省市区")
            return
        }
        var detail = binding.edtDetail.text.trim().toString()
        if (TextUtils.isEmpty(detail)) {
            showFail(binding.edtDetail.hint.toString())
            return
        }
        // Converted to 1/0 to match the isDefault == 1 check used when loading.
        var isDefault = if (binding.swDefault.isChecked) 1 else 0

        // Add mode sends only the form values; edit mode also carries the stored id, type and
        // member id so the existing record is updated.
        if (address == null) {
            viewModule.addressAdd(addressCategory,isDefault,contact = username,phone = userMobile,province = province,
                city = city,area = area , town = town, detail = detail, zipCode = "000000")
        } else {
            viewModule.addressUpdate(addressId = address!!.addressId,addressType = address!!.addressType, memberId = address!!.memberId, addressCategory = addressCategory,
                    isDefault = isDefault, contact = username, phone = userMobile,
                    province = province, city = city, area = area, town = town, detail = detail,
                    zipCode = "000000")
        }
    }

    override fun onClick(v: View?) {
        // Matches the clicked view against each binding view.
        when(v){
            binding.btnClear -> {
                binding.edtParser.setText("")
            }

            binding.btnParser -> {
                var parserStr = binding.edtParser.text.toString().trim()
                if (!TextUtils.isEmpty(parserStr)){
                    viewModule.setParserRequest(parserStr)
                }
            }

            binding.btnDelete -> {
                address?.let {
                    // Deletes by the loaded address id; nothing happens in add mode.
                    viewModule.deleteAddress(it.addressId)
                }

            }

            binding.btnSave -> {
                save()
            }
        }
    }

    override fun getVmClass(): Class<AddressEditViewModel> {
        return AddressEditViewModel::class.java
    }


    companion object{
        /**
         * Passing a null address opens the screen in add mode; the address travels as a
         * serializable extra and is read back in onCreate.
         */
        fun newInstance(context: Context,title: String,addressCategory: Int,address: Address?){
            var intent = Intent(context,AddressEditActivity::class.java)
            intent.putExtra("key_title",title)
            intent.putExtra("key_category",addressCategory)
            intent.putExtra("key_address",address)
            context.startActivity(intent)
        }
    }
}
