/*
 * Renders the analysis block of a reviewed question: the explanation text, the visibility of the
 * analysis panel, and the user's and the correct answers as letters. Answers arrive as option ids
 * and are turned into positions in the topic's option list, and numberToLetter converts each
 * position.
 */
package com.elsatia.calligraphy.module.question.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.extension.numberToLetter
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean

class WrongQuestionAnalyzeItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        val inflate = LayoutInflater.from(context)
        inflate.inflate(R.layout.wrong_analyze_item, this, true)
    }

    fun setQuestionData(questionBean: QuestionBean) {
        val dateBean = questionBean.topic
        findViewById<TextView>(R.id.analyze_tv).text = dateBean.text
        if (questionBean.hasLookAnalyze) {
            findViewById<LinearLayout>(R.id.analyze_ll).visibility = VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.analyze_ll).visibility = GONE
        }
        // A null or empty answer list shows the unanswered text instead of letters.
        if (questionBean.answer == null || questionBean.answer.isEmpty()) {
            findViewById<TextView>(R.id.your_answer_tv).text = "你的答案：未答题"
        } else {
            var answer = "你的答案："
            // Each chosen id is checked against every option id, and the index of each match goes
            // through numberToLetter. The result follows the order of the answer list, and an id
            // with no match adds nothing. For example, ids [7, 9] with options [5, 7, 9] append
            // indices 1 and 2.
            for (id in questionBean.answer) {
                for (index in dateBean.answer.indices) {
                    if (id == dateBean.answer[index].id) {
                        answer += index.numberToLetter()
                    }
                }
            }
            findViewById<TextView>(R.id.your_answer_tv).text = answer
        }
        // The correct answer ids are mapped to letters the same way.
        if (questionBean.correct_answer == null || questionBean.correct_answer.isEmpty()) {
            findViewById<TextView>(R.id.correct_tv).text = "正确答案：未答题"
        } else {
            var answer = "正确答案："
            for (id in questionBean.correct_answer) {
                for (index in dateBean.answer.indices) {
                    if (id == dateBean.answer[index].id) {
                        answer += index.numberToLetter()
                    }
                }
            }
            findViewById<TextView>(R.id.correct_tv).text = answer
        }
    }
}
