/*
 * Robolectric tests that drive the cloud-warehouse screens by taps, as a logged-in member, and
 * then check both the screens and the rows of the stub Backend. Each test logs in first. The
 * helpers chain the common steps: exchange opens the product list of type 1, walks through the
 * exchange screen and confirms, and stock reads back the stock counts that the screens changed.
 * await holds each step until a screen has its data, so the next tap finds its rows.
 */
package com.garmerex.choudwarehouse

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.garmerex.choudwarehouse.databinding.ItemCloudWarehouseRecordBinding
import com.garmerex.choudwarehouse.databinding.ItemMyCloudWarehouseProductBinding
import com.garmerex.choudwarehouse.databinding.ItemMyStockDetailBinding
import com.garmerex.choudwarehouse.databinding.ItemSwapProductBinding
import com.garmerex.choudwarehouse.ui.CloudWarehouseActivity
import com.garmerex.choudwarehouse.ui.CloudWarehouseExchangeActivity
import com.garmerex.choudwarehouse.ui.CloudWarehouseGuideActivity
import com.garmerex.choudwarehouse.ui.CloudWarehousePickUpActivity
import com.garmerex.choudwarehouse.ui.CloudWarehouseProductActivity
import com.garmerex.choudwarehouse.ui.ExchangeRecordActivity
import com.garmerex.choudwarehouse.ui.PickUpRecordActivity
import com.garmerex.choudwarehouse.ui.StockDetailActivity
import com.garmerex.commom.bean.CloudWarehouseProduct
import com.garmerex.commom.util.CloudWarehouseDataHelper
import com.garmerex.product.dialog
import com.garmerex.product.open
import com.garmerex.product.toast
import com.garmerex.product.row
import com.garmerex.product.ui.PlaceOrderResultActivity
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.view.ConfirmDialog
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
import stub.server.Backend
import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CloudWarehouseTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Reads the cloudStocks row of member 1002 for one product, so tests can check stockNum and
     * preOutStockNum after the screens have changed them.
     */
    private fun stock(productId: String) = Backend.where("cloudStocks") { Backend.str(it, "memberId") == "1002" && Backend.str(it, "productId") == productId }[0]

    /**
     * Starts the product list of the given type from a throwaway activity, opens the screen that
     * was started and waits for its adapter to fill, so callers can tap row(0) at once.
     */
    private fun list(type: Int): CloudWarehouseProductActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        CloudWarehouseProductActivity.newInstance(from, "云仓", type)
        val list = open(CloudWarehouseProductActivity::class.java, from)
        await { list.listAdapter.data.isNotEmpty() }
        return list
    }

    /**
     * Taps OK on the shown ConfirmDialog; the !! fails the test at once when no such dialog is
     * showing.
     */
    private fun confirm() = dialog<ConfirmDialog>()!!.btnSure.performClick()

    /** Exchanges [amount] of P001 for P005 (2:1) on the exchange screen, as from the list of type 1. */
    private fun exchange(amount: Int): CloudWarehouseExchangeActivity {
        val list = list(1)
        // Row 0 holds P001, and its exchange button starts the exchange screen for that product.
        ItemMyCloudWarehouseProductBinding.bind(list.binding.rvProduct.row(0)).tvExchange.performClick()
        val screen = open(CloudWarehouseExchangeActivity::class.java, list)
        // The exchangeable products must have loaded before the chooser is opened.
        await { screen.viewModule.exchangeProductListLiveData.value != null }
        screen.binding.llSwapProduct.performClick()
        // Checks the first offered product, P005, and confirms the choice in the chooser dialog.
        ItemSwapProductBinding.bind(screen.dialog.binding.rvProduct.row(0)).tvCheckProduct.performClick()
        screen.dialog.binding.btnSure.performClick()
        screen.binding.edtProductAmount.setText("$amount")
        screen.binding.btnBottom.performClick()
        // Accepts the ConfirmDialog raised by the submit; the helper returns only after the
        // exchange screen has finished.
        confirm()
        await { screen.isFinishing }
        return screen
    }

    @Test
    fun theGuideShowsOnceThenTheMonthlySummaryAndItsMenu() {
        TestServer.login()
        ARouterUtil.navigateToCloudWarehouse()
        // On the first visit the home screen finishes at once and the guide opens instead; tapping
        // through all five guide images leads back to home.
        assertTrue(open(CloudWarehouseActivity::class.java).isFinishing)
        val guide = open(CloudWarehouseGuideActivity::class.java)
        guide.binding.imgGuide1.performClick(); guide.binding.imgGuide2.performClick(); guide.binding.imgGuide3.performClick()
        guide.binding.imgGuide4.performClick(); guide.binding.imgGuide5.performClick()
        val home = open(CloudWarehouseActivity::class.java)
        assertFalse(home.isFinishing)
        val month = Calendar.getInstance()
        // The summary starts on the current month, in yyyy-MM form.
        assertEquals(SimpleDateFormat("yyyy-MM").format(month.time), home.binding.tvMonth.text.toString())
        await { home.binding.tvOutWarehouse.text.isNotEmpty() }
        // The current month shows 19 out and 6 in, as served by Backend.
        assertEquals("19", home.binding.tvOutWarehouse.text.toString())
        assertEquals("6", home.binding.tvInWarehouse.text.toString())
        home.binding.imgLastMonth.performClick()
        month.add(Calendar.MONTH, -1)
        // The label goes back by Calendar.MONTH -1, so January would roll back to the previous
        // December, and the totals reload with 84 in.
        assertEquals(SimpleDateFormat("yyyy-MM").format(month.time), home.binding.tvMonth.text.toString())
        await { home.binding.tvInWarehouse.text.toString() == "84" }
        // Menu row 4 opens the pick-up records, and row 0 opens the product list with key_type 2.
        home.binding.rvMenu.row(4).performClick()
        open(PickUpRecordActivity::class.java, home)
        home.binding.rvMenu.row(0).performClick()
        assertEquals(2, open(CloudWarehouseProductActivity::class.java, home).intent.getIntExtra("key_type", 0))
        // Once the guide has been walked through, navigating again opens home without the guide.
        ARouterUtil.navigateToCloudWarehouse()
        assertFalse(open(CloudWarehouseActivity::class.java).isFinishing)
    }

    @Test
    fun theStockLedgerFiltersByRemarkAndCancelsAnExchange() {
        TestServer.login()
        // Exchanging 4 of P001 leaves 36 - 4 = 32 available, which the type 2 list then shows.
        exchange(4)
        val list = list(2)
        assertEquals("可用库存：32", ItemMyCloudWarehouseProductBinding.bind(list.binding.rvProduct.row(0)).tvStockNum.text.toString())
        ItemMyCloudWarehouseProductBinding.bind(list.binding.rvProduct.row(0)).tvStockDetail.performClick()
        val ledger = open(StockDetailActivity::class.java, list)
        // After the exchange, the ledger of P001 holds 4 entries.
        await { ledger.listAdapter.data.size == 4 }
        ledger.binding.llRemark.performClick()
        // Remark option 2 narrows the ledger to the single entry TH100001, and that entry has no
        // cancel button.
        ledger.binding.tvRemark2.performClick()
        ledger.binding.btnSure.performClick()
        await { ledger.listAdapter.data.map { it.orderCode } == listOf("TH100001") }
        assertEquals(View.GONE, ItemMyStockDetailBinding.bind(ledger.binding.rvStockDetail.row(0)).tvCancel.visibility)
        ledger.binding.llRemark.performClick()
        // Remark option 3 leaves only the exchange entry, and that entry shows 撤销 (cancel).
        ledger.binding.tvRemark3.performClick()
        ledger.binding.btnSure.performClick()
        await { ledger.listAdapter.data.size == 1 && ledger.listAdapter.data[0].remark == "换货" }
        val row = ItemMyStockDetailBinding.bind(ledger.binding.rvStockDetail.row(0))
        assertEquals(View.VISIBLE, row.tvCancel.visibility)
        assertEquals("撤销", row.tvCancel.text.toString())
        // Cancelling the exchange marks it 已撤销 (cancelled) and returns the 4, so P001 goes back to
        // 36.
        row.tvCancel.performClick()
        confirm()
        await { ledger.listAdapter.data.getOrNull(0)?.cancelStatus == "已撤销" }
        assertEquals(36, Backend.integer(stock("P001"), "stockNum"))
    }

    @Test
    fun aPickUpWithoutFeesTakesTheStockAndOneWithFreightGoesToPayment() {
        TestServer.login()
        // Registers a package under WeChat's package name, so the later payment finds WeChat
        // installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        ARouterUtil.navigateToCloudWarehouseProduct()
        val list = open(CloudWarehouseProductActivity::class.java)
        await { list.listAdapter.data.isNotEmpty() && list.binding.tvGift.text.isNotEmpty() }
        // Nothing has been picked yet, so the bottom button starts disabled.
        assertFalse(list.binding.btnBottom.isEnabled)
        val row = ItemMyCloudWarehouseProductBinding.bind(list.binding.rvProduct.row(0))
        row.tvPickUp.performClick()
        // tvPickUp puts one item in the cart, and four plus taps raise it to 5.
        repeat(4) { row.imgNumberPlus.performClick() }
        assertEquals("5", list.binding.tvShoppingCartNumber.text.toString())
        list.binding.btnBottom.performClick()
        val pick = open(CloudWarehousePickUpActivity::class.java, list)
        await { pick.address != null && pick.viewModule.cloudWarehouseAddressLiveData.value != null && pick.listGiftAdapter.data.size == 1 }
        pick.binding.btnBottom.performClick()
        // This pick-up needs no payment, so submitting it goes straight to the result screen.
        await { shadowOf(pick).peekNextStartedActivity() != null }
        assertEquals("提货成功", open(PlaceOrderResultActivity::class.java, pick).binding.tvErrorMsg.text.toString())
        // Picking up 5 takes P001 from 36 to 31, and the saved cart is emptied.
        assertEquals(31, Backend.integer(stock("P001"), "stockNum"))
        assertTrue(CloudWarehouseDataHelper.getNativeProductList().isEmpty())

        // Puts one P002 straight into the saved cart, so the list's bottom button opens a pick-up
        // that carries freight.
        CloudWarehouseDataHelper.saveNativeProduct(CloudWarehouseProduct().apply { productId = "P002"; amount = 1; stockNum = 21; price = 66.0 })
        list.binding.btnBottom.performClick()
        val withFreight = open(CloudWarehousePickUpActivity::class.java, list)
        await { withFreight.address != null && withFreight.viewModule.cloudWarehouseAddressLiveData.value != null } // else the tap only re-requests the warehouse
        withFreight.binding.btnBottom.performClick()
        await { dialog<PayDialog>()?.listAdapter?.data?.isNotEmpty() == true }
        val pay = dialog<PayDialog>()!!
        // Before the pick-up is placed, the dialog asks for 10 of freight.
        assertEquals("订单需要支付运费10元，确定支付？", pay.binding.tvTip.text.toString())
        // Row 0 pays through WxPay, which delivers its answer by starting WXPayEntryActivity; the
        // await waits for that start.
        pay.binding.rvPayMethod.row(0).performClick()
        pay.binding.btnPay.performClick()
        await { shadowOf(app).peekNextStartedActivity() != null }
        // WxPay.paidForTests is false, so the answer is not paid: P002 keeps its 21 and the
        // pick-up screen stays open.
        open(WXPayEntryActivity::class.java)
        assertEquals(2, Backend.integer(Backend.table("cloudDeliver")[0], "status"))
        assertEquals(21, Backend.integer(stock("P002"), "stockNum"))
        assertFalse(withFreight.isFinishing)

        CloudWarehouseDataHelper.saveNativeProduct(CloudWarehouseProduct().apply { productId = "P002"; amount = 1; stockNum = 21; price = 66.0 })
        list.binding.btnBottom.performClick()
        val cart = open(CloudWarehousePickUpActivity::class.java, list)
        val minus = ItemMyCloudWarehouseProductBinding.bind(cart.binding.rvProduct.row(0)).imgNumberReduce
        // Two minus taps on an amount of 1 raise ConfirmDialogs. Accepting every shown dialog
        // removes P002 and leaves the saved cart empty.
        repeat(2) { minus.performClick() }
        ShadowDialog.getShownDialogs().filterIsInstance<ConfirmDialog>().forEach { it.btnSure.performClick() }
        assertTrue(CloudWarehouseDataHelper.getNativeProductList().isEmpty())
    }

    @Test
    fun anExchangeTakesItsAmountByProportionIntoPreOutStock() {
        TestServer.login()
        // 5 of P001 at 2:1 gives 2 whole units of P005. The 5 leave stockNum (36 to 31) and are
        // held in preOutStockNum.
        val screen = exchange(5)
        assertEquals("清洁泥膜 100g", screen.binding.tvExchangeProductName.text.toString())
        assertEquals("2", screen.binding.tvExchangeProductAmount.text.toString())
        val record = Backend.table("exchanges")[0]
        assertEquals(2, Backend.integer(record, "exchangeProductAmount"))
        assertEquals(31, Backend.integer(stock("P001"), "stockNum"))
        assertEquals(5, Backend.integer(stock("P001"), "preOutStockNum"))
    }

    @Test
    fun recordsAreFilteredByStatusAndAPendingExchangeIsCancelled() {
        TestServer.login()
        // After an exchange of 2 there are 2 exchange records, and status option 2 leaves the one
        // pending record.
        exchange(2)
        val records = Robolectric.buildActivity(ExchangeRecordActivity::class.java, Intent(app, ExchangeRecordActivity::class.java)).setup().get()
        await { records.listAdapter.data.size == 2 }
        records.binding.llStatus.performClick()
        records.binding.tvStatus2.performClick()
        records.binding.btnSure.performClick()
        await { records.listAdapter.data.size == 1 }
        ItemCloudWarehouseRecordBinding.bind(records.binding.rvExchangeRecord.row(0)).tvCancel.performClick()
        confirm()
        // With its only shown record cancelled, the list is empty and set INVISIBLE.
        await { records.binding.rvExchangeRecord.visibility == View.INVISIBLE }
        assertEquals("已撤销", Backend.str(Backend.table("exchanges")[0], "statusDesc"))

        val pickUps = Robolectric.buildActivity(PickUpRecordActivity::class.java, Intent(app, PickUpRecordActivity::class.java)).setup().get()
        await { pickUps.listAdapter.data.isNotEmpty() }
        // There is one pick-up record, shown as 已发货 (shipped); status option 3 matches nothing, so
        // that list hides too.
        assertEquals(1, pickUps.listAdapter.data.size)
        assertEquals("已发货", ItemCloudWarehouseRecordBinding.bind(pickUps.binding.rvPickUpRecord.row(0)).tvStatus.text.toString())
        pickUps.binding.llStatus.performClick()
        pickUps.binding.tvStatus3.performClick()
        pickUps.binding.btnSure.performClick()
        await { pickUps.binding.rvPickUpRecord.visibility == View.INVISIBLE }
    }

    @Test
    fun anExchangeNeedsAChosenProductAndAnAmountWithinStockAndProportion() {
        TestServer.login()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        CloudWarehouseExchangeActivity.newInstance(from, CloudWarehouseProduct().apply { productId = "P001"; productName = "面膜"; stockNum = 36 })
        val screen = open(CloudWarehouseExchangeActivity::class.java, from)
        await { screen.viewModule.exchangeProductListLiveData.value != null }
        // The checks run in order: no product chosen, then confirming the chooser with nothing
        // checked, then the amount.
        screen.binding.btnBottom.performClick()
        assertEquals("请选择你要兑换的商品", toast())
        screen.dialog.binding.btnSure.performClick()
        assertEquals("请选择兑换商品", toast())
        screen.binding.llSwapProduct.performClick()
        ItemSwapProductBinding.bind(screen.dialog.binding.rvProduct.row(0)).tvCheckProduct.performClick()
        screen.dialog.binding.btnSure.performClick()
        // An amount of 1 gives no whole unit at 2:1 and is refused; 40 is refused because it
        // exceeds the stock of 36.
        screen.binding.edtProductAmount.setText("1")
        screen.binding.btnBottom.performClick()
        assertEquals("请输入正确的产品兑换数量", toast())
        screen.binding.edtProductAmount.setText("40")
        screen.binding.btnBottom.performClick()
        assertEquals("产品兑换数量不能大于产品当前库存", toast())
    }
}
