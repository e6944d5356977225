/*
 * Click listener that asks the view model to delete the question it was built with, by its id.
 */
package com.elsatia.calligraphy.module.question.fragment

import android.view.View
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean

internal class WrongQuestionDetailFragmentInitViewClosure4x3(
    private val closure: WrongQuestionDetailFragmentInitViewClosure4,
    private val questionBean: QuestionBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        closure.fragment.viewModel.deleteQuestion(questionBean.id)
    }
}
