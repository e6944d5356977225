package com.elsatia.calligraphy.module.home.model.bean

/**
url	string	活动链接
 */
data class ActivityBean(
    val id: String,
    val title: String,
    val video: String,
    val clicks: String,
    val tag: String,
    val type: Int,
    val registered_num: Int,
    val registered: Int,
    val images: List<String>?,
    val url: String?,
    val province: Province?
)
