/*
 * Reducer for toggling the favourite flag of a question in wrongQuestions. It finds the question
 * by id and sets topic.collected to 1 or 0. It replaces the question in a copied list and resets
 * collectQuestionReq to Uninitialized in the same state.
 */
package com.elsatia.calligraphy.module.question.viewmodel

import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.extension.copy
import com.elsatia.calligraphy.module.question.model.bean.QuestionState

/**
 *
 * @desc 错题集点击收藏
 *
 **/
internal class QuestionViewModelUpdateWrongQuestionCollectStateClosure(
        private val id: String,
        private val isCollect: Boolean
) : (QuestionState) -> QuestionState {

    override fun invoke(oldState: QuestionState): QuestionState {
        // first throws NoSuchElementException when no wrong question has this id.
        val curQuestion = oldState.wrongQuestions.first { it.id == id }

        // Only topic.collected changes; hasLookAnalyze and the other fields carry over.
        val collectSameChoiceQuestion = curQuestion.copy(
                topic = curQuestion.topic.copy(
                        collected = if (isCollect) 1 else 0
                ))

        // indexOf locates the original question so that the copy extension can put the updated one
        // in its place.
        return oldState.copy(
                wrongQuestions = oldState.wrongQuestions.copy(
                        replaceIndex = oldState.wrongQuestions.indexOf(curQuestion),
                        replaceElement = collectSameChoiceQuestion
                ),
                collectQuestionReq = Uninitialized
        )
    }
}
