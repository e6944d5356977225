/*
 * A list row that inflates question_wrong_item into itself and shows a question's title, type
 * label and update time. Call setData after constructing it. A null topic shows an empty title.
 */
package com.elsatia.calligraphy.module.question.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.question.model.bean.ReadQuestionBean

import kotlinx.android.synthetic.main.question_wrong_item.view.*

class WrongReadQuestionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.question_wrong_item, this, true)
    }

    fun setData(questionBean: ReadQuestionBean) {
        question_title_tv.text = questionBean.topic?.title ?: ""
        // Types "1", "2" and "3" map to the single-choice, multiple-choice and reading labels. Any
        // other value leaves the label as it was.
        when (questionBean.type) {
            "1" -> {
                question_type_tv.text = "单选题"
            }
            "2" -> {
                question_type_tv.text = "多选题"
            }
            "3" -> {
                question_type_tv.text = "阅读理解题"
            }
        }
        time_tv.text = questionBean.updated_at
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

}
