/*
 * Every field is nullable, so the coordinates and each address part can each be missing on their
 * own.
 */
package com.elsatia.calligraphy.module.home.model.bean

data class UserLocationBean (
    val latitude: Double?,
    val longitude: Double?,
    val province: String?,
    val city: String?,
    val district: String?
)
