/*
 * Holds the immutable state for question practice, wrong-question review, collected questions and
 * ads, following the MvRx state model. Each network call is tracked as an Async of a BaseResponse
 * that starts Uninitialized before any request is made. Most of these calls have a companion field
 * holding the unpacked result, so views can read the data without unwrapping the response. As a
 * data class, the state changes through copy, which keeps every field that is not named at its
 * current value.
 */
package com.elsatia.calligraphy.module.question.model.bean

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.module.home.model.bean.BannerBean
import com.elsatia.calligraphy.net.BaseResponse

/**
 * The submit, delete, update and collect calls keep only their Async status and have no payload
 * field. Both Int counters start at zero and the lists start empty, so the single-object results
 * are the only fields that stay null until they are set.
 */
data class QuestionState(
    val questionSummaryReq: Async<BaseResponse<AnswerSummaryBean>> = Uninitialized,
    val answerSummary: AnswerSummaryBean? = null,
    val randomQuestionsReq: Async<BaseResponse<List<QuestionBean>>> = Uninitialized,
    val randomQuestions: List<QuestionBean> = emptyList(),
    val currentQuestionNum: Int = 0,
    val randomReadQuestionsReq: Async<BaseResponse<List<ReadQuestionBean>>> = Uninitialized,
    val randomReadQuestions: List<ReadQuestionBean> = emptyList(),
    val submitAnswerReq: Async<BaseResponse<Any>> = Uninitialized,
    val reportReq: Async<BaseResponse<AnswerResultResBean>> = Uninitialized,
    val answerResultResBean: AnswerResultResBean? = null,
    val wrongQuestionCountReq: Async<BaseResponse<WrongQuestionCountBean>> = Uninitialized,
    val wrongQuestionCountBean: WrongQuestionCountBean? = null,
    val wrongQuestionsReq: Async<BaseResponse<List<QuestionBean>>> = Uninitialized,
    val wrongQuestions: List<QuestionBean> = emptyList(),
    val currentWrongNum: Int = 0,
    val deleteQuestionReq: Async<BaseResponse<Any>> = Uninitialized,
    val updateQuestionReq: Async<BaseResponse<Any>> = Uninitialized,
    val collectQuestionReq: Async<BaseResponse<Any>> = Uninitialized,
    val collectQuestionCountReq: Async<BaseResponse<CollectQuestionCountBean>> = Uninitialized,
    val collectQuestionCountBean: CollectQuestionCountBean? = null,
    val collectChoiceQuestionsReq: Async<BaseResponse<List<QuestionBean>>> = Uninitialized,
    val collectChoiceQuestions: List<QuestionBean> = emptyList(),
    val collectReadQuestionsReq: Async<BaseResponse<List<ReadQuestionBean>>> = Uninitialized,
    val collectReadQuestions: List<ReadQuestionBean> = emptyList(),
    val adReq: Async<BaseResponse<List<BannerBean>>> = Uninitialized,
    val adBeans: List<BannerBean> = emptyList()

) : MvRxState
