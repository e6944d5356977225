/*
 * Shows one answer option of a reviewed question and marks it as right, wrong and chosen, or
 * neutral. setQuestionData must run before setData, because setData checks the stored question's
 * answer ids. With no question stored, every non-correct option is drawn neutral. setSerial fills
 * the number label, which is visible only in the neutral state.
 */
package com.elsatia.calligraphy.module.question.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean

class WrongQuestionOptionItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Kept only for the answer-id lookup in setData.
     */
    var questionBean: QuestionBean? = null

    init {
        val inflate = LayoutInflater.from(context)
        inflate.inflate(R.layout.question_option_item, this, true)
    }

    fun setQuestionData(questionBean: QuestionBean) {
        this.questionBean = questionBean
    }

    fun setData(questionOptionBean: QuestionBean.QuestionTopicBean.QuestionAnswerItemBean) {
        findViewById<TextView>(R.id.option_content_tv).text = questionOptionBean.answer
        findViewById<LinearLayout>(R.id.question_option_root_ll).isSelected =
            questionOptionBean.isSelect
        // A correct option always gets the right icon and the review background, unselected,
        // whether or not the user picked it.
        if (questionOptionBean.correct == 1) {
            findViewById<ImageView>(R.id.answer_result_iv).visibility = VISIBLE
            findViewById<TextView>(R.id.option_num_tv).visibility = GONE
            findViewById<LinearLayout>(R.id.question_option_root_ll).setBackgroundResource(R.drawable.wrong_question_option_bg)
            findViewById<LinearLayout>(R.id.question_option_root_ll).isSelected = false
            findViewById<ImageView>(R.id.answer_result_iv).setImageResource(R.mipmap.answer_right)
        } else {
            if (questionBean?.answer.isNullOrEmpty().not()) {
                // A wrong option the user picked gets the error icon and the review background
                // with its selected state set to true, unlike the correct option.
                if (questionBean?.answer!!.contains(questionOptionBean.id)) {
                    findViewById<ImageView>(R.id.answer_result_iv).visibility = VISIBLE
                    findViewById<TextView>(R.id.option_num_tv).visibility = GONE
                    findViewById<LinearLayout>(R.id.question_option_root_ll).setBackgroundResource(R.drawable.wrong_question_option_bg)
                    findViewById<LinearLayout>(R.id.question_option_root_ll).isSelected = true
                    findViewById<ImageView>(R.id.answer_result_iv).setImageResource(R.mipmap.answer_error)
                } else {
                    // Unpicked wrong options return to the plain background. Each branch sets both
                    // visibilities, the background and the selection, so a reused view drops its
                    // earlier state.
                    findViewById<ImageView>(R.id.answer_result_iv).visibility = GONE
                    findViewById<TextView>(R.id.option_num_tv).visibility = VISIBLE
                    findViewById<LinearLayout>(R.id.question_option_root_ll).setBackgroundResource(R.drawable.question_option_bg)
                    findViewById<LinearLayout>(R.id.question_option_root_ll).isSelected = false
                }
            } else {
                // With no recorded answer, the option is drawn neutral in the same way.
                findViewById<ImageView>(R.id.answer_result_iv).visibility = GONE
                findViewById<TextView>(R.id.option_num_tv).visibility = VISIBLE
                findViewById<LinearLayout>(R.id.question_option_root_ll).setBackgroundResource(R.drawable.question_option_bg)
                findViewById<LinearLayout>(R.id.question_option_root_ll).isSelected = false
            }
        }
    }

    fun setSerial(serial: CharSequence) {
        // A serial of "B" shows as "B.".
        findViewById<TextView>(R.id.option_num_tv).text = "$serial."
    }

    fun setClickListener(clickListener: OnClickListener?) {
        // Only the inner option row receives clicks, not the outer frame.
        findViewById<LinearLayout>(R.id.question_option_root_ll).setOnClickListener(clickListener)
    }
}
