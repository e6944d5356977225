/*
 * Holds flat sign-in share values: nickname, head, qrcode and date parts as strings, with balance,
 * ranking and coin as Ints.
 */
package com.elsatia.calligraphy.module.setting.model.bean

data class SignInShareInfoBean(
    val balance: Int,
    val bg: String,
    val day: String,
    val head: String,
    val month: String,
    val year: String,
    val nickname: String,
    val qrcode: String,
    val ranking: Int,
    val coin: Int,
    val text4: String,
    val week: String
)
