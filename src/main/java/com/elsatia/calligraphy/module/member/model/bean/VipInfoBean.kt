/*
 * Immutable record of string prices and balance plus integer counts; only lowest, text1 and
 * end_date may be null.
 */
package com.elsatia.calligraphy.module.member.model.bean

data class VipInfoBean(
    val id: String,
    val title: String,
    val price_origin: String,
    val price: String,
    val balance: String,
    val group_order_id: Int,
    val lowest: String?,
    val text1: String?,
    val end_date: String?,
    val exp_time: Int,
    val num: Int,
    val sales: Int,
    val isSelect: Boolean,
)
