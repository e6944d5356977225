/*
 * Holds an order line's amount and price, plus its product and SKU by id and object.
 */
package com.elsatia.calligraphy.module.mall.model.bean

data class OrderSubItemBean(
    val amount: Int,
    val price: String,
    val product_id: String,
    val product_sku_id: String,
    val product_sku: OrderSkuBean,
    val product: ProductBean
)
