/*
 * Reducer that marks one random reading question, found by id, as having had its analysis viewed.
 */
package com.elsatia.calligraphy.module.question.viewmodel

import com.elsatia.calligraphy.extension.copy
import com.elsatia.calligraphy.module.question.model.bean.QuestionState

internal class QuestionViewModelSetReadQuestionCheckedClosure(private val questionId: String) :
    (QuestionState) -> QuestionState {

    override fun invoke(state: QuestionState): QuestionState {
        // The !! throws when questionId matches no question in randomReadQuestions.
        val childQuestionBean =
            state.randomReadQuestions.find { it.id == questionId }!!
        // hasLookAnalyze is only ever set to true here and is never cleared; the copy replaces the
        // bean at its indexOf position in a new list.
        return state.copy(
            randomReadQuestions = state.randomReadQuestions.copy(
                state.randomReadQuestions.indexOf(
                    childQuestionBean
                ), childQuestionBean.copy(hasLookAnalyze = true)
            )
        )
    }
}
