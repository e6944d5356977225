/*
 * Detailed product record holding its image list and the list of SkuBean.
 */
package com.elsatia.calligraphy.module.mall.model.bean

data class ProductDetailBean(
    val id: String,
    val title: String,
    val description: String,
    val sold_count: Int,
    val price: String,
    val collected: String,
    val url: String,
    val gold: Int,
    val image: List<String>,
    val skus: List<SkuBean>,
    val selectSkuPos: Int = 0,
    val count: Int = 1,
    val isConfirm: Boolean//标志是否是确认订单的商品
)
