/*
 * Click handler for a question bank entry that opens the summary screen with a grade string chosen
 * from the entry's index.
 */
package com.elsatia.calligraphy.module.home.fragment

import android.view.View
import com.elsatia.calligraphy.module.question.activity.QuestionSummaryActivity

/**
 * 题库入口：serial 0 高考（grade 1），serial 1 中考（grade 2）
 */
internal class LearnFragmentEpoxyControllerSpecialInlinedHomeQuestionItemLambda1x1(
    private val `parent`: LearnFragmentEpoxyControllerClosure,
    private val `index`: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only parity matters: indices 0 and 2 give "1", while 1 and 3 give "2".
        QuestionSummaryActivity.toActivity(parent.fragment.context!!, if (index % 2 == 0) "1" else "2")
    }
}
