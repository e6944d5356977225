/*
 * Reducer that stores the answer-submission request's Async value in submitAnswerReq, unchanged
 * whether it is loading, succeeded or failed.
 */
package com.elsatia.calligraphy.module.question.viewmodel

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.question.model.bean.QuestionState
import com.elsatia.calligraphy.net.BaseResponse

/**
 *
 * @desc 提交答案
 *
 **/
internal object QuestionViewModelSubmitAnswerClosure :
        (QuestionState, Async<BaseResponse<Any>>) -> QuestionState {

    /**
     * As an object it holds no state, so a single instance serves every call.
     */
    override fun invoke(oldState: QuestionState, it: Async<BaseResponse<Any>>): QuestionState {
        return oldState.copy(
                submitAnswerReq = it
        )
    }
}
