/*
 * Exposes the question module's server calls as RxJava Observables, each wrapped in BaseResponse.
 * Every public method passes its arguments unchanged to the matching IQuestionService method on
 * the object from getService() and returns that Observable directly. No mapping, caching, thread
 * scheduling or error handling is added here. Subscribing, picking threads and unwrapping
 * BaseResponse are left to the caller.
 */
package com.elsatia.calligraphy.module.question.model.repository

import android.content.Context
import com.elsatia.calligraphy.module.home.model.bean.BannerBean
import com.elsatia.calligraphy.module.question.model.api.IQuestionService
import com.elsatia.calligraphy.module.question.model.bean.AnswerResultResBean
import com.elsatia.calligraphy.module.question.model.bean.AnswerSummaryBean
import com.elsatia.calligraphy.module.question.model.bean.CollectQuestionCountBean
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean
import com.elsatia.calligraphy.module.question.model.bean.ReadQuestionBean
import com.elsatia.calligraphy.module.question.model.bean.WrongQuestionCountBean
import com.elsatia.calligraphy.net.BaseRepository
import com.elsatia.calligraphy.net.BaseResponse
import io.reactivex.Observable

/**
 * The Context goes only to BaseRepository's constructor. This class declares no fields of its own,
 * so its instances hold no state beyond what the base class keeps.
 */
class QuestionRepository(context: Context) : BaseRepository<IQuestionService>(context) {
    /**
     * Tells the base repository which service interface to use. The returned class should agree
     * with the IQuestionService type argument, because every method below calls IQuestionService
     * methods on what getService() returns.
     */
    override fun getServiceClass(): Class<IQuestionService> {
        return IQuestionService::class.java
    }

    /**
     * 获取题目汇总信息
     */
    fun getAnswerSummary(grade: String): Observable<BaseResponse<AnswerSummaryBean>> =
        getService().getAnswerSummary(grade)

    /**
     * 获取随机题目列表(选择、判断、填空)
     */
    fun getRandomQuestions(type: String, grade: String): Observable<BaseResponse<List<QuestionBean>>> =
        getService().getRandomQuestions(type, grade)

    /**
     * 获取阅读题列表
     */
    fun getRandomReadQuestions(type: String, grade: String): Observable<BaseResponse<List<ReadQuestionBean>>> =
        getService().getRandomReadQuestions(type, grade)

    /**
     * 提交答案
     */
    fun submitAnswer(params: MutableMap<String, String>): Observable<BaseResponse<Any>> =
        getService().submitAnswer(params)

    /**
     * 获取答题结果报告
     */
    fun getAnswerReport(params: MutableMap<String, String>): Observable<BaseResponse<AnswerResultResBean>> =
        getService().getAnswerReport(params)

    /**
     * 获取错题数量
     */
    fun getWrongQuestionCount(grade: String): Observable<BaseResponse<WrongQuestionCountBean>> =
        getService().getWrongQuestionCount(grade)

    /**
     * 获取错题列表(选择、判断、填空)
     */
    fun getWrongQuestionList(
        status: String,
        grade: String
    ): Observable<BaseResponse<List<QuestionBean>>> = getService().getWrongQuestionList(status, grade)

    /**
     * 删除错题
     */
    fun deleteWrongQuestion(id: String): Observable<BaseResponse<Any>> =
        getService().deleteWrongQuestion(id)

    /**
     * 修改错题状态
     */
    fun updateWrongQuestion(id: String): Observable<BaseResponse<Any>> =
        getService().updateWrongQuestion(id)

    /**
     * 收藏题目
     */
    fun collectQuestion(id: String): Observable<BaseResponse<Any>> =
        getService().collectQuestion(id)

    /**
     * 获取收藏题目数量
     */

    fun getCollectQuestionCount(grade: String): Observable<BaseResponse<CollectQuestionCountBean>> =
        getService().getCollectQuestionCount(grade)

    /**
     * 获取收藏列表(选择、判断、填空)
     */
    fun getCollectChoiceQuestionList(status: String, grade: String): Observable<BaseResponse<List<QuestionBean>>> =
        getService().getCollectChoiceQuestionList(status, grade)

    /**
     * 获取收藏题阅读题列表
     */
    fun getCollectReadQuestionList(status: String, grade: String): Observable<BaseResponse<List<ReadQuestionBean>>> =
        getService().getCollectReadQuestionList(status, grade)

    /**
     * Unlike the methods above, this one has no doc comment and returns BannerBean lists from the
     * home module. The type string reaches the service unchanged, so any check of its value
     * happens outside this class.
     */
    fun getAdByType(type: String): Observable<BaseResponse<List<BannerBean>>> = getService().getAdByType(type)
}
