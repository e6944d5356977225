// Stand-in for MPAndroidChart v3.1 (com.github.mikephil.charting), which no registry serves: line chart data
// (LineData holds the lines, LineDataSet one line with its entries and look).
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.github.mikephil.charting.formatter.ValueFormatter

class LineData(vararg dataSets: LineDataSet) {
    val dataSets: List<LineDataSet> = dataSets.toList()
}

class LineDataSet(val entries: List<Entry>, val label: String?) {
    enum class Mode { LINEAR, CUBIC_BEZIER }

    var color: Int = Color.BLACK
    var lineWidth: Float = 1f
    var circleRadius: Float = 4f
    var circleHoleRadius: Float = 2f
    var valueTextSize: Float = 10f
    var valueTextColor: Int = Color.BLACK
    var fillColor: Int = Color.BLACK
    var fillDrawable: Drawable? = null
    var valueFormatter: ValueFormatter? = null
    private var circleColor = color
    private var drawCircles = true
    private var drawCircleHole = true
    private var drawValues = true
    private var drawFilled = false
    private var formLineWidth = 1f
    private var formSize = 8f

    /**
     * These setters only store private flags that nothing reads, so circles, values and fill never
     * appear, unlike MPAndroidChart, where they switch them on or off.
     */
    fun setCircleColor(color: Int) { circleColor = color }
    fun setDrawCircles(enabled: Boolean) { drawCircles = enabled }
    fun setDrawCircleHole(enabled: Boolean) { drawCircleHole = enabled }
    fun setDrawValues(enabled: Boolean) { drawValues = enabled }
    fun setDrawFilled(enabled: Boolean) { drawFilled = enabled }
    fun setFormLineWidth(width: Float) { formLineWidth = width }
    fun setFormSize(size: Float) { formSize = size }
}
