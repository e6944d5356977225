package com.elsatia.calligraphy.module.member.model.bean

/**
 * [id] 支付id
 * [iconResId] 支付方式icon
 * [title] 支付方式名称
 * [type] 支付方式标识
 * [isSelect] 是否被选中
 */
data class PayTypeBean(
    val id: String,
    val iconResId: Int,
    val title: String,
    val type: String,
    val isSelect: Boolean
)
