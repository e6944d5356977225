/*
 * Retrofit declarations for the activity endpoints: listing, detail, the user's registrations, SMS
 * codes, form submission and the province list. Each method returns an RxJava Observable that
 * emits the server body wrapped in BaseResponse. Paths are relative and resolve against the
 * Retrofit base URL.
 */
package com.elsatia.calligraphy.module.home.model.api

import com.elsatia.calligraphy.module.home.model.bean.ActiveResBean
import com.elsatia.calligraphy.module.home.model.bean.ActivityDetailBean
import com.elsatia.calligraphy.module.home.model.bean.MyActiveResBean
import com.elsatia.calligraphy.module.home.model.bean.Province
import com.elsatia.calligraphy.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Query values are non-null Strings, and Retrofit leaves out only null query values. So an empty
 * page or province_id is still sent, for example as province_id= with nothing after it.
 * submitRegister sends its map as form-encoded key/value pairs.
 */
interface IActiveService {
    /**
     * 获取活动列表
     * @param page 第几页
     * @param province_id 省份ID
     */
    @GET("api/actives")
    fun getActives(@Query("page") page: String,
                   @Query("province_id") province_id: String,
                   @Query("type") type: String): Observable<BaseResponse<ActiveResBean>>

    /**
     * 获取活动详情
     * @param id 活动ID
     */
    @GET("api/actives/{id}")
    fun getActiveDetail(@Path("id") id: String): Observable<BaseResponse<ActivityDetailBean>>

    /**
     * 获取活动报名
     */
    @GET("api/user/actives")
    fun getMyActives(@Query("page") page: String): Observable<BaseResponse<MyActiveResBean>>

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("api/tools/smscode")
    fun getSmsCode(@Field("phone") phone: String): Observable<BaseResponse<Any>>

    /**
     * 提交报名
     */
    @FormUrlEncoded
    @POST("api/actives/form")
    fun submitRegister(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * 获取省份
     */
    @GET("api/tools/province")
    fun getProvinces(): Observable<BaseResponse<List<Province>>>
}
