/*
 * One course comment with its author nested inside; isSelect defaults to false when not set.
 */
package com.elsatia.calligraphy.module.course.model.bean

data class CourseCommentBean(
    val id: String,
    val title: String,
    val video_id: String,
    val user_id: String,
    val up: String,
    val text: String,
    val updated_at: String,
    val user: CommentUserBean,
    val isSelect : Boolean = false
)
