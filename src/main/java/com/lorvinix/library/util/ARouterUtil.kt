/*
 * Wraps ARouter page navigation in one stateless object. Each method builds a fixed route path,
 * attaches any arguments as extras under fixed key strings and calls navigation(). The destination
 * page must read the same key strings, so renaming a key here breaks that page silently. Some
 * routes are shared by two methods that differ only in the extras they attach.
 * navigateToMain(index) is the only method that also posts to LiveEventBus.
 */
package com.lorvinix.library.util

import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lorvinix.library.bean.User

import java.util.HashMap

object ARouterUtil {


    fun navigateToMain() {
        ARouter.getInstance()
            .build("/app/main")
            .navigation()
    }

    /**
     * The index is not carried in the route. It is posted on the "change_main_index" bus channel
     * after navigation is requested, so it only has an effect if the main page observes that
     * channel.
     */
    fun navigateToMain(index: Int) {
        ARouter.getInstance()
            .build("/app/main")
            .navigation()
        LiveEventBus.get<Any>("change_main_index").post(index)
    }

    fun navigateToBrandList() {
        ARouter.getInstance()
            .build("/goods/brand_list")
            .navigation()
    }

    fun navigateToRealName() {
        ARouter.getInstance()
            .build("/mine/real_name")
            .navigation()
    }

    fun navigateToBankcard() {
        ARouter.getInstance()
            .build("/mine/bankcard")
            .navigation()
    }

    /**
     * The map defaults to an empty HashMap, so "key_rn_map" is always present as a Serializable
     * extra. Even with no map given, the page reads an empty map rather than a missing one.
     */
    fun navigateToRN(string: String, map: HashMap<String, String> = HashMap()) {
        ARouter.getInstance()
            .build("/app/rn_page")
            .withString("key_path", string)
            .withSerializable("key_rn_map", map)
            .navigation()
    }

    /**
     * A null id is passed through as is, so the detail page receives a null "key_goods_id".
     */
    fun navigateToGoodsDetail(id: String?) {
        ARouter.getInstance()
            .build("/goods/detail")
            .withString("key_goods_id", id)
            .navigation()
    }

    fun navigateToLogin() {
        ARouter.getInstance()
            .build("/mine/login")
            .navigation()
    }

    /**
     * The defaults are empty strings, so omitted arguments arrive as "" rather than absent. An
     * explicit null is still passed through as null.
     */
    fun navigateRefundApply(orderId: String? = "", goodsId: String? = "", orderGoodsId: String? = "") {
        ARouter.getInstance()
            .build("/mine/refund_apply")
            .withString("orderId", orderId)
            .withString("goodsId", goodsId)
            .withString("orderGoodsId", orderGoodsId)
            .navigation()
    }

    /**
     * The User is attached as a Serializable. "key_chat_info_from" defaults to 0 when the caller
     * gives no source.
     */
    fun navigateToChat(user: User, from: Int = 0) {
        ARouter.getInstance()
            .build("/im/chat")
            .withSerializable("key_chat_user", user)
            .withInt("key_chat_info_from", from)
            .navigation()
    }

    fun navigateToConversation() {
        ARouter.getInstance()
            .build("/im/conversation")
            .navigation()
    }

    /**
     * Uses the same key name, "key_goods_id", as navigateToGoodsDetail, but on a different route.
     */
    fun navigateToGoodsComment(goodsId: String) {
        ARouter.getInstance()
            .build("/goods/comment")
            .withString("key_goods_id", goodsId)
            .navigation()
    }



    fun navigateToOrderComment(orderId: String, code: String) {
        ARouter.getInstance()
            .build("/goods/order_comment")
            .withString("key_order_id", orderId)
            .withString("key_order_code", code)
            .navigation()
    }

    fun navigateToMyComment() {
        ARouter.getInstance()
            .build("/mine/my_comment")
            .navigation()
    }

    fun navigateToClientDetail(userId: String) {
        ARouter.getInstance()
            .build("/im/clientdetail")
            .withString("key_client_detail_userid", userId)
            .navigation()
    }

    fun navigateToLicense(id: String, title: String) {
        ARouter.getInstance()
            .build("/goods/license")
            .withString("key_seller_id", id)
            .withString("key_title", title)
            .navigation()
    }

