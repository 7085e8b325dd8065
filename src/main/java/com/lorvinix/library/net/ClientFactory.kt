/*
 * Builds the OkHttp clients and Retrofit service proxies for the network layer, along with
 * interceptors that add token and user-agent headers. The token moves through the default MMKV
 * store under the TOKEN_B key. TokenInterceptor saves a token taken from a response header, and
 * the interceptor from createInterceptor reads it back on later requests. createOkHttpClient sets
 * timeouts, adds an optional caller interceptor and, in test builds, Stetho and body logging;
 * getApi wraps such a client in Retrofit. getCertificates separately builds a socket factory that
 * trusts a single certificate from a raw resource.
 */
package com.lorvinix.library.net

import android.text.TextUtils
import android.util.Log
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.lorvinix.library.App
import com.lorvinix.library.util.CommonUtil
import com.lorvinix.library.util.GsonUtil
import com.lorvinix.library.util.Logger
import com.tencent.mmkv.MMKV
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import tech.nicesky.retrofit2_adapter_rxjava3.RxJava3CallAdapterFactory

object ClientFactory {

    /**
     * These are header names, and TOKEN_B is also the MMKV key for the stored token, so
     * reassigning it changes both the header and the storage key.
     */
    var TOKEN_B = "hg2b-token"
    var TOKEN_C="Social-Token"
    var USER_AGENT="User-Agent"

    /**
     * The timeouts are in seconds and serve only as the default arguments of createOkHttpClient.
     */
    private var CONNECT_TIMEOUT_SECONDS = 60L

    private var READ_TIMEOUT_SECONDS = 60L

    private var WRITE_TIMEOUT_SECONDS = 60L


    fun createLoginInterceptor(): Interceptor {
        return TokenInterceptor()
    }

    /**
     * Each call returns a new interceptor that reads the token on every request, so a token stored
     * after login is sent without rebuilding the client.
     */
    fun createInterceptor() = object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val token =
                MMKV.defaultMMKV()?.getString(TOKEN_B, "")
                    .let { TextUtils.isEmpty(it).yes({ "" }, { it }) }
            val userAgent = CommonUtil.fetchUserAgent(null)
            return chain.proceed(
                chain.request().newBuilder()
                    .header(TOKEN_B, token!!)
                    .header(TOKEN_C,token)
                    .header(USER_AGENT, GsonUtil.toJSON(userAgent))
                    .build()
            )
        }

    }

    fun createOkHttpClient(
        rawId: Int = -1,
        customInterceptor: Interceptor? = null,
        readTimeOut: Long = READ_TIMEOUT_SECONDS,
        writeTimeOut: Long = WRITE_TIMEOUT_SECONDS,
        connectTimeOut: Long = CONNECT_TIMEOUT_SECONDS
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .readTimeout(readTimeOut, TimeUnit.SECONDS)
            .writeTimeout(writeTimeOut, TimeUnit.SECONDS)
            .connectTimeout(connectTimeOut, TimeUnit.SECONDS)
        // Application interceptors run in the order they are added, so the caller's interceptor
        // runs before the logging one and the log shows its changes.
        customInterceptor?.let {
            builder.addInterceptor(it)
        }
        if (App.instance.isTest()) {
            // Stetho sits at the network level, so it sees the request as actually sent.
            builder.addNetworkInterceptor(StethoInterceptor())
            val interceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    Log.d("OkHttp---->", message)
                }
            })
            // BODY level writes headers and full bodies to logcat under the tag above.
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }

        return builder.build()
    }


    /**
     * 创建配置好的网络请求
     */
    fun <T> getApi(baseUrl: String, clazz: Class<T>, client: OkHttpClient): T {
        // An empty baseUrl is rejected here with IllegalArgumentException; otherwise each call
        // builds a fresh Retrofit instance and proxy.
        if (baseUrl.isEmpty())
            throw IllegalArgumentException("baseUrl is empty")
        else
            return Retrofit.Builder()
                .client(client)
                .addConverterFactory(CustomGsonConverterFactory(Gson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build()
                .create(clazz)
    }

    /**
     * One certificate is read into an empty keystore under alias "1", and a TLS context is
     * initialized with trust managers built from that keystore. Any failure, such as a missing
     * resource or a bad certificate, is printed and yields null.
     */
    fun getCertificates(rawid: Int): SSLSocketFactory? {
        try {
            val `is` = App.instance.resources.openRawResource(rawid)

            val certificateFactory = CertificateFactory.getInstance("X.509")
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // load(null) creates an empty keystore, which must happen before any entry can be set.
            keyStore.load(null)
            keyStore.setCertificateEntry(
                Integer.toString(1),
                certificateFactory.generateCertificate(`is`)
            )
            val sslContext = SSLContext
                .getInstance("TLS")
            val trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            )
            trustManagerFactory.init(keyStore)
            sslContext.init(
                null,
                trustManagerFactory.trustManagers,
                SecureRandom()
            )
            return sslContext.socketFactory
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * Blanks both token headers on the outgoing request. If the response carries a non-empty
     * TOKEN_B header, it is saved to MMKV, where createInterceptor's interceptor picks it up.
     */
    class TokenInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val userAgent = CommonUtil.fetchUserAgent(null)
            val response = chain.proceed(
                chain.request().newBuilder().header(TOKEN_B, "")
                    .header(TOKEN_C, "")
                    .header(USER_AGENT, GsonUtil.toJSON(userAgent))
                    .build()
            )
            if (response.body != null) {
                val token = response.headers[TOKEN_B]
                if (!TextUtils.isEmpty(token)) {
                    Logger.d("token", "token updated")
                    MMKV.defaultMMKV()?.putString(TOKEN_B, token)
                }
            }
            return response
        }

    }


}
