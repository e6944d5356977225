/*
 * Draws the view's contentDescription as text centred over the image, redrawing whenever the
 * description changes, and adds nothing when it is null.
 */
package com.elsatia.calligraphy.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ImageView

/**
 * 只靠图片示意的按钮：在图片上居中写出它的 contentDescription（如“返回”），字号至多 14sp，不超出内边距之内的图片区。
 */
class WordImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
    }

    override fun setContentDescription(contentDescription: CharSequence?) {
        super.setContentDescription(contentDescription)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val word = contentDescription?.toString() ?: return
        // Smaller of 14sp and 90% of the padded width split among the characters: 100px wide, 10px
        // padding each side, 4 characters gives 80·0.9/4 = 18px.
        paint.textSize = minOf(14 * resources.displayMetrics.scaledDensity, (width - paddingLeft - paddingRight) * 0.9f / word.length)
        // Ascent is negative, so this baseline centres the text vertically.
        canvas.drawText(word, width / 2f, (height - paint.ascent() - paint.descent()) / 2f, paint)
    }
}
