/*
 * Records a view by posting a form-encoded id and type to api/history. The response body is typed
 * as Any.
 */
package com.elsatia.calligraphy.module.home.model.api

import com.elsatia.calligraphy.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ICommonService {
    /**
     * 浏览记录统计接口
     */
    @FormUrlEncoded
    @POST("api/history")
    fun saveViewHistory(@Field("id") id: String,
                        @Field("type") type: String): Observable<BaseResponse<Any>>
}
