/*
 * Read-only record where only name and created_at are nullable; the nested Active is declared
 * non-null.
 */
package com.elsatia.calligraphy.module.home.model.bean

data class MyActivityBean(
    val id: String,
    val name: String?,
    val created_at: String?,
    val post_active_id: Int,
    val phone: String,
    val user_id: Int,
    val actives: Active
)
