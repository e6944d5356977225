/*
 * Reducer that clears the answer-submission request back to Uninitialized, leaving every other
 * field of QuestionState as it was.
 */
package com.elsatia.calligraphy.module.question.viewmodel

import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.module.question.model.bean.QuestionState

internal object QuestionViewModelResetSubmitAnswerReqClosure : (QuestionState) -> QuestionState {

    override fun invoke(state: QuestionState): QuestionState {
        return state.copy(submitAnswerReq = Uninitialized)
    }
}
