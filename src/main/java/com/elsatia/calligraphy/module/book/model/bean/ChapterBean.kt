/*
 * Describes a chapter whose optional child list nests further chapters, forming a tree.
 */
package com.elsatia.calligraphy.module.book.model.bean

data class ChapterBean(
    val id: String?,
    val title: String?,
    val url: String?,
    val author: String?,
    val type: String?,
    val section: Int?,
    val free: Int,
    val child: List<ChapterBean>?
)
