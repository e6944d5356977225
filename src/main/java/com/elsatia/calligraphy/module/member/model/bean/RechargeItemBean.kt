/*
 * Immutable recharge option; isSelect is a val, so changing selection needs copy().
 */
package com.elsatia.calligraphy.module.member.model.bean

data class RechargeItemBean(
    val id: String,
    val title: String,
    val price: String,
    val isSelect: Boolean
)
