/*
 * Item returned by getContentImgs; all fields except id and title are nullable, and full defaults
 * to 0.
 */
package com.elsatia.calligraphy.module.imitate.model.bean

data class ContentImgBean(
    val id: String,
    val title: String,
    val images: String?,//多个
    val video_src: String?,//全部课程 /视频
    val url: String?,//单课/视频
    val free: Int?,
    val full: Int? = 0//是否全部购买
)
