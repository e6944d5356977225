// Stand-in for MPAndroidChart v3.1 (com.github.mikephil.charting), which no registry serves: a plain View
// that keeps the chart settings and data and draws the lines as plain polylines (no animation, no touch).
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData

class LineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val description = Description()
    val legend = Legend()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    var data: LineData? = null
    private var drawGridBackground = false
    private var drawBorders = false
    private var touchEnabled = true
    private var dragEnabled = true
    private var doubleTapToZoomEnabled = true
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setDrawGridBackground(enabled: Boolean) { drawGridBackground = enabled }
    fun setDrawBorders(enabled: Boolean) { drawBorders = enabled }
    fun setTouchEnabled(enabled: Boolean) { touchEnabled = enabled }
    fun setDragEnabled(enabled: Boolean) { dragEnabled = enabled }
    fun setDoubleTapToZoomEnabled(enabled: Boolean) { doubleTapToZoomEnabled = enabled }

    /**
     * In this stub animateX and animateY ignore the duration and only redraw, unlike
     * MPAndroidChart, which reveals the data over that many milliseconds.
     */
    @Suppress("UNUSED_PARAMETER")
    fun animateX(durationMillis: Int) = invalidate()

    @Suppress("UNUSED_PARAMETER")
    fun animateY(durationMillis: Int) = invalidate()

    /**
     * Only line segments are drawn here, scaled to the data's range; MPAndroidChart also draws
     * axes, grid, legend, circles and values.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sets = data?.dataSets ?: return
        val entries = sets.flatMap { it.entries }
        if (entries.isEmpty()) return
        val minX = entries.minOf { it.x }
        val maxX = entries.maxOf { it.x }
        val minY = entries.minOf { it.y }
        val maxY = entries.maxOf { it.y }
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        fun px(x: Float) = paddingLeft + if (maxX > minX) (x - minX) / (maxX - minX) * w else w / 2f
        fun py(y: Float) = paddingTop + if (maxY > minY) (maxY - y) / (maxY - minY) * h else h / 2f
        for (set in sets) {
            paint.color = set.color
            paint.strokeWidth = set.lineWidth
            set.entries.zipWithNext { a, b -> canvas.drawLine(px(a.x), py(a.y), px(b.x), py(b.y), paint) }
        }
    }
}
