/*
 * Singleton that delegates to QuestionState::collectQuestionReq, typed as Async of
 * BaseResponse<Any>, so callers can select the collect request's state by property.
 */
package com.elsatia.calligraphy.module.question.fragment

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.question.model.bean.QuestionState
import com.elsatia.calligraphy.net.BaseResponse
import kotlin.reflect.KProperty1

internal object WrongQuestionDetailFragmentInitViewClosure7 :
    KProperty1<QuestionState, Async<BaseResponse<Any>>> by QuestionState::collectQuestionReq
