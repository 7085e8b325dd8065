/*
 * Lets a user bind a bank card, or view the card already bound, on the screen reached at
 * "/mine/bankcard". On create it wraps the content in a LoadSir load service, wires click and text
 * listeners, builds the address dialog and asks the view model for the bound card. The view
 * model's LiveData then decides which layout shows: the empty-card prompt, an editable form, or
 * the read-only account with its contract status. Text watchers copy trimmed input into observable
 * properties, and each change re-evaluates the bind button. Requesting a code validates the form
 * first, binding sends the fields with the code and the view model's identity key, and a SUCCESS
 * status closes the screen.
 */
package com.garmerex.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garmerex.mine.R
import com.garmerex.mine.databinding.ActivityBindBankCardBinding
import com.garmerex.mine.view.BankDialog
import com.garmerex.mine.view.SelectAddressDataDialog
import com.garmerex.mine.viewmodel.BindBankCardViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.ErrorCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lorvinix.library.base.BaseTitleViewModelActivity
import com.lorvinix.library.listenter.SimpleTextWatcher
import com.lorvinix.library.net.Status
import com.lorvinix.library.util.CommonKey
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.util.TimerUtil
import com.lorvinix.library.util.UserUtil
import com.lorvinix.library.util.bus.RefreshTrueName
import com.lorvinix.library.view.ConfirmDialog
import kotlin.properties.Delegates

