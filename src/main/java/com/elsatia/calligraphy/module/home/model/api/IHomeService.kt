/*
 * Retrofit declarations for the home, discovery, check-in, advertising, user, history and
 * collection endpoints. Each method returns an Observable of BaseResponse. getActives repeats the
 * same call declared in IActiveService. Both uploadLocation and changeRole send PUT to
 * api/user/{id} with their values as query parameters rather than a body. signIn posts to
 * api/check_ins with no body, and signInShare posts form fields to the same path.
 */
package com.elsatia.calligraphy.module.home.model.api

import com.elsatia.calligraphy.module.home.model.bean.ActiveResBean
import com.elsatia.calligraphy.module.home.model.bean.BannerBean
import com.elsatia.calligraphy.module.home.model.bean.CollectCourseBean
import com.elsatia.calligraphy.module.home.model.bean.CollectImitateBean
import com.elsatia.calligraphy.module.home.model.bean.CollectKnowledgeBean
import com.elsatia.calligraphy.module.home.model.bean.FindBean
import com.elsatia.calligraphy.module.home.model.bean.HomeBean
import com.elsatia.calligraphy.module.home.model.bean.UserBean
import com.elsatia.calligraphy.module.setting.model.bean.SignInInfoBean
import com.elsatia.calligraphy.module.setting.model.bean.SignInShareInfoBean
import com.elsatia.calligraphy.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * api/history and api/collections each have three methods that differ only in the list element
 * type they declare. The type query value decides what the server returns. A caller must pass the
 * type string that matches the bean of the chosen method, or the body is parsed into the wrong
 * class.
 */
interface IHomeService {
    /**
     * 获取首页内容信息
     */
    @GET("api/home")
    fun getHomeInfo(): Observable<BaseResponse<HomeBean>>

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
     * 获取我的学习浏览记录
     */
    @GET("api/history")
    fun getHistoryKnowledge(@Query("type") type: String): Observable<BaseResponse<List<CollectKnowledgeBean>>>

    /**
     * 获取我的临摹浏览记录
     */
    @GET("api/history")
    fun getHistoryImitate(@Query("type") type: String): Observable<BaseResponse<List<CollectImitateBean>>>

    /**
     * 获取我的课程浏览记录
     */
    @GET("api/history")
    fun getHistoryCourse(@Query("type") type: String): Observable<BaseResponse<List<CollectCourseBean>>>

    /**
     * 获取我的收藏：课程
     */
    @GET("api/collections")
    fun getCollectCourse(@Query("type") type: String): Observable<BaseResponse<List<CollectCourseBean>>>

    /**
     * 获取我的收藏：临摹
     */
    @GET("api/collections")
    fun getCollectImitate(@Query("type") type: String): Observable<BaseResponse<List<CollectImitateBean>>>

    /**
     * 获取我的收藏：知识点
     */
    @GET("api/collections")
    fun getCollectKnowledge(@Query("type") type: String): Observable<BaseResponse<List<CollectKnowledgeBean>>>

    /**
     * 签到
     */
    @POST("api/check_ins")
    fun signIn(): Observable<BaseResponse<Any>>

    /**
     * 分享签到
     */
    @FormUrlEncoded
    @POST("api/check_ins")
    fun signInShare(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * 上传位置信息
     */
    @PUT("api/user/{id}")
    fun uploadLocation(@Path("id") id: String,
                       @QueryMap params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * 按广告位获取广告
     */
    @GET("api/ad")
    fun getAdByType(@Query("position") type: String): Observable<BaseResponse<List<BannerBean>>>

    /**
     * 切换身份
     * @param role String 参数添加到url
     */
    @PUT("api/user/{id}")
    fun changeRole(@Path("id") id: String,
                   @Query("role") role: String): Observable<BaseResponse<Any>>

    /**
     * 获取发现页信息
     */
    @GET("api/find")
    fun getFindInfo(): Observable<BaseResponse<FindBean>>

    /**
     * 签到信息
     */
    @GET("api/check_ins")
    fun getSignInInfo(): Observable<BaseResponse<SignInInfoBean>>

    /**
     * 签到分享信息
     */
    @GET("api/user/invite")
    fun getSignInShareInfo(): Observable<BaseResponse<SignInShareInfoBean>>

    /**
     * Reads the current user from api/user with no id in the path, while the PUT calls above need
     * the id in {id}.
     */
    @GET("api/user")
    fun getUserInfo(): Observable<BaseResponse<UserBean>>
}
