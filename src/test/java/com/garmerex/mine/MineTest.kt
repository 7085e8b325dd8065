/*
 * Tests login by password and by SMS code, password reset and change, logout, privacy consent, the
 * Me dashboard, profile edits, the address book, and real-name, bank card, contract and licence
 * binding. It also covers the privacy, notice and about pages. The private helpers take the intent
 * that a tap queued and build its activity, read the last toast, and lay out list rows to tap
 * them. Other helpers wait out the quick-click guard, pick a region and hand a photo to the picker
 * listener. Results are checked through UserUtil, MMKV, Backend and blocking MineService calls as
 * well as on screen.
 */
package com.garmerex.mine

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garmerex.commom.bean.AddressDefault
import com.garmerex.mine.api.MineService
import com.garmerex.mine.ui.*
import com.garmerex.mine.view.BankDialog
import com.garmerex.mine.view.GenderDialog
import com.garmerex.mine.view.SelectAddressDataDialog
import com.garmerex.mine.view.SendSignCodeDialog
import com.garmerex.mine.view.UserPrivacyPolicyDialog
import com.garmerex.mine.view.UserPrivacyPolicyDisagreeDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.bean.User
import com.lorvinix.library.net.ClientFactory
import com.lorvinix.library.ui.WebViewActivity
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.Md5
import com.lorvinix.library.util.UserUtil
import com.lorvinix.library.view.ConfirmDialog
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.pritera.haigou.TestServer
import com.pritera.haigou.TestServer.await
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.Backend
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MineTest {
    /**
     * The application gives shadowOf access to started intents, granted permissions and installed
     * packages.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** Runs the screen that the last startActivity named, as Android would. */
    private fun <T : Activity> started(cls: Class<T>): T {
        // nextStartedActivity removes the intent from the queue, so each launch is taken once. If
        // nothing was started, the intent is null and the call fails.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        // setup takes the activity through create, start and resume, so its views and first loads
        // exist on return.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The text of the last toast, custom (ToastUtil.showCustomerView) or plain. */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.lorvinix.library.R.id.tvTip)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()?.toString()

    /** The laid-out row of a list, to tap it or a view in it. */
    private fun row(list: RecyclerView, position: Int): View {
        // Idling first lets posted adapter updates reach the list.
        shadowOf(Looper.getMainLooper()).idle()
        // Measuring with 0 specs is unspecified, and the 1080 by 4000 layout creates view holders.
        // A row laid out beyond that area has no holder, and the !! then fails.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Fails if the row has no view with that id.
     */
    private fun tap(list: RecyclerView, position: Int, id: Int) = row(list, position).findViewById<View>(id)!!.performClick()

    /** Lets the quick-click guard (500 ms) pass. */
    private fun pause() = Thread.sleep(550)

    /** Picks the first province, city, area and town in the region dialog and confirms. */
    private fun pickRegion(opener: View) {
        opener.performClick()
        // The dialog loads its regions first, so the taps wait until it is showing.
        await { ShadowDialog.getLatestDialog() is SelectAddressDataDialog && ShadowDialog.getLatestDialog().isShowing }
        val d = ShadowDialog.getLatestDialog() as SelectAddressDataDialog
        // Each level's list fills after the pick on the level before, and row idles first so the
        // new rows are laid out.
        for (list in listOf(d.binding.rvSelectAddressProvince, d.binding.rvSelectAddressCity, d.binding.rvSelectAddressArea, d.binding.rvSelectAddressTown)) {
            row(list, 0).performClick()
        }
        d.binding.tvSure.performClick()
    }

    /** Taps the view and hands a picked photo to the PictureSelector listener, as the picker does (it ignores taps within 800 ms). */
    private fun pickPhoto(view: View) {
        // 850 ms is past the picker's 800 ms guard.
        Thread.sleep(850)
        view.performClick()
        // The file holds three bytes, which the profile test reads back from the uploaded avatar.
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The listener is set when the tap opens the picker, and calling it delivers the photo as
        // the picker's result.
        PictureSelectionConfig.listener.onResult(arrayListOf(LocalMedia().apply { path = photo.path }))
    }

    /**
     * This is a plain Activity used only as the context for getInstance launches, built on first
     * use.
     */
    private val opener by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    private fun canLogIn(phone: String, password: String) =
        MineService.apiLogin.passwordLogin(phone, Md5.encode(password), 3, 0, "", "").blockingFirst().errorCode == 0

    @Test
    fun passwordLoginNeedsTheAgreementAndTheRightPassword() {
        // start runs the server without logging anyone in.
        TestServer.start()
        ARouterUtil.navigateToLogin()
        val login = started(LoginActivity::class.java)
        login.binding.edtPhone.setText(TestServer.PHONE)
        login.binding.etPassword.setText("654321")
        login.binding.imgLogin.performClick()
        // Login is refused until the agreement box is checked.
        assertEquals(login.getString(R.string.please_read_and_agree_agreement_text), toast())
        login.binding.cbAgreement.isChecked = true
        // Every repeat tap on the login button waits out the quick-click guard.
        pause()
        login.binding.imgLogin.performClick()
        // A wrong password leaves the user logged out.
        await { toast() == "密码错误" }
        assertFalse(UserUtil.isLogin())
        login.binding.etPassword.setText(TestServer.PASSWORD)
        pause()
        login.binding.imgLogin.performClick()
        await { login.isFinishing }
        assertTrue(UserUtil.isLogin())
        assertEquals("张明", UserUtil.getUser().nickName)
        // The phone is saved under last_user_phone, and it later prefills the login screen after
        // logout.
        assertEquals(TestServer.PHONE, MMKV.defaultMMKV().getString("last_user_phone", ""))
    }

    @Test
    fun smsCodeLoginUsesTheCodeTheServerSentAndCountsDown() {
        TestServer.start()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Switches the screen to code login.
        login.binding.tvLoginByVerify.performClick()
        login.binding.edtPhone.setText("13800000002")
        pause()
        login.binding.tvGetVerifyCode.performClick()
        // Once a code is sent, the button is disabled and shows a seconds countdown.
        await { !login.binding.tvGetVerifyCode.isEnabled }
        assertTrue(login.binding.tvGetVerifyCode.text.toString().matches(Regex("\\d+s后重新获取")))
        // lastSmsCode reads the code the server sent to that phone.
        login.binding.etVerifyCode.setText(Backend.lastSmsCode("13800000002"))
        login.binding.cbAgreement.isChecked = true
        pause()
        login.binding.imgLogin.performClick()
        await { login.isFinishing }
        assertEquals("王芳", UserUtil.getUser().nickName)
        assertTrue(UserUtil.isLogin())
    }

    @Test
    fun resetAndChangePasswordCheckTheCodeAndReplaceThePassword() {
        TestServer.start()
        val phone = "13800000002"
        // The reset mode starts from the phone step with nobody logged in.
        ResetPasswordActivity.getInstance(opener, ResetPasswordActivity.reset)
        val reset = started(ResetPasswordActivity::class.java)
        reset.binding.edtPhone.setText(phone)
        pause()
        reset.binding.btnNextStep.performClick()
        // An accepted phone moves the screen to step 2.
        await { reset.binding.llResetPasswordStep2.visibility == View.VISIBLE }
        pause()
        reset.binding.tvGetVerifyCode.performClick()
        await { Backend.lastSmsCode(phone) != null }
        reset.binding.etVerifyCode.setText("000000")
        // A code other than the one sent is refused with a code-error toast.
        reset.binding.btnCommit.performClick()
        await { toast() == "验证码错误" }
        reset.binding.etVerifyCode.setText(Backend.lastSmsCode(phone))
        reset.binding.btnCommit.performClick()
        await { reset.binding.llResetPasswordStep3.visibility == View.VISIBLE }
        reset.binding.etNewPassword.setText("abc12345")
        reset.binding.etNewPassword2.setText("abc12345")
        reset.binding.btnReset.performClick()
        await { reset.isFinishing }
        // After the reset the old password no longer logs in, and the new one does.
        assertFalse(canLogIn(phone, TestServer.PASSWORD))
        assertTrue(canLogIn(phone, "abc12345"))

        // change: the stored member's phone gets a code at once
        UserUtil.saveUser(User().apply { this.phone = phone })
        // In modify mode the code goes to the stored phone as soon as the screen opens, so the
        // code tip appears.
        ResetPasswordActivity.getInstance(opener, ResetPasswordActivity.modify)
        val change = started(ResetPasswordActivity::class.java)
        await { change.binding.tvVerifyTip.text == change.getString(R.string.reset_password_tip_2) }
        change.binding.etVerifyCode.setText(Backend.lastSmsCode(phone))
        change.binding.btnCommit.performClick()
        await { change.binding.llResetPasswordStep3.visibility == View.VISIBLE }
        change.binding.etNewPassword.setText("xyz98765")
        change.binding.etNewPassword2.setText("xyz98765")
        change.binding.btnReset.performClick()
        await { change.isFinishing }
        // The change replaces the reset password in turn.
        assertFalse(canLogIn(phone, "abc12345"))
        assertTrue(canLogIn(phone, "xyz98765"))
    }

    @Test
    fun logoutClearsTokenAndUserAndOpensLogin() {
        TestServer.login()
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.binding.btnLogout.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).btnSure.performClick()
        assertFalse(UserUtil.isLogin())
        // Logout empties the token kept under TOKEN_B and clears the stored user.
        assertEquals("", MMKV.defaultMMKV().getString(ClientFactory.TOKEN_B, ""))
        assertEquals(null, UserUtil.getUser().phone)
        val login = started(LoginActivity::class.java)
        // The login screen is prefilled from last_user_phone.
        assertEquals(TestServer.PHONE, login.binding.edtPhone.text.toString())
        assertTrue(setting.isFinishing)
    }

    @Test
    fun privacyConsentIsStoredAndPostedAfterTheSecondAsk() {
        // Consent needs no login, only a host activity for the dialogs.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var agreed: Int? = null
        LiveEventBus.get("KEY_USER_AGREE", Int::class.java).observeForever { agreed = it }
        // Declining shows a second dialog and stores nothing.
        UserPrivacyPolicyDialog(host).apply { show(); binding.tvDisagree.performClick() }
        val again = ShadowDialog.getLatestDialog() as UserPrivacyPolicyDisagreeDialog
        assertTrue(again.isShowing)
        assertFalse(MMKV.defaultMMKV().getBoolean("KEY_USER_AGREE", false))
        again.binding.btnAgree.performClick()
        // Idling delivers the consent post to the observer.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(MMKV.defaultMMKV().getBoolean("KEY_USER_AGREE", false))
        // Agreeing posts 0 on KEY_USER_AGREE.
        assertEquals(0, agreed)
        assertFalse(again.isShowing)
    }

    @Test
    fun meDashboardShowsTheRefreshedMemberAndEachLabelOpensItsScreen() {
        TestServer.login()
        UserUtil.saveUser(User()) // only member/refresh can fill the header now
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val mine = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        // The header reads "HI " followed by the nickname from the refresh.
        await { mine.binding.tvNickName.text == "HI 张明" }
        val user = UserUtil.getUser()
        // The level name is shown with a trailing space.
        assertEquals("${user.levelName} ", mine.binding.tvLevelName.text.toString())
        assertEquals("今天是嗨购陪伴你的第${user.registerDays}天", mine.binding.tvRegisterDays.text.toString())
        assertEquals(user.creditScaleText, mine.binding.tvCreditScaleText.text.toString())
        assertTrue(user.levelName.isNotEmpty())

        // Maps labels to their screens; the wholesaler and retailer labels both open
        // ChildUsersActivity.
        val screens = mapOf("我的批发商" to ChildUsersActivity::class.java, "客服服务" to CustomerServiceActivity::class.java,
            "我的优惠券" to AccountCouponsActivity::class.java, "我的地址" to AddressActivity::class.java,
            "实名认证" to BindIdentityCardActivity::class.java, "授权证书" to AccountAuthcredActivity::class.java,
            "我的零售商" to ChildUsersActivity::class.java, "协议规则" to AboutActivity::class.java,
            "投诉反馈" to UserFeedbackComplainActivity::class.java)
        for (list in listOf(mine.binding.rvServiceCommon, mine.binding.rvServiceOther)) {
            for ((i, item) in (list.adapter as com.garmerex.mine.adapter.MyServiceAdapter).data.withIndex()) {
                row(list, i).performClick()
                // A label missing from the map skips the started check through continue.
                started(screens[item.text] ?: continue)
            }
        }
        for ((view, screen) in listOf(mine.binding.tvSetting to SettingActivity::class.java, mine.binding.imgLookCredit to CreditActivity::class.java,
            mine.binding.imgInvite to InvitePartnerActivity::class.java)) {
            // The pause lets each tap pass the quick-click guard.
            pause()
            view.performClick()
            started(screen)
        }
    }

    @Test
    fun profileEditsReachTheServerAndTheNextRefresh() {
        TestServer.login()
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        pickPhoto(setting.binding.circleImg)
        // Any toast marks that the avatar pick has been handled.
        await { toast() != null }

        setting.binding.llNickName.performClick()
        // Each edit screen saves, finishes, and the setting screen then shows the new value.
        started(EditNickNameActivity::class.java).apply { binding.edtNickName.setText("张小明"); binding.btnSave.performClick(); await { isFinishing } }
        await { setting.binding.tvNickName.text == "张小明" }
        setting.binding.llGender.performClick()
        started(EditGenderActivity::class.java).apply { binding.rbFemale.isChecked = true; binding.btnSave.performClick(); await { isFinishing } }
        await { setting.binding.tvGender.text == "女" }
        setting.binding.llWechat.performClick()
        started(EditWechatActivity::class.java).apply { binding.edtWechat.setText("zxm_2024"); binding.btnSave.performClick(); await { isFinishing } }
        await { setting.binding.tvWechat.text == "zxm_2024" }
        // The position and advertising screens are built directly and checked only through the
        // final refresh.
        Robolectric.buildActivity(EditPositionActivity::class.java).setup().get()
            .apply { binding.edtPositionDesc.setText("华南区经理"); binding.btnSave.performClick(); await { isFinishing } }
        Robolectric.buildActivity(EditAdvertisingActivity::class.java).setup().get()
            .apply { binding.edtAdvertisingDesc.setText("正品低价"); binding.btnSave.performClick(); await { isFinishing } }

        val personal = Robolectric.buildActivity(PersonalDataActivity::class.java).setup().get()
        personal.binding.llNickname.performClick()
        started(ModifyNicknameActivity::class.java).apply { binding.etNickname.setText("小明"); binding.btnSave.performClick(); await { isFinishing } }
        await { personal.binding.tvNickname.text == "小明" }
        personal.binding.llGender.performClick()
        (ShadowDialog.getLatestDialog() as GenderDialog).binding.tvMale.performClick()
        await { personal.binding.tvGender.text == "男" }

        // The nickname set last through ModifyNicknameActivity replaces the one set through
        // EditNickNameActivity, so the refresh returns that later name.
        val user = MineService.apiB.refresh().blockingFirst().result
        assertEquals(listOf("小明", "zxm_2024", "华南区经理", "正品低价"), listOf(user.nickName, user.wechat, user.positionDesc, user.advertisingDesc))
        // male is 1 after the male pick.
        assertEquals(1, user.male)
        // Downloading the avatar URL returns the 3 bytes that pickPhoto wrote.
        assertEquals(3, okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(user.head).build()).execute().body!!.bytes().size)
    }

    private fun addressPage(book: AddressActivity, category: Int) =
        book.supportFragmentManager.fragments.filterIsInstance<AddressFragment>().first { it.addressCategory == category }

    @Test
    fun addressBookAddsEditsSetsDefaultCopiesAndDeletes() {
        TestServer.login()
        ARouterUtil.navigateToAddress(0)
        val book = started(AddressActivity::class.java)
        val mine = addressPage(book, 0)
        val customers = addressPage(book, 1)
        // The pages start with 2 own addresses and 1 customer address.
        await { mine.listAdapterMy.data.size == 2 && customers.listAdapterMy.data.size == 1 }
        assertEquals("华南云仓（深圳）", mine.binding.tvAddressCloudWarehouse.text.toString())

        book.bindingBaseTitle.layoutTittle.tvRightText.performClick()
        val add = started(AddressEditActivity::class.java)
        add.binding.edtName.setText("李雷")
        add.binding.edtPhone.setText("13912345678")
        // Picking the first entry at each level fills the four-part region text.
        pickRegion(add.binding.llPCAT)
        assertEquals("广东省深圳市南山区粤海街道", add.binding.tvPCAT.text.toString())
        add.binding.edtDetail.setText("高新南一道9号")
        add.binding.swDefault.isChecked = true
        add.binding.btnSave.performClick()
        // A new default address is listed first, and the list grows to 3.
        await { add.isFinishing && mine.listAdapterMy.data.size == 3 }
        assertEquals(listOf("李雷", "高新南一道9号", 1), mine.listAdapterMy.data[0].let { listOf(it.contact, it.detail, it.isDefault) })

        // Row 1 holds the member's own address, which opens prefilled for editing.
        tap(mine.binding.rvAddress, 1, R.id.tvAddressEdit)
        val edit = started(AddressEditActivity::class.java)
        assertEquals("张明", edit.binding.edtName.text.toString())
        edit.binding.edtDetail.setText("科技园南区8栋1202")
        edit.binding.btnSave.performClick()
        await { edit.isFinishing && mine.listAdapterMy.data.any { it.detail == "科技园南区8栋1202" } }

        // Setting row 2 as default moves it to the top, and exactly one address stays default.
        tap(mine.binding.rvAddress, 2, R.id.tvCheckAddress)
        await { mine.listAdapterMy.data[0].contact != "李雷" }
        val byDefault = mine.listAdapterMy.data[0]
        assertEquals(1, byDefault.isDefault)
        assertEquals(1, mine.listAdapterMy.data.count { it.isDefault == 1 })

        // Copying the default address adds it first on the customers' page, where rows hide the
        // bottom action bar.
        tap(mine.binding.rvAddress, 0, R.id.tvSetCustomerAddress)
        await { customers.listAdapterMy.data.size == 2 }
        assertEquals(byDefault.detail, customers.listAdapterMy.data[0].detail)
        assertEquals(View.GONE, row(customers.binding.rvAddress, 0).findViewById<View>(R.id.llBottom)!!.visibility)

        // Deleting through the confirm dialog removes the copied default address.
        tap(mine.binding.rvAddress, 0, R.id.tvAddressDelete)
        (ShadowDialog.getLatestDialog() as ConfirmDialog).btnSure.performClick()
        await { mine.listAdapterMy.data.size == 2 }
        assertFalse(mine.listAdapterMy.data.any { it.addressId == byDefault.addressId })
    }

    @Test
    fun choosingAnAddressHandsItBackAndTheSampleAddressIsKept() {
        TestServer.login()
        var chosen: AddressDefault? = null
        // Chosen addresses arrive on a LiveEventBus channel keyed by the class's simple name.
        LiveEventBus.get(AddressDefault::class.java.simpleName, AddressDefault::class.java).observeForever { chosen = it }
        // Opens the book in choose mode.
        ARouterUtil.navigateToAddress(0, true, true)
        val book = started(AddressActivity::class.java)
        val mine = addressPage(book, 0)
        await { mine.listAdapterMy.data.size == 2 }
        mine.binding.btnBottom.performClick()
        // Confirming with nothing ticked is refused with a "choose an address" toast.
        assertEquals("请选择收货地址", toast())
        tap(mine.binding.rvAddress, 1, R.id.ckAddress)
        mine.binding.btnBottom.performClick()
        // Idling delivers the chosen address before the check; then the book finishes.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mine.listAdapterMy.data[1].addressId, chosen!!.address.addressId)
        assertTrue(book.isFinishing)

        val sample = Robolectric.buildActivity(AddressSampleGoodsActivity::class.java).setup().get()
        // With no sample address kept yet, the add form is shown.
        await { sample.binding.llSampleGoodsAddressAdd.visibility == View.VISIBLE }
        sample.binding.edtName.setText("韩梅梅")
        sample.binding.edtPhone.setText("13911112222")
        pickRegion(sample.binding.llPCAT)
        sample.binding.edtDetail.setText("科技园1号")
        sample.binding.btnSave.performClick()
        // Once saved, the form gives way to the display of the saved address.
        await { sample.binding.llSampleGoodsAddress.visibility == View.VISIBLE }
        assertEquals("韩梅梅", sample.binding.tvName.text.toString())
        assertEquals("科技园1号", sample.binding.tvAddressDetail.text.toString())
    }

    @Test
    fun realNameBankCardContractAndLicenceAreKeptAndShownReadOnly() {
        TestServer.login()
        ARouterUtil.navigateToRealName()
        val id = started(BindIdentityCardActivity::class.java)
        // An unverified member sees the binding form.
        await { id.binding.llBindId.visibility == View.VISIBLE }
        pickPhoto(id.binding.imgFaceImgUrl)
        pickPhoto(id.binding.imgBackImgUrl)
        id.binding.etRealName.setText("张明")
        id.binding.etIdCardNo.setText("440305199001011234")
        id.binding.etValidDate.setText("2020.01.01-2040.01.01")
        // Binding is enabled once both photos and all three fields are filled.
        await { id.binding.btnBind.isEnabled }
        pause()
        id.binding.btnBind.performClick()
        await { id.isFinishing }
        assertTrue(UserUtil.isTrueNameVerified())
        ARouterUtil.navigateToRealName()
        val shown = started(BindIdentityCardActivity::class.java)
        // A verified member sees the read-only view with the ID number.
        await { shown.binding.llBindIdPass.visibility == View.VISIBLE }
        assertEquals("440305199001011234", shown.binding.etIdCardNoPass.text.toString())
        assertEquals(View.GONE, shown.binding.llBindId.visibility)

        ARouterUtil.navigateToBankcard()
        val bank = started(BindBankCardActivity::class.java)
        // With no card bound, the empty state is shown.
        await { bank.binding.llEmptyBankCard.visibility == View.VISIBLE }
        pause(); bank.binding.llEmptyBankCard.performClick()
        // The verified real name is carried into the bank form.
        assertEquals("张明", bank.binding.tvTrueName.text.toString())
        pause(); bank.binding.tvAccountClass.performClick()
        await { ShadowDialog.getLatestDialog() is BankDialog }
        row((ShadowDialog.getLatestDialog() as BankDialog).binding.rvSimple, 0).performClick()
        bank.binding.etAccountNumber.setText("6222020200001234567")
        bank.binding.etBankDetailName.setText("深圳南山支行")
        pickRegion(bank.binding.llPCAT)
        bank.binding.edtPhone.setText(TestServer.PHONE)
        pause(); bank.binding.tvGetVerifyCode.performClick()
        // Sending the code disables the button while it counts down.
        await { !bank.binding.tvGetVerifyCode.isEnabled }
        bank.binding.etVerifyCode.setText(Backend.lastSmsCode(TestServer.PHONE))
        pause(); bank.binding.btnBind.performClick()
        await { bank.isFinishing }

        ARouterUtil.navigateToBankcard()
        val card = started(BindBankCardActivity::class.java)
        // A bound card shows the account together with the contract status, still to be signed.
        await { card.binding.llContractStatus.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, card.binding.clBankAccount.visibility)
        assertEquals("6222020200001234567", card.binding.tvAccountNumber1.text.toString())
        assertEquals("去签署", card.binding.tvContractStatus.text.toString())
        pause(); card.binding.tvContractStatus.performClick()
        val sign = started(AccountSignActivity::class.java)
        // The sign dialog is prefilled with the member's phone.
        await { sign.dialog!!.binding.edtPhone.text.toString() == TestServer.PHONE }
        sign.binding.btnSign.performClick()
        val codeDialog = ShadowDialog.getLatestDialog() as SendSignCodeDialog
        codeDialog.binding.tvGetVerifyCode.performClick()
        await { !codeDialog.binding.tvGetVerifyCode.isEnabled }
        codeDialog.binding.etVerifyCode.setText(Backend.lastSmsCode(TestServer.PHONE))
        codeDialog.binding.btnSure.performClick()
        // After the code is confirmed, the sign screen finishes and the card screen shows the
        // contract as signed.
        await { sign.isFinishing && card.binding.tvContractStatus.text == "已签署" }

        Robolectric.buildActivity(AccountAuthcredActivity::class.java).setup().get().apply {
            await { binding.rvLicense.adapter!!.itemCount == 1 }
            // The member's single licence is listed, and its URL ends with the member's licence
            // file name.
            assertTrue(MineService.apiB.getLicense().blockingFirst().result.endsWith("licence-1002.png"))
        }
    }

    @Test
    fun privacyNoticeAndAboutPagesShowTheirData() {
        TestServer.login()
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        // Without the camera permission, the status offers to open settings.
        assertEquals("去设置", privacy.binding.tvCameraState.text.toString())
        val text = privacy.binding.tvCameraAgreement.text as Spanned
        // The first clickable span opens WebViewActivity and stores a URL under key_url_base that
        // carries the camera permission text.
        text.getSpans(0, text.length, ClickableSpan::class.java)[0].onClick(privacy.binding.tvCameraAgreement)
        await { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(WebViewActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(MMKV.defaultMMKV().getString("key_url_base", "")!!.contains("相机权限"))

        val notice = Robolectric.buildActivity(com.garmerex.mine.ui.NoticeSettingActivity::class.java).setup().get()
        // Four notice switches load, and the master switch reads as on.
        await { notice.listAdapter.data.size == 4 }
        assertEquals("已开启", notice.binding.tvTotalSwitchStatus.text.toString())
        // Turning row 1 off also sets logisticsFlag to 0 on the server.
        tap(notice.binding.rvNoticeSetting, 1, R.id.tvCheckNotice)
        await { notice.listAdapter.data[1].status == 0 }
        assertEquals(0, MineService.apiSta.noticeSetting().blockingFirst().result.logisticsFlag)

        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The about page shows the version and 5 protocols, and row 3 opens the privacy policy in
        // a WebViewActivity.
        assertEquals("V1.0.3", about.binding.tvVersion.text.toString())
        assertEquals(5, about.listAdapter.data.size)
        row(about.binding.rvProtocol, 3).performClick()
        assertEquals("隐私权政策", started(WebViewActivity::class.java).binding.tvTitle.text.toString())
    }
}
