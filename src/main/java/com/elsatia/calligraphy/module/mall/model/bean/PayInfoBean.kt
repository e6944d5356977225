/*
 * Bundles an order id and its amount with a list of payment types.
 */
package com.elsatia.calligraphy.module.mall.model.bean

import com.elsatia.calligraphy.module.member.model.bean.PayTypeBean

data class PayInfoBean(
    val payTypes: List<PayTypeBean>,
    val orderId: String,
    val amount: String
)
