/*
 * Drives the wallet, recharge, wallet statement, credit, coupon and reward screens under
 * Robolectric, and every test logs in through TestServer first. Each test opens a screen, taps its
 * views the way a user would, and waits with await until the server's answer has been rendered.
 * Assertions check the text on screen. Where it matters, they also check the rows the server kept,
 * through Backend lookups or blocking MineService calls.
 */
package com.garmerex.mine

import android.content.pm.PackageInfo
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.garmerex.mine.api.MineService
import com.garmerex.mine.ui.*
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.util.UserUtil
import com.pritera.haigou.TestServer
import com.pritera.haigou.TestServer.await
import com.pritera.haigou.sdk.view.PayDialog
import com.pritera.haigou.wxapi.WXPayEntryActivity
import com.contrarywind.view.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.server.Backend
import java.util.Calendar

/**
 * The Robolectric runner provides the Android framework on the JVM, so activities, dialogs, toasts
 * and the package manager can run in these tests.
 */
@RunWith(RobolectricTestRunner::class)
class MineMoneyTest {

    @Test
    fun walletShowsTheBalanceAndOffersRechargeOnlyBelow500() {
        TestServer.login()
        // Navigating by the ARouter path only queues the start of WalletActivity, and started then
        // builds the screen from that queued intent.
        ARouter.getInstance().build("/mine/wallet").navigation()
        val wallet = started(WalletActivity::class.java)
        await { wallet.binding.tvUseableMoney.text == "¥1288" }
        wallet.binding.btnRecharge.performClick()
        assertEquals("“钱包余额”仅供云仓发货运费使用，请先使用再进行充值！", toast())
        // The right-hand text in the title bar opens the wallet statement.
        wallet.bindingBaseTitle.layoutTittle.tvRightText.performClick()
        started(WalletDetailActivity::class.java)

        // switchTo changes the logged-in member, so a fresh wallet screen is opened to load that
        // member's own balance.
        TestServer.switchTo("13800000002")
        val small = screen(WalletActivity::class.java)
        await { small.binding.tvUseableMoney.text == "¥200" }
        small.binding.btnRecharge.performClick()
        started(RechargeActivity::class.java)
    }

    @Test
    fun rechargeCreatesAnAddMoneyFlowThatStaysUnpaid() {
        TestServer.login()
        // Registering a package named com.tencent.mm lets the WeChat payment path run. The invite
        // test in MineTeamTest has no such package and ends with a not-installed toast.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val recharge = screen(RechargeActivity::class.java)
        recharge.binding.btnRecharge.performClick()
        // Tapping with no amount entered gives the "please enter an amount" toast.
        assertEquals("请输入充值金额", toast())
        // A lone dot is not a usable amount, and the screen stays open after the tap.
        recharge.binding.edtMoney.setText(".")
        recharge.binding.btnRecharge.performClick()
        assertFalse(recharge.isFinishing)
        // Ticking preset 1 fills the amount that the pay dialog then shows as ¥100.
        tap(recharge.binding.rvRecharge, 1, R.id.imgRechargeChecked)
        recharge.binding.btnRecharge.performClick()
        await { (ShadowDialog.getLatestDialog() as? PayDialog)?.isShowing == true }
        val pay = ShadowDialog.getLatestDialog() as PayDialog
        assertEquals("¥100", pay.binding.tvPayMoney.text.toString())
        // The dialog's orderId is the flowSn of the kept wallet flow. Its money of 10000 for ¥100
        // shows that amounts are kept in hundredths, and state 0 marks the flow as unpaid.
        val flow = Backend.find("walletFlows", "flowSn", pay.orderId)
        assertEquals(listOf("1002", 10000, 0), listOf(Backend.str(flow, "memberId"), Backend.integer(flow, "money"), Backend.integer(flow, "state")))
        pay.binding.btnPay.performClick()
        // The start of the payment screen is asynchronous, so the test waits until an intent is
        // queued.
        await { shadowOf(app).peekNextStartedActivity() != null }
        started(WXPayEntryActivity::class.java)
        idle()
        assertFalse(recharge.isFinishing)
        // No payment ever completes, so useableMoney stays 128800.0, which is the ¥1288 of the
        // wallet test in hundredths.
        assertEquals(128800.0, MineService.apiB.memberWallet().blockingFirst().result.useableMoney, 0.0)
    }

    /** Turns a picker wheel by one item: back (a finger moving down) or forward. */
    private fun turn(wheel: WheelView, back: Boolean) = drag(wheel, (if (back) 30 else -30) * app.resources.displayMetrics.scaledDensity)

