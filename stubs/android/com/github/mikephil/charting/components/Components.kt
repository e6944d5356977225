// Stand-in for MPAndroidChart v3.1 (com.github.mikephil.charting), which no registry serves: the chart's
// description, legend and axes, which only keep their settings.
package com.github.mikephil.charting.components

import com.github.mikephil.charting.formatter.ValueFormatter

abstract class ComponentBase {
    var isEnabled: Boolean = true
}

class Description : ComponentBase()

class Legend : ComponentBase()

abstract class AxisBase : ComponentBase() {
    var valueFormatter: ValueFormatter? = null
    private var labelCount = 6
    private var forceLabels = false
    private var drawGridLines = true
    private var drawAxisLine = true

    fun setLabelCount(count: Int, force: Boolean) {
        labelCount = count
        forceLabels = force
    }

    fun setDrawGridLines(enabled: Boolean) { drawGridLines = enabled }
    fun setDrawAxisLine(enabled: Boolean) { drawAxisLine = enabled }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var position: XAxisPosition = XAxisPosition.TOP
}

class YAxis : AxisBase()
