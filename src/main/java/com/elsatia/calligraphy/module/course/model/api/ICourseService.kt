/*
 * Declares the Retrofit endpoints for courses: the course list, one course's detail, a page of its
 * comments, posting a comment, and the up request. Each call returns an RxJava Observable that
 * wraps the parsed body in BaseResponse and runs the request once per subscription.
 */
package com.elsatia.calligraphy.module.course.model.api

import com.elsatia.calligraphy.module.course.model.bean.CourseBean
import com.elsatia.calligraphy.module.course.model.bean.CourseCommentResBean
import com.elsatia.calligraphy.module.course.model.bean.CourseDetailResBean
import com.elsatia.calligraphy.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths are relative to the Retrofit base URL. Only sendComment is a form-encoded POST, with
 * video_id and text sent as body fields. The other calls are GETs that pass their ids and page as
 * path or query strings.
 */
interface ICourseService {

    /**
     * 课程列表
     */
    @GET("api/videos")
    fun getCourses(): Observable<BaseResponse<List<CourseBean>>>


    /**
     * 课程详情
     */
    @GET("api/videos/{id}")
    fun getCourseDetail(@Path("id") courseId:String): Observable<BaseResponse<CourseDetailResBean>>

    /**
     * 课程评论
     */
    @GET("api/videos/comments")
    fun getComments(@Query("video_id") courseId:String, @Query("page") page:String): Observable<BaseResponse<CourseCommentResBean>>

    /**
     * 发送评论
     */
    @FormUrlEncoded
    @POST("api/videos/comments")
    fun sendComment(@Field("video_id") video_id:String, @Field("text") comment:String ): Observable<BaseResponse<Any>>

    /**
     * 点赞
     */
    @GET("api/videos/up")
    fun sendZan(@Query("video_id") courseId:String): Observable<BaseResponse<Any>>
}
