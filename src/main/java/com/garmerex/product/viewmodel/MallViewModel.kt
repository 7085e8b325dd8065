/*
 * Holds the mall screen's category list and the product list for the selected category.
 * getCategories_2 fetches categories, republishes them only when they differ from the cached list,
 * and then reloads products for categoryChecked if one is set. getCategoryProducts fetches the
 * products of one category. Both methods report their outcome through the shared status LiveData
 * as SUCCESS, FAIL or ERROR.
 */
package com.garmerex.product.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.commom.bean.Category
import com.garmerex.commom.bean.Product
import com.garmerex.product.api.ProductService
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.viewmodel.BaseViewModel

class MallViewModel : BaseViewModel() {


    /**
     * Set by the caller; when it is non-null, every successful category refresh also reloads this
     * category's products.
     */
    var categoryChecked: Category? = null
    val categoryListLiveData: MutableLiveData<ArrayList<Category>> = MutableLiveData()
    val productListLiveData: MutableLiveData<ArrayList<Product>> = MutableLiveData()

    /**
     * The last published category list, kept so that an unchanged list is not posted again.
     */
    var categories: ArrayList<Category> = ArrayList()

    /**
     * 获取分类数据
     */
    fun getCategories_2() {
        disposables.add(ProductService.apiB.getCategories()
            .rx(object : Pipeline<BaseBean<ArrayList<Category>>>() {
                override fun onFail(t: BaseBean<ArrayList<Category>>) {
                    status.postValue(Status.FAIL)
                }

                override fun onError(t: Throwable) {
                    status.postValue(Status.ERROR)
                }

                override fun onSuccess(t: BaseBean<ArrayList<Category>>) {
                    // SUCCESS is posted before the data, and also when result is null.
                    status.postValue(Status.SUCCESS)
                    t.result?.let {
                        // A different size, or an empty cache, publishes the new list at once;
                        // equal sizes go on to a check of each position.
                        if (categories.isNullOrEmpty() || categories.size != it.size) {
                            categories = it
                            categoryListLiveData.postValue(it)
                        } else {
                            // Example: cached [A, B] and new [A, C] differ at index 1, so the new
                            // list is stored and posted; the same ids and names in the same order
                            // post nothing.
                            it.forEachIndexed { index, category ->
                                if (category.categoryId != categories[index].categoryId || category.name != categories[index].name) {
                                    // After this assignment, later comparisons check the new list
                                    // against itself, so the list is posted at most once.
                                    categories = it
                                    categoryListLiveData.postValue(it)
                                    return@forEachIndexed
                                }
                            }
                        }
                    }

                    // Runs even when result was null or unchanged, so the product list is
                    // refreshed on every successful category fetch.
                    categoryChecked?.let {
                        getCategoryProducts(it.categoryId)
                    }
                }
            })
        )
    }

    /**
     * 获取类型下商品列表
     */
    fun getCategoryProducts(categoryId: String) {
        disposables.add(ProductService.apiB.getCategoryProducts(categoryId)
            .rx(object : Pipeline<BaseBean<Page<Product>>>() {
                override fun onFail(t: BaseBean<Page<Product>>) {
                    status.postValue(Status.FAIL)
                }

                override fun onError(t: Throwable) {
                    status.postValue(Status.ERROR)
                }

                override fun onSuccess(t: BaseBean<Page<Product>>) {
                    status.postValue(Status.SUCCESS)
                    t.result?.let {
                        // Only the page's data list is published; the page's other fields are not
                        // used here.
                        it.data?.let { it1 -> productListLiveData.postValue(it1) }
                    }
                }
            })
        )
    }
}
