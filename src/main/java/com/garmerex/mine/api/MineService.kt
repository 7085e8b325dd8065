/*
 * Exposes three MineApi clients, each built on its first access and then reused. They differ only
 * in their base URL or in the interceptor their HTTP client gets.
 */
package com.garmerex.mine.api

import com.lorvinix.library.net.ClientFactory
import com.lorvinix.library.net.UrlUtils

object MineService {
    val apiB by lazy {
        ClientFactory.getApi(UrlUtils.fetchBaseUrl_B(), MineApi::class.java, ClientFactory.createOkHttpClient(-1, ClientFactory.createInterceptor()))
    }

    val apiSta by lazy {
        ClientFactory.getApi(UrlUtils.fetchStaUrl(), MineApi::class.java, ClientFactory.createOkHttpClient(-1, ClientFactory.createInterceptor()))
    }
    /**
     * Uses the same base URL as apiB; only the login interceptor differs.
     */
    val apiLogin by lazy {
        ClientFactory.getApi(UrlUtils.fetchBaseUrl_B(), MineApi::class.java, ClientFactory.createOkHttpClient(-1, ClientFactory.createLoginInterceptor()))
    }
}
