/*
 * Reducer for toggling the favourite flag of a question in randomQuestions. It finds the question
 * by id and sets topic.collected to 1 or 0. It writes the question back and resets
 * collectQuestionReq to Uninitialized in the same update.
 */
package com.elsatia.calligraphy.module.question.viewmodel

import com.airbnb.mvrx.Uninitialized
import com.elsatia.calligraphy.extension.copy
import com.elsatia.calligraphy.module.question.model.bean.QuestionState

/**
 *
 * @desc 点击收藏
 *
 **/
internal class QuestionViewModelUpdateChoiceQuestionCollectStateClosure(
        private val id: String,
        private val isCollect: Boolean
) : (QuestionState) -> QuestionState {

    override fun invoke(oldState: QuestionState): QuestionState {
        // first throws NoSuchElementException when no question has this id.
        val curQuestion = oldState.randomQuestions.first { it.id == id }

        // The flag is an integer: isCollect true becomes 1 and false becomes 0.
        val collectSameChoiceQuestion = curQuestion.copy(
                topic = curQuestion.topic.copy(
                        collected = if (isCollect) 1 else 0
                ))

        // collectQuestionReq is cleared in the same new state that carries the updated flag.
        return oldState.copy(
                randomQuestions = oldState.randomQuestions.copy(
                        replaceIndex = oldState.randomQuestions.indexOf(curQuestion),
                        replaceElement = collectSameChoiceQuestion
                ),
                collectQuestionReq = Uninitialized
        )
    }
}
