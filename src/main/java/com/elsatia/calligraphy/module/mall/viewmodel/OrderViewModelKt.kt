/*
 * Maps order status codes "0" to "7" to Chinese labels, and any other code to an empty string.
 */
@file:JvmName("OrderViewModelKt")

package com.elsatia.calligraphy.module.mall.viewmodel

fun getOrderStatus(status: String) = when (status) {
    "0" -> "待付款"
    "1" -> "待发货"
    "2" -> "已发货"
    "3" -> "已完成"
    "4" -> "已取消"
    "5" -> "已退款"
    "6" -> "退款中"
    "7" -> "退款失败"
    else -> ""

}
