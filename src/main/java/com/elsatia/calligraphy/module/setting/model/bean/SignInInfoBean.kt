/*
 * Carries the sign-in summary counts, four text fields and a per-day chart list of SignInDayBean
 * entries.
 */
package com.elsatia.calligraphy.module.setting.model.bean

data class SignInInfoBean(
    val socre: Int,
    val check_in_day: Int,
    val today_checked: Int,
    val daily_share: Int,
    val text1: String,
    val text2: String,
    val text3: String,
    val text4: String,
    val charts: MutableList<SignInDayBean>
)
