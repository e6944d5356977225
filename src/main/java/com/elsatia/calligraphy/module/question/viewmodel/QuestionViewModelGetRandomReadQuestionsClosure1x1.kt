/*
 * Reducer that stores the random reading-question request's Async status and list in
 * QuestionState.
 */
package com.elsatia.calligraphy.module.question.viewmodel

import com.airbnb.mvrx.Async
import com.elsatia.calligraphy.module.question.model.bean.QuestionState
import com.elsatia.calligraphy.module.question.model.bean.ReadQuestionBean
import com.elsatia.calligraphy.net.BaseResponse

internal object QuestionViewModelGetRandomReadQuestionsClosure1x1 :
    (QuestionState, Async<BaseResponse<List<ReadQuestionBean>>>) -> QuestionState {
    override fun invoke(
        state: QuestionState,
        action: Async<BaseResponse<List<ReadQuestionBean>>>
    ): QuestionState {
        // With no value in action or null response data, the list falls back to empty.
        val data = action()?.data ?: emptyList()
        // currentQuestionNum goes back to 0 on every update, so reading questions also restart
        // from the first entry after each request change.
        return state.copy(currentQuestionNum = 0, randomReadQuestionsReq = action, randomReadQuestions = data)
    }

}
