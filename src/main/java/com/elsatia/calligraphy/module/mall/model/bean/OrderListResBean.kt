/*
 * Holds one page of orders together with its page and total counters.
 */
package com.elsatia.calligraphy.module.mall.model.bean

data class OrderListResBean(
    val current_page: Int,
    val last_page: Int,
    val per_page: Int,
    val total: Int,
    val data: List<OrderBean>
)
