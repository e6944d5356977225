/*
 * Single-row view that inflates the choice-question layout into itself and shows the title of a
 * question's topic. It keeps no state of its own. Each setData call simply rewrites the title
 * text.
 */
package com.elsatia.calligraphy.module.question.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean

class ChoiceQuestionItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        FrameLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.question_choice_item, this, true)
    }

    fun setData(questionBean: QuestionBean) {
        val textView = findViewById<TextView>(R.id.question_title_tv)
        textView.text = questionBean.topic.title
    }
}
