/*
 * Retrofit endpoints for user feedback, each returning an RxJava Observable of a BaseResponse
 * wrapper.
 */
package com.elsatia.calligraphy.module.feedback.model.api

import com.elsatia.calligraphy.net.BaseResponse

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface IFeedBackService{

    /**
     * @param params 反馈内容(text)、手机号码(phone)、反馈类型(tag)
     */
    @FormUrlEncoded
    @POST("api/user/feeback")
    fun sendFeedback(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * The returned strings fill FeedbackState.tags, from which selectTag picks the value sent back
     * as the tag field.
     */
    @GET("api/user/feeback/tags")
    fun getFeedbackTags(): Observable<BaseResponse<List<String>>>
}
