/*
 * Read-only record of text fields, a selection flag and an Int iconId; change the selection
 * through copy().
 */
package com.elsatia.calligraphy.module.home.model.bean

data class RoleBean (
    val id: String,
    val name: String,
    val desc: String,
    val isSelected: Boolean,
    val iconId: Int
)
