/*
 * Option row for a choice question that shows an option's serial and answer text and marks the row
 * selected from the option's isSelect flag. The parent question is stored separately, through
 * setQuestionData into questionBean, from the option passed to setData. Clicks attach to the inner
 * row layout, not to the outer frame.
 */
package com.elsatia.calligraphy.module.question.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean

class QuestionOptionItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Null until setQuestionData runs. It is public, so code holding this view can read which
     * question the option belongs to.
     */
    var questionBean: QuestionBean? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.question_option_item, this, true)
    }

    fun setQuestionData(questionBean: QuestionBean) {
        this.questionBean = questionBean
    }

    fun setData(questionOptionBean: QuestionBean.QuestionTopicBean.QuestionAnswerItemBean) {
        val textView = findViewById<TextView>(R.id.option_content_tv)
        textView.text = questionOptionBean.answer
        val linearLayout = findViewById<LinearLayout>(R.id.question_option_root_ll)
        // Assigned both ways, so a reused row drops a previous option's selection.
        linearLayout.isSelected = questionOptionBean.isSelect
    }

    fun setSerial(serial: CharSequence) {
        val textView = findViewById<TextView>(R.id.option_num_tv)
        // A serial "B" is shown as "B.".
        textView.text = "$serial."
    }

    fun setClickListener(listener: View.OnClickListener?) {
        // The listener goes on the inner root layout rather than this FrameLayout, so only touches
        // that reach that layout trigger it.
        findViewById<LinearLayout>(R.id.question_option_root_ll).setOnClickListener(listener)
    }
}
