/*
 * Robolectric tests for the contract screens, run against TestServer: list tabs and filters,
 * search, creating a contract from chosen orders, buyer and seller confirmation or revocation, the
 * finished contract with its PDF, payment proof upload, account-role limits and input checks.
 * started follows navigation the way a device would: it takes the next started intent and builds
 * that activity from it, so one screen leads to the next. submit, server and buyerConfirm call the
 * API synchronously with blockingFirst, to set up server state or read it back. toast and sure
 * read the latest toast or click the latest confirm dialog.
 */
package com.garmerex.contract

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garmerex.contract.api.ContractService
import com.garmerex.contract.ui.ContractActivity
import com.garmerex.contract.ui.ContractConfirmActivity
import com.garmerex.contract.ui.ContractCreateActivity
import com.garmerex.contract.ui.ContractFragment
import com.garmerex.contract.ui.ContractOrderActivity
import com.garmerex.contract.ui.ContractPartnerOrderActivity
import com.garmerex.contract.ui.ContractProduceActivity
import com.garmerex.contract.ui.ContractSearchActivity
import com.garmerex.contract.ui.FileDisplayActivity
import com.garmerex.contract.ui.UploadPayImagesActivity
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.services.FileDownloadService
import com.lorvinix.library.adapter.BaseViewBindingViewHolder
import com.lorvinix.library.databinding.ItemAddPicBinding
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.FileUtil
import com.lorvinix.library.view.ConfirmDialog
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.pritera.haigou.TestServer
import com.pritera.haigou.TestServer.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ContractTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * The found intent is kept across polls with the elvis operator because nextStartedActivity
     * removes the intent it returns. The class name is checked, and then the activity is built
     * from that same intent so that its extras reach it.
     */
    private fun <T : Activity> started(cls: Class<T>): T {
        var intent: Intent? = null
        await { intent = intent ?: shadowOf(app).nextStartedActivity; intent != null }
        assertEquals(cls.name, intent!!.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Returns the contract numbers shown in a fragment's list, in order, so whole lists can be
     * compared.
     */
    private fun nums(f: ContractFragment) = f.listAdapter.data.map { it.contractNum }

    /**
     * Reads the text of tvTip inside the custom view of the latest toast, so it works only for
     * toasts that use that layout.
     */
    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.lorvinix.library.R.id.tvTip).text.toString()

    /**
     * The latest dialog must be a ConfirmDialog, because the cast throws otherwise. Clicking its
     * sure button stands in for the user's confirmation.
     */
    private fun sure() = (ShadowDialog.getLatestDialog() as ConfirmDialog).btnSure.performClick()

    /**
     * Creates a contract on the server from the given buyer orders with no seller orders and
     * returns its result, which the tests then use as the contract number.
     */
    private fun submit(vararg buyerOrderIds: String): String =
        ContractService.apiB.submit(mapOf("sellerOrderIds" to listOf<String>(), "buyerOrderIds" to buyerOrderIds.toList())).blockingFirst().result

    /**
     * Fetches a contract by number synchronously, and the tests read its status and payImgUrl.
     */
    private fun server(num: String) = ContractService.apiB.contractGet(false, num).blockingFirst().result

    /**
     * Opens the detail screen directly by putting the contract number under key_contract_num.
     */
    private fun detail(num: String) = Robolectric.buildActivity(ContractConfirmActivity::class.java,
        Intent(app, ContractConfirmActivity::class.java).putExtra("key_contract_num", num)).setup().get()

    /**
     * Navigates through ARouter, takes the started search screen and waits for its identity, then
     * returns it.
     */
    private fun openList(): ContractSearchActivity {
        ARouterUtil.navigateToMyContract()
        // listAdapter is built once the identity arrives
        return started(ContractSearchActivity::class.java).also { a -> await { a.viewModule.identityLiveData.value != null } }
    }

    @Test
    fun myContractsTabsAndCompanyTypeFilter() {
        TestServer.login()
        val activity = Robolectric.buildActivity(ContractActivity::class.java).setup().get()
        // The first fragment must be ready to load and must show its two contracts before any tab
        // is clicked.
        await { activity.fragments.size == 4 && activity.fragments[0].canGetData && activity.fragments[0].listAdapter.data.size == 2 }
        assertEquals(View.VISIBLE, activity.binding.tvContractTypeFilter.visibility)
        assertEquals(listOf("全部", "待确认", "已确认", "已完成"), activity.subTitles.map { it.text.toString() })
        activity.subTitles[3].performClick()
        await { nums(activity.fragments[3]).size == 2 }
        activity.subTitles[1].performClick()
        // The second tab has no contracts, and its list is hidden as INVISIBLE rather than GONE.
        await { activity.fragments[1].binding.rvContract.visibility == View.INVISIBLE }
        // Opening the type filter, choosing the first type and confirming narrows the fourth tab
        // from two contracts to one.
        activity.binding.tvContractTypeFilter.performClick()
        activity.binding.tvContractType1.performClick()
        activity.binding.btnSure.performClick()
        await { nums(activity.fragments[3]) == listOf("HT202401010001") }
        // Confirming a filter also closes the filter panel.
        assertEquals(View.GONE, activity.binding.llContractTypeFilter.visibility)
    }

    @Test
    fun searchMyContractsByNumberStatusDateAndBuyer() {
        TestServer.login()
        val list = openList()
        await { list.listAdapter.data.size == 2 }
        val b = list.binding
        b.llContractMore.performClick()
        // A part of the contract number and a buyer name are combined, and together they match
        // only one contract.
        b.edtContractNum.setText("0002")
        b.edtBuyerName.setText("张明")
        b.btnSure.performClick()
        await { list.listAdapter.data.map { it.contractNum } == listOf("HT202401010002") }
        assertEquals(View.GONE, b.llFilter.visibility)
        b.llContractMore.performClick()
        // Clearing both fields and confirming reloads the full list.
        b.edtContractNum.setText("")
        b.edtBuyerName.setText("")
        b.btnSure.performClick()
        // Waiting for the page counter to reach 2 together with two rows ensures the check follows
        // a completed reload and not the old list.
        await { list.refreshLayoutDelegate.page == 2 && list.listAdapter.data.size == 2 }
        b.llContractType.performClick()
        b.tvContractType1.performClick()
        b.btnSure.performClick()
        await { list.listAdapter.data.map { it.contractNum } == listOf("HT202401010001") }
        // The type row shows the label of the chosen type.
        assertEquals("团队合同", b.tvContractType.text.toString())
        b.llContractStatus.performClick()
        b.tvContractStatus3.performClick()
        b.btnSure.performClick()
        // With the status filter added to the type filter, one contract remains.
        await { list.refreshLayoutDelegate.page == 2 && list.listAdapter.data.size == 1 }
        b.llDate.performClick()
        b.tvToday.performClick()
        b.btnSure.performClick()
        // With the today filter nothing matches, so the list is hidden.
        await { b.rvContract.visibility == View.INVISIBLE }
        assertEquals("今日", b.tvDate.text.toString())
    }

    @Test
    fun createContractFromChosenOrdersAndPartnerContracts() {
        TestServer.login()
        val list = openList()
        await { list.listAdapter.data.size == 2 }
        list.binding.imgContractCreate.performClick()
        val create = started(ContractCreateActivity::class.java)
        val rows = create.binding.inclule
        // The three counts load separately, so the test waits until all three rows have text.
        await { rows.tvSellerOrder.text.isNotEmpty() && rows.tvBuyerOrder.text.isNotEmpty() && rows.tvPartnerOrder.text.isNotEmpty() }
        // Four seller orders, four buyer orders and one partner contract can be chosen.
        assertEquals(listOf("有4个订单可选", "有4个订单可选", "有1个订单可选"),
            listOf(rows.tvSellerOrder, rows.tvBuyerOrder, rows.tvPartnerOrder).map { it.text.toString() })

        rows.llBuyerOrder.performClick()
        val buyerOrders = started(ContractOrderActivity::class.java)
        await { buyerOrders.listAdapter.data.size == 4 }
        // Select all marks all four buyer orders, and the bottom button sends the choice back to
        // the create screen.
        buyerOrders.binding.tvSelectAll.performClick()
        assertEquals("4张订单", buyerOrders.binding.tvTotalCheckedSize.text.toString())
        buyerOrders.binding.btnBottom.performClick()
        rows.llPartnerOrder.performClick()
        val partners = started(ContractPartnerOrderActivity::class.java)
        await { partners.listAdapter.data.size == 1 }
        partners.binding.tvSelectAll.performClick()
        partners.binding.btnBottom.performClick()
        // The amount is 5 because four buyer orders plus one partner contract were chosen.
        await { create.binding.tvAmount.text.toString() == "5" }
        assertEquals("已选4个订单，共计¥4057", rows.tvBuyerOrder.text.toString())

        create.binding.btnBottom.performClick()
        val produce = started(ContractProduceActivity::class.java)
        // The contract total of 4437 is the buyer orders' 4057 plus the partner contract's 370.
        assertEquals("4437", produce.binding.includeTableTail.tvContractMoney.text.toString())
        assertEquals("已选1个订单，共计¥370", produce.binding.inclule.tvPartnerOrder.text.toString())
        produce.binding.btnBottom.performClick()
        sure()
        // Confirming the dialog finishes both the produce screen and the create screen.
        await { produce.isFinishing && create.isFinishing }
        // The expected number is HT, then today's date as yyyyMMdd, then the sequence 0003, which
        // follows the two contracts already on the list.
        val num = "HT" + SimpleDateFormat("yyyyMMdd").format(Date()) + "0003"
        val confirm = started(ContractConfirmActivity::class.java)
        assertEquals(num, confirm.contractNum)
        await { confirm.binding.inclule.tvPartnerOrder.text.toString() == "已选1个订单，共计¥370" }
        await { confirm.binding.tvContractService.text.isNotEmpty() } // asked for once the contract shows; an answer still out redraws this screen as the next test's set-up idles, before Robolectric has its ActivityThread
        // The list screen, still alive beneath the others, reloads and puts the new contract
        // first.
        await { list.listAdapter.data.size == 3 }
        assertEquals(num, list.listAdapter.data[0].contractNum)
        // A newly created contract has status 0 on the server.
        assertEquals(0, server(num).status)
    }

    @Test
    fun buyerConfirmsThenSellerConfirmsOrRevokes() {
        TestServer.login()
        // Two new contracts, one from order O3 and one from O7, join the two existing ones, which
        // is why the list waits for four.
        val first = submit("O3")
        val second = submit("O7")
        val list = Robolectric.buildActivity(ContractSearchActivity::class.java).setup()
        await { list.get().viewModule.identityLiveData.value != null && list.get().listAdapter.data.size == 4 }
        // The list is paused and stopped so it sits in the background while the detail screens
        // run, as it would beneath them on a device.
        list.pause().stop()
        val buyer = detail(first)
        await { buyer.binding.btnBuyerConfirm.visibility == View.VISIBLE }
        // The buyer account sees only the buyer confirm button.
        assertEquals(View.GONE, buyer.binding.btnSellerConfirm.visibility)
        buyer.binding.btnBuyerConfirm.performClick()
        sure()
        await { buyer.isFinishing }
        // The buyer's confirmation takes the contract from status 0 to 1.
        assertEquals(1, server(first).status)
        list.restart().resume() // back on the list: it shows the new status
        await { list.get().listAdapter.data.first { it.contractNum == first }.status == 1 }
        // The second contract is confirmed by the buyer through the API so the seller can act on
        // it below.
        ContractService.apiB.buyerConfirm(second).blockingFirst()

        // The account switches so that the same contracts are seen from the seller's side.
        TestServer.switchTo("13800000000")
        val seller = detail(first)
        await { seller.binding.btnSellerConfirm.visibility == View.VISIBLE && seller.binding.btnCancel.visibility == View.VISIBLE }
        seller.binding.btnSellerConfirm.performClick()
        sure()
        await { seller.isFinishing }
        // The seller's confirmation takes the first contract from status 1 to 3.
        assertEquals(3, server(first).status)
        val revoker = detail(second)
        await { revoker.binding.btnCancel.visibility == View.VISIBLE }
        revoker.binding.btnCancel.performClick()
        sure()
        await { revoker.isFinishing }
        // The seller's revocation of the second contract sets its status to 2.
        assertEquals(2, server(second).status)
    }

    @Test
    fun finishedContractShowsItsOrdersAndItsPdf() {
        TestServer.login()
        val activity = detail("HT202401010002")
        await { activity.binding.btnLookPdf.visibility == View.VISIBLE && activity.binding.inclule.llBuyerOrder.visibility == View.VISIBLE }
        assertEquals("合同已完成", activity.binding.tvContractStatus.text.toString())
        activity.binding.inclule.llBuyerOrder.performClick()
        val orders = started(ContractOrderActivity::class.java)
        await { orders.listAdapter.data.size == 1 }
        // The finished contract's buyer orders open as a read-only list with one order totalling
        // 1280, and its selection bar is hidden.
        assertEquals("1个订单，总计¥1280", orders.binding.tvContractOrderTop.text.toString())
        assertEquals(View.GONE, orders.binding.clBottomCheck.visibility)

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the device starts FileDownloader's service (shared main process); Robolectric does it when told
        Robolectric.buildService(FileDownloadService.SharedMainProcessService::class.java, Intent()).create().startCommand(0, 1)
        FileDownloader.disableAvoidDropFrame() // callbacks at once, not batched on the (frozen) test clock
        activity.binding.btnLookPdf.performClick()
        val file = started(FileDisplayActivity::class.java)
        // The file view is attached to rlTbsView as its single child once the downloaded file is
        // displayed.
        await { file.binding.rlTbsView.childCount == 1 }
        assertEquals(1, ((file.binding.rlTbsView.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).childCount)
        assertEquals("查看合同", file.bindingBaseTitle.layoutTittle.tvTitle.text.toString())
        // The progress bar is gone once the file is shown.
        assertEquals(View.GONE, file.binding.progressBar.visibility)
        // a file url without an extension still lands in the download folder
        assertEquals(FileUtil.getOtherFilesDirectory(), File(FileUtil.getOtherFilePath("http://files.example.com/contract")).parentFile)
    }

    @Test
    fun uploadPaymentProofReloadsTheDetail() {
        TestServer.login()
        val num = submit("O3")
        // Only after the buyer's confirmation does the detail screen offer payment upload, and no
        // payment images are shown yet.
        ContractService.apiB.buyerConfirm(num).blockingFirst()
        val activity = detail(num)
        await { activity.binding.btnUploadPayImages.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.tvPayImages.visibility)
        activity.binding.btnUploadPayImages.performClick()
        val upload = started(UploadPayImagesActivity::class.java)
        // The payment method spinner is ready once its adapter holds three methods.
        await { upload.binding.tvPayMethod.adapter?.count == 3 }
        upload.binding.tvPayMethod.setSelection(1)
        // Selecting position 1 sets the payment method code to 2.
        await { upload.payMethod?.payMethod == "2" }
        val photo = File.createTempFile("proof", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        tapPlus(upload.binding.rvPayImages)
        // The picture selector is answered by calling its static result listener directly with the
        // temp file, in place of a picked photo.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = photo.path }))
        // The adapter now holds one picture, not counting the add tile.
        await { upload.addPicAdapter.getDataNoPlusFlag().size == 1 }
        upload.binding.btnUpdatePaysVoucher.performClick()
        // Submitting finishes the upload screen, and the detail screen reloads to show the payment
        // images.
        await { upload.isFinishing && activity.binding.tvPayImages.visibility == View.VISIBLE }
        assertTrue(activity.binding.tvPayMethod.text.startsWith("支付宝"))
        // The first picture entry must equal the payImgUrl that the server stored.
        assertEquals(upload.addPicAdapter.getDataNoPlusFlag()[0], server(num).payImgUrl)
    }

    /**
     * The RecyclerView is not attached to a window, so it is measured and laid out by hand at
     * 320x2000 to create its view holders. The last adapter position is the add tile, and clicking
     * its image opens the picker.
     */
    private fun tapPlus(list: RecyclerView) {
        list.measure(0, 0)
        list.layout(0, 0, 320, 2000)
        val holder = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1) as BaseViewBindingViewHolder<*>
        (holder.binding as ItemAddPicBinding).imgPic.performClick()
    }

    @Test
    fun headOfficeCannotCreateAndPartnersSeeNoTypeFilter() {
        // A fresh server is started, and the head office account is switched in.
        TestServer.start()
        TestServer.switchTo("13800000000")
        val office = openList()
        // The head office account does not see the contract type row.
        await { office.binding.llContractType.visibility == View.GONE }
        // Toasts are reset so that toast() reads the one raised by this click.
        ShadowToast.reset()
        office.binding.imgContractCreate.performClick()
        assertEquals("您是总部账号，无需签订采购合同", toast())
        // Creating is refused with a toast, and no activity is started.
        assertNull(shadowOf(app).nextStartedActivity)

        // A partner account sees one contract and no type filter.
        TestServer.switchTo("13800000002")
        val partner = Robolectric.buildActivity(ContractActivity::class.java).setup().get()
        await { partner.fragments.size == 4 && partner.fragments[0].canGetData && partner.fragments[0].listAdapter.data.size == 1 }
        assertEquals(View.GONE, partner.binding.tvContractTypeFilter.visibility)
    }

    @Test
    fun createNeedsAChoiceAndChosenOrdersLeaveTheDoingLists() {
        TestServer.login()
        // One contract takes both O3 and O7, so 2 of the 4 buyer orders remain selectable.
        submit("O3", "O7")
        val list = openList()
        await { list.listAdapter.data.size == 3 }
        list.binding.imgContractCreate.performClick()
        val create = started(ContractCreateActivity::class.java)
        await { create.binding.inclule.tvBuyerOrder.text.isNotEmpty() }
        assertEquals("有2个订单可选", create.binding.inclule.tvBuyerOrder.text.toString())
        // Pressing create with nothing chosen shows a toast and starts no screen.
        create.binding.btnBottom.performClick()
        assertEquals("请选择合同关联订单", toast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun paymentNeedsAProofAndSearchAValidPhone() {
        TestServer.login()
        val num = submit("O3")
        ContractService.apiB.buyerConfirm(num).blockingFirst()
        // The extra under key_contract_num here is the contract object from server(num), not its
        // number.
        val upload = Robolectric.buildActivity(UploadPayImagesActivity::class.java,
            Intent(app, UploadPayImagesActivity::class.java).putExtra("key_contract_num", server(num))).setup().get()
        await { upload.payMethod != null }
        // Submitting without a picture shows a toast and leaves payImgUrl empty on the server.
        upload.binding.btnUpdatePaysVoucher.performClick()
        assertEquals("请上传付款凭证!", toast())
        assertEquals("", server(num).payImgUrl)

        val list = openList()
        await { list.listAdapter.data.size == 3 }
        list.binding.llContractMore.performClick()
        // A seven-digit phone number is rejected, and the filter panel stays open.
        list.binding.edtBuyerPhone.setText("1380000")
        list.binding.btnSure.performClick()
        assertEquals("请输入正确的手机号码", toast())
        assertEquals(View.VISIBLE, list.binding.llFilter.visibility)
    }
}
