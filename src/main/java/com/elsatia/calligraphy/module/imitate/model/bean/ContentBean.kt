/*
 * Course entry with all fields non-null; ContentResBean pages these in data.
 */
package com.elsatia.calligraphy.module.imitate.model.bean

data class ContentBean(
    val id: String,
    val title: String,
    val pro_id: String,
    val free: Int,
    val videos: List<String>
)
