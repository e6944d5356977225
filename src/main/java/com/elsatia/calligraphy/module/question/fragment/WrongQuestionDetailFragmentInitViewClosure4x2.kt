/*
 * Click listener for a wrong question: until the analysis has been seen it marks the question
 * checked, and afterwards it marks it updated and then moves on or leaves.
 */
package com.elsatia.calligraphy.module.question.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean

internal class WrongQuestionDetailFragmentInitViewClosure4x2(
    private val closure: WrongQuestionDetailFragmentInitViewClosure4,
    private val questionBean: QuestionBean,
    private val currentWrongNum: Int,
    private val wrongQuestions: List<QuestionBean>
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (questionBean.hasLookAnalyze) {
            // 标记已经看过解析的题
            closure.fragment.viewModel.updateWrongQuestion(questionBean.id)
            // With three questions, index 2 equals size minus 1, so the screen is left; index 1
            // moves to 2.
            if (currentWrongNum == wrongQuestions.size - 1) {
                closure.fragment.findNavController().navigateUp()
            } else {
                closure.fragment.viewModel.setCurrentWrongNum(currentWrongNum + 1)
            }
        } else {
            // 设置当前题选中
            closure.fragment.viewModel.setWrongQuestionChecked(questionBean.id)
        }
    }
}
