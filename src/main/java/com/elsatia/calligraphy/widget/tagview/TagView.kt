/*
 * TextView built in code for one tag: centred 13 sp text padded 12 dp sideways and 6 dp vertically
 * on a filled GradientDrawable with 15 dp corners.
 */
package com.elsatia.calligraphy.widget.tagview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.elsatia.calligraphy.util.DensityUtil

// 一个标签：圆角背景上的一段文字
class TagView(context: Context, text: String) : TextView(context) {

    init {
        this.text = text
        gravity = Gravity.CENTER
        // One line only, so a long tag is cut off rather than wrapping inside the flow.
        maxLines = 1
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        setTextColor(Color.parseColor("#FF333333"))
        val h = DensityUtil.dip2px(12f)
        val v = DensityUtil.dip2px(6f)
        setPadding(h, v, h, v)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#FFF5F5F5"))
            cornerRadius = DensityUtil.dip2px(15f).toFloat()
        }
    }

    interface OnTagClickListener {
        fun onTagClick(position: Int, text: String)

        fun onSelectedTagDrag(position: Int, text: String)
    }
}
