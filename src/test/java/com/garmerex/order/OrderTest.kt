/*
 * Drives the order screens end to end under Robolectric against a stub backend: each test logs in
 * through TestServer, opens a screen through the app's own entry points, waits with await until
 * live data or list contents arrive, taps views and then reads the changed record straight from
 * Backend. Screens the app starts are taken off the shadow application's started-intent queue by
 * next and built with Robolectric, so every start must be consumed once, in the order the app
 * issued it. Dialogs are reached as ShadowDialog's latest dialog, so a button tap only works right
 * after the step that showed that dialog. Backend reads hold Backend.LOCK so they never interleave
 * with other holders of that lock.
 */
package com.garmerex.order

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garmerex.commom.bean.Address
import com.garmerex.commom.bean.AddressDefault
import com.garmerex.commom.bean.Buyer
import com.garmerex.order.ui.*
import com.garmerex.order.util.OrderType
import com.garmerex.order.view.NumberPickerView
import com.garmerex.order.view.ScanFailDialog
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.ui.WebViewActivity
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.view.ConfirmDialog
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.pritera.haigou.TestServer
import com.pritera.haigou.TestServer.await
import com.pritera.haigou.sdk.view.PayDialog
import com.pritera.haigou.wxapi.WXPayEntryActivity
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

/**
 * Runs on the Robolectric runner so framework classes, shadows and the main looper work without a
 * device; each test begins with TestServer.login() and later switches user by phone where the
 * other side of an order must act.
 */
@RunWith(RobolectricTestRunner::class)
class OrderTest {
    /**
     * Application context whose shadow holds the started-intent queue, granted permissions and the
     * package manager used below.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Prefix the scan screen accepts; tests append a code after it, while another host or the bare
     * prefix followed by a comma gets the scan-fail dialog.
     */
    private val code = "http://fw.brand.example/?b="
    /**
     * Plain host activity, built on first use, that serves as the context for the screens'
     * getInstance factories and hosts the dashboard fragment.
     */
    private val host by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    /**
     * Fetches the stored order record with this id from the orders collection while holding
     * Backend.LOCK, so assertions see the store as the backend left it.
     */
    private fun order(id: String): JsonObject = synchronized(Backend.LOCK) { Backend.find("orders", "id", id) }
    /**
     * Integer status field of the stored order; tests compare it with the codes the backend moves
     * an order to after each action.
     */
    private fun status(id: String) = Backend.integer(order(id), "status")

