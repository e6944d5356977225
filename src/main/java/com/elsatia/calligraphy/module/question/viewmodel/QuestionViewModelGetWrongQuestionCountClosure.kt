/*
 * Reducer that records the wrong-question count request's Async status and copies that response's
 * count bean into QuestionState.
 */
package com.elsatia.calligraphy.module.question.viewmodel

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.question.model.bean.QuestionState
import com.elsatia.calligraphy.module.question.model.bean.WrongQuestionCountBean
import com.elsatia.calligraphy.net.BaseResponse

internal object QuestionViewModelGetWrongQuestionCountClosure :
    (QuestionState, Async<BaseResponse<WrongQuestionCountBean>>) -> QuestionState {
    /**
     * wrongQuestionCountBean is set to null, not to a default, whenever action holds no value or
     * the response's data is null.
     */
    override fun invoke(
        state: QuestionState,
        action: Async<BaseResponse<WrongQuestionCountBean>>
    ): QuestionState =
        state.copy(wrongQuestionCountReq = action, wrongQuestionCountBean = action()?.data)
}
