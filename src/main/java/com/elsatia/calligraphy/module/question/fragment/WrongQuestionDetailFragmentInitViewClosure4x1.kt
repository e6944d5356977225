/*
 * Click listener that asks the view model to collect its question by topic_id; a null question
 * throws at the non-null assertion.
 */
package com.elsatia.calligraphy.module.question.fragment

import android.view.View
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean

internal class WrongQuestionDetailFragmentInitViewClosure4x1(
    private val closure: WrongQuestionDetailFragmentInitViewClosure4,
    private val questionBean: QuestionBean?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        closure.fragment.viewModel.collectQuestion(questionBean!!.topic_id)
    }

}
