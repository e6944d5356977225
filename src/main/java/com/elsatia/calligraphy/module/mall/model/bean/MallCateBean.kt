/*
 * Groups the products listed under one mall category, identified by id and title.
 */
package com.elsatia.calligraphy.module.mall.model.bean

data class MallCateBean(
    val id: String,
    val title: String,
    val products: List<ProductBean>
    )
