// Stand-in for MPAndroidChart v3.1 (com.github.mikephil.charting), which no registry serves: turns a value
// (an axis position or a data value) into its label.
package com.github.mikephil.charting.formatter

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}
