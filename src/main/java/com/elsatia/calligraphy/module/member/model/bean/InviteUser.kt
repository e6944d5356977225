/*
 * Holds the basic profile of an invited user: id, phone, name and head.
 */
package com.elsatia.calligraphy.module.member.model.bean

data class InviteUser(
        val id: Int,
        val phone: String,
        val name: String,
        val head: String
)
