/*
 * Immutable withdrawal entry with integer id and status and string amount and created_at.
 */
package com.elsatia.calligraphy.module.member.model.bean

data class WithdrawBean (
    val id: Int,
    val amount: String,
    val created_at: String,
    val status: Int,
)
