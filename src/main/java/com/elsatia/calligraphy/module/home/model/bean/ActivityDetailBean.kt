/*
 * Has the same fields as ActivityBean plus w_title, w_img and w_desc. Like url, province and
 * images, these may be null and must be checked.
 */
package com.elsatia.calligraphy.module.home.model.bean

data class ActivityDetailBean(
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
    val province: Province?,
    val w_title: String?,
    val w_img: String?,
    val w_desc: String?
)
