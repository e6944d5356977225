/*
 * Models an order: id and number, amount and status strings, an address, an integer gold value and
 * its items.
 */
package com.elsatia.calligraphy.module.mall.model.bean

data class OrderBean(
    val id: String,
    val no: String,
    val total_amount:String,//订单总额度

    val ship_status:String,//物流运送状态

    val address:AddressBean,

    val status: String,

    val gold:Int,

    val items:List<OrderSubItemBean>
)
