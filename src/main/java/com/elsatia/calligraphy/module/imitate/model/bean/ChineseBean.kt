/*
 * Titled group of ImitateVideoBean entries; getChinese returns a list of these.
 */
package com.elsatia.calligraphy.module.imitate.model.bean

data class ChineseBean (
    val id: String?,
    val title: String?,
    val video: List<ImitateVideoBean>?
)
