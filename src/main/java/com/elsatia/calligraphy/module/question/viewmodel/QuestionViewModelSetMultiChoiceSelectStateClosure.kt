/*
 * Reducer that sets one answer's isSelect flag on the current random choice question and rebuilds
 * the question beans up to a new state.
 */
package com.elsatia.calligraphy.module.question.viewmodel

import com.elsatia.calligraphy.extension.copy
import com.elsatia.calligraphy.module.question.model.bean.QuestionState

internal class QuestionViewModelSetMultiChoiceSelectStateClosure(
    private val currentSelectId: String,
    private val isSelect: Boolean
) : (QuestionState) -> QuestionState {

    override fun invoke(state: QuestionState): QuestionState {
        // Needs currentQuestionNum to be within randomQuestions; an empty or shorter list throws
        // here.
        val currentQuestionBean = state.randomQuestions[state.currentQuestionNum]
        // The !! throws if the topic has no answer list; the mutable copy keeps the original list
        // out of the edit.
        val newAnswerList = currentQuestionBean.topic.answer!!.toMutableList()
        val newSelectedAnswer = newAnswerList.find { it.id == currentSelectId }
        // An unknown currentSelectId changes no answer, but isAnswer is still computed again
        // below.
        newSelectedAnswer?.let {
            newAnswerList[newAnswerList.indexOf(it)] = it.copy(
                isSelect = isSelect
            )
        }
        // isAnswer is true when at least one answer is selected, so clearing the only selected
        // answer sets it to false.
        val newTopic = currentQuestionBean.topic.copy(
            answer = newAnswerList,
            isAnswer = newAnswerList.any { it.isSelect })
        val newQuestionBean = currentQuestionBean.copy(topic = newTopic)

        // The edited bean goes into a new randomQuestions list at the index indexOf finds for the
        // old bean.
        return state.copy(
            randomQuestions = state.randomQuestions.copy(
                state.randomQuestions.indexOf(
                    currentQuestionBean
                ), newQuestionBean
            )
        )
    }
}
