/*
 * A comment's author: an id, a name and a nullable head value.
 */
package com.elsatia.calligraphy.module.course.model.bean

data class CommentUserBean(
    val id: String,
    val name: String,
    val head: String?
)
