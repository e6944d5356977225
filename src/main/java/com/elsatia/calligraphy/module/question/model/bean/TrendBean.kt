/*
 * Pairs a week label with a float value, giving one point of a trend.
 */
package com.elsatia.calligraphy.module.question.model.bean

data class TrendBean(
    val week:String,
    val value:Float,
)
