/*
 * Reducer built with a fixed index that writes it into currentWrongNum, with no bounds check
 * against wrongQuestions.
 */
package com.elsatia.calligraphy.module.question.viewmodel

import com.elsatia.calligraphy.module.question.model.bean.QuestionState

internal class QuestionViewModelSetCurrentWrongNumClosure(private val num: Int) : (QuestionState) -> QuestionState {
    override fun invoke(state: QuestionState): QuestionState =
        state.copy(currentWrongNum = num)
}
