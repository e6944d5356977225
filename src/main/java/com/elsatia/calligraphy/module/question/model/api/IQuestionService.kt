/*
 * Retrofit endpoints for the question module: ad banners, the answer summary, random and collected
 * question lists, wrong-question handling, answer submission and the answer report. Each method
 * returns an RxJava Observable of BaseResponse, so a request only goes out once something
 * subscribes. Several methods share one path and differ only in query parameters and declared
 * result type: api/topic serves the summary for a grade alone, or choice or read questions when a
 * type is added. api/topic/collections serves the collected counts or the lists, and
 * api/topic/test serves wrong counts and status-filtered lists and also takes submitted answers.
 */
package com.elsatia.calligraphy.module.question.model.api

import com.elsatia.calligraphy.module.home.model.bean.BannerBean
import com.elsatia.calligraphy.module.question.model.bean.AnswerResultResBean
import com.elsatia.calligraphy.module.question.model.bean.AnswerSummaryBean
import com.elsatia.calligraphy.module.question.model.bean.CollectQuestionCountBean
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean
import com.elsatia.calligraphy.module.question.model.bean.ReadQuestionBean
import com.elsatia.calligraphy.module.question.model.bean.WrongQuestionCountBean
import com.elsatia.calligraphy.net.BaseResponse
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Where methods share a URL, the server picks the body shape from the query, and the body is
 * parsed into the declared type, so callers must pair the type value they send with the matching
 * method. submitAnswer and getAnswerReport send their map as form fields, which FieldMap needs
 * FormUrlEncoded for. The id methods put the id into the path, and api/topic/test/{id} deletes on
 * DELETE and marks done on PUT.
 */
interface IQuestionService {

    //获取广告banner
    @GET("api/ad")
    fun getAdByType(@Query("position") type: String): Observable<BaseResponse<List<BannerBean>>>

    //答题大纲
    @GET("api/topic")
    fun getAnswerSummary(@Query("grade") grade: String): Observable<BaseResponse<AnswerSummaryBean>>

    //获取随机题目
    @GET("api/topic")
    fun getRandomQuestions(@Query("type") type: String, @Query("grade") grade: String): Observable<BaseResponse<List<QuestionBean>>>

    //获取随机朗读题目
    @GET("api/topic")
    fun getRandomReadQuestions(@Query("type") type: String, @Query("grade") grade: String): Observable<BaseResponse<List<ReadQuestionBean>>>

    //提交答案
    @FormUrlEncoded
    @POST("api/topic/test")
    fun submitAnswer(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    //获取收藏数量
    @GET("api/topic/collections")
    fun getCollectQuestionCount(@Query("grade") grade: String): Observable<BaseResponse<CollectQuestionCountBean>>

    //获取收藏的选择、判断题目
    @GET("api/topic/collections")
    fun getCollectChoiceQuestionList(
        @Query("type") type: String,
        @Query("grade") grade: String
    ): Observable<BaseResponse<List<QuestionBean>>>

    //获取收藏的朗读题目
    @GET("api/topic/collections")
    fun getCollectReadQuestionList(
        @Query("type") type: String,
        @Query("grade") grade: String
    ): Observable<BaseResponse<List<ReadQuestionBean>>>

    //收藏题目
    @POST("api/topic/collections/{id}")
    fun collectQuestion(@Path("id") id: String): Observable<BaseResponse<Any>>


    //获取错题个数
    @GET("api/topic/test")
    fun getWrongQuestionCount(@Query("grade") grade: String): Observable<BaseResponse<WrongQuestionCountBean>>

    //获取错题列表
    @GET("api/topic/test")
    fun getWrongQuestionList(@Query("status") status: String, @Query("grade") grade: String): Observable<BaseResponse<List<QuestionBean>>>

    //删除错题
    @DELETE("api/topic/test/{id}")
    fun deleteWrongQuestion(@Path("id") id: String): Observable<BaseResponse<Any>>

    //错题设置已完成
    @PUT("api/topic/test/{id}")
    fun updateWrongQuestion(@Path("id") id: String): Observable<BaseResponse<Any>>

    //获取答题报告
    @FormUrlEncoded
    @POST("api/topic/test/submit")
    fun getAnswerReport(@FieldMap params: Map<String, String>): Observable<BaseResponse<AnswerResultResBean>>
}