    fun navigateToStore(categoryId: String) {
        ARouter.getInstance()
            .build("/goods/storefromhome")
            .withString("key_categoryId", categoryId)
            .navigation()
    }

    /**
     * Both Boolean arguments are unwrapped with !!, so passing an explicit null throws a
     * NullPointerException before navigation. Omitted arguments use their defaults: true for
     * showing the cloud warehouse address and false for choosing.
     */
    fun navigateToAddress(
        addressCategory: Int,
        showCloudWarehouseAddress: Boolean? = true,
        chooseAddress: Boolean? = false
    ) {
        ARouter.getInstance()
            .build("/mine/address")
            .withInt("key_address_category", addressCategory)
            .withBoolean("key_show_cloud_warehouse_address", showCloudWarehouseAddress!!)
            .withBoolean("key_choose_address", chooseAddress!!)
            .navigation()
    }

    /**
     * Shares the route "/order/list_buyer" with navigateToOrderList2C. This method sets only
     * "EXTRA_KEY_BOOLEAN" to false and attaches no index or 2C flag.
     */
    fun navigateToOrderListBuyer() {
        ARouter.getInstance()
            .build("/order/list_buyer")
            .withBoolean("EXTRA_KEY_BOOLEAN", false)
            .navigation()
    }

    /**
     * Same route as navigateToOrderListBuyer, plus "EXTRA_KEY_IS_2C" = true and the tab index
     * under "key_index".
     */
    fun navigateToOrderList2C(index: Int) {
        ARouter.getInstance()
            .build("/order/list_buyer")
            .withBoolean("EXTRA_KEY_BOOLEAN", false)
            .withBoolean("EXTRA_KEY_IS_2C", true)
            .withInt("key_index", index)
            .navigation()
    }

    /**
     * Shares "/product/detail" with navigateToCloudWarehouseProductDetail. Here
     * "key_product_from_cloud_warehouse" is never set, so the page sees that flag as absent.
     */
    fun navigateToProductDetail(id: String?) {
        ARouter.getInstance()
            .build("/product/detail")
            .withString("key_product_id", id)
            .navigation()
    }

    /**
     * Same route and id key as navigateToProductDetail, plus "key_product_from_cloud_warehouse" =
     * true.
     */
    fun navigateToCloudWarehouseProductDetail(id: String?) {
        ARouter.getInstance()
            .build("/product/detail")
            .withString("key_product_id", id)
            .withBoolean("key_product_from_cloud_warehouse", true)
            .navigation()
    }

    fun navigateToShopCart() {
        ARouter.getInstance()
            .build("/product/shop_cart")
            .navigation()
    }

    fun navigateToCloudWarehouse() {
        ARouter.getInstance()
            .build("/cloudwarehouse/cloud_warehouse")
            .navigation()
    }

    fun navigateToCloudWarehouseGuide() {
        ARouter.getInstance()
            .build("/cloudwarehouse/guide")
            .navigation()
    }

    /**
     * Passes a fixed title under "key_title", the same key navigateToLicense uses for its
     * caller-supplied title.
     */
    fun navigateToCloudWarehouseProduct() {
        ARouter.getInstance()
            .build("/cloudwarehouse/product")
            .withString("key_title", "云仓提货")
            .navigation()
    }

    fun navigateToCloudWarehousePickUp() {
        ARouter.getInstance()
            .build("/cloudwarehouse/pick_up")
            .navigation()
    }

    fun navigateToFirstOrder() {
        ARouter.getInstance()
            .build("/product/first_order")
            .navigation()
    }

    fun navigateToWallet() {
        ARouter.getInstance()
            .build("/mine/wallet")
            .navigation()
    }

    fun navigateToMyStore() {
        ARouter.getInstance()
            .build("/store/mystore")
            .navigation()
    }

    /**
     * Attaches the User as a Serializable together with an Int type code. Both keys are specific
     * to the child user detail route.
     */
    fun navigateToChildUserDetail(user: User, childUserType: Int) {
        ARouter.getInstance()
            .build("/mine/child_user_detail")
            .withSerializable("key_child_user", user)
            .withInt("key_child_user_type", childUserType)
            .navigation()
    }

    fun navigateToMyContract(){
        ARouter.getInstance()
            .build("/contract/list")
            .navigation()
    }

    fun navigateToScanQueryFalse(){
        ARouter.getInstance()
            .build("/home/scan_query_false")
            .navigation()
    }
}
