/*
 * Header view that inflates the group layout into itself and writes a group label into its
 * ShapeTextView. The label is assigned as the CharSequence itself, without the toString()
 * conversion the card items apply to serials.
 */
package com.elsatia.calligraphy.module.question.adapter.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.widget.ShapeTextView

class QuestionGroupItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.question_group_item, this, true)
    }
    fun setGroup(group: CharSequence) {
        val textView = findViewById<ShapeTextView>(R.id.question_type_tv)
        textView.text = group
    }
}
