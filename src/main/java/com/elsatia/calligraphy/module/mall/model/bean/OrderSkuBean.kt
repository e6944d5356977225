/*
 * Holds the title, description, price text and image of one SKU.
 */
package com.elsatia.calligraphy.module.mall.model.bean

data class OrderSkuBean(
    val title: String,
    val description: String,
    val price: String,
    val image: String
)
