package com.elsatia.calligraphy.module.mall.model.bean

/**
 * 订单详情bean
 */
data class OrderDetailBean(
    val id: Int,
    val no: String,
    val address: AddressBean,
    val ship_data: ShipBean?,
    val total_amount: String,
    val updated_at: String,
    val created_at: String,
    val status: String,
    val express_company: String?,
    val payment_method: String?,
    val paid_at: String?,
    val gold: Int,
    val items: List<OrderSubItemBean>
)
