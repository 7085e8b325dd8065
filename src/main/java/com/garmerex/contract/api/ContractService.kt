/*
 * Exposes one shared ContractApi, created on the first read of apiB from the B base URL and an
 * OkHttp client built by ClientFactory.
 */
package com.garmerex.contract.api

import com.lorvinix.library.net.ClientFactory
import com.lorvinix.library.net.UrlUtils

object ContractService {
    val apiB: ContractApi by lazy {
        ClientFactory.getApi(
            UrlUtils.fetchBaseUrl_B(),
            ContractApi::class.java,
            ClientFactory.createOkHttpClient(
                -1,
                ClientFactory.createInterceptor(),
            )
        )
    }
}
