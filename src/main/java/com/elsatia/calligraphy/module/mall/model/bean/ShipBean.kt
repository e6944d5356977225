package com.elsatia.calligraphy.module.mall.model.bean

/**
 * 发货
 */
data class ShipBean(
    val express_company: String, // 快递公司
    val express_no: String // 快递单号
)