    /**
     * Waits until the app has queued a start, because many starts follow a network reply; then
     * pops that intent and checks its target class. Popping means a second call sees the next
     * start, not the same one again.
     */
    private fun next(cls: Class<out Activity>): Intent {
        await { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return intent
    }

    /** Runs the screen that the app last started, as Android would. */
    private fun <T : Activity> started(cls: Class<T>): T = Robolectric.buildActivity(cls, next(cls)).setup().get()

    /**
     * Opens the detail screen as seller or buyer, and as a 2C order when is2C is set, then returns
     * only once the order has loaded into the view model, so the bottom buttons already carry
     * labels for that order's state.
     */
    private fun detail(id: String, seller: Boolean, is2C: Boolean = false): OrderDetailActivity {
        OrderDetailActivity.getInstance(host, seller, is2C, id)
        val a = started(OrderDetailActivity::class.java)
        await { a.viewModule.orderLiveData.value != null }
        return a
    }

    /**
     * Prefers the tvTip text of a custom toast view and falls back to the plain toast text when
     * the latest toast has no such view.
     */
    private fun toast(): String = ShadowToast.getLatestToast().view?.findViewById<TextView>(R.id.tvTip)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()

    /**
     * Runs every task queued on the main looper so posted callbacks and dialog clicks take effect
     * before the next assertion.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /** Taps a button of the alert dialog on top. */
    private fun alert(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // Lets the dialog's click handling and dismissal finish before the caller inspects the
        // screen.
        idle()
    }

    /**
     * Taps the confirm button of the most recent dialog, which must be a ConfirmDialog shown by
     * the preceding tap.
     */
    private fun sure() = (ShadowDialog.getLatestDialog() as ConfirmDialog).btnSure.performClick()

    /**
     * Lays the list out in a 1000 by 5000 box so view holders exist even for far rows such as
     * dashboard row 7; a row outside that box has no holder and the lookup fails.
     */
    private fun row(rv: RecyclerView, i: Int): View {
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Walks the fragment tree depth first, collecting each OrderListFragment including those
     * nested in child managers, where the seller sub-tab pages live.
     */
    private fun lists(fm: FragmentManager): List<OrderListFragment> =
        fm.fragments.flatMap { (if (it is OrderListFragment) listOf(it) else listOf()) + lists(it.childFragmentManager) }

    /**
     * Picks the list page with this type and sub-type; a null sub matches only pages without one,
     * and first throws if the pager has not created the page yet.
     */
    private fun list(a: FragmentActivity, type: OrderType, sub: OrderType? = null) =
        lists(a.supportFragmentManager).first { it.orderType == type && it.orderTypeSub == sub }

    /**
     * Ids of the adapter's rows in display order, so awaits check both membership and order.
     */
    private fun ids(f: OrderListFragment) = f.listAdapter.data.map { it.id }

    /** Picks a photo in the picture selector the screen opened. */
    private fun pickPhoto() {
        // Consumes the picker start, then hands a three-byte temporary file to the PictureSelector
        // listener as its single result.
        next(PictureSelectorActivity::class.java)
        val file = File.createTempFile("proof", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = file.path }))
    }

    /**
     * Checks the dashboard badges and that each dashboard entry opens its own screen with the
     * expected extras.
     */
    @Test
    fun dashboardCountsOrdersAndOpensTheirLists() {
        TestServer.login()
        val f = OrderFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        fun badges(rv: RecyclerView) = (0..3).map { row(rv, it).findViewById<TextView>(R.id.tvOrderStatusNum).text.toString() }
        // Badges start empty and fill after the count reply, so only the sale grid is awaited; the
        // purchase grid is read once the sale counts are in.
        await { badges(f.binding.rvSale) == listOf("2", "3", "1", "1") }
        assertEquals(listOf("2", "1", "1", "2"), badges(f.binding.rvPurchase))
        f.binding.imgBrand.performClick()
        // Consumes the web view start so each later row tap is matched against its own start.
        assertTrue(next(WebViewActivity::class.java).getStringExtra("key_webview_url")!!.endsWith("city-activity.html"))
        row(f.binding.rvPurchase, 1).performClick()
        assertEquals(OrderType.OrderListTypeWaitDeliver, next(OrderViewPagerActivity::class.java).getSerializableExtra("EXTRA_KEY_MESSAGE_TYPE"))
        row(f.binding.rvSale, 5).performClick()
        assertTrue(started(OrderSinglePageActivity::class.java).intent.getBooleanExtra("EXTRA_KEY_BOOLEAN", false))
        row(f.binding.rvPurchase, 7).performClick()
        assertTrue(started(RefundOrderActivity::class.java).queryBuyerRefund)
    }

