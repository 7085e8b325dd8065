/*
 * Exposes one lazily created ProductApi, built with the same base-URL and client factory calls as
 * CloudWarehouseService.apiB.
 */
package com.garmerex.product.api

import com.lorvinix.library.net.ClientFactory
import com.lorvinix.library.net.UrlUtils

//服务
object ProductService {
    val apiB: ProductApi by lazy {
        ClientFactory.getApi(
            UrlUtils.fetchBaseUrl_B(), ProductApi::class.java,
            ClientFactory.createOkHttpClient(-1, ClientFactory.createInterceptor())
        )
    }
}
