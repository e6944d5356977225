/*
 * Paged wrapper: data holds one page of ContentBean, with page counts alongside.
 */
package com.elsatia.calligraphy.module.imitate.model.bean

data class ContentResBean(
    val current_page: Int,
    val last_page: Int,
    val per_page: Int,
    val total: Int,
    val data: List<ContentBean>
)
