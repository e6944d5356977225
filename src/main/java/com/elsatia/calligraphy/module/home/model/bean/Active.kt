/*
 * Holds one activity. Only url may be null, and registered is kept as a plain Int.
 */
package com.elsatia.calligraphy.module.home.model.bean

data class Active(
    val id: String,
    val title: String,
    val url: String?,
    val registered: Int
)
