/*
 * Reducer that clears the random choice and reading question sessions at once.
 */
package com.elsatia.calligraphy.module.question.viewmodel

import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.module.question.model.bean.QuestionState

internal object QuestionViewModelResetRandomQuestionStateClosure : (QuestionState) -> QuestionState {

    override fun invoke(state: QuestionState): QuestionState {
        // Both requests go back to Uninitialized and both lists become empty, and the index
        // returns to 0, so nothing from the last session is left.
        return state.copy(
            randomQuestionsReq = Uninitialized,
            randomQuestions = emptyList(),
            currentQuestionNum = 0,
            randomReadQuestionsReq = Uninitialized,
            randomReadQuestions = emptyList()
        )
    }
}
