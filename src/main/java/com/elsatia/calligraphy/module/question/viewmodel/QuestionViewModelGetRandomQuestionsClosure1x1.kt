/*
 * Reducer that stores the random choice-question request's Async status and list in QuestionState.
 */
package com.elsatia.calligraphy.module.question.viewmodel

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean
import com.elsatia.calligraphy.module.question.model.bean.QuestionState
import com.elsatia.calligraphy.net.BaseResponse

internal object QuestionViewModelGetRandomQuestionsClosure1x1 :
    (QuestionState, Async<BaseResponse<List<QuestionBean>>>) -> QuestionState {
    override fun invoke(
        state: QuestionState,
        action: Async<BaseResponse<List<QuestionBean>>>
    ): QuestionState {
        // With no value in action or null response data, the list falls back to empty.
        val data = action()?.data ?: emptyList()
        // currentQuestionNum is reset to 0 on every update, including loading ones, so the
        // position always restarts at the first question of the newest list.
        return state.copy(randomQuestionsReq = action, randomQuestions = data, currentQuestionNum = 0)
    }

}
