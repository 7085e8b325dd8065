/*
 * Holds the two Retrofit clients for order calls: apiB for OrderApi on the B base URL and apiC for
 * RetailOrderApi on the C base URL. Each client is built on first access and then reused.
 */
package com.garmerex.order.api

import com.lorvinix.library.net.ClientFactory
import com.lorvinix.library.net.UrlUtils

/**
 * 订单相关业务网络API
 */
object OrderService {
    val apiB: OrderApi by lazy {
        ClientFactory.getApi(
            UrlUtils.fetchBaseUrl_B(),
            OrderApi::class.java,
            ClientFactory.createOkHttpClient(-1, ClientFactory.createInterceptor())
        )
    }

    val apiC: RetailOrderApi by lazy {
        ClientFactory.getApi(
            UrlUtils.fetchBaseUrl_C(),
            RetailOrderApi::class.java,
            ClientFactory.createOkHttpClient(-1, ClientFactory.createInterceptor())
        )
    }
}
