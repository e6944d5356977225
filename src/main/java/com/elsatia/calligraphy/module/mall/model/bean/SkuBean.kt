package com.elsatia.calligraphy.module.mall.model.bean

/**
 * SKU
 */
data class SkuBean(
    val id: String,
    val name: String,
    val title: String,
    val description: String,
    val price: String,
    val stock: Int,
    val image: String
)
