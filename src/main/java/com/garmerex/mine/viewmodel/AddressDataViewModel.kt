/*
 * Supplies address region data, keyword suggestions and clipboard address parsing, and is open so
 * the edit and sample goods view models inherit these calls. Region data is cached as JSON in the
 * default MMKV store under key_address_data. getAddressData sends the cached version to the
 * server, then either replaces the cache with a reply that has models or republishes the cached
 * copy through getLocalConfig. Results reach the UI only through the three LiveData fields.
 */
package com.garmerex.mine.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.garmerex.mine.api.MineService
import com.garmerex.mine.bean.AddressData
import com.garmerex.mine.bean.ParserAddress
import com.garmerex.mine.bean.SuggestionKeyword
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.GsonUtil
import com.lorvinix.library.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV

import java.util.ArrayList

open class AddressDataViewModel: BaseViewModel() {

    private val key_address_data = "address_data"
    val addressDataLiveData = MutableLiveData<AddressData>()
    val suggestionKeywordLiveData = MutableLiveData<ArrayList<SuggestionKeyword>>()
    val parserAddressLiveData = MutableLiveData<ParserAddress>()

    /**
     * The `!!` throws if MMKV has no default instance. With nothing stored, the JSON text "{}" is
     * parsed instead of a null string.
     */
    fun getLocalConfig() {
        val mmkv = MMKV.defaultMMKV()!!
        val data = GsonUtil.toBean(mmkv.getString(key_address_data, "{}"), AddressData::class.java)
        addressDataLiveData.postValue(data)
    }

    fun getAddressData() {
        val mmkv = MMKV.defaultMMKV()!!
        // The version stays empty when nothing is cached or the cached JSON yields no object, so
        // the request then carries an empty version.
        var version = ""
        val address = mmkv.getString(key_address_data, "")
        if (!TextUtils.isEmpty(address)) {
            GsonUtil.toBean(address, AddressData::class.java)?.run {
                version = this.version
            }
        }
        disposables.add(
            rx(MineService.apiB.getAddressData(version), object : Pipeline<BaseBean<AddressData>>() {
                override fun onSuccess(t: BaseBean<AddressData>) {
                    t.result?.run {
                        // An empty or missing models list leaves the cache untouched and
                        // republishes the stored copy. Only a reply with models overwrites the
                        // cache. A null result posts nothing at all.
                        if (models.isNullOrEmpty()) {
                            getLocalConfig()
                        } else {
                            mmkv.putString(key_address_data, GsonUtil.toJSON(this))
                            this@AddressDataViewModel.addressDataLiveData.postValue(this)
                        }
                    }
                }

                // Errors and failures also fall back to the cache, so observers still get whatever
                // was last stored.
                override fun onError(t: Throwable) {
                    getLocalConfig()
                }

                override fun onFail(t: BaseBean<AddressData>) {
                    getLocalConfig()
                }
            })
        )
    }

    fun getSuggestionKeyword(region: String, keyword: String) {
        disposables.add(
            rx(MineService.apiB.getSuggestionKeyword(region, keyword), object : Pipeline<BaseBean<ArrayList<SuggestionKeyword>>>() {
                override fun onSuccess(t: BaseBean<ArrayList<SuggestionKeyword>>) {
                    suggestionKeywordLiveData.postValue(t.result)
                }

                // Errors and failures are ignored, so suggestionKeywordLiveData keeps its last
                // value.
                override fun onError(t: Throwable) {
                }

                override fun onFail(t: BaseBean<ArrayList<SuggestionKeyword>>) {
                }
            }
            ))
    }

    fun setParserRequest(clipBoardText: String) {
        disposables.add(
            rx(MineService.apiB.parserAddress(clipBoardText), object : Pipeline<BaseBean<ParserAddress>>() {
                // Only onSuccess is overridden here; onStart, onFail and onError are left to
                // Pipeline.
                override fun onSuccess(t: BaseBean<ParserAddress>) {
                    parserAddressLiveData.postValue(t.result)
                }
            }
            ))
    }
}
