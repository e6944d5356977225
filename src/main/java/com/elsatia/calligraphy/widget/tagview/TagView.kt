package com.elsatia.calligraphy.widget.tagview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

// 一个标签：圆角背景上的一段文字
class TagView(context: Context, text: String) : TextView(context) {

    init {
        this.text = text
        gravity = Gravity.CENTER
        maxLines = 1
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        setTextColor(Color.parseColor("#FF333333"))
        val h = dp(12f)
        val v = dp(6f)
        setPadding(h, v, h, v)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#FFF5F5F5"))
            cornerRadius = dp(15f).toFloat()
        }
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    interface OnTagClickListener {
        fun onTagClick(position: Int, text: String)

        fun onSelectedTagDrag(position: Int, text: String)
    }
}
