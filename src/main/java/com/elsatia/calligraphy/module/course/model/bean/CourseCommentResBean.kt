/*
 * One page of comments; comparing current_page with last_page tells whether more pages remain.
 */
package com.elsatia.calligraphy.module.course.model.bean

data class CourseCommentResBean(
    val current_page: Int,
    val last_page: Int,
    val per_page: Int,
    val total: Int,
    val data: List<CourseCommentBean>
)
