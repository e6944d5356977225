/*
 * Holds a callable reference that reads currentQuestionNum from a QuestionState.
 */
package com.elsatia.calligraphy.module.question.fragment

import com.elsatia.calligraphy.module.question.model.bean.QuestionState

internal val QuestionControlFragmentSetChoiceDataClosure = QuestionState::currentQuestionNum
