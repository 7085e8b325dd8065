/*
 * Loads the warehouse's product categories and the products of a chosen category, and asks the
 * server for a gift flag covering a product list. A category refresh re-posts the list only when
 * it differs from the cached copy, then reloads products for categoryChecked, which the screen
 * assigns. Both category and product requests report FAIL, ERROR or SUCCESS through the shared
 * status LiveData. categories and categoryChecked are plain mutable fields, so they hold whatever
 * was last assigned, by the screen or by a refresh.
 */
package com.garmerex.choudwarehouse.viewmodel

import androidx.lifecycle.MutableLiveData

import com.garmerex.choudwarehouse.bean.CloudWarehouseGiftFlag
import com.garmerex.commom.bean.Category
import com.garmerex.commom.bean.CloudWarehouseProduct
import com.garmerex.product.api.CloudWarehouseService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.viewmodel.BaseViewModel

import java.util.ArrayList

class CloudWarehouseProductViewModel : BaseViewModel() {
    /**
     * Cached copy of the last posted category list, compared against each new response to decide
     * whether observers need a notification.
     */
    var categories = arrayListOf<Category>()
    /**
     * Stays null until the screen picks a category; while it is null, a category refresh fetches
     * no products.
     */
    var categoryChecked: Category? = null

    val categoryListLiveData = MutableLiveData<ArrayList<Category>>()
    val productListLiveData = MutableLiveData<ArrayList<CloudWarehouseProduct>>()

    /**
     * Holds an empty string when there are no products to ask about, otherwise the server's result
     * as returned.
     */
    val giftLiveData = MutableLiveData<String>()

    /**
     * 获取分类列表
     * 说明：
     * 获取到商品类别列表后，再获取当前选中类别的商品列表，所以放到一个方法里调用。
     * 类别没有变化时不重复通知。
     */
    fun getCategories_2() {
        disposables.add(
            rx(
                CloudWarehouseService.apiB.getCloudWarehouseCategories(),
                object : Pipeline<BaseBean<ArrayList<Category>>>() {
                    override fun onFail(t: BaseBean<ArrayList<Category>>) {
                        status.postValue(Status.FAIL)
                    }

                    override fun onError(t: Throwable) {
                        status.postValue(Status.ERROR)
                    }

                    override fun onSuccess(t: BaseBean<ArrayList<Category>>) {
                        status.postValue(Status.SUCCESS)
                        t.result?.let {
                            // A first load or a size change replaces the cache and posts at once.
                            // For example, 3 cached categories against 4 returned posts the new
                            // list.
                            if (categories.isEmpty() || categories.size != it.size) {
                                categories = it
                                categoryListLiveData.postValue(it)
                            } else {
                                // For equal sizes, entries are compared pairwise by categoryId and
                                // name only. The first mismatch replaces the cache and posts once;
                                // an identical list posts nothing.
                                for ((index, category) in categories.withIndex()) {
                                    val newCategory = it[index]
                                    if (category.categoryId != newCategory.categoryId || category.name != newCategory.name) {
                                        categories = it
                                        categoryListLiveData.postValue(it)
                                        break
                                    }
                                }
                            }
                        }

                        // Runs after every successful response, even when the categories are
                        // unchanged or the result is null, so the selected category's products are
                        // refetched each time.
                        categoryChecked?.let {
                            getCategoryProducts(it.categoryId)
                        }
                    }
                })
        )
    }

    /**
     * 获取商品列表
     */
    fun getCategoryProducts(categoryId: String) {
        disposables.add(
            rx(
                CloudWarehouseService.apiB.getCloudWarehouseCategoryProducts(categoryId),
                object : Pipeline<BaseBean<Page<CloudWarehouseProduct>>>() {
                    override fun onFail(t: BaseBean<Page<CloudWarehouseProduct>>) {
                        status.postValue(Status.FAIL)
                    }

                    override fun onError(t: Throwable) {
                        status.postValue(Status.ERROR)
                    }

                    override fun onSuccess(t: BaseBean<Page<CloudWarehouseProduct>>) {
                        status.postValue(Status.SUCCESS)
                        t.result?.let {
                            // Only the page's data is posted. A null page or null data leaves
                            // productListLiveData as it was, although status still becomes
                            // SUCCESS.
                            it.getData()?.let {
                                productListLiveData.postValue(it)
                            }
                        }
                    }
                })
        )
    }

    /**
     * Gathers every productId of the list into one CloudWarehouseGiftFlag request; a null or empty
     * list posts an empty string without any request. No failure callback is overridden here.
     */
    fun getGiftFlag(list: ArrayList<CloudWarehouseProduct>?) {
        if (list == null || list.isEmpty()) {
            giftLiveData.postValue("")
        } else {
            val gift = CloudWarehouseGiftFlag()
            list.forEach {
                gift.productIdList.add(it.productId)
            }
            disposables.add(
                rx(
                    CloudWarehouseService.apiB.getGiftFlag(gift),
                    object : Pipeline<BaseBean<String>>() {
                        override fun onSuccess(t: BaseBean<String>) {
                            giftLiveData.postValue(t.result)
                        }
                    })
            )
        }
    }
}
