/*
 * Reducer for toggling the favourite flag of a reading-comprehension question in
 * randomReadQuestions. Unlike choice questions, collected sits directly on the question rather
 * than on its topic. collectQuestionReq is reset to Uninitialized alongside.
 */
package com.elsatia.calligraphy.module.question.viewmodel

import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.extension.copy
import com.elsatia.calligraphy.module.question.model.bean.QuestionState

/**
 *
 * @desc 阅读理解点击收藏
 *
 **/
internal class QuestionViewModelUpdateReadQuestionCollectStateClosure(
        private val id: String,
        private val isCollect: Boolean
) : (QuestionState) -> QuestionState {

    override fun invoke(oldState: QuestionState): QuestionState {
        // first throws NoSuchElementException if the id is missing from randomReadQuestions.
        val curQuestion = oldState.randomReadQuestions.first { it.id == id }

        // isCollect true gives collected 1 and false gives 0.
        val collectSameChoiceQuestion = curQuestion.copy(
                collected = if (isCollect) 1 else 0
        )

        // The question's index comes from indexOf on the original element before it is replaced.
        return oldState.copy(
                randomReadQuestions = oldState.randomReadQuestions.copy(
                        replaceIndex = oldState.randomReadQuestions.indexOf(curQuestion),
                        replaceElement = collectSameChoiceQuestion
                ),
                collectQuestionReq = Uninitialized
        )
    }
}
