/*
 * Read-only record pairing string ids and a percent kept as text with a nested VideoBean.
 */
package com.elsatia.calligraphy.module.home.model.bean

data class RecentBean (
    val id: String,
    val video_id: String,
    val percent: String,
    val user_id: String,
    val video: VideoBean
)
