/*
 * Lays text out in columns of characters: onMeasure works out how many rows fit in the available
 * height and stores it in rowsPerColumn, and onDraw places each character by its index using that
 * value, with columns filling in from the right edge. Each cell is as wide as the measured 中 and
 * as tall as the font's ascent-to-descent span.
 */
package com.elsatia.calligraphy.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.TextView
import kotlin.math.ceil
import kotlin.math.max

/**
 * 竖排文字：从上到下排成一列，放不下时换到左边的下一列（从右往左）。
 */
class QMUIVerticalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr) {

    private var rowsPerColumn = 1

    private val charWidth: Float
        get() = paint.measureText("中")

    private val charHeight: Float
        get() = paint.fontMetrics.let { it.descent - it.ascent }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val length = max(text?.length ?: 0, 1)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val available = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        // E.g. 10 chars, 300 px free and 40 px per row give 7 rows and ceil(10/7) = 2 columns;
        // UNSPECIFIED height puts everything in one column, and the floor of 1 keeps the column
        // division from hitting zero.
        rowsPerColumn = if (heightMode == MeasureSpec.UNSPECIFIED) length
        else max(1, (available / charHeight).toInt()).coerceAtMost(length)
        val columns = ceil(length / rowsPerColumn.toFloat()).toInt()
        val width = (columns * charWidth).toInt() + paddingLeft + paddingRight
        val height = (rowsPerColumn * charHeight).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val content = text?.toString() ?: return
        paint.color = currentTextColor
        paint.drawableState = drawableState
        val ascent = paint.fontMetrics.ascent
        content.forEachIndexed { index, c ->
            val column = index / rowsPerColumn
            val row = index % rowsPerColumn
            val ch = c.toString()
            val x = width - paddingRight - (column + 1) * charWidth + (charWidth - paint.measureText(ch)) / 2
            val y = paddingTop + row * charHeight - ascent
            canvas.drawText(ch, x, y, paint)
        }
    }
}
