/*
 * Declares Retrofit endpoints for the imitation module; each returns an RxJava Observable that
 * emits the parsed BaseResponse wrapper, and no request is made until something subscribes. Paths
 * are relative, so they resolve against the base URL of the Retrofit instance that creates this
 * interface.
 */
package com.elsatia.calligraphy.module.imitate.model.api

import com.elsatia.calligraphy.module.home.model.bean.BannerBean
import com.elsatia.calligraphy.module.imitate.model.bean.ChineseBean
import com.elsatia.calligraphy.module.imitate.model.bean.ContentImgBean
import com.elsatia.calligraphy.module.imitate.model.bean.ContentVideoBean
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateCateBean
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateCategoryBean
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateContentResBean
import com.elsatia.calligraphy.module.imitate.model.bean.ImitateVideoBean
import com.elsatia.calligraphy.module.search.model.bean.ImitateResBean
import com.elsatia.calligraphy.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * getExpert, getChange and getClassic share the api/videos/course path and differ only in the
 * query sent: video_cate_id yields ImitateCateBean lists, while video_id yields ImitateVideoBean
 * lists for the other two.
 */
interface IImitateService  {
    /**
     * 精品课列表
     */
    @GET("api/post_pro")
    fun getImitate(@QueryMap map: Map<String, String>): Observable<BaseResponse<ImitateResBean>>

    /**
     * 广告
     */
    @GET("api/ad")
    fun getAdByType(@Query("position") type: String): Observable<BaseResponse<List<BannerBean>>>

    /**
     * 获取内容视频
     */
    @GET("api/videos/get_by_id")
    fun getContentVideo(
        @Query("id")
        id: String,
        @Query("type")
        type: String
    ): Observable<BaseResponse<ContentVideoBean>>

    /**
     * 获取精品课详情
     */
    @GET("api/post_pro/course")
    fun getImitateContents(@Query("pro_id") imitateId: String): Observable<BaseResponse<ImitateContentResBean>>

    /**
     * The argument named imitateId is sent as course_id, so callers must pass a course identifier
     * here, not a pro_id.
     */
    @GET("api/post_pro/course_videos")
    fun getContentImgs(@Query("course_id") imitateId: String): Observable<BaseResponse<List<ContentImgBean>>>

    /**
     *  央视分类
     */
    @GET("api/videos/course")
    fun getExpert(@Query("video_cate_id") video_cate_id: String): Observable<BaseResponse<List<ImitateCateBean>>>

    /**
     *  央视列表
     */
    @GET("api/videos/course")
    fun getChange(@Query("video_id") video_id: String): Observable<BaseResponse<List<ImitateVideoBean>>>

    /**
     * 名家讲解分类
     */
    @GET("api/videos/course")
    fun getClassic(@Query("video_id") video_id: String): Observable<BaseResponse<List<ImitateVideoBean>>>


    /**
     * cateId fills the path segment instead of a query parameter, so Retrofit URL-encodes it into
     * the path.
     */
    @GET("api/videos/cates/{id}")
    fun getChinese(@Path("id") cateId: String): Observable<BaseResponse<List<ChineseBean>>>

    /**
     * 视频精品课分类
     */
    @GET("api/post_pro/cates")
    fun getImitateCategory(): Observable<BaseResponse<List<ImitateCategoryBean>>>

}
