/*
 * Holds one page of results: page numbers, page size, total count and a mutable ActivityBean list.
 */
package com.elsatia.calligraphy.module.home.model.bean

data class MyActiveResBean(
    val current_page: Int,
    val last_page: Int,
    val per_page: Int,
    val total: Int,
    val data: MutableList<ActivityBean>
)
