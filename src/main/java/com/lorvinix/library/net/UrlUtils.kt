package com.lorvinix.library.net

import com.lorvinix.library.config.AppConfig
import com.tencent.mmkv.MMKV

/**
 * Base URLs of the backend. Every environment (ENV_TYPE: release 1, test 2, develop 3, pre 4)
 * points at the server root given by the system property `haigou.server`, which defaults to this
 * machine; B, C and Sta are paths under that root and end in '/'.
 */
object UrlUtils {

    private fun fetchServerRoot(): String {
        val root = System.getProperty("haigou.server", "http://127.0.0.1:8080/")!!
        return if (root.endsWith("/")) root else "$root/"
    }

    private fun fetchEnvType(): Int =
        MMKV.defaultMMKV()?.getInt(AppConfig.ENV_TYPE, AppConfig.RELEASE_TYPE) ?: AppConfig.RELEASE_TYPE

    @JvmStatic
    fun fetchBaseUrl_B(): String = fetchServerRoot() + "b/"

    @JvmStatic
    fun fetchBaseUrl_C(): String = fetchServerRoot() + "c/"

    @JvmStatic
    fun fetchStaUrl(): String = fetchServerRoot() + "sta/"

    /**
     * Test and develop environments count as test mode.
     */
    @JvmStatic
    fun isTest(): Boolean {
        val type = fetchEnvType()
        return type == AppConfig.TEST_TYPE || type == AppConfig.DEVELOP_TYPE
    }
}
