/*
 * Loads the buyer list for the current user, preferring the server and falling back to a copy
 * cached in MMKV under a per-phone key. getBuyerList sends the cached version with the request. A
 * non-empty reply is cached and posted to buyerListLiveData, while any failure or empty reply
 * makes getNativeData post the cached list instead. A companion flag shared by every instance
 * blocks new requests until three seconds after each attempt finishes, and onCleared releases it
 * if the view model is cleared mid-request.
 */
package com.garmerex.commom.viewmodel

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garmerex.commom.api.CommonService
import com.garmerex.commom.bean.Buyer
import com.garmerex.commom.bean.BuyerList
import com.google.gson.reflect.TypeToken
import com.lorvinix.library.bean.BaseBean
import com.lorvinix.library.net.Pipeline
import com.lorvinix.library.net.rx
import com.lorvinix.library.util.GsonUtil
import com.lorvinix.library.util.UserUtil
import com.lorvinix.library.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV

open class BuyerListViewModel : BaseViewModel() {

    /**
     * Starts as a base name, and the init block prefixes it with the user's phone, so a phone P
     * gives the key P_BUYER_LIST and each user keeps a separate cache.
     */
    var BUYER_LIST = "BUYER_LIST"

    init {
        BUYER_LIST = UserUtil.getUser().phone + "_" + BUYER_LIST
    }

    val buyerListLiveData: MutableLiveData<List<Buyer>> = MutableLiveData<List<Buyer>>()

    private var isRequesting = false

    fun getBuyerList() {
        // Returns silently while any instance has a request running or is within the three-second
        // cool-down; only the delayed task in setGettingBuyerListFlag or onCleared clears the
        // flag.
        if (isGettingBuyerListFlag){
            return
        }
        isGettingBuyerListFlag = true
        isRequesting = true

        // 校验缓存版本
        var checkVersion: Long? = null
        val mmkv: MMKV = MMKV.defaultMMKV()!!
        val string: String? = mmkv.getString(BUYER_LIST, "")
        if (!TextUtils.isEmpty(string)) {
            val listBuyerBaseBean: BaseBean<BuyerList>? =
                GsonUtil.toBean<BaseBean<BuyerList>>(string, object : TypeToken<BaseBean<BuyerList>>() {}.type)
            if (null != listBuyerBaseBean) {
                if (null != listBuyerBaseBean.result) {
                    checkVersion = listBuyerBaseBean.result.version
                }
            }
        }
        disposables.add(
            CommonService.apiB.listBuyerMembers(checkVersion).rx(object : Pipeline<BaseBean<BuyerList>>() {
                override fun onSuccess(t: BaseBean<BuyerList>) {
                    if (null == t.result) {
                        getNativeData()
                        return
                    }
                    if (null == t.result.data) {
                        getNativeData()
                        return
                    }
                    // Null, missing or empty data all fall back to the cache rather than
                    // overwriting it, so an empty reply never replaces the stored list.
                    if (t.result.data.isEmpty()) {
                        getNativeData()
                        return
                    }
                    // The whole response envelope is stored, in the BaseBean<BuyerList> shape that
                    // the version check and getNativeData parse back.
                    val json: String = GsonUtil.toJSON(t)
                    val mmkv: MMKV = MMKV.defaultMMKV()!!
                    mmkv.putString(BUYER_LIST, json)
                    buyerListLiveData.postValue(t.result.data)
                    setGettingBuyerListFlag()
                }

                override fun onError(t: Throwable) {
                    getNativeData()
                }

                override fun onFail(t: BaseBean<BuyerList>) {
                    getNativeData()
                }
            })
        )
    }


    private fun getNativeData() {
        val mmkv: MMKV = MMKV.defaultMMKV()!!
        val string = mmkv.getString(BUYER_LIST, "")
        if (!TextUtils.isEmpty(string)) {
            val listBuyerBaseBean: BaseBean<BuyerList>? =
                GsonUtil.toBean<BaseBean<BuyerList>>(string, object : TypeToken<BaseBean<BuyerList>>() {}.type)
            if (null != listBuyerBaseBean) {
                if (null != listBuyerBaseBean.result) {
                    buyerListLiveData.postValue(listBuyerBaseBean.result.data)
                }
            }
        }
        setGettingBuyerListFlag()
    }

    // 3S内不重复请求数据
    private fun setGettingBuyerListFlag() {
        isRequesting = false
        val handler = Handler(Looper.getMainLooper())
        val runnable = Runnable {
            isGettingBuyerListFlag = false
        }
        handler.postDelayed(runnable, 3000)
    }

    override fun onCleared() {
        if (isRequesting) {
            isRequesting = false
            isGettingBuyerListFlag = false
        }
        super.onCleared()
    }

    companion object {
        var isGettingBuyerListFlag = false

    }
}