@Route(path = "/mine/bankcard")
class BindBankCardActivity :
    BaseTitleViewModelActivity<ActivityBindBankCardBinding, BindBankCardViewModel>(),
    View.OnClickListener {

    /**
     * Assigned in initLoadSir before the first request, so the status and account observers always
     * have a target to switch to error or success.
     */
    lateinit var loadService: LoadService<Any>

    /**
     * Filled either by the address dialog callback or from a returned account record; these are
     * plain vars, so assigning them does not by itself re-run setButtonEnable.
     */
    var province: String? = ""
    var city: String? = ""
    var area: String? = ""
    lateinit var selectAddressDataDialog: SelectAddressDataDialog
    /**
     * Every assignment to this and the next four delegated fields calls setButtonEnable, so the
     * button follows typing without separate checks.
     */
    var accountClass: String by Delegates.observable("") { _, _, _ ->
        setButtonEnable()
    }
    var accountNumber by Delegates.observable("") { _, _, _ ->
        setButtonEnable()
    }
    var detail by Delegates.observable("") { _, _, _ ->
        setButtonEnable()
    }
    var phone by Delegates.observable("") { _, _, _ ->
        setButtonEnable()
    }
    var code by Delegates.observable("") { _, _, _ ->
        setButtonEnable()
    }

    override fun initTitle(): String {
        return getString(R.string.bind_bank_card)
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityBindBankCardBinding {
        return ActivityBindBankCardBinding.inflate(inflater, parent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setButtonEnable runs once after setup, and since every field starts as an empty string
        // the bind button begins disabled.
        super.onCreate(savedInstanceState)
        initLoadSir()
        initView()
        initDialog()
        setButtonEnable()
        viewModule.getMyBindBank()
    }

    fun initLoadSir() {
        // The retry callback repeats the same getMyBindBank request that onCreate makes.
        loadService = LoadSir.getDefault().register(binding.nslContent) {
            viewModule.getMyBindBank()
        }
    }

    fun initView() {
        binding.llEmptyBankCard.setOnClickListener(this)
        binding.tvGetVerifyCode.setOnClickListener(this)
        binding.tvAccountClass.setOnClickListener(this)
        binding.btnBind.setOnClickListener(this)
        // tvAccountClass is filled by the bank dialog rather than typed, and this watcher also
        // fires on that programmatic setText.
        binding.tvAccountClass.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                accountClass = s?.toString()!!.trim()
            }
        })

        binding.etAccountNumber.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                accountNumber = s?.toString()!!.trim()
            }

        })

        binding.etBankDetailName.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                detail = s?.toString()!!.trim()
            }

        })

        binding.edtPhone.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                phone = s?.toString()!!.trim()
            }
        })

        binding.etVerifyCode.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                code = s?.toString()!!.trim()
            }

        })
    }

    private fun initDialog() {
        // The stored province, city and area leave out the detailed address, which only appears in
        // the label text.
        selectAddressDataDialog = SelectAddressDataDialog(this) { province, city, area, address ->
            this.province = province
            this.city = city
            this.area = area
            binding.tvPCAT.text = "$province$city$area$address"
        }
        selectAddressDataDialog.setTip("选择网点所在地")
        binding.llPCAT.setOnClickListener {
            // The first tap only fetches address data, and the addressDataLiveData observer then
            // fills and shows the dialog; later taps reuse the cached value.
            if (viewModule.addressDataLiveData.value == null) {
                viewModule.getAddressData()
            } else {
                selectAddressDataDialog.show()
            }
        }
    }

    override fun setObserver() {
        // Any SUCCESS status finishes the activity, and ERROR replaces the content with the
        // LoadSir error page.
        viewModule.status.observe(this) { status: Status ->
            if (status == Status.SUCCESS) {
                finish()
            } else if (status == Status.ERROR) {
                loadService.showCallback(ErrorCallback::class.java)
            }
        }
        // The countdown on the code button starts only after the view model reports that the SMS
        // was sent.
        viewModule.sendSmsStatus.observe(this) { status: Status ->
            if (status == Status.SUCCESS) {
                timerUtil.startCountDown()
            }
        }


        viewModule.memberRealInfoLiveData.observe(this) {
        }
        viewModule.bankListLiveData.observe(this) {
            showBank(it)
        }
        viewModule.addressDataLiveData.observe(this) {
            selectAddressDataDialog.setData(it)
            selectAddressDataDialog.show()
        }
        // No bound card: the empty prompt appears and verified identity details are prefilled.
        viewModule.emptyBankCardStatus.observe(this) {
            loadService.showSuccess()
            binding.llEmptyBankCard.visibility = View.VISIBLE
            showTrueName()
        }
        // acountStatus 1 shows the read-only account panel and fetches contract status; any other
        // value refills the editable form with the stored record.
        viewModule.bankAccountLiveData.observe(this) {

            loadService.showSuccess()
            setToolbarTitle(getString(R.string.my_bank_card))
            binding.llEmptyBankCard.visibility = View.GONE
            if (it.acountStatus == 1) {
                viewModule.getMemberContractStatus()
                binding.llBindBankCard.visibility = View.GONE
                binding.clBankAccount.visibility = View.VISIBLE
                binding.tvAccountClass1.text = it.acountClass
                binding.tvAccountNumber1.text = it.acountNumber
                binding.tvName.text = it.name
            } else {
                showTrueName()
                binding.llBindBankCard.visibility = View.VISIBLE
                binding.clBankAccount.visibility = View.GONE
                binding.tvAccountClass.text = it.acountClass
                binding.etAccountNumber.setText(it.acountNumber)
                binding.etBankDetailName.setText(it.detail)
                province = it.province
                city = it.city
                area = it.area
                binding.tvPCAT.text = "$province$city$area"
                binding.edtPhone.setText(it.phone)
                // For 0 and 2 the bind button stays visible; status 2 shows failReason or an empty
                // string, and a value outside the listed cases leaves both button and text
                // unchanged.
                when (it.acountStatus) {
                    0 -> {
                        binding.btnBind.visibility = View.VISIBLE
                        binding.tvAcountStatus.text = "银行卡资料正在审核中"
                    }
                    1 -> {
                        binding.btnBind.visibility = View.GONE
                        binding.tvAcountStatus.text = "银行卡资料审核成功，需要修改请联系官服"
                    }
                    2 -> {
                        binding.btnBind.visibility = View.VISIBLE
                        binding.tvAcountStatus.text = it.failReason ?: ""
                    }
                }
            }
        }
        // true gives the dark-on-white signed style, false the white-on-red style; the click
        // listener is attached only once a status is known.
        viewModule.memberContractStatusLiveData.observe(this) {
            binding.llContractStatus.visibility = View.VISIBLE
            if (it) {
                binding.tvContractStatus.text = "已签署"
                binding.tvContractStatus.setTextColor(Color.BLACK)
                binding.tvContractStatus.setBackgroundResource(R.drawable.shape_ffffff_5_stroke_4a4a4a_1)
            } else {
                binding.tvContractStatus.text = "去签署"
                binding.tvContractStatus.setTextColor(Color.WHITE)
                binding.tvContractStatus.setBackgroundResource(R.drawable.shape_ff5c60_5)
            }
            binding.tvContractStatus.setOnClickListener(this)

        }
        // Refreshes the name and ID fields when another screen posts the refresh_true_name event.
        LiveEventBus.get("refresh_true_name", RefreshTrueName::class.java)
            .observe(this) {
                showTrueName()
            }
        // Listens on the channel keyed by AccountSignActivity's simple class name, and any String
        // posted there re-queries the contract status.
        LiveEventBus.get(AccountSignActivity::class.java.simpleName, String::class.java)
            .observe(this) {
                viewModule.getMemberContractStatus()
            }
    }

    private fun showBank(bank: ArrayList<String>) {
        // A new dialog is built on each call; the chosen bank is written to tvAccountClass, and
        // its watcher then updates accountClass.
        val bankDialog = BankDialog(this) { bank1 ->
            binding.tvAccountClass.setText(bank1)
        }
        bankDialog.set(bank)
        bankDialog.show()
    }

    private fun showTrueName() {
        // When identity is not verified, the name, ID and cardholder views keep their current
        // text.
        if (UserUtil.isTrueNameVerified()) {
            binding.tvTrueName.text = UserUtil.getUser().trueName
            binding.tvIdCard.text = UserUtil.getUser().idCard
            binding.tvCardholder.text = UserUtil.getUser().trueName
        }
    }

    override fun onClick(v: View?) {
        // Rapid repeated taps are dropped before any branch runs.
        if (CommonUtil.isQuickClick()) {
            return
        }
        if (v == binding.tvGetVerifyCode) {
            getSms()
        } else if (v == binding.tvAccountClass) {
            // A null or empty cached list triggers a fetch, and the bankListLiveData observer then
            // shows the dialog.
            if (viewModule.bankListLiveData.value.isNullOrEmpty()) {
                viewModule.supportBankList()
            } else {
                viewModule.bankListLiveData.value?.let { showBank(it) }
            }
        } else if (v == binding.btnBind) {
            // Only the phone format is rechecked here; the other fields rely on the button being
            // enabled only when all are filled.
            if (!CommonUtil.isMobile(phone)) {
                showFail("请输入正确的手机号码")
                return
            }
            viewModule.saveAccount(
                accountClass,
                accountNumber,
                detail,
                UserUtil.getUser().trueName,
                phone,
                province!!,
                city!!,
                area!!,
                code,
                viewModule.personalIdentity4Key,
            )
        } else if (v == binding.llEmptyBankCard) {
            // Unverified users get a confirm dialog leading to BindIdentityCardActivity, and the
            // form stays hidden.
            if (!UserUtil.isTrueNameVerified()) {
                ConfirmDialog(this)
                    .run {
                        setTip("您还没有实名认证，请先完成实名认证再绑定银行卡")
                        setSure {
                            startActivity(Intent(this@BindBankCardActivity, BindIdentityCardActivity::class.java))
                        }
                        show()
                    }
                return
            }
            binding.llEmptyBankCard.visibility = View.GONE
            binding.llBindBankCard.visibility = View.VISIBLE


        } else if (v == binding.tvContractStatus) {
            // Passes the current signed flag, so nothing opens until a status has loaded.
            viewModule.memberContractStatusLiveData.value?.let { AccountSignActivity.newInstance(this, it) }
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and stops; with a bank
     * chosen but no card number, the second check stops it. The code itself is not required here,
     * since this step requests it.
     */
    fun getSms() {
        if (TextUtils.isEmpty(accountClass)) {
            showFail("请选择银行")
            return
        }
        if (TextUtils.isEmpty(accountNumber)) {
            showFail("请输入银行卡号")
            return
        }
        if (TextUtils.isEmpty(detail)) {
            showFail("请输入支行名称")
            return
        }
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)) {
            showFail("请选择所属网点")
            return
        }
        if (TextUtils.isEmpty(phone)) {
            showFail("请输入持卡人电话")
            return
        }
        if (!CommonUtil.isMobile(phone)) {
            showFail("请输入正确的手机号码")
            return
        }
        viewModule.sendBankVerifyCode(
            accountClass,
            accountNumber,
            detail,
            UserUtil.getUser().trueName,
            phone,
            province!!,
            city!!,
            area!!
        )
    }

    /**
     * Lazy so that binding exists at creation time; it registers itself as a lifecycle observer on
     * its first use, in the sendSmsStatus observer.
     */
    private val timerUtil: TimerUtil by lazy {
        TimerUtil(this, binding.tvGetVerifyCode, CommonKey.CODE_BANK).apply {
            lifecycle.addObserver(this)
        }
    }

    /**
     * Enabled only when all eight values are non-empty; TextUtils.isEmpty treats null as empty, so
     * a null province also disables the button.
     */
    fun setButtonEnable() {
        binding.btnBind.isEnabled =
            !(TextUtils.isEmpty(accountClass) || TextUtils.isEmpty(accountNumber) || TextUtils.isEmpty(
                detail
            ) || TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area) || TextUtils.isEmpty(
                phone
            ) || TextUtils.isEmpty(code))
    }

    /**
     * Tells the base class which view model type to create for viewModule.
     */
    override fun getVmClass(): Class<BindBankCardViewModel> = BindBankCardViewModel::class.java
}
