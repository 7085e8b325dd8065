/*
 * Exposes one lazily built HomeApi bound to the B base URL, with an OkHttp client and interceptor
 * from ClientFactory.
 */
package com.garmerex.home.api

import com.lorvinix.library.net.ClientFactory
import com.lorvinix.library.net.UrlUtils

object HomeService{

    /**
     * Built once, on the first use, then shared.
     */
    @get:JvmName("apiB")
    val apiB: HomeApi by lazy {
        ClientFactory.getApi(UrlUtils.fetchBaseUrl_B(), HomeApi::class.java, ClientFactory.createOkHttpClient(-1, ClientFactory.createInterceptor()))
    }


    /**
     * Returns the same cached apiB instance.
     */
    fun getApiB(): HomeApi {
        return apiB
    }
}
