/*
 * One knowledge point as returned in a page; only tag and url may be null.
 */
package com.elsatia.calligraphy.module.knowledge.model.bean

data class KnowledgePointBean(
    val id: String,
    val title: String,
    val video: String,
    val clicks: String,
    val tag: String?,
    val type: Int,
    val images: List<String>,
    val url: String?,
    val collected: Int
)
