/*
 * Holds one CommonApi client for the B base URL, built on first access with an OkHttp client and
 * the shared interceptor.
 */
package com.garmerex.commom.api

import com.lorvinix.library.net.ClientFactory
import com.lorvinix.library.net.UrlUtils

object CommonService {
    val apiB: CommonApi by lazy {
        ClientFactory.getApi(
            UrlUtils.fetchBaseUrl_B(),
            CommonApi::class.java,
            ClientFactory.createOkHttpClient(
                -1,
                ClientFactory.createInterceptor()
            )
        )
    }
}
