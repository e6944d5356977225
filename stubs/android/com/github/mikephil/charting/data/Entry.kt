// Stand-in for MPAndroidChart v3.1 (com.github.mikephil.charting), which no registry serves: one data point.
package com.github.mikephil.charting.data

open class Entry(var x: Float, var y: Float)
