/*
 * Answer-card cell for read questions. It reuses the answer_card_item layout but takes its
 * selected state from the written answer text rather than a flag. The serial, data and click
 * listener are set separately after construction, and each setter finds its view by id.
 */
package com.elsatia.calligraphy.module.question.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.question.model.bean.ReadQuestionBean

class AnswerCardReadItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    fun setData(questionBean: ReadQuestionBean) {
        // Only a non-null, non-empty answer selects the cell. For example, "abc" selects it, while
        // an empty answer or null clears it.
        val answerContent = questionBean.answer
        if (answerContent != null) {
            val view = findViewById<ConstraintLayout>(R.id.root_view)
            view.isSelected = answerContent.isNotEmpty()
        } else {
            val view = findViewById<ConstraintLayout>(R.id.root_view)
            view.isSelected = false
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.answer_card_item, this, true)
    }

    fun setSerial(serial: CharSequence) {
        val textView = findViewById<TextView>(R.id.question_serial_tv)
        textView.text = serial.toString()
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
