/*
 * Declares a Retrofit endpoint that fetches one page of knowledge points as an RxJava Observable
 * wrapped in BaseResponse.
 */
package com.elsatia.calligraphy.module.knowledge.model.api

import com.elsatia.calligraphy.module.knowledge.model.bean.KnowledgeResBean
import com.elsatia.calligraphy.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface IKnowledgeService {

    /**
     * The page number is sent as a string query parameter.
     */
    @GET("api/post_point")
    fun getKnowledge(@Query("page") page : String) : Observable<BaseResponse<KnowledgeResBean>>
}
