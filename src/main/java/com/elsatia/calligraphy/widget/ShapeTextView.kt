/*
 * TextView whose background becomes a GradientDrawable set from its stv_ attributes; shape()
 * creates that drawable on first use, installs it as the background and reuses it, so the
 * constructor and setSolidColor work on one instance. Calling setSolidColor on a view with no
 * shape attributes therefore replaces its original background with a plain fill.
 */
package com.elsatia.calligraphy.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView
import com.elsatia.calligraphy.R

/**
 * 带圆角/描边/填充色背景的 TextView。
 * 属性：stv_solidColor、stv_strokeColor、stv_strokeWidth、stv_radius；一个都没写时保留原背景。
 */
class ShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr) {

    private var shape: GradientDrawable? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView)
        // A stroke width given alone does not count, so such a view keeps its original background.
        val hasShape = ta.hasValue(R.styleable.ShapeTextView_stv_solidColor) ||
                ta.hasValue(R.styleable.ShapeTextView_stv_strokeColor) ||
                ta.hasValue(R.styleable.ShapeTextView_stv_radius)
        if (hasShape) {
            shape().apply {
                setColor(ta.getColor(R.styleable.ShapeTextView_stv_solidColor, Color.TRANSPARENT))
                setStroke(
                    ta.getDimensionPixelSize(R.styleable.ShapeTextView_stv_strokeWidth, 0),
                    ta.getColor(R.styleable.ShapeTextView_stv_strokeColor, Color.TRANSPARENT)
                )
                cornerRadius = ta.getDimension(R.styleable.ShapeTextView_stv_radius, 0f)
            }
        }
        ta.recycle()
    }

    fun setSolidColor(color: Int) {
        shape().setColor(color)
    }

    private fun shape(): GradientDrawable {
        return shape ?: GradientDrawable().also {
            shape = it
            background = it
        }
    }
}
