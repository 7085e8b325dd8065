/*
 * Declares the Retrofit GET endpoints for the home screen, namely poster products and two home
 * configuration queries, each returned as an RxJava Flowable wrapping a BaseBean envelope.
 */
package com.garmerex.home.api

import com.garmerex.home.bean.HomeConfig
import com.garmerex.home.bean.PosterProduct
import com.lorvinix.library.bean.BaseBean
import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeApi {

    /**
     * 首页运营位
     */
    @GET("drainage/listPosterProduct")
    fun listPosterProduct(): Flowable<BaseBean<ArrayList<PosterProduct>>>

    /**
     * 首页配置
     */

    @GET("homepage/index?")
    fun homepage(@Query("version") version: String): Flowable<BaseBean<HomeConfig>>

    /**
     * 首页配置
     */
    @GET("wxmini/listRotation?")
    fun getHomeConfig(
            @Query("type") type: Int,
            @Query("version") version: String
    ): Flowable<BaseBean<HomeConfig>>
}