    /**
     * Walks the buyer's pager pages, forces single-row paging to check load-more, then checks the
     * 2C pager title for another buyer.
     */
    @Test
    fun buyerListsShowEachStatusAndPage() {
        TestServer.login()
        ARouterUtil.navigateToOrderListBuyer()
        val a = started(OrderViewPagerActivity::class.java)
        val unpaid = list(a, OrderType.OrderListTypeWaitPay)
        await { ids(unpaid) == listOf("O16", "O7") }
        // Switching the pager page creates that page's list fragment, which list then finds.
        a.binding.vpOrder.currentItem = 3
        val received = list(a, OrderType.OrderListTypeReceived)
        await { ids(received) == listOf("O2", "O1") }
        // With a page size of 1 the reload returns only the first row; the drag below must bring
        // in the second page.
        received.refreshLayoutDelegate.pageSize = 1
        received.refreshLayoutDelegate.reLoadData()
        await { ids(received) == listOf("O2") }
        val srl = received.binding.srlOrderList
        // Gives the refresh layout a real size so the touch points lie inside it.
        srl.measure(0, 0); srl.layout(0, 0, 320, 400)
        val t = SystemClock.uptimeMillis()
        // Down at y 390, ten moves of 38 px each ending at y 10, then up: a 380 px upward pull
        // from the list end, which starts loading the next page.
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 390f, 0))
        for (i in 1..10) srl.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100f, 390f - 38 * i, 0))
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100f, 10f, 0))
        await { ids(received) == listOf("O2", "O1") }

        TestServer.switchTo("13800000003") // 1004 bought the 2C order O15
        // Opens the 2C pager on its first page; the await waits for that page's order.
        ARouterUtil.navigateToOrderList2C(0)
        val c2 = started(OrderViewPagerActivity::class.java)
        await { ids(list(c2, OrderType.OrderListTypeWaitPay)) == listOf("O15") }
        assertEquals("活动订单", c2.bindingBaseTitle.layoutTittle.tvTitle.text.toString())
    }

    /**
     * Filters the seller's wait-deliver list by a picked buyer, then checks other sub-tabs and
     * pages.
     */
    @Test
    fun sellerListsFilterBySubTabAndBuyer() {
        TestServer.login()
        OrderViewPagerActivity.getInstance(host, true, OrderType.OrderListTypeWaitDeliver)
        val a = started(OrderViewPagerActivity::class.java)
        val noMerge = list(a, OrderType.OrderListTypeWaitDeliver, OrderType.OrderListTypeNoMerge)
        // Also waits for the buyer suggestion adapter, which arrives separately from the rows.
        await { ids(noMerge) == listOf("O9", "O10") && noMerge.binding.etSearch.adapter != null }
        val buyers = noMerge.binding.etSearch.adapter
        val zhao = (0 until buyers.count).first { (buyers.getItem(it) as Buyer).phone == "13800000003" }
        // Calls the item listener directly with null parent and view, so the list's handling must
        // rely only on the position.
        noMerge.binding.etSearch.onItemClickListener.onItemClick(null, null, zhao, 0)
        await { ids(noMerge) == listOf("O10") }
        // The resumed inner fragment is the pager page on screen; its fourth tab selects the 2C
        // sub-list.
        val inner = a.supportFragmentManager.fragments.filterIsInstance<OrderInnerFragment>().first { it.isResumed }
        inner.tabViews[3].tvTab.performClick()
        await { ids(list(a, OrderType.OrderListTypeWaitDeliver, OrderType.OrderListType2C)) == listOf("O14") }
        a.binding.vpOrder.currentItem = 2
        await { ids(list(a, OrderType.OrderListTypeDelivered, OrderType.OrderListTypeAll)) == listOf("O4") }
    }

    /**
     * Ticks one unpaid order, uploads a proof for it in batch and checks the stored payment
     * fields.
     */
    @Test
    fun batchPaymentProofUpdatesTheTickedOrders() {
        TestServer.login()
        OrderViewPagerActivity.getInstance(host, false, OrderType.OrderListTypeWaitPay)
        val a = started(OrderViewPagerActivity::class.java)
        val f = list(a, OrderType.OrderListTypeWaitPay)
        await { ids(f) == listOf("O16", "O7") }
        // The first unpaid row hides its checkbox while the second can be ticked, and the summary
        // counts one ticked order.
        assertEquals(View.GONE, row(f.binding.rvOrderList, 0).findViewById<View>(R.id.checkBox).visibility)
        row(f.binding.rvOrderList, 1).findViewById<View>(R.id.checkBox).performClick()
        assertEquals("1张订单", f.binding.tvTotalCheckedSize.text.toString())
        f.binding.btnBottom.performClick()
        val up = started(UploadPayImagesActivity::class.java)
        // The amount field opens with 610 for the single ticked order.
        assertEquals("610", up.binding.edtPayMoney.text.toString())
        row(up.binding.rvPayImages, 0).findViewById<View>(R.id.imgPic).performClick()
        pickPhoto()
        await { up.addPicAdapter.getAlreadyHasList2().size == 1 }
        // The remark is entered with spaces around it and the stored remark has none.
        up.binding.remarkEdittext.setText(" 已转账 ")
        up.binding.btnUpdatePaysVoucher.performClick()
        await { up.isFinishing }
        assertEquals(1, Backend.integer(order("O7"), "isPay"))
        assertEquals("已转账", Backend.str(order("O7"), "payRemark"))
    }

    /**
     * Takes an order without proof through batch confirmation, delivery by the seller and receipt
     * by the buyer, checking the status after each stage.
     */
    @Test
    fun sellerConfirmsInBatchDeliversAndTheBuyerReceives() {
        TestServer.login()
        // Camera permission is granted before the deliver screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        OrderViewPagerActivity.getInstance(host, true, OrderType.OrderListTypeWaitPay)
        val a = started(OrderViewPagerActivity::class.java)
        // The second tab of the waiting-pay page selects the orders with no payment images.
        a.supportFragmentManager.fragments.filterIsInstance<OrderSellerWaitingPayFragment>().first().tabViews[1].tvTab.performClick()
        val noProof = list(a, OrderType.OrderListTypeWaitPay, OrderType.OrderListTypeNoPayImages)
        await { ids(noProof) == listOf("O6", "O15") }
        // Ticking the first row and pressing the bottom button removes it from this list and sets
        // its status to 3, with no confirm dialog.
        row(noProof.binding.rvOrderList, 0).findViewById<View>(R.id.checkBox).performClick()
        noProof.binding.btnBottom.performClick()
        await { ids(noProof) == listOf("O15") }
        assertEquals(3, status("O6"))
        a.binding.vpOrder.currentItem = 1
        val noMerge = list(a, OrderType.OrderListTypeWaitDeliver, OrderType.OrderListTypeNoMerge)
        await { ids(noMerge) == listOf("O6", "O9", "O10") }
        row(noMerge.binding.rvOrderList, 0).performClick()
        val d = started(OrderDetailActivity::class.java)
        // Waits until the bottom button shows the next-step label for this order; pressing it then
        // opens the deliver screen.
        await { d.binding.btnBottom.text.toString() == "下一步" }
        d.binding.edtExpress.setText("顺丰速运")
        d.binding.edtExpressStart.setText("SF0006")
        d.binding.btnBottom.performClick()
        started(OrderSellerDeliverActivity::class.java).binding.btnConfirmDeliver.performClick()
        sure()
        // The detail screen and the status change both complete after the deliver confirmation, so
        // both are awaited together.
        await { d.isFinishing && status("O6") == 4 }
        TestServer.switchTo("13800000003")
        val buyer = detail("O6", false)
        buyer.binding.btnBottom.performClick()
        sure()
        await { buyer.isFinishing }
        assertEquals(5, status("O6"))
    }

    /**
     * Merges a ticked order into a new purchase and checks it moves to the merged sub-tab.
     */
    @Test
    fun sellerMergesOrdersIntoAPurchase() {
        TestServer.login()
        OrderViewPagerActivity.getInstance(host, true, OrderType.OrderListTypeWaitDeliver)
        val a = started(OrderViewPagerActivity::class.java)
        val noMerge = list(a, OrderType.OrderListTypeWaitDeliver, OrderType.OrderListTypeNoMerge)
        await { ids(noMerge) == listOf("O9", "O10") }
        row(noMerge.binding.rvOrderList, 0).findViewById<View>(R.id.checkBox).performClick()
        // Ticking a row switches the bottom button to the batch purchase label.
        assertEquals("批量转采购", noMerge.binding.btnBottom.text.toString())
        noMerge.binding.btnBottom.performClick()
        sure()
        await { ids(noMerge) == listOf("O10") }
        assertEquals(1, Backend.integer(order("O9"), "ismerge"))
        a.supportFragmentManager.fragments.filterIsInstance<OrderSellerWaitingDeliverFragment>().first().tabViews[1].tvTab.performClick()
        await { ids(list(a, OrderType.OrderListTypeWaitDeliver, OrderType.OrderListTypeHasMerged)) == listOf("O9") }
        // single asserts exactly one order carries this buyer remark, i.e. that exactly one
        // purchase was created.
        val purchase = synchronized(Backend.LOCK) { Backend.where("orders") { Backend.str(it, "buyerRemark") == "转采购订单" } }.single()
        assertEquals("1001", Backend.str(purchase, "sellerId"))
        assertEquals(2, Backend.integer(purchase, "status"))
    }

    @Test
    fun searchAndTheInvalidAndClosedLists() {
        TestServer.login()
        OrderSinglePageActivity.getInstance(host, false, OrderType.OrderListTypeSearch, "全部订单")
        val search = started(OrderSinglePageActivity::class.java)
        await { ids(search.fragment).isNotEmpty() } // the opening load, else it may land after the search
        search.fragment.binding.etSearch.setText("洁面乳")
        search.fragment.binding.tvSearch.performClick()
        await { ids(search.fragment) == listOf("O7", "O2") }
        // The invalid list is opened as seller and the closed list as another buyer, each showing
        // only its own order.
        OrderSinglePageActivity.getInstance(host, true, OrderType.OrderListTypeError, "无效订单")
        val error = started(OrderSinglePageActivity::class.java)
        await { ids(error.fragment) == listOf("O12") }
        TestServer.switchTo("13800000003")
        OrderSinglePageActivity.getInstance(host, false, OrderType.OrderListTypeClosed, "已关闭")
        val closed = started(OrderSinglePageActivity::class.java)
        await { ids(closed.fragment) == listOf("O13") }
        assertEquals("已关闭订单", closed.bindingBaseTitle.layoutTittle.tvTitle.text.toString())
    }

    /**
     * Cancelling an unpaid order from its detail screen sets its status to 7.
     */
    @Test
    fun buyerCancelsAnUnpaidOrder() {
        TestServer.login()
        val a = detail("O7", false)
        assertEquals("取消订单", a.binding.btnBottomGray2.text.toString())
        a.binding.btnBottomGray2.performClick()
        sure()
        await { a.isFinishing }
        assertEquals(7, status("O7"))
    }

    /**
     * Changes the order's address, then shows that uploading proof is refused until a photo is
     * picked.
     */
    @Test
    fun buyerChangesTheAddressAndUploadsProof() {
        TestServer.login()
        val a = detail("O7", false)
        a.binding.btnBottomGray1.performClick()
        val picked = AddressDefault().apply { address = Address().apply { addressId = "A2"; detail = "天河路385号仓库3号门" } }
        // Posts the picked address on the LiveEventBus channel named by AddressDefault's simple
        // name; the stored city changing confirms the screen saved it.
        LiveEventBus.get(AddressDefault::class.java.simpleName, AddressDefault::class.java).post(picked)
        await { Backend.str(order("O7"), "city") == "广州市" }
        a.binding.btnBottom.performClick()
        // Without a picked image the button only toasts and the screen stays open.
        assertEquals("请上传付款凭证!", toast())
        row(a.binding.rvPayImages, 0).findViewById<View>(R.id.imgPic).performClick()
        pickPhoto()
        await { a.addPicAdapter.getAlreadyHasList2().size == 1 }
        a.binding.btnBottom.performClick()
        await { a.isFinishing }
        assertEquals(1, Backend.integer(order("O7"), "isPay"))
    }

    /**
     * Paying an activity order through the pay dialog leaves it unpaid here, while refunding a
     * paid one changes its status.
     */
    @Test
    fun activityOrderPaymentStaysUnpaidAndPaidOneIsRefunded() {
        TestServer.login()
        // Installs a package with this name so a package manager lookup for the payment client
        // finds it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        TestServer.switchTo("13800000003")
        val unpaid = detail("O15", false, true)
        unpaid.binding.btnBottom.performClick()
        val pay = { ShadowDialog.getLatestDialog() as? PayDialog }
        // Waits for the pay dialog to show and for its list of payment choices to load before
        // tapping pay.
        await { pay()?.isShowing == true && pay()!!.listAdapter.data.size > 0 }
        pay()!!.binding.btnPay.performClick()
        // Only the start of the payment entry screen is consumed, so no payment result comes back:
        // the screen stays open and the status stays at 2.
        started(WXPayEntryActivity::class.java)
        idle()
        assertFalse(unpaid.isFinishing)
        assertEquals(2, status("O15"))

        TestServer.switchTo("13800000002")
        // For another buyer the paid 2C order offers a refund, and confirming it sets status 7.
        val paid = detail("O14", false, true)
        assertEquals("立即退款", paid.binding.btnBottom.text.toString())
        paid.binding.btnBottom.performClick()
        sure()
        await { paid.isFinishing }
        assertEquals(7, status("O14"))
    }

    /**
     * Confirming receipt of a shipped order sets status 5; another buyer cancels an invalid order,
     * giving status 7.
     */
    @Test
    fun buyerConfirmsReceiptAndCancelsAnInvalidOrder() {
        TestServer.login()
        val shipped = detail("O8", false)
        shipped.binding.btnBottom.performClick()
        sure()
        await { shipped.isFinishing }
        assertEquals(5, status("O8"))
        TestServer.switchTo("13800000002")
        val invalid = detail("O12", false)
        assertEquals("取消订单", invalid.binding.btnBottomGray1.text.toString())
        invalid.binding.btnBottomGray1.performClick()
        sure()
        await { invalid.isFinishing }
        assertEquals(7, status("O12"))
    }

    /**
     * The seller confirms a payment with express name and remark, then marks another order
     * invalid.
     */
    @Test
    fun sellerConfirmsPaymentThenMakesAnOrderInvalid() {
        TestServer.login()
        TestServer.switchTo("13800000000")
        val a = detail("O16", true)
        a.binding.edtExpress.setText("顺丰速运")
        a.binding.edtSellerRemark.setText("今日发出")
        a.binding.btnBottom.performClick()
        // Status and remark are awaited with the finish because they are written after the reply
        // that closes the screen.
        await { a.isFinishing && status("O16") == 3 && Backend.str(order("O16"), "sellerRemark") == "今日发出" }
        assertEquals("顺丰速运", Backend.str(order("O16"), "expressName"))
        TestServer.switchTo(TestServer.PHONE)
        val b = detail("O10", true)
        assertEquals("设为无效订单", b.binding.btnBottomGray1.text.toString())
        b.binding.btnBottomGray1.performClick()
        sure()
        await { b.isFinishing }
        assertEquals(6, status("O10"))
    }

    /**
     * Delivery is refused with a toast until an express name is given, then stored with the typed
     * express code.
     */
    @Test
    fun sellerDeliversWithoutScanning() {
        TestServer.login()
        TestServer.switchTo("13800000002")
        val a = detail("O11", true)
        assertEquals("确认发货", a.binding.btnBottom.text.toString())
        a.binding.btnBottom.performClick()
        assertEquals("请输入货运方式", toast())
        a.binding.edtExpress.setText("顺丰速运")
        a.binding.edtExpressStart.setText("SF0011")
        a.binding.btnBottom.performClick()
        sure()
        await { a.isFinishing }
        assertEquals(4, status("O11"))
        assertEquals("SF0011", Backend.str(order("O11"), "expressCode"))
    }

    /**
     * Splits a line into boxes on the deliver screen, fills codes by scanning and by typing, and
     * checks the stored codes.
     */
    @Test
    fun sellerDeliversByScannedAndTypedCodes() {
        TestServer.login()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val a = detail("O9", true)
        assertEquals(View.VISIBLE, a.binding.deliveryLayout.visibility)
        a.binding.edtExpress.setText("顺丰速运")
        a.binding.edtExpressStart.setText("SF0009")
        a.binding.btnBottom.performClick()
        val deliver = started(OrderSellerDeliverActivity::class.java)
        val rv = deliver.binding.recyclerView
        // Opens the box picker on the first row, selects the given picker index and confirms the
        // alert that follows.
        fun split(index: Int) {
            row(rv, 0).findViewById<View>(R.id.btnSelectBoxBagNum).performClick()
            val pop = shadowOf(app).latestPopupWindow.contentView
            pop.findViewById<NumberPickerView>(R.id.picker).value = index
            pop.findViewById<View>(R.id.select_btn).performClick()
            alert(DialogInterface.BUTTON_POSITIVE)
        }
        // The first row starts at this box text; picker index 1 expands the list to 14 rows and
        // index 0 then to 6.
        assertEquals("1箱2盒", row(rv, 0).findViewById<TextView>(R.id.tvBagNum).text.toString())
        split(1)
        assertEquals(14, rv.adapter!!.itemCount)
        split(0)
        assertEquals(6, rv.adapter!!.itemCount)

        // The third row's scan control opens the scanner, which rejects a foreign host and the
        // comma form with a fail dialog, then accepts two codes.
        row(rv, 2).findViewById<View>(R.id.llScanCode).performClick()
        val scan = started(ScanCodeListActivity::class.java)
        scan.onScanQRCodeSuccess("http://other.example/?b=1")
        assertEquals("您扫的不是防伪标二维码", (ShadowDialog.getLatestDialog() as ScanFailDialog).binding.tvScanErrorTip.text.toString())
        scan.onScanQRCodeSuccess("$code,")
        assertEquals("您扫的不是防伪标二维码", (ShadowDialog.getLatestDialog() as ScanFailDialog).binding.tvScanErrorTip.text.toString())
        scan.onScanQRCodeSuccess(code + "A1")
        scan.onScanQRCodeSuccess(code + "A2")
        scan.onBackPressed()
        idle()
        fun typed(i: Int) = row(rv, i).findViewById<TextView>(R.id.tvCode)
        // After returning, the second scanned code is shown in the fifth row.
        assertEquals(code + "A2", typed(4).text.toString())
        // Taps a row's code, types into the input dialog and confirms it.
        fun type(i: Int, text: String) {
            typed(i).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.dialog_input_code_editText)!!.setText(text)
            alert(DialogInterface.BUTTON_POSITIVE)
        }
        // A code already used on this order is refused with a duplicate toast; a fresh one is
        // accepted into the row.
        type(5, code + "A1")
        assertEquals("二维码重复！", toast())
        type(5, code + "A3")
        assertEquals(code + "A3", typed(5).text.toString())
        deliver.binding.btnConfirmDeliver.performClick()
        sure()
        await { deliver.isFinishing && a.isFinishing }
        assertEquals(4, status("O9"))
        // Delivery stores three codes for the order: the two scanned and the one typed.
        assertEquals(3, synchronized(Backend.LOCK) { Backend.where("qrcodes") { it.get("orderId").asString == "O9" }.size })
    }

    /**
     * Delivers through the cloud warehouse with no fee, cancels that, then shows a fee order asks
     * for payment.
     */
    @Test
    fun cloudDeliveryIsDirectWhenFreeCancellableAndPaidOtherwise() {
        TestServer.login()
        val free = detail("O10", true)
        free.binding.deliveryByCloudWarehouse.performClick()
        assertEquals("提交云仓发货", free.binding.btnBottom.text.toString())
        // The warehouse id loads after the tap and must be present before submitting.
        await { free.deliveryCloudWarehouseId.isNotEmpty() }
        free.binding.btnBottom.performClick()
        // The confirm dialog appears only after a reply, so it is awaited before tapping sure.
        await { ShadowDialog.getLatestDialog() is ConfirmDialog && ShadowDialog.getLatestDialog().isShowing }
        sure()
        await { free.isFinishing }
        assertEquals(1, Backend.integer(order("O10"), "deliveryType"))

        // Reopened after cloud delivery, the order shows a second gray button that cancels it,
        // giving status 7.
        val cloud = detail("O10", true)
        await { cloud.binding.btnBottomGray2.visibility == View.VISIBLE }
        cloud.binding.btnBottomGray2.performClick()
        sure()
        await { cloud.isFinishing }
        assertEquals(7, status("O10"))

        // For this order submitting shows a pay dialog with the freight text, and the delivery
        // type stays 0 while unpaid.
        val fee = detail("O9", true)
        fee.binding.deliveryByCloudWarehouse.performClick()
        await { fee.deliveryCloudWarehouseId.isNotEmpty() }
        fee.binding.btnBottom.performClick()
        await { (ShadowDialog.getLatestDialog() as? PayDialog)?.isShowing == true }
        val pay = ShadowDialog.getLatestDialog() as PayDialog
        assertEquals("订单需要支付运费10元，确定支付？", pay.binding.tvTip.text.toString())
        assertEquals(0, Backend.integer(order("O9"), "deliveryType"))
    }

    /**
     * Opens the express track and the internal progress list from one detail screen and checks the
     * first and last entries.
     */
    @Test
    fun logisticsShowExpressMessagesAndInternalProgress() {
        TestServer.login()
        val a = detail("O8", false)
        a.binding.clBuyerExpress.performClick()
        val express = started(OrderLogisticsActivity::class.java)
        await { express.listAdapter.data.isNotEmpty() }
        assertTrue(express.listAdapter.data[0].progress!!.startsWith("快件已由顺丰速运揽收"))
        // The internal progress entry becomes visible only after its data loads, so it is awaited
        // before tapping.
        await { a.binding.llERP.visibility == View.VISIBLE }
        a.binding.llERP.performClick()
        val erp = started(OrderLogisticsActivity::class.java)
        await { erp.listAdapter.data.isNotEmpty() }
        assertTrue(erp.listAdapter.data[0].progress!!.startsWith("卖家已发货"))
        assertEquals("订单已提交", erp.listAdapter.data.last().progress)
    }

    /**
     * Searches the seller's warehouse returns: a keyword with no match hides the list as
     * INVISIBLE, a matching one shows it again.
     */
    @Test
    fun cloudWarehouseReturnsAreSearchedAndShown() {
        TestServer.login()
        RefundOrderActivity.getInstance(host, true)
        val a = started(RefundOrderActivity::class.java)
        await { a.listAdapter.data.map { it.refundCode } == listOf("CT100002") }
        a.binding.etSearch.setText("洁面乳")
        a.binding.imgSearch.performClick()
        await { a.binding.flOrderList.visibility == View.INVISIBLE }
        a.binding.etSearch.setText("面膜")
        a.binding.imgSearch.performClick()
        await { a.binding.flOrderList.visibility == View.VISIBLE }
        // Opening the first return shows its return code, order code and reason on the detail
        // screen.
        row(a.binding.rvOrderList, 0).performClick()
        val d = started(RefundOrderDetailActivity::class.java)
        await { d.binding.tvRefundCode.text.toString() == "CT100002" }
        assertEquals("XS100001", d.binding.tvOrderCode.text.toString())
        assertEquals("破损退货", d.binding.tvRefundTypeDesc.text.toString())
    }
}
