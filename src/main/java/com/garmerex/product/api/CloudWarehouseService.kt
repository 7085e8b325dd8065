/*
 * Holds the single CloudWarehouseApi client that callers reach through apiB.
 */
package com.garmerex.product.api

import com.lorvinix.library.net.ClientFactory
import com.lorvinix.library.net.UrlUtils

object CloudWarehouseService {
    /**
     * Built on first access and reused afterwards, and lazy synchronizes that first build.
     */
    val apiB: CloudWarehouseApi by lazy {
        ClientFactory.getApi(
            UrlUtils.fetchBaseUrl_B(), CloudWarehouseApi::class.java,
            ClientFactory.createOkHttpClient(-1, ClientFactory.createInterceptor())
        )
    }
}
