/*
 * One course from the list; images may be null, and collected defaults to 0.
 */
package com.elsatia.calligraphy.module.course.model.bean

data class CourseBean(
    val id: String,
    val title: String,
    val desc: String,
    val text: String,
    val price: String,
    val images: String?,
    val clicks: String,
    val buy_num: String,
    val collected: Int = 0
)
