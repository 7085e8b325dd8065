/*
 * Robolectric tests for the home module that use the screen helpers from the product package and
 * check stored orders through the stub Backend. The first buys a poster product from the home
 * banner: it goes through the place order and confirm screens, picks a method in the pay dialog
 * and opens the pay entry activity, then reads the stored order. The second feeds the verification
 * scanner an empty result, a code with nothing after its prefix, and a real QR image, and checks
 * the web page it opens.
 */
package com.garmerex.home

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.garmerex.home.ui.HomePosterFragment
import com.garmerex.home.ui.ScanQueryFalseActivity
import com.garmerex.product.dialog
import com.garmerex.product.host
import com.garmerex.product.open
import com.garmerex.product.row
import com.garmerex.product.toast
import com.garmerex.product.ui.PlaceOrderActivity
import com.garmerex.product.ui.PlaceOrderEnsureActivity
import com.lorvinix.library.ui.WebViewActivity
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.CodeUtils
import com.pritera.haigou.TestServer
import com.pritera.haigou.TestServer.await
import com.pritera.haigou.sdk.view.PayDialog
import com.pritera.haigou.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.Backend
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aPosterIsBoughtThroughPlaceOrderAndStaysUnpaid() {
        TestServer.login()
        // A package with this name is registered in the shadow package manager so that it shows as
        // installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val fragment = host(HomePosterFragment())
        val pager = fragment.binding.banner.getChildAt(0) as ViewPager
        // The banner's pager must have two pages, with more than one child laid out, before its
        // second page can be clicked.
        await { (pager.adapter?.count ?: 0) == 2 && pager.childCount > 1 }
        pager.getChildAt(1).performClick()

        val place = open(PlaceOrderActivity::class.java, fragment.requireActivity())
        await { place.address?.addressId == "A1" }
        // The item amount is 139 and the amount to pay is 147.
        assertEquals(listOf("¥139", "¥147"), listOf(place.binding.tvAmountMoney, place.binding.tvPayMoney).map { it.text.toString() })
        place.binding.btnBottom.performClick()
        val ensure = open(PlaceOrderEnsureActivity::class.java, place)
        ensure.binding.btnBottom.performClick()
        await { dialog<PayDialog>()?.listAdapter?.data?.isNotEmpty() == true }
        val pay = dialog<PayDialog>()!!
        pay.binding.rvPayMethod.row(0).performClick()
        pay.binding.btnPay.performClick()
        // Peeking leaves the started intent queued for the pay entry activity.
        await { shadowOf(app).peekNextStartedActivity() != null }
        open(WXPayEntryActivity::class.java)
        await { ensure.isFinishing }
        // The order for poster product PP2 is stored with status 2 and a payMoney of 147, the
        // amount shown on the place order screen.
        val order = Backend.find("orders", "posterProductId", "PP2")
        assertEquals(2, Backend.integer(order, "status"))
        assertEquals(147.0, Backend.num(order, "payMoney"), 0.0)
    }

    @Test
    fun aScannedCodeOpensItsVerificationPageAndAnEmptyOneScansAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        TestServer.start()
        ARouterUtil.navigateToScanQueryFalse()
        val scan = open(ScanQueryFalseActivity::class.java)
        // An empty scan shows a toast and keeps the scanner open, and so does a code with nothing
        // after its prefix.
        scan.onScanQRCodeSuccess("")
        assertEquals("未识别到有效内容，换个角度试试", toast())
        assertFalse(scan.isFinishing)
        scan.onScanQRCodeSuccess("HG,")
        assertFalse(scan.isFinishing)

        val png = File(app.cacheDir, "code.png")
        FileOutputStream(png).use { CodeUtils.createImage("HG,AB 12/3", 300, 300, null).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The QR image saved as a PNG is decoded through the ZXingView from its file path.
        scan.findViewById<ZXingView>(com.lorvinix.library.R.id.zxingview)!!.decodeQRCode(png.path)
        await { scan.isFinishing }
        val page = shadowOf(scan).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("防伪认证", page.getStringExtra("key_webview_title"))
        // In the page URL the code's space is dropped and its slash is encoded, so AB 12/3 becomes
        // AB12%2F3.
        assertEquals("http://wechat.mall.example/index.html#/shop/queryfalse/AB12%2F3?_from_app_", page.getStringExtra("key_webview_url"))
    }
}
