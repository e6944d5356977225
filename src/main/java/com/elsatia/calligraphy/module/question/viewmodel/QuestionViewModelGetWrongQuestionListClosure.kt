/*
 * Reducer that stores the wrong-question list request's Async status in QuestionState, together
 * with its QuestionBean list.
 */
package com.elsatia.calligraphy.module.question.viewmodel

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean
import com.elsatia.calligraphy.module.question.model.bean.QuestionState
import com.elsatia.calligraphy.net.BaseResponse

internal object QuestionViewModelGetWrongQuestionListClosure :
    (QuestionState, Async<BaseResponse<List<QuestionBean>>>) -> QuestionState {
    override fun invoke(
        state: QuestionState,
        action: Async<BaseResponse<List<QuestionBean>>>
    ): QuestionState {
        // A missing value or null response data gives an empty list, so wrongQuestions is never
        // null.
        val data = action()?.data ?: emptyList()
        return state.copy(wrongQuestionsReq = action, wrongQuestions = data)
    }

}
