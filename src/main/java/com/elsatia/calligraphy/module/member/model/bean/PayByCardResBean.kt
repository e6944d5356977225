package com.elsatia.calligraphy.module.member.model.bean

/**
 * 卡支付结果
 */
data class PayByCardResBean(
    val balance: String
)