    @Test
    fun walletStatementFiltersRowsAndSummaryByMonthAndType() {
        TestServer.login()
        val detail = screen(WalletDetailActivity::class.java)
        // each load asks for the rows and the month's summary; both are awaited so no answer lands after the next load's
        val summary = { detail.viewModule.walletCountInfoLiveData.value }
        await { detail.listAdapter.data.size == 3 && summary() != null }
        assertEquals("充值：0 预扣款：163 真实扣款：163 申请退款：0 返还：64.4 补扣：0", detail.binding.tvSummary.text.toString())
        detail.binding.btnSelectWalletType.performClick()
        // Type 5 narrows the list to one row, +64.40, which matches the 64.4 returned amount in
        // the month summary.
        detail.selectTypeDialog.binding.tvType5.performClick()
        // The summary is compared by identity, so only a newly posted LiveData value, even one
        // with equal content, shows that the reload has answered.
        var last = summary()
        detail.selectTypeDialog.binding.btnSure.performClick()
        await { detail.listAdapter.data.size == 1 && summary() !== last }
        assertEquals("+64.40", text(detail.binding.rvWalletDetail, 0, R.id.tvMoney))

        detail.selectTypeDialog.binding.tvTypeAll.performClick()
        last = summary()
        detail.selectTypeDialog.binding.btnSure.performClick()
        await { detail.listAdapter.data.size == 3 && summary() !== last }
        detail.binding.tvCreateDt.performClick()
        val picker = ShadowDialog.getLatestDialog()
        val month = picker.findViewById<WheelView>(R.id.month)
        // Worked case: in January (MONTH 0), the previous month is December of last year. So the
        // year wheel turns back once and the month wheel turns forward 11 times, from January to
        // December. In any other month, one turn back on the month wheel is enough.
        if (Calendar.getInstance()[Calendar.MONTH] == 0) {
            turn(picker.findViewById(R.id.year), true)
            repeat(11) { turn(month, false) }
        } else turn(month, true)
        picker.findViewById<View>(R.id.tv_finish).performClick()
        // The previous month holds a single recharge row, and its summary starts with a recharge
        // total of 1000.
        await { detail.listAdapter.data.size == 1 && detail.binding.tvSummary.text.startsWith("充值：1000 ") }
        assertEquals("余额充值", text(detail.binding.rvWalletDetail, 0, R.id.title))
    }

    @Test
    fun creditsListTheMembersCreditsPageByPage() {
        TestServer.login()
        // Thirty one-point rows are added for member 1002 before the screen opens, so the list
        // cannot fit on one page.
        repeat(30) { Backend.table("credits").add(Backend.obj("memberId", "1002", "message", "签到积分", "date", "2020-01-01 08:00:00", "credit", "1")) }
        val credit = screen(CreditActivity::class.java)
        // The header credit comes from the stored user, not from the list.
        assertEquals(UserUtil.getUser().credit.toString(), credit.binding.tvCredit.text.toString())
        // The first page holds 25 rows.
        await { credit.listAdapter.data.size == 25 }
        assertEquals("+1610", text(credit.binding.rvCredit, 0, R.id.tvCredit))
        // loadMore pulls the next page, which brings the list from 25 to 34 rows.
        loadMore(credit.binding.srlCredit, credit.binding.rvCredit)
        await { credit.listAdapter.data.size == 34 }
    }

    @Test
    fun couponTabsCountEachStatusAndUseNowGoesToTheMainScreen() {
        TestServer.login()
        var mainTab: Any? = null
        // observeForever has no lifecycle owner, so it keeps recording the last index posted to
        // change_main_index for the whole test.
        LiveEventBus.get<Any>("change_main_index").observeForever { mainTab = it }
        val coupons = screen(AccountCouponsActivity::class.java)
        // Each tab title carries its status count: 2 unused, 1 used and 1 expired.
        await { coupons.subTitles.map { it.text.toString() } == listOf("未使用(2)", "已使用(1)", "已过期(1)") }
        // the pages come back after a recreation and count again
        val again = Robolectric.buildActivity(AccountCouponsActivity::class.java).setup().recreate().get()
        // The recreated screen's expired tab must count again rather than stay at 0.
        await { again.subTitles[2].text.toString() != "已过期(0)" }
        // The page with status 0 is the unused tab.
        val unused = coupons.supportFragmentManager.fragments.filterIsInstance<AccountCouponsFragment>().first { it.status == 0 }
        assertEquals("满500减50元", unused.listAdapter.data[0].couponName)
        // Tapping the status of the first unused coupon posts main index 0. idle lets that post
        // arrive before the check.
        tap(unused.binding.rvCoupons, 0, com.garmerex.commom.R.id.tvCouponStatus)
        idle()
        assertEquals(0, mainTab)
    }

    @Test
    fun rewardsOfTheMonthBothWaysAndTheirDetailByType() {
        TestServer.login()
        val rebate = screen(RebateActivity::class.java)
        // Page index 0 lists rewards received this month, and page index 1 lists rewards given.
        val pages = rebate.supportFragmentManager.fragments.filterIsInstance<RebateFragment>()
        val received = pages.first { it.index == 0 }
        val given = pages.first { it.index == 1 }
        await { received.listAdapter.data.size == 1 && given.listAdapter.data.size == 1 }
        assertEquals("¥64.4", received.binding.tvMonthTotalMoney.text.toString())
        assertEquals(listOf("李总", "王芳"), listOf(received.listAdapter.data[0].nickName, given.listAdapter.data[0].nickName))
        assertEquals("¥16.56", given.binding.tvMonthTotalMoney.text.toString())

        // Tapping the first received row opens RebateDetailActivity for that member.
        row(received.binding.rvRebate, 0).performClick()
        val detail = started(RebateDetailActivity::class.java)
        await { detail.listAdapter.data.size == 1 }
        assertEquals("应得奖励：80.50", text(detail.binding.rvRebate, 0, R.id.tvPayMoney))
        assertEquals("比例：5%", text(detail.binding.rvRebate, 0, R.id.tvPayPercent))
        assertEquals("手机号码: 13800000000", detail.binding.tvPhone.text.toString())
        // Checking the second type reloads the list as deductions: the month total becomes ¥16.1,
        // and the row reads a deducted 16.10.
        detail.binding.rbRebateType2.isChecked = true
        await { detail.binding.tvMonthTotalMoney.text == "¥16.1" }
        assertEquals("减扣奖励：16.10", text(detail.binding.rvRebate, 0, R.id.tvPayMoney))
        // The tip label ends with the month's deducted-reward total caption.
        assert(detail.binding.tvRebateTip.text.endsWith("月减扣奖励总额:"))
    }
}
