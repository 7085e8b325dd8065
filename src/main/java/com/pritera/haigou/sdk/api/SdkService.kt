/*
 * Builds the SdkApi client on first use of apiC, against the base URL from
 * UrlUtils.fetchBaseUrl_C, and reuses that one client afterwards.
 */
package com.pritera.haigou.sdk.api

import com.lorvinix.library.net.ClientFactory
import com.lorvinix.library.net.UrlUtils

object SdkService {

    val apiC: SdkApi by lazy {
        ClientFactory.getApi(
            UrlUtils.fetchBaseUrl_C(),
            SdkApi::class.java,
            ClientFactory.createOkHttpClient(
                -1, ClientFactory.createInterceptor()
            )
        )
    }
}
