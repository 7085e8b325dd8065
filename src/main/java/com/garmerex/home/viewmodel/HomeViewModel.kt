/*
 * Loads home screen configurations through a version-based cache in MMKV. Each request sends the
 * version stored last time. A response carrying models overwrites the cached version and JSON and
 * is then posted, while a response with null or empty models replays the cached JSON instead.
 * Section configs are keyed by an integer type, and the whole home page has its own key pair and
 * LiveData.
 */
package com.garmerex.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garmerex.commom.bean.Category
import com.garmerex.home.api.HomeService
import com.garmerex.home.bean.HomeConfig
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.Status
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.GsonUtil
import com.lorvinix.library.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV

class HomeViewModel : BaseViewModel() {
    val homeBanner: MutableLiveData<HomeConfig> = MutableLiveData()
    val homeRecommend: MutableLiveData<HomeConfig> = MutableLiveData()
    val categories: MutableLiveData<ArrayList<Category>> = MutableLiveData()
    val homeProduct: MutableLiveData<HomeConfig> = MutableLiveData()
    val homePageLiveData: MutableLiveData<HomeConfig> = MutableLiveData()
    /**
     * Holds per-type version strings; for type 2 the key is home_config_version_2.
     */
    private val keyPrefix = "home_config_version_"
    /**
     * Holds per-type config JSON; for type 2 the key is home_config_2, paired with the version key
     * above.
     */
    private val keyPrefix2 = "home_config_"
    private val keyHomePageVersion = "home_page_index_version"
    private val keyHomePage = "home_page_index"

    /**
     * Reads the cached JSON for type, defaulting to "{}" when nothing is stored, and converts it
     * with GsonUtil before routing it by type.
     */
    fun getLocalConfig(type: Int) {
        val key = keyPrefix2 + type
        val homeConfig = GsonUtil.toBean(
            MMKV.defaultMMKV()!!.getString(key, "{}"),
            HomeConfig::class.java
        )

        // Only types 0, 2 and 9 have a LiveData; any other type is parsed but nothing is posted.
        when (type) {
            0 -> homeBanner.postValue(homeConfig)
            2 -> homeProduct.postValue(homeConfig)
            9 -> homeRecommend.postValue(homeConfig)
        }
    }

    fun getHomeConfig(type: Int) {
        val key = keyPrefix + type
        val key2 = keyPrefix2 + type
        // The stored version, or an empty string when none is cached, goes with the request.
        disposables.add(
            HomeService.apiB.getHomeConfig(type, MMKV.defaultMMKV()!!.getString(key, "")!!)
                .rx(object :
                    Pipeline<BaseBean<HomeConfig>>() {
                    override fun onSuccess(t: BaseBean<HomeConfig>) {
                        // SUCCESS is posted before the result is checked, so a null result still
                        // reports success but posts no config.
                        status.postValue(Status.SUCCESS)
                        t.result?.apply {
                            // With null or empty models, the last stored config for this type is
                            // posted again from the cache.
                            if (this.models.isNullOrEmpty())
                                getLocalConfig(type)
                            else {
                                // The version and the JSON must stay in step: the next request
                                // sends this version, and an empty reply to it relies on key2
                                // holding the matching JSON.
                                MMKV.defaultMMKV()!!.putString(
                                    key,
                                    version
                                )
                                MMKV.defaultMMKV()!!.putString(
                                    key2,
                                    GsonUtil.toJSON(this)
                                )
                                when (type) {
                                    0 -> homeBanner.postValue(this)
                                    2 -> homeProduct.postValue(this)
                                    9 -> homeRecommend.postValue(this)
                                }
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        // Errors and failures only report status and post no cached config, unlike
                        // an empty reply.
                        status.postValue(Status.ERROR)
                    }

                    override fun onFail(t: BaseBean<HomeConfig>) {
                        status.postValue(Status.FAIL)
                    }
                })
        )
    }

    /**
     * Performs the same cache read as getLocalConfig, but for the whole home page, and posts to
     * homePageLiveData.
     */
    fun getLocalHomePage() {
        val homeConfig = GsonUtil.toBean(
            MMKV.defaultMMKV()!!.getString(keyHomePage, "{}"),
            HomeConfig::class.java
        )

        homePageLiveData.postValue(homeConfig)
    }

    fun getHomePage() {
        // Mirrors getHomeConfig, using the single home page key pair instead of per-type keys.
        disposables.add(
            HomeService.apiB.homepage(MMKV.defaultMMKV()!!.getString(keyHomePageVersion, "")!!)
                .rx(object :
                    Pipeline<BaseBean<HomeConfig>>() {
                    override fun onSuccess(t: BaseBean<HomeConfig>) {
                        status.postValue(Status.SUCCESS)
                        t.result?.apply {
                            if (this.models.isNullOrEmpty())
                                getLocalHomePage()
                            else {
                                MMKV.defaultMMKV()!!.putString(
                                    keyHomePageVersion,
                                    version
                                )
                                MMKV.defaultMMKV()!!.putString(
                                    keyHomePage,
                                    GsonUtil.toJSON(this)
                                )
                                homePageLiveData.postValue(this)
                            }
                        }
                    }

                    override fun onError(t: Throwable) {
                        status.postValue(Status.ERROR)
                    }

                    override fun onFail(t: BaseBean<HomeConfig>) {
                        status.postValue(Status.FAIL)
                    }
                })
        )
    }
}
