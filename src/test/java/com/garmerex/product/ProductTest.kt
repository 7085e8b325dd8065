/*
 * Robolectric tests drive the product module's screens end to end: the mall tab, search, product
 * detail with its share poster, the cart, order placing, the first-order gift, and a detail opened
 * from the cloud warehouse. Each test calls TestServer.login() first. Where a test needs a cart,
 * it seeds it through DataHelper or CloudWarehouseDataHelper. It then taps views and uses await
 * until asynchronous loads land. Each screen that starts another is followed with open, which
 * asserts the started class and builds it from the recorded intent, so every hop is checked in
 * order.
 */
package com.garmerex.product

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.garmerex.choudwarehouse.ui.CloudWarehousePickUpActivity
import com.garmerex.commom.bean.CloudWarehouseProduct
import com.garmerex.commom.bean.Product
import com.garmerex.commom.util.CloudWarehouseDataHelper
import com.garmerex.commom.util.DataHelper
import com.garmerex.product.databinding.ItemProductBinding
import com.garmerex.product.ui.FirstOrderActivity
import com.garmerex.product.ui.MallFragment
import com.garmerex.product.ui.PlaceOrderActivity
import com.garmerex.product.ui.PlaceOrderEnsureActivity
import com.garmerex.product.ui.PlaceOrderResultActivity
import com.garmerex.product.ui.ProductDetailActivity
import com.garmerex.product.ui.SearchProductActivity
import com.garmerex.product.ui.ShopCartActivity
import com.garmerex.product.view.CreateProductPosterDialog
import com.garmerex.product.view.InviteProductDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.util.ARouterUtil
import com.lorvinix.library.util.ViewSaveUtils
import com.lorvinix.library.view.ConfirmDialog
import com.pritera.haigou.TestServer
import com.pritera.haigou.TestServer.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.Backend
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProductTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Saves a product straight into the local cart with the given amount and checked state; stock
     * is set to 100, above every amount these tests reach.
     */
    private fun cart(id: String, amount: Int, checked: Boolean = true) =
        DataHelper.saveNativeProduct(Product(id).apply { this.amount = amount; isChecked = checked; stock = 100 })

    /**
     * Throws a null-pointer error, failing the test, if no ConfirmDialog has been shown; when
     * several have, the latest one is used.
     */
    private fun confirm(): ConfirmDialog = dialog<ConfirmDialog>()!!

    @Test
    fun theMallListsTheFirstCategorysProductsAndTheirCartAmounts() {
        TestServer.login()
        val mall = host(MallFragment())
        await { mall.listAdapter.data.isNotEmpty() }
        assertEquals(5, mall.listAdapterCategory.data.size)
        assertTrue(mall.listAdapterCategory.data[0].isChecked)
        // Only P001 and P005 belong to the first of the five categories, which starts selected.
        assertEquals(listOf("P001", "P005"), mall.listAdapter.data.map { it.id })
        val row = ItemProductBinding.bind(mall.binding.rvProduct.row(0))
        // Two plus taps take P001 from 0 to 2 in the local cart, and the cart badge follows the
        // same count.
        row.imgNumberPlus.performClick()
        row.imgNumberPlus.performClick()
        assertEquals(2, DataHelper.getNativeProduct(Product("P001")).amount)
        assertEquals("2", mall.binding.tvShoppingCartNumber.text.toString())
        // The first reduce goes from 2 to 1; the second, from 1, does not remove the item but asks
        // for confirmation.
        row.imgNumberReduce.performClick()
        row.imgNumberReduce.performClick()
        assertEquals("确定从购物车中移除此商品？", confirm().tvTip.text.toString())
        confirm().btnSure.performClick()
        assertEquals("0", mall.binding.tvShoppingCartNumber.text.toString())
        assertTrue(DataHelper.getNativeProductList().isEmpty())

        // Tapping the second category swaps the list to that category's products, which again
        // arrive asynchronously.
        mall.binding.rvCategory.row(1).performClick()
        await { mall.listAdapter.data.map { it.id } == listOf("P002") }
    }

    @Test
    fun searchShowsHotWordsSuggestsNamesKeepsHistoryAndShowsEmptyResults() {
        TestServer.login()
        val search = Robolectric.buildActivity(SearchProductActivity::class.java, Intent(app, SearchProductActivity::class.java)).setup().get()
        // The five hot words and the suggestion adapter both load asynchronously, so the test
        // waits for both before typing.
        await { search.binding.flHotWords.childCount == 5 && search.binding.tvAuto.adapter != null }
        search.binding.tvAuto.requestFocus()
        search.binding.tvAuto.setText("洁面")
        await { search.binding.tvAuto.adapter.count == 1 }
        // A ListView over the same adapter stands in as the dropdown, so the item listener can be
        // invoked for position 0 as picking the first suggestion would.
        val dropDown = ListView(search).apply { adapter = search.binding.tvAuto.adapter }
        search.binding.tvAuto.onItemClickListener.onItemClick(dropDown, null, 0, 0)
        await { search.listAdapter.data.map { it.id } == listOf("P002") }
        assertEquals(View.GONE, search.binding.flFront.visibility)
        // Each word is submitted through the editor action; the last one, zzz, matches nothing, so
        // the product list turns INVISIBLE rather than GONE.
        for (word in listOf("a1", "a2", "a3", "a4", "zzz")) {
            search.binding.tvAuto.setText(word)
            search.binding.tvAuto.onEditorAction(search.binding.tvAuto.imeOptions and EditorInfo.IME_MASK_ACTION) // the keyboard's action key
        }
        await { search.binding.rvProduct.visibility == View.INVISIBLE }
        val history = (0 until search.binding.flHistory.childCount).map { (search.binding.flHistory.getChildAt(it) as android.widget.TextView).text.toString() }
        // History is listed newest first: zzz was submitted last and a1 first.
        assertEquals(listOf("zzz", "a4", "a3", "a2", "a1"), history)
    }

    @Test
    fun theDetailShowsTheProductAndAddsItToTheCart() {
        TestServer.login()
        ARouterUtil.navigateToProductDetail("P001")
        val detail = open(ProductDetailActivity::class.java)
        await { detail.binding.tvStock.text.isNotEmpty() }
        // Price, stock and name come from P001's loaded record; the banner's pager holds two
        // images.
        assertEquals("128", detail.binding.tvPrice.text.toString())
        assertEquals("商品剩余库存 500", detail.binding.tvStock.text.toString())
        assertTrue(detail.binding.tvName.text.startsWith("玻尿酸补水面膜（10片装）"))
        assertEquals(2, (detail.binding.banner.getChildAt(0) as ViewPager).adapter!!.count)
        // On the detail a plus tap writes straight to the local cart, so the amount and the badge
        // both read 1 before any add-to-cart tap.
        detail.binding.imgNumberPlus.performClick()
        assertEquals(1, DataHelper.getNativeProduct(Product("P001")).amount)
        assertEquals("1", detail.binding.tvShoppingCartNumber.text.toString())
        detail.binding.btnAddToCart.tapAfterPause()
        val shop = open(ShopCartActivity::class.java)
        await { shop.listAdapter.data.size == 1 } // its repriced cart is saved before it shows
    }

    @Test
    fun theSharePosterCarriesTheInviteQrAndIsSavedToTheAlbum() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        TestServer.login()
        ARouterUtil.navigateToProductDetail("P001")
        val detail = open(ProductDetailActivity::class.java)
        await { detail.binding.tvStock.text.isNotEmpty() }
        detail.binding.imgShare.tapAfterPause()
        await { dialog<CreateProductPosterDialog>() != null }
        dialog<CreateProductPosterDialog>()!!.binding.tvCreateInvitePoster.performClick()
        val poster = dialog<InviteProductDialog>()!!
        var saved: String? = null
        // The saved file's path is posted on LiveEventBus under ViewSaveUtils' simple class name;
        // this observer captures it.
        LiveEventBus.get(ViewSaveUtils::class.java.simpleName, String::class.java).observeForever { saved = it }
        // Moves the paused main looper on 100 ms so work the invite dialog has posted runs before
        // Save is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        poster.findViewById<View>(com.lorvinix.library.R.id.tvSave)!!.performClick()
        await { saved != null }
        assertTrue(File(saved!!).length() > 0)
    }

    @Test
    fun theCartRepricesChecksAndSettlesTheCheckedItemsWithAGift() {
        TestServer.login()
        // P001 (2 items, checked) and P002 (1 item, unchecked) are saved without prices, and the
        // cart screen reprices them.
        cart("P001", 2)
        cart("P002", 1, false)
        val shop = Robolectric.buildActivity(ShopCartActivity::class.java, Intent(app, ShopCartActivity::class.java)).setup().get()
        // Waiting for P001's price of 128 shows that repricing finished; two gifts are offered.
        await { shop.listAdapter.data.size == 2 && shop.listAdapter.data[0].price == 128.0 && shop.listGiftAdapter.data.size == 2 }
        // Only P001 is checked: 2 × 128 = 256.
        assertEquals("256", shop.binding.tvTotalCheckedMoney.text.toString())
        shop.binding.tvSelectAll.performClick()
        // Select all adds P002's single item, lifting the total to 322, so P002 is priced at 66.
        assertEquals("322", shop.binding.tvTotalCheckedMoney.text.toString())
        ItemProductBinding.bind(shop.binding.rvProduct.row(1)).imgNumberPlus.performClick()
        assertEquals(2, DataHelper.getNativeProduct(Product("P002")).amount)
        // Raising P002 to 2 lifts the allowed gift count to 2.
        await { shop.binding.tvGiftMaxNum.text.toString() == "2" }
        shop.binding.btnToSettle.performClick()
        assertEquals("请选择赠品，请修改。", toast())
        val gift = ItemProductBinding.bind(shop.binding.rvGift.row(0))
        // Three gifts exceed the maximum of 2 and are refused; one reduce brings the count back to
        // 2, and settling proceeds.
        repeat(3) { gift.imgNumberPlus.performClick() }
        shop.binding.btnToSettle.performClick()
        assertEquals("已选赠品数量不能大于可选赠品数量，请修改。", toast())
        gift.imgNumberReduce.performClick()
        shop.binding.btnToSettle.performClick()
        val place = open(PlaceOrderActivity::class.java, shop)
        // The order screen receives the checked items followed by the chosen gift P007, with the
        // need-gift flag set to 1.
        assertEquals(listOf("P001", "P002", "P007"), place.intent.getSerializableExtra(PlaceOrderActivity.key_product_list).let { it as ArrayList<*> }.map { (it as Product).id })
        assertEquals(1, place.intent.getIntExtra(PlaceOrderActivity.key_need_gift, 0))

        // The title's right text, then delete and confirm, clear the whole cart; the product area
        // turns INVISIBLE once the cart is empty.
        shop.bindingBaseTitle.layoutTittle.tvRightText.performClick()
        shop.binding.btnDelete.performClick()
        confirm().btnSure.performClick()
        await { DataHelper.getNativeProductList().isEmpty() && shop.binding.clProduct.visibility == View.INVISIBLE }
    }

    /**
     * Opens the order screen for the given products from a throwaway activity and waits until the
     * address A1 and the pay amount have loaded.
     */
    private fun placeOrder(vararg products: Product): PlaceOrderActivity {
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PlaceOrderActivity.newInstance(from, arrayListOf(*products), 0)
        val place = open(PlaceOrderActivity::class.java, from)
        await { place.address?.addressId == "A1" && place.binding.tvPayMoney.text.isNotEmpty() }
        return place
    }

    @Test
    fun placingAnOrderCreatesItOnTheServerAndEmptiesTheCheckedCart() {
        TestServer.login()
        cart("P001", 1)
        cart("P002", 3, false)
        // Only the checked P001 is ordered; the unchecked P002 with 3 items stays in the cart.
        val place = placeOrder(Product("P001").apply { amount = 1; price = 128.0 })
        // Freight of 10 and a discount of 10 leave the pay amount at the item price, 128.
        assertEquals("+¥10", place.binding.tvFreight.text.toString())
        assertEquals("优惠 ¥10", place.binding.tvCouponMoneyArrow.text.toString())
        assertEquals("¥128", place.binding.tvPayMoney.text.toString())
        place.binding.edtBuyerRemark.setText("请尽快发货")
        place.binding.btnBottom.performClick()
        val ensure = open(PlaceOrderEnsureActivity::class.java, place)
        ensure.binding.btnBottom.performClick()
        // The result screen starts only after the asynchronous order request answers.
        await { shadowOf(ensure).peekNextStartedActivity() != null }
        val result = open(PlaceOrderResultActivity::class.java, ensure)
        assertEquals("下单成功", result.binding.tvResult.text.toString())
        // The remark finds the stored order on the stub backend, whose pay money must match the
        // 128 shown.
        val order = Backend.find("orders", "buyerRemark", "请尽快发货")
        assertEquals(128.0, Backend.num(order, "payMoney"), 0.0)
        assertEquals(listOf("P002"), DataHelper.getNativeProductList().map { it.id })
        assertTrue(ensure.isFinishing)

        // P006 goes through the same two screens, but sending fails and is reported in the toast
        // checked below.
        val outOfStock = placeOrder(Product("P006").apply { amount = 1; price = 82.0 })
        outOfStock.binding.btnBottom.performClick()
        open(PlaceOrderEnsureActivity::class.java, outOfStock).binding.btnBottom.performClick()
        await { toast().startsWith("库存不足") }
    }

    @Test
    fun theFirstOrderGiftShowsItsLevelImagesAndIsOrdered() {
        TestServer.login()
        ARouterUtil.navigateToFirstOrder()
        val first = open(FirstOrderActivity::class.java)
        await { first.binding.llLevelImgs.childCount > 0 }
        first.binding.btnBottom.performClick()
        val place = open(PlaceOrderActivity::class.java, first)
        await { place.binding.tvPayMoney.text.isNotEmpty() } // its chain of loads ends with the price; one still out at the next test's restart is refused and logs that test out
        val products = place.intent.getSerializableExtra(PlaceOrderActivity.key_product_list) as ArrayList<*>
        assertEquals(1, (products[0] as Product).amount)
    }

    @Test
    fun aDetailOpenedFromTheCloudWarehouseCountsInTheCloudCart() {
        TestServer.login()
        // The cloud cart holds 3 of P001 and the regular cart holds 7, so the badge shows which
        // cart the detail uses.
        CloudWarehouseDataHelper.saveNativeProduct(CloudWarehouseProduct().apply { productId = "P001"; amount = 3; stockNum = 36 })
        cart("P001", 7)
        ARouterUtil.navigateToCloudWarehouseProductDetail("P001")
        val detail = open(ProductDetailActivity::class.java)
        await { detail.binding.tvStock.text.isNotEmpty() }
        assertEquals("3", detail.binding.tvShoppingCartNumber.text.toString())
        // The plus tap raises only the cloud entry, to 4; the regular cart keeps 7.
        detail.binding.imgNumberPlus.performClick()
        assertEquals(4, CloudWarehouseDataHelper.getNativeProductList()[0].amount)
        assertEquals(7, DataHelper.getNativeProduct(Product("P001")).amount)
        // From this route, adding to cart leads to the cloud warehouse pick-up screen instead of
        // the shopping cart.
        detail.binding.btnAddToCart.tapAfterPause()
        open(CloudWarehousePickUpActivity::class.java)
    }
}
