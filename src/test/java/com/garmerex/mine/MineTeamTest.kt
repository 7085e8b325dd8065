/*
 * Covers the team and service screens: activated and waiting wholesalers with search, member
 * detail and purchase statement, the invite poster, customer service, complaints, product
 * feedback, reviews, refunds and withdrawal. Every test logs in through TestServer and then drives
 * the screens by taps, date pickers, spinners and photo picks. Each test waits with await for the
 * server's answers, and several read back what Backend kept. The choose helper and the pause calls
 * space out taps so that the screens' quick-click guard does not drop them.
 */
package com.garmerex.mine

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.DatePicker
import com.alibaba.android.arouter.launcher.ARouter
import com.garmerex.mine.adapter.MyChildUserAdapter
import com.garmerex.mine.ui.*
import com.garmerex.mine.view.InvitePartnerDialog
import com.garmerex.mine.view.RefundSimpleDialog
import com.garmerex.mine.view.WithdrawBankCardDialog
import com.lorvinix.library.ui.ImagePreviewActivity
import com.lorvinix.library.view.ConfirmDialog
import com.lorvinix.library.view.DateTimePickerDialog
import com.pritera.haigou.TestServer
import com.pritera.haigou.TestServer.await
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.server.Backend
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MineTeamTest {
    /**
     * This is the image view id inside each add-picture row, and pickPhoto taps it to add a photo.
     */
    private val lib = com.lorvinix.library.R.id.imgPic

    @Test
    fun wholesalersByActivationWithSearchDetailAndStatement() {
        TestServer.login()
        // getInstance, given a plain Activity as context, starts ChildUsersActivity for tab 0.
        // started then builds the screen from the queued intent.
        ChildUsersActivity.getInstance(screen(android.app.Activity::class.java), 0)
        val team = started(ChildUsersActivity::class.java)
        val pages = team.supportFragmentManager.fragments.filterIsInstance<ChildUsersFragment>()
        // The activated page is the one whose adapter is MyChildUserAdapter, and the other page
        // holds members waiting for activation: 2 rows and 1 row.
        val active = pages.first { it.listAdapter is MyChildUserAdapter }
        val waiting = pages.first { it != active }
        await { active.listAdapter.data.size == 2 && waiting.listAdapter.data.size == 1 }
        assertEquals(listOf("王芳", "赵强", "钱丽"), (active.listAdapter.data + waiting.listAdapter.data).map { it.nickName })
        // The rank icon shows on the first row of the full list, but it is hidden on the row found
        // by search.
        assertEquals(View.VISIBLE, row(active.binding.rvChildUsers, 0).findViewById<View>(R.id.imgRank).visibility)
        active.binding.etSearch.setText("赵")
        active.binding.tvSearch.performClick()
        await { active.listAdapter.data.size == 1 }
        assertEquals(View.GONE, row(active.binding.rvChildUsers, 0).findViewById<View>(R.id.imgRank).visibility)
        // An empty search brings back both activated rows.
        active.binding.etSearch.setText("")
        active.binding.tvSearch.performClick()
        await { active.listAdapter.data.size == 2 }

        row(active.binding.rvChildUsers, 0).performClick()
        val detail = started(ChildUserDetailActivity::class.java)
        assertEquals("13800000002", detail.binding.tvPhone.text.toString())
        detail.binding.tvCallPhone.performClick()
        // ACTION_DIAL with a tel: URI opens the dialer without placing the call.
        assertEquals("tel:13800000002", shadowOf(app).nextStartedActivity.also { assertEquals(Intent.ACTION_DIAL, it.action) }.dataString)
        detail.binding.tvBill.performClick()
        val report = started(OrderReportActivity::class.java)
        // Sets the start date through the DatePicker inside DateTimePickerDialog and confirms with
        // the positive button. It then idles so the chosen date reaches the screen, and searches.
        fun searchFrom(start: Calendar) {
            report.binding.btnStartTime.performClick()
            val picker = ShadowDialog.getLatestDialog() as DateTimePickerDialog
            picker.findViewById<DatePicker>(com.lorvinix.library.R.id.datePicker).updateDate(start[Calendar.YEAR], start[Calendar.MONTH], start[Calendar.DAY_OF_MONTH])
            assertTrue(picker.getButton(AlertDialog.BUTTON_POSITIVE).isShown)
            picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
            report.binding.tvSearch.performClick()
        }
        // Starting from the first day of last month gives 5 orders, worth ¥2884 with ¥30 freight.
        searchFrom(Calendar.getInstance().apply { add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 1) })
        await { report.listAdapter.data.size == 5 }
        assertEquals(listOf("¥2884", "¥30", "5"), listOf(report.binding.tvOrderMoney, report.binding.tvFreight, report.binding.tvTotalCount).map { it.text.toString() })
        // A start date of tomorrow lies after the end date, so the search is refused with a toast.
        searchFrom(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) })
        assertEquals("小主，结束时间需大于起始时间", toast())

        // The title's right text opens the detail of the team's superior, whose bill screen
        // carries the purchase statement title.
        team.binding.tvRightText.performClick()
        val parent = started(ChildUserDetailActivity::class.java)
        await { parent.binding.tvNickname.text == "李总" }
        parent.binding.tvBill.performClick()
        assertEquals("采购对账单", started(OrderReportActivity::class.java).bindingBaseTitle.layoutTittle.tvTitle.text.toString())
    }

    @Test
    fun inviteNeedsRealNameThenSavesThePosterAndSharesToWeChat() {
        TestServer.login()
        val invite = screen(InvitePartnerActivity::class.java)
        await { invite.levelInfo != null }
        // The first member is not real-name verified, so the poster button asks through a
        // ConfirmDialog, and its Sure button leads to BindIdentityCardActivity.
        invite.binding.btnInvitePoster.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).btnSure.performClick()
        started(BindIdentityCardActivity::class.java)

        // switchTo returns the new member. That member's phone followed by invite.key is the MMKV
        // key under which the saved poster path is kept.
        val user = TestServer.switchTo("13800000002")
        invite.binding.btnInvitePoster.performClick()
        val poster = ShadowDialog.getLatestDialog() as InvitePartnerDialog
        // The save is tried only once the single poster page is in the ViewPager.
        await { poster.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vpInvitePoster)!!.childCount == 1 }
        // The storage permissions are granted so that saving goes ahead and the dialog can close.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        poster.findViewById<View>(R.id.tvSave)!!.performClick()
        await { !poster.isShowing }
        assertTrue(MMKV.defaultMMKV().getString(user.phone + invite.key, "")!!.endsWith(".jpg"))
        invite.binding.btnInvitePartner.performClick()
        // No WeChat package is installed here, so inviting ends with a not-installed toast.
        assertEquals("您未安装微信~", toast())
    }

    @Test
    fun customerServiceDialsAndOpensTheChat() {
        TestServer.login()
        val service = screen(CustomerServiceActivity::class.java)
        service.binding.tvCustomerService400.performClick()
        // The hotline text dials the service number, while the online chat only reports that it is
        // unavailable.
        assertEquals("tel:000-00000000", shadowOf(app).nextStartedActivity.dataString)
        service.binding.tvCustomerServiceOnline.performClick()
        assertEquals("在线客服暂不可用", toast())
    }

    @Test
    fun complaintAboutTheWholesalerIsKeptListedAndShown() {
        TestServer.login()
        val hub = screen(UserFeedbackComplainActivity::class.java)
        hub.binding.tvFeedbackList.performClick()
        val list = started(FeedbackListActivity::class.java)
        list.bindingBaseTitle.layoutTittle.tvRightText.performClick()
        val form = started(FeedbackActivity::class.java)
        // The form is used only after the 5 complaint types and the superior's name have loaded.
        await { form.listAdapter.data.size == 5 && form.binding.tvParentUserName.text == "李总" }
        form.binding.btnAdd.performClick()
        // Submitting without a score is refused with a "please rate" toast.
        assertEquals("请评分", toast())
        // Tapping the fourth star sets the score to 4, which the detail screen shows later.
        form.binding.simpleRatingBarScore.getChildAt(3).performClick()
        // Ticking type 1 updates the summary to one selected item.
        tap(form.binding.rvFeedbackType, 1, R.id.ckType)
        assertEquals("已选择1项", form.binding.tvFeedbackType.text.toString())
        pickPhoto(form.binding.imgAddPic)
        await { form.image != null }
        form.binding.edtContent.setText("发货太慢了")
        form.binding.btnAdd.performClick()
        // After a successful submit the form finishes and the list reloads with the new row.
        await { form.isFinishing && list.listAdapter.data.size == 1 }
        row(list.binding.rvFeedback, 0).performClick()
        val shown = started(FeedbackDetailActivity::class.java)
        // The detail shows the type followed by a comma, the content, and a pending status.
        assertEquals(listOf("发货慢,", "发货太慢了", "待处理"), listOf(shown.binding.tvType, shown.binding.tvContent, shown.binding.tvActiveStatus).map { it.text.toString() })
        assertEquals(4f, shown.binding.simpleRatingBarScore.rating.toFloat())
        assertEquals(View.VISIBLE, shown.binding.flImage.visibility)
    }

    @Test
    fun productFeedbackWithSpinnersAndImagesIsKeptListedAndShown() {
        TestServer.login()
        val hub = screen(UserFeedbackComplainActivity::class.java)
        hub.binding.tvComplainProductList.performClick()
        val list = started(ComplainProductListActivity::class.java)
        list.bindingBaseTitle.layoutTittle.tvRightText.performClick()
        val form = started(ComplainProductActivity::class.java)
        // A product must have been chosen from the loaded list before the picks below mean
        // anything.
        await { form.chooseProductName != null }
        // drop-down picks: the listener gets no view (as on a device while a new adapter is laid out)
        form.binding.productName.setSelection(1)
        await { form.chooseProductName?.name == "清洁泥膜" }
        form.binding.productCategory.setSelection(1)
        // Picking a category reloads the products, and the chosen product changes to one from that
        // category.
        await { form.chooseComplainCategory?.name == "洁面" && form.chooseProductName?.name == "氨基酸洁面乳" }
        // Passing false selects without animation.
        form.binding.productQuestion.setSelection(1, false)
        form.binding.edtContent.setText("瓶口漏液")
        // Once the first add-picture row holds a photo, the plus moves to row 1, which the second
        // pick uses.
        pickPhoto(row(form.binding.rvAddPic, 0).findViewById(lib))
        await { form.addPicAdapter.dataNoPlusFlag.size == 1 }
        pickPhoto(row(form.binding.rvAddPic, 1).findViewById(lib))
        await { form.addPicAdapter.dataNoPlusFlag.size == 2 }
        form.binding.btnAdd.performClick()
        await { form.isFinishing && list.listAdapter.data.size == 1 }
        row(list.binding.rvFeedback, 0).performClick()
        val shown = started(ComplainProductDetailActivity::class.java)
        assertEquals(listOf("洁面", "氨基酸洁面乳", "漏液", "瓶口漏液"), listOf(shown.binding.tvProductCategory, shown.binding.tvProductName,
            shown.binding.tvProductQuestion, shown.binding.tvContent).map { it.text.toString() })
        // Both pictures are kept and shown on the detail screen.
        assertEquals(2, shown.addPicAdapter.data.size)
    }

    @Test
    fun myReviewsArePagedAndTheirImagesPreview() {
        TestServer.login()
        ARouter.getInstance().build("/mine/my_comment").navigation()
        val reviews = started(MyCommentActivity::class.java)
        await { reviews.listAdapter.data.size == 2 }
        assertEquals("温和不紧绷，物流很快。", text(reviews.binding.rvMyComment, 0, R.id.tvCommentContent))
        // Tapping the second review's image area opens ImagePreviewActivity; only the queued
        // intent's class is checked.
        tap(reviews.binding.rvMyComment, 1, R.id.flCommentImages)
        val preview = shadowOf(app).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, preview.component!!.className)
    }

    private fun choose(opener: View, position: Int) {
        // The pause lets the quick-click guard pass before the opener is tapped.
        pause()
        opener.performClick()
        // The dialog's rows load asynchronously, so the tap waits until it is showing.
        await { (ShadowDialog.getLatestDialog() as? RefundSimpleDialog)?.isShowing == true }
        row((ShadowDialog.getLatestDialog() as RefundSimpleDialog).binding.rvSimple, position).performClick()
    }

    @Test
    fun refundOfOneItemOrTheWholeOrderIsKeptByTheServer() {
        TestServer.login()
        // Passing goodsId and orderGoodsId asks for a refund of one order line.
        ARouter.getInstance().build("/mine/refund_apply").withString("orderId", "O2").withString("goodsId", "P002")
            .withString("orderGoodsId", "OG3").navigation()
        val item = started(RefundApplyActivity::class.java)
        // Worked case: 5 units refund ¥330, which is ¥66 each, so 2 units give ¥132.
        await { item.binding.tvRefundAmount.text == "¥330" }
        assertEquals("5", item.binding.etGoodsNum.text.toString())
        val amount = item.viewModule.refundCalculateLiveData.value
        // 9 exceeds the 5 units bought, so the field is put back to 5.
        item.binding.etGoodsNum.text = "9"
        assertEquals("5", item.binding.etGoodsNum.text.toString())
        await { item.viewModule.refundCalculateLiveData.value !== amount } // the reset's answer, else it may land after 2's
        item.binding.etGoodsNum.text = "2"
        await { item.binding.tvRefundAmount.text == "¥132" }
        // Refunding stays disabled until the goods status and the reason are chosen.
        assertTrue(!item.binding.btnRefund.isEnabled)
        choose(item.binding.tvRefundGoodsStatus, 1)
        choose(item.binding.tvRefundReason, 1)
        pickPhoto(row(item.binding.rvRefundImage, 0).findViewById(lib))
        await { item.addPicAdapter.dataNoPlusFlag.size == 1 }
        // A pause follows the photo pick so that the quick-click guard accepts the submit.
        pause()
        item.binding.btnRefund.performClick()
        await { item.isFinishing }
        val kept = Backend.table("refunds")[0]
        // The kept fields read as strings; refundType "2" marks a single-item refund.
        assertEquals(listOf("OG3", "2", "132.0", "2", "拍错/多拍"), listOf("orderGoodsId", "goodsNum", "refundAmount", "refundType", "refundReason").map { kept.get(it).asString })

        // With only orderId, the whole order is refunded: the quantity row is hidden and the
        // amount is ¥598.
        ARouter.getInstance().build("/mine/refund_apply").withString("orderId", "O3").navigation()
        val whole = started(RefundApplyActivity::class.java)
        await { whole.binding.tvRefundAmount.text == "¥598" }
        assertEquals(View.GONE, whole.binding.llRefundGoodsNum.visibility)
        choose(whole.binding.tvRefundGoodsStatus, 0)
        pause()
        whole.binding.btnRefund.performClick()
        await { whole.isFinishing }
        // Row 0 is now the whole-order request, kept with refundType "1".
        assertEquals(listOf("整单退款", "598.0", "1"), listOf("goodsName", "refundAmount", "refundType").map { Backend.table("refunds")[0].get(it).asString })
    }

    @Test
    fun withdrawOpensWithItsBankCardLinkAndList() {
        TestServer.login()
        val withdraw = screen(WithdrawActivity::class.java)
        // The bind link opens BindBankCardActivity.
        withdraw.binding.tvToBind.performClick()
        started(BindBankCardActivity::class.java)
        withdraw.binding.clBank.performClick()
        val banks = ShadowDialog.getLatestDialog() as WithdrawBankCardDialog
        // The bank area opens a dialog listing 4 bank entries.
        assertEquals(4, banks.binding.rvBank.adapter!!.itemCount)
    }
}
