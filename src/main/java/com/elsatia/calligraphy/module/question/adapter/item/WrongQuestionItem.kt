/*
 * A list row for a wrongly answered question, showing its title, a type label and the update time;
 * the whole row takes clicks.
 */
package com.elsatia.calligraphy.module.question.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.question.model.bean.QuestionBean
import com.elsatia.calligraphy.widget.ShapeTextView

class WrongQuestionItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val inflate = LayoutInflater.from(context)
        inflate.inflate(R.layout.question_wrong_item, this, true)
    }

    fun setData(questionBean: QuestionBean) {
        findViewById<TextView>(R.id.question_title_tv).text = questionBean.topic.title
        // Type codes "1", "2" and "3" map to single-choice, multiple-choice and
        // reading-comprehension labels. Any other code leaves the label's current text as it is.
        when (questionBean.type) {
            "1" -> {
                findViewById<ShapeTextView>(R.id.question_type_tv).text = "单选题"
            }
            "2" -> {
                findViewById<ShapeTextView>(R.id.question_type_tv).text = "多选题"
            }
            "3" -> {
                findViewById<ShapeTextView>(R.id.question_type_tv).text = "阅读理解题"
            }
        }
        findViewById<TextView>(R.id.time_tv).text = questionBean.updated_at
    }

    fun setClickListener(clickListener: OnClickListener?) {
        // The listener goes on this view itself, so the whole row is clickable.
        setOnClickListener(clickListener)
    }
}
