/*
 * Wraps an MPAndroidChart line chart to show one weekly trend line. The constructor styles the
 * chart once: touch, drag and double-tap zoom are off, the description, legend and both Y axes are
 * hidden, and the X axis sits at the bottom without grid lines. showLineChart then turns a list of
 * TrendBean items into points, labels the X axis with each item's week, styles the single line,
 * replaces the chart's data and redraws. The axis fields are filled during construction, so they
 * are ready before showLineChart can be called.
 */
package com.elsatia.calligraphy.module.question.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.elsatia.calligraphy.CalligraphyApplication
import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.module.question.model.bean.TrendBean
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.Utils

class LineChartManager(val lineChart: LineChart) {

    /**
     * These are assigned by initChart from the init block, so they hold the chart's own axis
     * objects for the life of this manager.
     */
    private lateinit var xAxis: XAxis
    private lateinit var leftYAxis: YAxis
    private lateinit var  rightYAxis: YAxis

    init {
        initChart(lineChart)
    }

    /**
     * 初始化Chart
     *
     * @param lineChart
     */
    private fun initChart(lineChart: LineChart) {
        /***图表设置***/
        //不绘制网格背景
        lineChart.setDrawGridBackground(false)
        //背景颜色
        lineChart.setBackgroundColor(Color.WHITE)
        //不可触摸

        lineChart.setTouchEnabled(false)

        //不绘制边框
        lineChart.setDrawBorders(false)
        //不可拖拽

        lineChart.setDragEnabled(false)
        //不可缩放
        lineChart.setDoubleTapToZoomEnabled(false)
        // 设置动画效果
        lineChart.animateY(0)
        // A duration of zero means the chart is drawn without a visible animation.
        lineChart.animateX(0)
        //Description
        val description = lineChart.description
        description.isEnabled = false
        //Legend
        val legend = lineChart.legend
        legend.isEnabled = false

        //坐标轴
        xAxis = lineChart.xAxis
        leftYAxis = lineChart.axisLeft
        rightYAxis = lineChart.axisRight

        // 设置不显示网格
        xAxis.setDrawGridLines(false)
        // With both Y axes disabled, the only scale shown is the X axis labels and the value text
        // drawn at each point.
        leftYAxis.isEnabled = false
        rightYAxis.isEnabled = false
        xAxis.position = XAxis.XAxisPosition.BOTTOM

    }


    /**
     * 初始化折线(一条线)
     *
     * @param lineDataSet 折线
     * @param color       颜色
     * @param mode        模式 CUBIC_BEZIER 贝瑟尔曲线 LINEAR 折线
     */
    private fun initLineDataSet(lineDataSet: LineDataSet, color: Int, mode: LineDataSet.Mode? ) {
        lineDataSet.color = color
        lineDataSet.setCircleColor(color)
        lineDataSet.lineWidth = 1.5f
        lineDataSet.circleRadius = 5.5f
        lineDataSet.circleHoleRadius = 4f
        lineDataSet.setDrawCircles(true)
        lineDataSet.setDrawValues(true)
        lineDataSet.setDrawCircleHole(true)
        lineDataSet.valueTextSize = 10f
        lineDataSet.valueTextColor = color
        lineDataSet.setDrawFilled(true)
        //设置曲线填充
        if (Utils.getSDKInt() >= 18) {
            // 填充背景只支持18以上
            val drawable: Drawable? = ContextCompat.getDrawable(CalligraphyApplication.instance, R.drawable.fade_blue)
            lineDataSet.fillDrawable = drawable
        } else {
            // Below API 18 a plain white fill colour is used instead of the fade drawable.
            lineDataSet.fillColor = Color.WHITE
        }
        lineDataSet.setFormLineWidth(1f)
        lineDataSet.setFormSize(15f)
    }

    /**
     * 展示折线图
     *
     * @param dataList 数据集合
     * @param name     曲线名称
     */
    fun showLineChart(dataList: List<TrendBean>, name: String, color: Int) {
        val entries: MutableList<Entry> = mutableListOf<Entry>()
        // Each point's x is its list index, so three items give points at x = 0, 1 and 2, which
        // the axis formatter maps back to the items.
        for (i in dataList.indices) {
            val data: TrendBean = dataList[i]
            entries.add(Entry(i.toFloat(), data.value))
        }
        // Forcing the label count to the item count spaces labels evenly from the first to the
        // last x, so with three items the labels land on 0, 1 and 2.
        xAxis.setLabelCount(dataList.count(), true)
        xAxis.setDrawAxisLine(false)
        xAxis.valueFormatter = object: ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // toInt truncates toward zero. Any index outside the list falls back to the
                // default numeric label.
                val index = value.toInt()
                return if (index >= 0 && index < dataList.size) {
                    dataList[index].week
                } else super.getFormattedValue(value)
            }
        }

        // 每一个LineDataSet代表一条线
        val lineDataSet = LineDataSet(entries, name)
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR)
        lineDataSet.valueFormatter = object: ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The value is shown as stored with a percent sign added, so 12.5 becomes "12.5%".
                // It is not scaled.
                return "${value}%"
            }
        }
        val lineData = LineData(lineDataSet)
        // Setting new data replaces any earlier line. invalidate makes the chart redraw with it.
        lineChart.data = lineData

        lineChart.invalidate()
    }
}
