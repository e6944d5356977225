/*
 * Places its children left to right and wraps to a new row when the next child would not fit in
 * the width left after padding. onMeasure and onLayout use the same break rule, with childSpacing
 * between neighbours and rowSpacing between rows, so the measured height matches the rows that are
 * actually laid out. Children marked GONE are skipped in both passes. Changing either spacing
 * triggers a new layout.
 */
package com.elsatia.calligraphy.module.mall.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * 自动换行的流式布局（SKU 规格选择）
 */
open class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    // 同一行内子 View 的水平间距
    var childSpacing: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    // 行与行之间的垂直间距
    var rowSpacing: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With an UNSPECIFIED width the limit is effectively unbounded, so every child stays on
        // one row.
        val maxLineWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingLeft - paddingRight

        var lineWidth = 0
        var lineHeight = 0
        var usedWidth = 0
        var usedHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            val h = child.measuredHeight
            // The lineWidth > 0 check keeps the first child of a row on that row even when it
            // alone is wider than the limit. For example, with a limit of 300, spacing 10 and
            // three children 120 wide: 120, then 250, then 250+10+120=380 > 300, so the third
            // child starts a new row.
            if (lineWidth > 0 && lineWidth + childSpacing + w > maxLineWidth) {
                usedWidth = maxOf(usedWidth, lineWidth)
                usedHeight += lineHeight + rowSpacing
                lineWidth = w
                lineHeight = h
            } else {
                lineWidth += if (lineWidth > 0) childSpacing + w else w
                lineHeight = maxOf(lineHeight, h)
            }
        }
        // The last row is added after the loop, and no rowSpacing follows it.
        usedWidth = maxOf(usedWidth, lineWidth)
        usedHeight += lineHeight

        // EXACTLY keeps the given width. AT_MOST lets resolveSize cap the content width at the
        // limit.
        val width = if (widthMode == MeasureSpec.EXACTLY) widthSize else
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(usedHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Uses local coordinates: the right edge of the content area, measured from this view's
        // left.
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val w = child.measuredWidth
            val h = child.measuredHeight
            // Here x already includes the trailing spacing, so x + w > maxRight is the same test
            // as lineWidth + childSpacing + w > maxLineWidth in onMeasure, as long as the laid-out
            // width equals the measured width.
            if (x > paddingLeft && x + w > maxRight) {
                x = paddingLeft
                y += lineHeight + rowSpacing
                lineHeight = 0
            }
            child.layout(x, y, x + w, y + h)
            x += w + childSpacing
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
