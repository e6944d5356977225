/*
 * Retrofit interface with two GET calls that send text and type as query parameters and emit one
 * wrapped list each through an RxJava Observable.
 */
package com.elsatia.calligraphy.module.charset.model.api

import com.elsatia.calligraphy.module.charset.model.bean.CharBean
import com.elsatia.calligraphy.module.charset.model.bean.SimpleCharBean
import com.elsatia.calligraphy.net.BaseResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface ICharSetService {
    @GET("api/word")
    fun getCharSet(@Query("text") text: String, @Query("type") type: String): Observable<BaseResponse<List<SimpleCharBean>>>


    /**
     * The show path returns fuller CharBean records rather than SimpleCharBean.
     */
    @GET("api/word/show")
    fun getSingleCharSet(@Query("text") text: String, @Query("type") type: String): Observable<BaseResponse<List<CharBean>>>
}
