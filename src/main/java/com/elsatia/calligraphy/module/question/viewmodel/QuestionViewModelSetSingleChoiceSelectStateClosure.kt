/*
 * Reducer for picking one answer in single-choice practice. It takes the question at
 * currentQuestionNum in randomQuestions and rebuilds its answer list so that only the choice whose
 * id matches currentSelectId is selected. It then marks the topic as answered and writes the
 * rebuilt question back into a new state.
 */
package com.elsatia.calligraphy.module.question.viewmodel

import com.elsatia.calligraphy.extension.copy
import com.elsatia.calligraphy.module.question.model.bean.QuestionState

/**
 *
 * @desc 单选
 *
 **/
internal class QuestionViewModelSetSingleChoiceSelectStateClosure(private val currentSelectId: String) :
        (QuestionState) -> QuestionState {

    override fun invoke(oldState: QuestionState): QuestionState {
        // currentQuestionNum must be a valid index into randomQuestions, or this lookup throws.
        val curQuestion = oldState.randomQuestions[oldState.currentQuestionNum]

        val answerList = curQuestion.topic.answer
        val newList = answerList.toMutableList()
        // Selection is exclusive. With choices a, b, c and currentSelectId "b", only b gets
        // isSelect true. Writing with set keeps the list size unchanged, so iterating newList
        // while writing into it does not throw.
        newList.forEach { choiceBean ->
            if (choiceBean.id == currentSelectId) { //选中
                newList[answerList.indexOf(choiceBean)] = choiceBean.copy(isSelect = true)
            } else {
                newList[answerList.indexOf(choiceBean)] = choiceBean.copy(isSelect = false)
            }
        }

        // isAnswer becomes true whichever choice was picked.
        val sameChoiceQuestion = curQuestion.copy(
                topic = curQuestion.topic.copy(
                        answer = newList,
                        isAnswer = true
                ))

        // The new state is built through the imported copy extension, which gets the current
        // question's index and its rebuilt version.
        return oldState.copy(
                randomQuestions = oldState.randomQuestions.copy(
                        replaceIndex = oldState.randomQuestions.indexOf(curQuestion),
                        replaceElement = sameChoiceQuestion)
        )
    }
}
