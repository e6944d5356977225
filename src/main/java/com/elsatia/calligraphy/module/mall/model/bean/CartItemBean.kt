/*
 * One cart line: SKU id, a String amount, the nested CartSkuBean and an isCheck flag.
 */
package com.elsatia.calligraphy.module.mall.model.bean

data class CartItemBean(
        val id: String,
        val product_sku_id: String,
        val amount: String,
        val product_sku: CartSkuBean,
        val isCheck: Boolean
)
