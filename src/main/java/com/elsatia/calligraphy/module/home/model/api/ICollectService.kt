/*
 * Posts a form-encoded id and type to api/collections. Its comment calls this both collecting and
 * uncollecting.
 */
package com.elsatia.calligraphy.module.home.model.api

import com.elsatia.calligraphy.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ICollectService {
    /**
     * 收藏&取消收藏
     */
    @FormUrlEncoded
    @POST("api/collections")
    fun collect(@Field("id") id: String,
                @Field("type") type: String): Observable<BaseResponse<Any>>
}
