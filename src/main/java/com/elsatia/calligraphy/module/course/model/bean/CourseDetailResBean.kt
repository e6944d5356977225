/*
 * Pairs one course summary with its list of content entries.
 */
package com.elsatia.calligraphy.module.course.model.bean

data class CourseDetailResBean(
    val data: CourseSummaryBean,
    val course: List<CourseContentBean>
)
