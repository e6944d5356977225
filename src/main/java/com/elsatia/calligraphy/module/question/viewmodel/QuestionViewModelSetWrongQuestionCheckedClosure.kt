/*
 * Reducer that flags one wrong-answer question, found by id, as having its analysis viewed. It
 * does this by setting hasLookAnalyze to true inside a copied wrongQuestions list.
 */
package com.elsatia.calligraphy.module.question.viewmodel

import com.elsatia.calligraphy.extension.copy
import com.elsatia.calligraphy.module.question.model.bean.QuestionState

/**
 *
 * @desc 错题练习选中
 *
 **/
internal class QuestionViewModelSetWrongQuestionCheckedClosure(
        private val questionId: String
) :
        (QuestionState) -> QuestionState {

    override fun invoke(oldState: QuestionState): QuestionState {

        // If no question has this id, curQuestion is null and the !! below throws. questionId must
        // therefore be present in wrongQuestions.
        val curQuestion = oldState.wrongQuestions.firstOrNull { it.id == questionId }

        return oldState.copy(
                wrongQuestions = oldState.wrongQuestions.copy(
                        replaceIndex = oldState.wrongQuestions.indexOf(curQuestion),
                        replaceElement = curQuestion!!.copy(
                                hasLookAnalyze = true
                        )
                ))
    }
}
