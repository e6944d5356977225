/*
 * Immutable holder of a string balance and payment types, plus a nullable item list and nullable
 * rechargeAmount.
 */
package com.elsatia.calligraphy.module.member.model.bean

data class RechargeInfoBean(
    val balance:String,
    val lists: List<RechargeItemBean>?,
    val payTypes: List<PayTypeBean>,
    val rechargeAmount: String?
)
