/*
 * Holds one invite record: its id, a nullable score, a creation time as text, and the invited
 * user.
 */
package com.elsatia.calligraphy.module.member.model.bean

data class InviteRecordBean(
        val id: Int,
        val score: String?,
        val created_at: String,
        val invite_user : InviteUser
)
