/*
 * Immutable record of one course content entry, with counts and times held as strings and a
 * nullable video source.
 */
package com.elsatia.calligraphy.module.course.model.bean

/**
 * free defaults to 0 and isSelect to false, so a selection change is made by copy() with a new
 * value.
 */
data class CourseContentBean(
    val id: String,
    val title: String,
    val play_time: String,
    val free: Int = 0,
    val video_src: String?,
    val study_num: String,
    val clicks: String,
    val time: String,
    val full: Int?,

    val isSelect: Boolean = false
)
