/*
 * Backs the product search screen with four data sources. The first is keyword search results. The
 * second is hot words from the server. The third is a product-name list for matching, cached in
 * MMKV as JSON with a version. The fourth is a recent-search history stored in MMKV as one
 * colon-terminated string. getProductNamesList sends the cached version. When the request fails,
 * throws or returns no names, it falls back to getLocalConfig, which posts the cached bean.
 * saveHistoryFlag updates the history through getHistoryFlagList and then posts it newest first.
 */
package com.garmerex.product.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garmerex.commom.bean.Product
import com.garmerex.product.api.ProductService
import com.garmerex.product.bean.SearchMatchProduct
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.bean.Page
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.GsonUtil
import com.lorvinix.library.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV

class SearchProductViewModel : BaseViewModel() {

    /**
     * MMKV keys: the first holds the JSON of the last non-empty SearchMatchProduct, the second
     * holds the history string.
     */
    private val search_match_list = "search_match_list"
    private val search_history_key = "search_history_key"

    val searchMatchProductLiveData = MutableLiveData<SearchMatchProduct>()
    val searchHistoryLiveData = MutableLiveData<ArrayList<String>>()
    val hotWordsLiveData = MutableLiveData<ArrayList<String>>()
    val productListLiveData = MutableLiveData<ArrayList<Product>>()


    fun searchProduct(currentPage: Int, pageSize: Int, keyword: String) {
        disposables.add(
            ProductService.apiB.searchProduct(currentPage,pageSize,keyword).rx(
            object : Pipeline<BaseBean<Page<Product>>>() {
                override fun onFail(t: BaseBean<Page<Product>>) {
                    status.postValue(Status.FAIL)
                }

                override fun onError(t: Throwable) {
                    status.postValue(Status.ERROR)
                }

                override fun onSuccess(t: BaseBean<Page<Product>>) {
                    status.postValue(Status.SUCCESS)
                    // The page's items are posted only if both the result and its data are
                    // non-null. Each call posts just that page's items, with no appending here.
                    t.result?.data?.let {
                        productListLiveData.postValue(it)
                    }

                }
            }))

    }

    fun getHotWordList(){
        disposables.add(ProductService.apiB.getHotWordList().rx(object : Pipeline<BaseBean<ArrayList<String>>>(){
            override fun onSuccess(t: BaseBean<ArrayList<String>>) {
                hotWordsLiveData.postValue(t.result)
            }
        }))
    }

    fun getLocalConfig() {
        val mmkv = MMKV.defaultMMKV()!!
        val productGson = mmkv.getString(search_match_list, "{}")
        val bean = GsonUtil.toBean(productGson, SearchMatchProduct::class.java)
        searchMatchProductLiveData.postValue(bean)
    }

    /**
     1、如果当地没有缓存的时候提交版本号：0version
     2、当地有缓存版本号的时候需要把当地版本号回调给后台，
     3、当有网路请求失败的时候，使用当地缓存
     */
    fun getProductNamesList() {
        val mmkv = MMKV.defaultMMKV()!!
        val productGson = mmkv.getString(search_match_list, "")

        // The version defaults to "0" when nothing is cached or the cached JSON parses to null.
        // Otherwise the cached bean's version is sent, so the server can compare it.
        var version = "0"
        if (!TextUtils.isEmpty(productGson)){
            val bean = GsonUtil.toBean(productGson, SearchMatchProduct::class.java)
            version = if (bean != null) bean.version else "0"
        }

        disposables.add(
            ProductService.apiB.getProductNameList(version).rx(
            object : Pipeline<BaseBean<SearchMatchProduct>>() {

                override fun onError(t: Throwable) {
                    getLocalConfig()
                }

                override fun onFail(t: BaseBean<SearchMatchProduct>) {
                    getLocalConfig()
                }

                override fun onSuccess(t: BaseBean<SearchMatchProduct>) {
                    // A null result triggers neither a post nor a fallback. An empty name list
                    // posts the cached bean and leaves the cache untouched.
                    t.result?.let {
                        if (it.productNames.isNullOrEmpty()) {
                            getLocalConfig()
                        } else {
                            val mmkv = MMKV.defaultMMKV()!!
                            val config = GsonUtil.toJSON(it)
                            // The whole bean, including its new version, replaces the cache, so
                            // the next call sends that version.
                            mmkv.putString(search_match_list, config)
                            searchMatchProductLiveData.postValue(it)
                        }
                    }
                }
            }))
    }

    fun getHistoryFlagList(): ArrayList<String> {
        val list = arrayListOf<String>()
        val mmkv = MMKV.defaultMMKV()!!
        val search_history_key_value = mmkv.getString(search_history_key, "")
        // The string is split on ":" and empty pieces are dropped, which removes the trailing one
        // left by the saved "a:b:" form.
        search_history_key_value?.split(":")?.toTypedArray()?.forEach { item ->
            if (!TextUtils.isEmpty(item)) {
                list.add(item)
            }
        }
        return list
    }

    fun saveHistoryFlag(str: String) {
        // The exact text "清除" wipes the history instead of being saved as an entry.
        if ("清除" == str) {
            val mmkv = MMKV.defaultMMKV()!!
            mmkv.putString(search_history_key, "")
        } else {
            var list: MutableList<String> = getHistoryFlagList()
            // A repeated keyword is moved to the end, so the newest entry is always last. For
            // example, saving "b" into [a, b, c] gives [a, c, b].
            if (list.contains(str)) {
                list.removeAt(list.indexOf(str))
            }
            list.add(str)
            val builder = StringBuffer()
            //只保存最后五个
            if (list.size > 5) {
                list = list.subList(list.size - 5, list.size)
            }
            for (i in 0..list.size - 1) {
                // Every entry is followed by ":", so [b, c] is stored as "b:c:".
                builder.append(list.get(i) + ":")
            }
            val mmkv = MMKV.defaultMMKV()!!
            mmkv.putString(search_history_key, builder.toString())
        }
        val listData = getHistoryFlagList()
        var list = arrayListOf<String>()
        // The history is re-read from storage and reversed so the newest comes first. For example,
        // stored "a:c:b:" is posted as [b, c, a]. After a clear, an empty list is posted.
        for(i in listData.size-1 downTo 0){
            list.add(listData.get(i))
        }
        searchHistoryLiveData.postValue(list)
    }

}
