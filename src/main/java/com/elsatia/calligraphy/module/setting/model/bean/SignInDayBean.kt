/*
 * Holds one day's sign-in score, day label and Int checked value.
 */
package com.elsatia.calligraphy.module.setting.model.bean

data class SignInDayBean(val score: String, val day: String, val checked: Int)
